// Rewrites an AAR built against the old Android support library so that it names AndroidX instead, as the
// Android Gradle plugin's jetifier does for every such dependency (SmartRefreshLayout 2.x is one).
// Run by tools/android-prep.sh: java -cp 'target/jetifier/*' tools/Jetify.java IN.aar OUT.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        // reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing, allowAmbiguousPackages,
        // stripSignatures, dataBindingVersion: the plugin's settings for an ordinary dependency
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
    }
}
