package asset;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AssetAndAnimationTest {
    final List<Object> heard = new ArrayList<>();
    final List<Runnable> queue = new ArrayList<>();
    final AssetCallback cb = new AssetCallback() {
        public void onFailure() { heard.add("failure"); }
        public void onResult(int code, Object data) { heard.add(code + ":" + data); }
    };

    AssetLoader loader() {
        return new AssetLoader(null, new TaskExecutor(queue::add), cb, "p", null);
    }

    @Test public void picksProfileVersionOfApiLevel() {
        int[] api = {25, 26, 27, 28, 30, 31, 34, 35};
        String[] v = {null, "005", "009", "010", "010", "015", "015", null};
        try {
            for (int i = 0; i < api.length; i++) {
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", api[i]);
                assertArrayEquals(v[i] == null ? null : (v[i] + "\0").getBytes(), loader().sdkBytes);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test public void opensOnlyUncompressedAssets() throws Exception {
        File apk = File.createTempFile("assets", ".zip");
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(apk))) {
            ZipEntry e = new ZipEntry("assets/raw");
            e.setMethod(ZipEntry.STORED);
            e.setSize(2);
            CRC32 crc = new CRC32();
            crc.update("hi".getBytes());
            e.setCrc(crc.getValue());
            z.putNextEntry(e);
            z.write("hi".getBytes());
            z.putNextEntry(new ZipEntry("assets/packed"));
            z.write(new byte[64]);
        }
        AssetManager am = new AssetManager();
        am.addAssetPath(apk.getPath());
        AssetLoader l = loader();
        assertEquals("hi", new String(l.openStream(am, "raw").readAllBytes()));
        assertNull(l.openStream(am, "missing"));
        assertEquals(List.of(), heard);
        assertNull(l.openStream(am, "packed"));
        assertEquals(List.of("failure"), heard);
    }

    @Test public void postsResultOnExecutor() {
        loader().postResult(7, "done");
        assertEquals(List.of(), heard);
        queue.get(0).run();
        assertEquals(List.of("7:done"), heard);
    }

    View view() {
        View v = new View(RuntimeEnvironment.getApplication());
        v.animate().alpha(0);
        return v;
    }

    AnimationSet set(View... views) {
        AnimationSet s = new AnimationSet();
        for (View v : views) s.animators.add(new ViewTransition(v));
        s.listener = new AnimationListener() {
            public void onAnimationStart(View v) { heard.add("start"); }
            public void onAnimationEnd(View v) { heard.add("end"); }
            public void onAnimationCancel(View v) { heard.add("cancel"); }
        };
        return s;
    }

    void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test public void startsViewsTogether() {
        View a = view(), b = view(), gone = view();
        AnimationSet s = set(a, b, gone);
        ((ViewTransition) s.animators.get(2)).viewRef.clear();
        s.duration = 500;
        s.interpolator = new LinearInterpolator();
        s.start();
        s.duration = 900;
        s.start();
        for (View v : List.of(a, b)) {
            assertEquals(500, v.animate().getDuration());
            assertSame(s.interpolator, v.animate().getInterpolator());
        }
        assertNotEquals(500, gone.animate().getDuration());
        assertEquals(List.of("start"), heard);
        idle(600);
        assertEquals(0, a.getAlpha() + b.getAlpha(), 0);
        assertEquals(List.of("start", "end"), heard);
        assertEquals(1, gone.getAlpha(), 0);
        assertFalse(s.started);
    }

    @Test public void cancelStopsStartedSetOnly() {
        View a = view(), b = view();
        AnimationSet s = set(a, b);
        a.animate().setDuration(100).start();
        s.cancel();
        idle(200);
        assertEquals(0, a.getAlpha(), 0);
        a.animate().alpha(1);
        b.animate().alpha(0);
        s.duration = 1000;
        s.start();
        idle(100);
        s.cancel();
        idle(2000);
        assertTrue(a.getAlpha() < 1 && b.getAlpha() > 0);
        assertEquals(List.of("start", "end"), heard);
        assertFalse(s.started);
    }
}
