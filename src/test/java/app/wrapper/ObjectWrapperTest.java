/*
 * Exercises the ObjectWrapper constructor forms one by one: each test builds the wrapped object,
 * wires fakes into its fields and checks what the wrapper returns, forwards or throws. The nested
 * provider P answers every query with its static r, throwing r when it is an exception, so
 * loadConfig sees rows, null, an empty cursor and a RemoteException through a real
 * ContentResolver.
 */
package app.wrapper;

import static org.junit.Assert.*;

import android.content.*;
import android.database.*;
import android.net.Uri;
import android.os.*;
import android.view.*;
import androidx.appcompat.widget.*;
import com.coretecafrica.tabasamu_sacco.R;
import com.google.android.gms.internal.measurement.*;
import content.InputContentInfo2;
import d4.*;
import java.lang.reflect.Proxy;
import java.util.*;
import l.*;
import o0.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ObjectWrapperTest {
    Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void contentInfo() {
        Uri c = Uri.parse("content://a/1"), l = Uri.parse("https://a");
        var d = new ClipDescription("x", new String[0]);
        var info = new android.view.inputmethod.InputContentInfo(c, d, l);
        int[] taken = {0};
        info.setUriToken(new com.android.internal.inputmethod.IInputContentUriToken.Default() {
            @Override public void take() { taken[0]++; }
        });
        // The one-argument form forwards each getter to the wrapped info, and requestPermission
        // takes the URI token once.
        InputContentInfo2 w = new ObjectWrapper(info);
        w.requestPermission();
        assertEquals(1, taken[0]);
        assertSame(c, w.getContentUri());
        assertSame(l, w.getLinkUri());
        assertSame(d, w.getDescription());
        assertSame(info, w.getInputContentInfo());
        Uri c2 = Uri.parse("content://b/2");
        var d2 = new ClipDescription("y", new String[]{"image/png"});
        var other = new android.view.inputmethod.InputContentInfo(c2, d2);
        InputContentInfo2 w2 = new ObjectWrapper(other);
        assertSame(c2, w2.getContentUri());
        assertNull(w2.getLinkUri());
        assertSame(d2, w2.getDescription());
        assertSame(other, w2.getInputContentInfo());
        // Any object other than an InputContentInfo is rejected.
        assertThrows(ClassCastException.class, () -> new ObjectWrapper("x"));
    }

    @Test
    public void menu() {
        var av = new ActionMenuView();
        var tb = new Toolbar();
        var w = new ObjectWrapper(0, av);
        MenuItem yes = new RoboMenuItem(1), no = new RoboMenuItem(2);
        // Trace: without F the click gives false, and with F holding a toolbar that lacks N it is
        // still false; N's callback accepts only yes; a provider in tb.L returning true then
        // accepts no as well.
        assertFalse(w.f(null, yes));
        av.F = new ObjectWrapper(0, tb);
        assertFalse(w.f(null, yes));
        tb.N = new h.u0_2((Window.Callback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{Window.Callback.class}, (p, m, a) -> a[1] == yes));
        assertTrue(w.f(null, yes));
        assertFalse(w.f(null, no));
        tb.L.providers.add(() -> true);
        assertTrue(w.f(null, no));
        o_2[] got = {null, new o_2()};
        // With A unset the call does nothing; once A is set, the same menu object reaches it.
        w.i(got[1]);
        av.A = new m_2() {
            public boolean f(o_2 m, MenuItem i) { return false; }
            public void i(o_2 m) { got[0] = m; }
        };
        w.i(got[1]);
        assertSame(got[1], got[0]);
    }

    @Test
    public void packageNameAndFont() {
        assertEquals(ctx.getPackageName(), new ObjectWrapper(0, (z8.a_2) () -> ctx).get());
        Context none = new ContextWrapper(ctx) { public String getPackageName() { return null; } };
        // A null package name makes get throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new ObjectWrapper(0, (z8.a_2) () -> none).get());
        var font = new x.h_2(700, true);
        assertEquals(700, new ObjectWrapper().q(font));
        assertTrue(new ObjectWrapper().r(font));
    }

    @Test
    public void fromString() {
        // The inputs -, +, 0 and 1 map to the first four constants in order; the empty string,
        // null and ++ give UNINITIALIZED.
        String[] in = {"-", "+", "0", "1", "", null, "++"};
        for (int i = 0; i < 7; i++) {
            assertEquals(i < 4 ? f2_2.values()[i] : f2_2.UNINITIALIZED, ObjectWrapper.fromString(in[i]).target);
        }
    }

    @Test
    public void state() {
        var w = new ObjectWrapper(15);
        assertSame(k1_2.b, w.getState());
        i1_2 d3 = new d_2(3), d5 = new d_2(5), end = new w0_2(9);
        // Each pair is the update and the expected state, null meaning the update itself: a second
        // d_2(3) keeps d3, and after w0_2 a d_2(10) leaves it in place.
        for (i1_2[] s : new i1_2[][]{{new y0_2(0), null}, {d3, null}, {new d_2(3), d3},
                {d5, null}, {end, null}, {new d_2(10), end}}) {
            w.updateState(s[0]);
            assertSame(s[1] == null ? s[0] : s[1], w.getState());
        }
        var nul = new ObjectWrapper(0, new y9.i1_2(null));
        assertNull(nul.getState());
        // Wrapping a null holder gives a null state, and updating it throws.
        assertThrows(a9.i_2.class, () -> nul.updateState(d3));
    }

    @Test
    public void registerListener() throws Exception {
        var s = new q1_2();
        List<p1_2> reg = new ArrayList<>();
        s.h = reg::add;
        var w = new ObjectWrapper(0, s);
        e5.b_2 a = new e5.b_2() {}, b = new e5.b_2() {}, c = new e5.b_2() {};
        w.registerListener(a);
        // Registering a twice leaves one entry in s.e and one registration.
        w.registerListener(a);
        assertEquals(1, s.e.size());
        assertSame(a, reg.get(0).a);
        // The worker is still loading the remote: a failing call and a missing remote both wait behind it.
        var loaded = new java.util.concurrent.CountDownLatch(1);
        s.e(() -> {
            try { loaded.await(); } catch (InterruptedException e) { }
            s.h = reg::add;
        });
        s.h = p -> { throw new RemoteException(); };
        w.registerListener(b);
        s.h = null;
        w.registerListener(c);
        assertEquals(1, reg.size());
        // Once the latch opens and s.h is back, b and then c register, as the final idle task
        // confirms.
        loaded.countDown();
        var idle = new java.util.concurrent.CountDownLatch(1);
        s.e(idle::countDown);
        assertTrue(idle.await(5, java.util.concurrent.TimeUnit.SECONDS));
        assertSame(b, reg.get(1).a);
        assertSame(c, reg.get(2).a);
    }

    @Test
    public void loadConfig() {
        // Two rows become a two-entry map; null, an empty cursor, a RemoteException or an unknown
        // authority all give an empty map.
        Robolectric.setupContentProvider(P.class, "cfg");
        var cr = ctx.getContentResolver();
        var w = new ObjectWrapper(0, new l5_2(cr, Uri.parse("content://cfg")));
        var rows = new MatrixCursor(l5_2.n);
        rows.addRow(List.of("a", "1"));
        rows.addRow(List.of("b", "2"));
        P.r = rows;
        assertEquals(Map.of("a", "1", "b", "2"), w.loadConfig());
        for (Object r : new Object[]{null, new MatrixCursor(l5_2.n), new RemoteException()}) {
            P.r = r;
            assertEquals(Map.of(), w.loadConfig());
        }
        assertEquals(Map.of(), new ObjectWrapper(0, new l5_2(cr, Uri.parse("content://no"))).loadConfig());
    }

    @Test
    public void logEvent() {
        var j = new j1_2();
        var g = j.e();
        var w = new ObjectWrapper(0, j);
        // Each row gives the level, which flag is true (1 the first, 2 the second, 0 neither) and
        // the list the message must reach; level 2 with no flag lands in g.m, for example.
        for (Object[] c : new Object[][]{{1, 0, g.r}, {2, 1, g.l}, {2, 0, g.m}, {2, 2, g.k}, {3, 1, g.o}, {3, 0, g.p},
            {3, 2, g.n}, {4, 0, g.s}, {5, 0, g.q}}) {
            w.logEvent((int) c[0], "m", List.of(), c[1].equals(1), c[1].equals(2));
            assertEquals(List.of("m"), ((s0_2) c[2]).lines);
        }
        // At level 5, one to three arguments are appended after a colon and joined by commas,
        // while four leave the message bare; level 0 throws.
        for (int n = 1; n <= 4; n++) {
            w.logEvent(5, "m", List.of(1, 2, 3, 4).subList(0, n), false, false);
        }
        assertEquals(List.of("m", "m: 1", "m: 1, 2", "m: 1, 2, 3", "m"), g.q.lines);
        assertThrows(NullPointerException.class, () -> w.logEvent(0, "m", List.of(), false, false));
    }

    @Test
    public void observer() {
        var f = new p.g0_2();
        int[] runs = {0};
        f.r0 = () -> runs[0]++;
        f.context = ctx;
        f.v0 = new android.widget.ImageView(ctx);
        f.w0 = new android.widget.TextView(ctx);
        f.u0 = 2;
        var w = new ObjectWrapper(5, f);
        Object fp = ctx.getDrawable(R.drawable.fingerprint_dialog_fp_icon).getConstantState(),
            err = ctx.getDrawable(R.drawable.fingerprint_dialog_error).getConstantState();
        // Each row is the state, the expected s0.y and whether the error icon shows; the text
        // colour is 0 only in state 2, and a 2 after a 3 leaves y at 3.
        for (int[] s : new int[][]{{1, 1, 0}, {2, 2, 1}, {1, 1, 0}, {3, 3, 0}, {2, 3, 0}}) {
            w.p(s[0]);
            assertEquals(s[1], f.s0.y);
            assertSame(s[2] == 1 ? err : fp, f.v0.getDrawable().getConstantState());
            assertEquals(s[0] == 2 ? 0 : 2, f.w0.getCurrentTextColor());
        }
        // The delayed UI tasks must run r0 exactly once across all the updates.
        org.robolectric.shadows.ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        assertEquals(1, runs[0]);
        var d = new y0.t_2();
        d.h0 = true;
        d.view = new View(ctx);
        d.l0 = new android.app.Dialog(ctx);
        var owner = new androidx.lifecycle.t_2() {};
        // The first call attaches d.view to a parent; a second call on the same object throws.
        new ObjectWrapper(0, d).p(owner);
        assertNotNull(d.view.getParent());
        assertThrows(IllegalStateException.class, () -> new ObjectWrapper(0, d).p(owner));
    }

    public static class P extends ContentProvider {
        static Object r;
        /**
         * The generic throws type lets query pass a checked RemoteException through; any other
         * value is cast to a cursor.
         */
        static <T extends Throwable> Cursor q() throws T { if (r instanceof Exception) throw (T) r; return (Cursor) r; }
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return P.<RuntimeException>q(); }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }
}
