/*
 * Runs QueuedTask through its constructor forms and trailing selectors, checking what each
 * selector hands to the given callback, list, service or log. Selectors that post their result
 * need the main looper idled before the check.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.*;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.m0_2;
import d4.*;
import java.util.*;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuedTaskLocalTest {
    @Test
    public void typefaceReachesCallback() {
        Typeface[] got = {null};
        // Selector 0 hands the typeface to the callback; the second run only has to complete
        // without an exception when null is passed in.
        new QueuedTask(new e.j_2(t -> got[0] = t), Typeface.MONOSPACE, null, 0).run();
        assertSame(Typeface.MONOSPACE, got[0]);
        new QueuedTask(new e.j_2(null), Typeface.MONOSPACE, null, 0).run();
    }

    @Test
    public void callableResultOrNullPostedToConsumer() {
        List<Object> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper());
        // Selector 2 posts the callable's result, or null when it throws; nothing arrives until
        // the looper idles.
        new QueuedTask(h, (Callable<Object>) () -> "v", (f0.a_2<Object>) got::add, 2).run();
        new QueuedTask(h, (Callable<Object>) () -> { throw new Exception(); }, (f0.a_2<Object>) got::add, 2).run();
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("v", null), got);
    }

    @Test
    public void registersUnderLockThenCallsBack() {
        l2.e_2 reg = new l2.e_2();
        l2.a_2 entry = new l2.a_2();
        boolean[] held = {true};
        // Selector 3 must add the entry, then call back after the monitor of l2.e_2.m has been
        // released.
        new QueuedTask(reg, entry, (l2.d_2) r -> held[0] = Thread.holdsLock(l2.e_2.m), 3).run();
        assertEquals(List.of(entry), reg.entries);
        assertFalse(held[0]);
    }

    @Test
    public void eachLevelRunsItsSteps() {
        Bundle saved = new Bundle(), mine = new Bundle();
        saved.putBundle("c", mine);
        x.d_2 s = new x.d_2();
        // For levels 0 to 4, c.level must equal the level, and the bundle under key c is restored
        // only from level 2 up; at level 1 there is no saved bundle at all.
        for (int lv = 0; lv <= 4; lv++) {
            s.g = lv;
            s.i = lv == 1 ? null : saved;
            m3.p_2 c = new m3.p_2();
            new QueuedTask(s, c, "c", 4).run();
            assertEquals(lv, c.level);
            assertSame(lv > 1 ? mine : null, c.restored);
        }
    }

    @Test
    public void referrerAnswerHandedToClientNullAnswerLogged() {
        r0_2 log = new r0_2();
        Bundle[] req = {null};
        Bundle answer = new Bundle();
        answer.putString("install_referrer", "utm_source=x");
        // Checks the interface token, reads the request and answers the prepared bundle only for
        // pkg.a, null otherwise.
        Binder svc = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel r, int f) {
                d.enforceInterface(m0_2.DESCRIPTOR);
                req[0] = h0_2.a(d, Bundle.CREATOR);
                r.writeNoException();
                h0_2.c(r, "pkg.a".equals(req[0].getString("package_name")) ? answer : null);
                return true;
            }
        };
        h1_2 client = new h1_2(new t1_2(log, new n1_2(Thread.currentThread())));
        // Selector 5 stores a non-null answer under its package and logs nothing; a null answer
        // stores nothing and logs one line.
        new QueuedTask(new g1_2("pkg.a", client), new m0_2(svc), (Object) null, 5).run();
        assertEquals("utm_source=x", client.c.get("pkg.a").getString("install_referrer"));
        assertTrue(log.k.lines.isEmpty());
        new QueuedTask(new g1_2("pkg.b", client), new m0_2(svc), (Object) null, 5).run();
        assertFalse(client.c.containsKey("pkg.b"));
        assertEquals(List.of("Install Referrer Service returned a null response"), log.k.lines);
    }

    @Test
    public void finishesJob() {
        u3_2 svc = new u3_2();
        r0_2 log = new r0_2();
        // Selector 15 must finish exactly one job and log exactly one line.
        new QueuedTask(new k.a_2(svc), log, null, 15).run();
        assertEquals(1, svc.finished.size());
        assertEquals(1, log.s.lines.size());
    }

    @Test
    public void sendsReportThenWaitsDelay() {
        // w.i.h starts at 3 and must end at 0; the run must take at least 10 ms and send the
        // report once.
        t5.c_2 w = new t5.c_2(6000, 2, 4);
        m5.a_2 rep = new m5.a_2("s1");
        g4.j_2 tcs = new g4.j_2();
        w.i.h.set(3);
        long t0 = System.nanoTime();
        new QueuedTask(w, rep, tcs).run();
        assertTrue(System.nanoTime() - t0 >= 10_000_000);
        assertEquals(List.of(rep), w.sent);
        assertSame(rep, tcs.a);
        assertEquals(0, w.i.h.get());
    }
}
