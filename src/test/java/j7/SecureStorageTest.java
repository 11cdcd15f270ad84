/*
 * Tests the secure-storage handler on a real MainActivity's storage channel by sending key, value
 * and options maps through its engine. Replies can arrive after invoke returns, so call() keeps
 * idling the main looper until the reply is done. Results are checked both through the channel and
 * directly in the SharedPreferences files the handler writes.
 */
package j7;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Looper;

import com.coretecafrica.tabasamu_sacco.MainActivity;

import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import embedding.HostContext;
import embedding.HostEngine.Reply;

@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {
    /**
     * Default preferences file; its entries are keyed as "flutter_secure_storage_" plus the key.
     */
    private static final String N = "FlutterSecureStorage";
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Reply call(String method, String key, String value, String... o) throws Exception {
        Map<String, String> opts = new HashMap<>();
        for (int i = 0; i < o.length; i += 2) opts.put(o[i], o[i + 1]);
        Map<String, Object> args = new HashMap<>();
        args.put("key", key);
        args.put("value", value);
        args.put("options", opts);
        Reply r = activity.engine.invoke(HostContext.STORAGE_CHANNEL, method, args);
        // Polls up to 500 times with 10 ms sleeps, about five seconds, to let posted main-thread
        // replies arrive.
        for (int i = 0; i < 500 && !r.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(method, r.done);
        return r;
    }

    private SharedPreferences prefs(String n) {
        return activity.getSharedPreferences(n, 0);
    }

    @Test
    public void writeThenReadGivesValueBackStoredEncrypted() throws Exception {
        assertNull(call("write", "pin", "1234").errorCode);
        assertEquals("1234", call("read", "pin", null).value);
        String stored = prefs(N).getString("flutter_secure_storage_pin", null);
        // In default mode the stored string differs from the plain value.
        assertNotEquals("1234", stored);
        assertNotNull(stored);
        // Option on: kept as given, under the options' name and prefix.
        String[] o = {"encryptedSharedPreferences", "true", "sharedPreferencesName", "Other", "preferencesKeyPrefix", "p"};
        call("write", "pin", "5678", o);
        assertEquals("5678", call("read", "pin", null, o).value);
        // With the option on, the plain value sits in "Other" under "p_pin", while the default
        // store keeps its own pin.
        assertEquals("5678", prefs("Other").getString("p_pin", null));
        assertEquals("1234", call("read", "pin", null).value);
    }

    @Test
    public void containsDeleteReadAllAndDeleteAll() throws Exception {
        call("write", "a", "1");
        call("write", "b", "2");
        // An entry without the prefix: readAll leaves it out, but deleteAll still removes it.
        prefs(N).edit().putString("foreign", "x").commit();
        assertEquals(true, call("containsKey", "a", null).value);
        call("delete", "a", null);
        assertEquals(false, call("containsKey", "a", null).value);
        assertNull(call("read", "a", null).value);
        assertEquals(Map.of("b", "2"), call("readAll", null, null).value);
        call("deleteAll", null, null);
        assertEquals(Map.of(), call("readAll", null, null).value);
        assertTrue(prefs(N).getAll().isEmpty());
    }

    @Test
    public void writeWithoutValueAndUnknownMethod() throws Exception {
        // A write with no value answers with the string "null" as its error code and stores
        // nothing.
        assertEquals("null", call("write", "k", null).errorCode);
        assertEquals(false, call("containsKey", "k", null).value);
        assertTrue(call("frobnicate", "k", null).notImplemented);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException raise(Throwable t) throws T {
        throw (T) t;
    }

    @Test
    public void missingPreferencesFileIsAnsweredAsError() {
        Context noFile = new ContextWrapper(activity) {
            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                // Makes opening preferences fail with a checked FileNotFoundException.
                throw SecureStorageTest.<RuntimeException>raise(new FileNotFoundException(name));
            }
        };
        Reply r = new Reply();
        Map<String, Object> args = new HashMap<>();
        args.put("key", "pin");
        // Runs the task directly on this thread, so the reply is complete as soon as run()
        // returns.
        new app.tasks.QueuedTask(new b_2(noFile), new channel.MethodCall("read", args), r, 17).run();
        assertTrue(r.done);
        assertEquals("Exception encountered", r.errorCode);
        assertTrue(r.errorDetails.toString().contains("FileNotFoundException"));
    }

    @Test
    public void failingCallWipesStorageOnlyWithResetOnError() throws Exception {
        call("write", "a", "1");
        // A prefixed value that the read cannot turn back into plain text, which forces a failure.
        prefs(N).edit().putString("flutter_secure_storage_bad", "bm90IGEgdmFsdWUgYXQgYWxs").commit();
        Reply r = call("read", "bad", null);
        assertEquals("Exception encountered", r.errorCode);
        // The error message is the method name, and the details hold a stack trace.
        assertEquals("read", r.errorMessage);
        assertTrue(r.errorDetails.toString().contains("\tat "));
        // Without resetOnError a failure leaves other entries intact.
        assertEquals("1", call("read", "a", null).value);
        // With resetOnError the failing read succeeds with this message and every entry is wiped.
        assertEquals("Data has been reset", call("read", "bad", null, "resetOnError", "true").value);
        assertTrue(prefs(N).getAll().isEmpty());
    }
}
