// Stand-in for flutter_secure_storage's storage: values in a SharedPreferences, AES-GCM encrypted and Base64
// encoded unless the encryptedSharedPreferences option is on. The AES key is made once and kept, Base64, in a
// separate private SharedPreferences (FlutterSecureKeyStorage); the real plugin wraps it with the keystore.
package u2;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class h_2 {
    private static final int IV = 12;
    private final Context context;
    private final SecureRandom random = new SecureRandom();
    private SecretKeySpec key;
    /** The call's options (string values), may be null. */
    public Map h;
    /** The open SharedPreferences, null until g(). */
    public Object f;
    public String name;
    public String prefix;

    public h_2(Context context) {
        this.context = context;
    }

    private String option(String key) {
        Object value = h == null ? null : h.get(key);
        return value == null || value.toString().isEmpty() ? null : value.toString();
    }

    /** Applies the options: preferences name and key prefix (a new name closes the open preferences). */
    public void h() {
        String n = option("sharedPreferencesName");
        n = n == null ? "FlutterSecureStorage" : n;
        if (!n.equals(name)) {
            name = n;
            f = null;
        }
        String p = option("preferencesKeyPrefix");
        prefix = p == null ? "flutter_secure_storage" : p;
    }

    /** Whether a failing call wipes the storage. */
    public boolean i() {
        return "true".equals(option("resetOnError"));
    }

    /** Whether values are kept as given (the encrypted-preferences mode encrypts the file itself). */
    public boolean j() {
        return "true".equals(option("encryptedSharedPreferences"));
    }

    public void g() {
        if (f == null) {
            f = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    /** Deletes every entry. */
    public void f() {
        g();
        ((SharedPreferences) f).edit().clear().apply();
    }

    public void o(String key, String value) throws Exception {
        g();
        if (!j()) {
            byte[] iv = new byte[IV];
            random.nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes("UTF-8"));
            value = Base64.getEncoder().encodeToString(ByteBuffer.allocate(IV + sealed.length).put(iv).put(sealed).array());
        }
        ((SharedPreferences) f).edit().putString(key, value).apply();
    }

    /** The entries with the prefix, keys without it, values decrypted unless j(). */
    public Map<String, String> m() throws Exception {
        g();
        Map<String, String> all = new HashMap<>();
        String start = prefix + "_";
        for (Map.Entry<String, ?> e : ((SharedPreferences) f).getAll().entrySet()) {
            if (e.getKey().startsWith(start) && e.getValue() instanceof String) {
                String value = (String) e.getValue();
                all.put(e.getKey().substring(start.length()), j() ? value : e(value));
            }
        }
        return all;
    }

    /** Decrypts a stored value; throws when it is not one this storage wrote. */
    public String e(String stored) throws Exception {
        byte[] data = Base64.getDecoder().decode(stored);
        byte[] iv = java.util.Arrays.copyOf(data, IV);
        return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(data, IV, data.length - IV), "UTF-8");
    }

    private Cipher cipher(int mode, byte[] iv) throws Exception {
        // The key is read (or made) once, not for every value.
        if (key == null) {
            SharedPreferences keys = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
            String stored = keys.getString("aesKey", null);
            if (stored == null) {
                byte[] raw = new byte[32];
                random.nextBytes(raw);
                stored = Base64.getEncoder().encodeToString(raw);
                keys.edit().putString("aesKey", stored).commit();
            }
            key = new SecretKeySpec(Base64.getDecoder().decode(stored), "AES");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, key, new GCMParameterSpec(128, iv));
        return cipher;
    }
}
