/*
 * Drives the share channel of a real MainActivity through its engine and reads the chooser intent
 * that Robolectric records as started for a result. Feeding a result back to that chooser
 * completes the pending Reply. Shared files are checked through the content URIs and the cache
 * copies the handler makes.
 */
package biometric;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.Looper;
import com.coretecafrica.tabasamu_sacco.MainActivity;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import embedding.HostContext;
import embedding.HostEngine.Reply;
import java.io.File;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Content URI prefix under which each shared file appears by its file name.
     */
    static final String URI = "content://com.coretecafrica.tabasamu_sacco.flutter.share_provider/share_plus/";
    final MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();

    Reply call(String m, Object... kv) {
        Map<String, Object> args = new HashMap<>();
        // Arguments come as alternating name and value pairs.
        for (int i = 0; i < kv.length; i += 2) args.put((String) kv[i], kv[i + 1]);
        return a.engine.invoke(HostContext.SHARE_CHANNEL, m, args);
    }

    /** What the chooser shares; it then closes, nothing chosen. */
    Intent shared() {
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        // Result code 0 with no data closes the chooser with no target chosen, so the pending call
        // completes.
        shadowOf(a).receiveResult(chooser, 0, null);
        return chooser.getParcelableExtra(EXTRA_INTENT);
    }

    String file(String name) throws Exception {
        // Each test file holds its own name, so a copy can be matched to its source by content.
        return Files.writeString(new File(a.getFilesDir(), name).toPath(), name).toString();
    }

    @Test
    public void shareTextAnswersChosenTarget() throws Exception {
        Reply r = call("share", "text", "hello", "subject", "Hi");
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        Intent sent = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(ACTION_SEND + " text/plain hello Hi", sent.getAction() + " " + sent.getType() + " "
                + sent.getStringExtra(EXTRA_TEXT) + " " + sent.getStringExtra(EXTRA_SUBJECT));
        // The reply stays open until the chooser returns.
        assertFalse(r.done);
        // The user picks a target; the chooser tells the receiver.
        ((IntentSender) chooser.getParcelableExtra(EXTRA_CHOOSER_RESULT_INTENT_SENDER)).sendIntent(a, 0,
                new Intent().putExtra(EXTRA_CHOSEN_COMPONENT, new ComponentName("com.mail", "com.mail.Send")), null, null);
        shadowOf(Looper.getMainLooper()).idle();
        // After the broadcast has recorded the chosen component, RESULT_OK (-1) completes the
        // reply with it flattened as "package/class".
        shadowOf(a).receiveResult(chooser, -1, null);
        assertEquals("com.mail/com.mail.Send", r.value);
    }

    @Test
    public void shareFilesSendsUriOfCopy() throws Exception {
        call("shareFiles", "paths", List.of(file("a.txt")), "mimeTypes", List.of("text/plain"));
        Intent sent = shared();
        assertEquals(ACTION_SEND + " text/plain", sent.getAction() + " " + sent.getType());
        assertEquals(Uri.parse(URI + "a.txt"), sent.getParcelableExtra(EXTRA_STREAM));
        // The URI names a copy in cacheDir/share_plus, not the original in filesDir.
        assertEquals("a.txt", Files.readString(new File(a.getCacheDir(), "share_plus/a.txt").toPath()));
    }

    @Test
    public void twoImagesShareAsImages() throws Exception {
        call("shareFiles", "paths", List.of(file("a.png"), file("b.jpg")), "mimeTypes", List.of("image/png", "image/jpeg"));
        Intent sent = shared();
        assertEquals(ACTION_SEND_MULTIPLE + " image/*", sent.getAction() + " " + sent.getType());
        assertEquals(List.of(Uri.parse(URI + "a.png"), Uri.parse(URI + "b.jpg")), sent.getParcelableArrayListExtra(EXTRA_STREAM));
    }

    @Test
    public void badFilesErrNoFilesSharesText() throws Exception {
        String gone = new File(a.getFilesDir(), "gone.pdf").getPath();
        Reply r = call("shareFiles", "paths", List.of(gone));
        assertEquals("Share failed " + gone + ": The source file doesn't exist.", r.errorCode + " " + r.errorMessage);
        // The error freed the pending call: the next is taken, and refused.
        r = call("shareFiles", "paths", List.of(a.getCacheDir() + "/share_plus/a.txt"));
        // A path inside the share_plus cache folder itself is refused.
        assertTrue(r.errorMessage, r.errorMessage.startsWith("Shared file can not be located in"));
        call("shareFiles", "paths", List.of(), "text", "hi");
        Intent sent = shared();
        // An empty path list with text falls back to a plain text share.
        assertEquals("text/plain hi", sent.getType() + " " + sent.getStringExtra(EXTRA_TEXT));
    }

    @Test
    public void mimeTypesMerge() throws Exception {
        assertEquals("image", SharePlusSession.getHost("image/png"));
        assertEquals("*", SharePlusSession.getHost("text"));
        call("shareFiles", "paths", List.of(file("a.png"), file("b.txt")), "mimeTypes", List.of("image/png", "text/plain"));
        assertEquals("*/*", shared().getType());
    }

    @Test
    public void answeredOnceWithOwnTarget() {
        SharePlusPendingIntent.result = "old/old.A"; // an earlier choice
        Reply first = call("share", "text", "a");
        // A second share while one is pending is refused at once with this code.
        assertEquals("Share callback error", call("share", "text", "b").errorCode);
        shared();
        // Closing with nothing chosen answers "" rather than the stale choice set before the call.
        assertEquals("", first.value);
    }
}
