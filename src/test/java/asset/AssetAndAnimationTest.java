/*
 * Tests AssetLoader and AnimationSet under Robolectric, with the test class itself acting as the
 * asset callback and the animation listener. Every callback appends a string to log, so each test
 * checks the order of events. The TaskExecutor only hands tasks to queue, so posted results reach
 * the callback only when a test runs them.
 */
package asset;

import static org.junit.Assert.*;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

import android.content.res.AssetManager;
import android.os.*;
import android.view.View;
import android.view.animation.LinearInterpolator;
import animation.AnimationSet;
import animator.*;
import concurrency.TaskExecutor;
import java.io.*;
import java.util.*;
import java.util.zip.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AssetAndAnimationTest implements AssetCallback, AnimationListener {
    /**
     * Callback events in arrival order, as "failure", "start", "end" or "id:data".
     */
    List<Object> log = new ArrayList<>();
    /**
     * Tasks given to the loader's executor wait here until a test runs them.
     */
    List<Runnable> queue = new ArrayList<>();

    public void onFailure() { log.add("failure"); }
    public void onResult(int id, Object data) { log.add(id + ":" + data); }
    public void onAnimationStart(View v) { log.add("start"); }
    public void onAnimationEnd(View v) { log.add("end"); }
    public void onAnimationCancel(View v) {}

    AssetLoader loader() {
        // A new loader per call, so sdkBytes reflects whatever SDK_INT was set just before.
        return new AssetLoader(null, new TaskExecutor(queue::add), this, "p", null);
    }

    @Test public void picksProfileVersion() {
        // Pairs each SDK level with the expected profile version, where null means no bytes. For
        // example, 28 and 30 both expect "010", and 25 and 35 expect none; the expected bytes are
        // the version plus a NUL terminator.
        int[] n = {25, 26, 27, 28, 30, 31, 34, 35};
        String[] v = {null, "005", "009", "010", "010", "015", "015", null};
        try {
            for (int i = 0; i < n.length; i++) {
                setStaticField(Build.VERSION.class, "SDK_INT", n[i]);
                assertArrayEquals(v[i] == null ? null : (v[i] + "\0").getBytes(), loader().sdkBytes);
            }
        } finally {
            // Resets SDK_INT to 35 even if an assertion failed, so later tests see a fixed level.
            setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test public void opensAssetsAndPosts() throws Exception {
        File f = File.createTempFile("apk", null);
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
            ZipEntry e = new ZipEntry("assets/raw");
            // ZipOutputStream needs the size and CRC of a STORED entry before its data is written,
            // so both are set up front.
            e.setMethod(ZipEntry.STORED);
            e.setSize(2);
            e.setCrc(0xd8932aacL);
            z.putNextEntry(e);
            z.write("hi".getBytes());
            // A second entry with default compression and no data, which openStream is expected to
            // refuse.
            z.putNextEntry(new ZipEntry("assets/zip"));
        }
        AssetManager am = new AssetManager();
        am.addAssetPath(f.getPath());
        AssetLoader l = loader();
        assertEquals("hi", new String(l.openStream(am, "raw").readAllBytes()));
        assertNull(l.openStream(am, "missing"));
        assertNull(l.openStream(am, "zip"));
        l.postResult(7, "done");
        // One failure is logged by now, and the posted result has not arrived because the executor
        // only queued it.
        assertEquals(List.of("failure"), log);
        queue.get(0).run();
        assertEquals(List.of("failure", "7:done"), log);
    }

    View view() {
        View v = new View(RuntimeEnvironment.getApplication());
        v.animate().alpha(0);
        return v;
    }

    void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void startsAndCancelsViews() {
        View a = view(), b = view(), gone = view();
        AnimationSet s = new AnimationSet();
        for (View v : List.of(a, b, gone)) s.animators.add(new ViewTransition(v));
        ((ViewTransition) s.animators.get(2)).viewRef.clear();
        s.listener = this;
        a.animate().start();
        s.cancel();
        idle();
        assertEquals(0, a.getAlpha(), 0);
        a.animate().alpha(1);
        s.duration = 500;
        s.interpolator = new LinearInterpolator();
        s.start();
        s.duration = 900;
        // A second start with a new duration must not reapply settings, since both views still
        // report 500.
        s.start();
        for (View v : List.of(a, b)) {
            assertEquals(500, v.animate().getDuration());
            assertSame(s.interpolator, v.animate().getInterpolator());
        }
        idle();
        // The listener hears the set as a whole: one start and one end, not one pair per view.
        assertEquals(List.of("start", "end"), log);
        assertEquals(1, a.getAlpha() - b.getAlpha(), 0);
        assertEquals(1, gone.getAlpha(), 0);
        a.animate().alpha(0);
        b.animate().alpha(1);
        s.start();
        // Cancelling straight after start leaves the alphas unchanged and still reports a start
        // and an end.
        s.cancel();
        idle();
        assertEquals(1, a.getAlpha() - b.getAlpha(), 0);
        assertEquals(List.of("start", "end", "start", "end"), log);
    }
}
