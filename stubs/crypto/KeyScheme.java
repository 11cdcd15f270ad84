// Stand-in for androidx.security's MasterKeys: the AES256-GCM master key spec and its keystore key.
package crypto;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;

import javax.crypto.KeyGenerator;

public final class KeyScheme {
    public static final KeyGenParameterSpec DEFAULT_SPEC = new KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_", 3) // PURPOSE_ENCRYPT | PURPOSE_DECRYPT
            .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();

    /** Makes the spec's key in the AndroidKeyStore unless it is there; returns its alias. */
    public static String getOrCreate(KeyGenParameterSpec spec) throws GeneralSecurityException, IOException {
        String alias = spec.getKeystoreAlias();
        // With no keystore provider no key is made: the preferences stand-in needs no key material.
        if (Security.getProvider("AndroidKeyStore") == null) return alias;
        KeyStore store = KeyStore.getInstance("AndroidKeyStore");
        store.load(null);
        if (!store.containsAlias(alias)) {
            KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
            generator.init(spec);
            generator.generateKey();
        }
        return alias;
    }
}
