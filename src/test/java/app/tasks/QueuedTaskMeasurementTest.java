/*
 * Checks the measurement selectors of QueuedTask against the upload_queue table reached through
 * m.h.v() and against recording fakes. The fields build fresh fakes for each test; row inserts a
 * queued upload and rows reads one column in rowId order.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.c_2;
import com.google.android.gms.internal.measurement.w_2;

import d4.*;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueuedTaskMeasurementTest {
    l4_2 m = new l4_2();
    u1_2 w = new u1_2(m);
    o4_2 app = new o4_2("app", "gmp");
    f3_2 cl = new f3_2();
    f0_2 svc = new f0_2();

    @After
    public void close() {
        m.h.v().close();
    }

    /**
     * Inserts a minimal row for app with retry_count 0 and returns its rowId.
     */
    long row(int type) {
        ContentValues v = new ContentValues();
        v.put("app_id", "app");
        v.put("measurement_batch", new byte[]{1});
        v.put("upload_uri", "https://t/");
        v.put("upload_headers", "");
        v.put("upload_type", type);
        v.put("retry_count", 0);
        v.put("creation_timestamp", 0);
        return m.h.v().insert("upload_queue", null, v);
    }

    int[] rows(String col) {
        Cursor c = m.h.v().rawQuery("SELECT " + col + " FROM upload_queue ORDER BY rowId", null);
        // getPosition gives each row its slot, so the values keep rowId order.
        int[] r = new int[c.getCount()];
        while (c.moveToNext()) r[c.getPosition()] = c.getInt(0);
        c.close();
        return r;
    }

    @Test
    public void uploadStatusUpdatesQueue() {
        long sent = row(2), pending = row(4);
        // Selector 6 with the flag off must leave both rows in place.
        new QueuedTask(new e_2(sent, 1, pending), w, app, 6).run();
        assertEquals(2, rows("rowId").length); // flag off: untouched
        // With the flag on, the sent row is deleted and the pending row's upload_type goes from 4
        // to 1.
        m.W().on.put(y_2.J0.a, true);
        new QueuedTask(new e_2(sent, 1, pending), w, app, 6).run();
        assertArrayEquals(new int[]{(int) pending}, rows("rowId"));
        assertArrayEquals(new int[]{1}, rows("upload_type"));

        // Status 3 sent twice raises retry_count from 0 to 2, and the entry in m.J records 2 as
        // well.
        new QueuedTask(new e_2(pending, 3, 0), w, app, 6).run();
        new QueuedTask(new e_2(pending, 3, 0), w, app, 6).run();
        assertArrayEquals(new int[]{2}, rows("retry_count"));
        assertEquals(2, m.J.values().iterator().next().b);

        // A rowId with no queued row only logs a line.
        new QueuedTask(new e_2(99, 1, 0), w, app, 6).run();
        assertTrue(m.e().n.lines.get(0).startsWith("Queued batch doesn't exist"));
    }

    @Test
    public void propertyAndEventCallsReachService() {
        // A value of v sets a conditional property and a null value clears it; together with
        // selectors 9 and 10, m.calls must record the five calls in this order.
        f_2 set = new f_2(new t4_2("p", null, "v", null)), clear = new f_2(new t4_2("p", null, null, null));
        t4_2 prop = new t4_2("q", 5L, null, null);
        x_2 ev = new x_2("_e", new v_2(new Bundle()), "app", 1);
        new QueuedTask(w, set, app, 7).run();
        new QueuedTask(w, clear, app, 7).run();
        new QueuedTask(w, ev, "auto", 9).run();
        new QueuedTask(w, prop, app, 10).run();
        new QueuedTask(w, new t4_2("q", null, null, null), app, 10).run();
        assertEquals(Arrays.asList(Arrays.asList("setConditional", set, app), Arrays.asList("clearConditional", clear, app),
                Arrays.asList("logEvent", ev, "auto"), Arrays.asList("setProperty", prop, app),
                Arrays.asList("deleteProperty", "q", app)), m.calls);
    }

    /**
     * A _cmp event whose _cis is referrer API, which selector 8 is expected to rename to _cmpx.
     */
    x_2 cmp() {
        Bundle b = new Bundle();
        b.putString("_cis", "referrer API");
        return new x_2("_cmp", new v_2(b), "app", 7);
    }

    @Test
    public void eesEditsRenamedReferrerEvent() {
        m.f.m.put("app", new com.google.android.gms.internal.measurement.f3_2(List.of("js")));
        w_2 rt = new w_2();
        rt.scripts.put("_cmpx", s -> {
            s.h.c.put("k", "v");
            s.i.add(new c_2("made", 8, new HashMap<>()));
        });
        m.f.o.put("app", rt);
        // The script adds param k and one event named made, so exactly two events are logged in
        // that order.
        new QueuedTask(w, cmp(), app, 8).run();
        assertEquals("_cmpx", w.events.get(0).l);
        assertEquals("v", w.events.get(0).m.l.getString("k"));
        assertEquals("made", w.events.get(1).l);
        assertEquals(2, w.events.size());

        // A throwing script must not drop the event: it is logged without k, and an EES error line
        // is written.
        rt.scripts.put("_cmpx", s -> { throw new IllegalStateException(); });
        x_2 ev = cmp();
        new QueuedTask(w, ev, app, 8).run();
        assertEquals("_cmpx", w.events.get(2).l);
        assertNull(w.events.get(2).m.l.getString("k"));
        assertEquals(3, w.events.size());
        assertTrue(m.e().k.lines.get(0).startsWith("EES error"));
    }

    @Test
    public void statusAndDefaultsReachServiceOrLogItsAbsence() throws Exception {
        e_2 st = new e_2(4, 1, 0);
        Bundle p = new Bundle();
        // With no service in cl.i, both calls only log a line.
        new QueuedTask(st, cl, app, 11).run();
        new QueuedTask(cl, app, (Object) p, 14).run();
        assertEquals(List.of("[sgtm] Discarding data. Failed to update batch upload status.",
                "Failed to send default event parameters to service"), cl.e().k.lines);
        cl.i = svc;
        // With a service, selector 11 passes app and then the status, selector 14 the params and
        // then app.
        new QueuedTask(st, cl, app, 11).run();
        new QueuedTask(cl, app, (Object) p, 14).run();
        assertEquals(List.of(app, st, p, app), svc.got);
        assertTrue(cl.lastUse > 0);
    }

    @Test
    public void appInstanceId() throws Exception {
        b1_2 rcv = new b1_2();
        // Without analytics storage consent, selector 13 puts key r with a null value.
        new QueuedTask(cl, app, rcv, 13).run(); // consent denied
        assertTrue(rcv.got.containsKey("r"));
        assertNull(rcv.got.getString("r"));
        cl.m().y().granted.add(c2_2.ANALYTICS_STORAGE);
        cl.i = svc;
        // With consent, the ID is repeated for the same app and differs for another app.
        new QueuedTask(cl, app, rcv, 13).run();
        String id = rcv.got.getString("r");
        assertNotNull(id);
        new QueuedTask(cl, app, rcv, 13).run();
        assertEquals(id, rcv.got.getString("r"));
        new QueuedTask(cl, new o4_2("other", "gmp2"), rcv, 13).run();
        assertNotEquals(id, rcv.got.getString("r"));

        AtomicReference<String> ref = new AtomicReference<>();
        long t = System.currentTimeMillis();
        // Selector 12 runs on its own thread and must notify ref; the check under 4 seconds fails
        // if the 5-second wait timed out.
        synchronized (ref) {
            new Thread(new QueuedTask(cl, ref, app, 12)).start();
            ref.wait(5000);
        }
        assertTrue(System.currentTimeMillis() - t < 4000);
        assertEquals(id, ref.get());
        assertEquals(id, cl.r().id);
        assertEquals(id, cl.m().m.id);
    }
}
