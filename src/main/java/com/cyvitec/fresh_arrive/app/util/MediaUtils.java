/*
 * Formats millisecond durations as minutes and seconds, and reads a media source's duration in
 * milliseconds through MediaMetadataRetriever, returning 0 when the duration can't be read.
 */
package com.cyvitec.fresh_arrive.app.util;

import android.media.MediaMetadataRetriever;

import java.io.IOException;
import java.util.HashMap;

public class MediaUtils {

    public static String formatDuration(long duration){
        int s = (int) (duration / 1000);
        int second = s % 60;
        // Minutes wrap at 60 and hours are not printed, so 3,725,000 ms gives s = 3725, min = 2
        // and second = 5, printed as 02'05".
        int min = s / 60 % 60;
        int hour = s / 3600;
        return String.format("%02d'%02d\"", min, second);
    }

    public static long getVideoDuration(String videoUrl){
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        String durationStr = null;
        try {
            if (videoUrl != null) {
                final HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent","Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                // The source is opened with a fixed browser User-Agent header; a null URL sets no
                // data source at all.
                media.setDataSource(videoUrl, headers);

            }
            durationStr = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (Exception e) {
            // unreadable source: duration stays null
        } finally {
            try {
                // release is declared to throw IOException, which is rethrown unchecked here.
                media.release();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        // A missing or empty metadata value gives 0 instead of a parse error.
        if(StringUtils.isEmpty(durationStr))
            return 0;
        long duration = Long.parseLong(durationStr);
        return duration;
    }
}
