// Stand-in for androidx.security's EncryptedSharedPreferences.create: the named preferences.
// Values are NOT encrypted by this stand-in.
package crypto;

import android.content.Context;
import android.content.SharedPreferences;

public final class EncryptedPrefsFactory {
    public static SharedPreferences create(String name, String masterKeyAlias, Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
