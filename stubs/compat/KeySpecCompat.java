// Stand-in for the app's API 30+ key spec helper: authentication for each use, strong biometric.
package compat;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class KeySpecCompat {
    public static void applyAuthentication(KeyGenParameterSpec.Builder builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG);
    }
}
