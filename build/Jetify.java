// Rewrites a support-library AAR to AndroidX with Jetifier (jetifier-processor from Maven Central).
// Usage: java -cp <jetifier classpath> build/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // Jetifier's own default mapping config.
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, true, null);
        // Arguments are read as input/output pairs and each pair is rewritten separately; a
        // trailing unpaired argument is ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            processor.transform2(Set.of(new FileMapping(new File(args[i]), new File(args[i + 1]))), true, false);
        }
    }
}
