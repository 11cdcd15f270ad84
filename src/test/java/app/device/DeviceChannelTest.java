/*
 * Drives the device channel through the host engine of a Robolectric MainActivity and checks each
 * method's reply. Each test gets a fresh activity with the keystore provider installed and no
 * pending prompt. Tests that need the user's answer work the static pending prompt directly, then
 * idle the main looper so replies posted there arrive.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import com.coretecafrica.tabasamu_sacco.MainActivity;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import embedding.HostEngine.Reply;
import keystore.AndroidKeyStoreProvider;
import prompt.BiometricPromptCompat;
import security.RootChecker;

@RunWith(RobolectricTestRunner.class)
public class DeviceChannelTest {
    MainActivity activity;

    @Before
    public void setUp() {
        // The provider must be installed before the activity is built; tearDown removes it so
        // later tests start without it.
        AndroidKeyStoreProvider.install();
        // pending is static, so a prompt left by an earlier test would break the no-keystore check
        // that it stays null.
        BiometricPromptCompat.pending = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AndroidKeyStoreProvider.uninstall();
    }

    Reply call(String method) {
        return activity.engine.invoke(MainActivity.DEVICE_CHANNEL, method, null);
    }

    /**
     * Checks that no reply comes before the user answers, then succeeds the prompt and idles the
     * looper so the posted reply lands.
     */
    Reply authenticate() {
        Reply reply = call("authenticateBiometric");
        assertFalse(reply.done); // answered by the prompt only
        BiometricPromptCompat.pending.succeed();
        shadowOf(Looper.getMainLooper()).idle();
        return reply;
    }

    @Test
    public void biometricEncryptsThenDecryptsStoredData() {
        // The first success stores ciphertext and IV; the second must decrypt them with the same
        // key.
        assertEquals(true, authenticate().value);
        SharedPreferences prefs = activity.getSharedPreferences("biometric_prefs", 0);
        assertNotNull(prefs.getString("encrypted_data", null));
        assertNotNull(prefs.getString("encryption_iv", null));
        assertEquals(true, authenticate().value);
        // Tampered data fails the GCM tag: a decryption error, not a general crypto error.
        prefs.edit().putString("encrypted_data", "AAAAAAAAAAAAAAAAAAAAAA==").commit();
        assertEquals("DECRYPTION_ERROR", authenticate().errorCode);
    }

    @Test
    public void cancelAnswersOnceAndFailedTryKeepsWaiting() {
        Reply reply = call("authenticateBiometric");
        BiometricPromptCompat prompt = BiometricPromptCompat.pending;
        // A failed try keeps the prompt open, so the call stays unanswered.
        prompt.fail();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(reply.done);
        // Only the first error answers: the second error and the later success leave the code, the
        // message and the null value unchanged.
        prompt.error(13, "Cancel");
        prompt.error(5, "Canceled");
        prompt.succeed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("AUTH_ERROR", reply.errorCode);
        assertEquals("Cancel", reply.errorMessage);
        assertNull(reply.value);
    }

    @Test
    public void noKeystoreAnswersCryptoErrorWithoutPrompt() {
        // Without the provider the call answers at once with a crypto error, and no prompt is ever
        // created.
        AndroidKeyStoreProvider.uninstall();
        Reply reply = call("authenticateBiometric");
        assertEquals("CRYPTO_ERROR", reply.errorCode);
        assertEquals("Failed to initialize CryptoObject", reply.errorMessage);
        assertNull(BiometricPromptCompat.pending);
    }

    @Test
    public void rootedFromTestKeysOrSuBinary() throws Exception {
        assertEquals(false, call("isDeviceRooted").value);
        // Both values are saved so the finally block restores them for other tests.
        String tags = Build.TAGS, path = RootChecker.PATHS[2];
        try {
            // A test-keys tag alone is enough to report rooted.
            ReflectionHelpers.setStaticField(Build.class, "TAGS", "release-keys,test-keys");
            assertEquals(true, call("isDeviceRooted").value);
            ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
            // With tags restored, an existing file at the third checked path is enough on its own
            // to report rooted.
            File su = File.createTempFile("su_", null);
            su.deleteOnExit();
            RootChecker.PATHS[2] = su.getPath();
            assertEquals(true, call("isDeviceRooted").value);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "TAGS", tags);
            RootChecker.PATHS[2] = path;
        }
    }

    @Test
    public void deviceIdNeedsPhoneStatePermission() {
        // Without READ_PHONE_STATE the call answers PERMISSION_REQUIRED; once granted, the reply
        // is the stored ANDROID_ID as is.
        assertEquals("PERMISSION_REQUIRED", call("getDeviceId").errorCode);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals("a1b2c3d4", call("getDeviceId").value);
    }

    @Test
    public void unknownOrNullMethodIsNotImplemented() {
        // An unknown method name and a null name both answer not implemented rather than an error.
        assertTrue(call("vibrate").notImplemented);
        assertTrue(call(null).notImplemented);
    }
}
