// Stand-in for a root detection library: test-keys builds, su binaries on the usual paths.
package security;

import android.content.Context;
import android.os.Build;

import java.io.File;

public final class RootChecker {
    public static final String[] PATHS = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su",
            "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};

    public RootChecker(Context context) {
    }

    public boolean isRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String path : PATHS) if (new File(path).exists()) return true;
        return false;
    }
}
