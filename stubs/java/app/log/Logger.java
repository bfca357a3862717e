// Stand-in for app.log.Logger (an unpublished logging library): tagged log lines to the Android log.
package app.log;

import android.util.Log;

public class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
