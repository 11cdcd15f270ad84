/*
 * Runs one of several deferred jobs, chosen by an integer opcode, against three untyped fields
 * whose meaning changes with each opcode. The jobs include a typeface callback, running a Callable
 * and posting its result back through a Handler as a second instance, install-referrer retrieval,
 * upload-queue batch bookkeeping, event rewriting before dispatch, app-instance-id lookup, and a
 * backoff sleep between reports. Any opcode not matched falls to a key-value storage method call
 * answered through a ResultSink. run() casts each field to the type its branch expects, so a field
 * layout that does not match the opcode fails with ClassCastException.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.w_2;

import d4.c2_2;
import d4.e0_2;
import d4.e_2;
import d4.f0_2;
import d4.f_2;
import d4.g1_2;
import d4.g2_2;
import d4.h1_2;
import d4.j1_2;
import d4.j4_2;
import d4.k_2;
import d4.l4_2;
import d4.n1_2;
import d4.o4_2;
import d4.r0_2;
import d4.r4_2;
import d4.s0_2;
import d4.s4_2;
import d4.t1_2;
import d4.t4_2;
import d4.u1_2;
import d4.u3_2;
import d4.v_2;
import d4.x_2;
import d4.y_2;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import channel.MethodCall;
import results.ResultSink;
import m3.j0_2;

/**
 * Implements Runnable so an instance can be posted to a Handler; the opcode alone decides which
 * branch interprets the fields.
 */
public final class QueuedTask implements Runnable {
    /**
     * Role depends on opcode: for example the Callable for 2, the consumer for 1, the referrer
     * service for 5, and the AtomicReference used as a lock for 12.
     */
    public final Object primary;
    /**
     * Role depends on opcode: the value for 1, the consumer for 2, app info for several service
     * opcodes, and the ResultSink for the default branch.
     */
    public final Object secondary;
    /**
     * Role depends on opcode: the Handler for 2, the worker or client for most service opcodes,
     * and the storage owner for the default branch.
     */
    public final Object tertiary;
    /**
     * Not final, so it can be reassigned after construction; run() reads it once to dispatch.
     */
    public int opcode;

    /**
     * Stores its arguments in the order given. The third parameter is typed Parcelable, so a call
     * whose third argument is Parcelable binds here rather than to the rotating constructor,
     * because the more specific overload wins.
     */
    public QueuedTask(Object primary, Object secondary, Parcelable tertiary, int opcode) {
        this.opcode = opcode;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Rotates the arguments: the first becomes tertiary, the second primary and the third
     * secondary. callAndPost relies on this, since new QueuedTask(this, consumer, result, 1)
     * leaves consumer in primary and result in secondary for acceptResult.
     */
    public QueuedTask(Object secondary, Object tertiary, Object primary, int opcode) {
        this.opcode = opcode;
        this.tertiary = secondary;
        this.primary = tertiary;
        this.secondary = primary;
    }

    /**
     * Opcode 16 reads the report from primary, the completion handle from secondary and the work
     * object from tertiary, which is where the rotating constructor puts these three arguments.
     */
    public QueuedTask(t5.c_2 work, m5.a_2 report, final g4.j_2 tcs) { this(work,report,tcs,16); }

    private void applyTypeface() {
        e.j_2 fontRequest = (e.j_2) this.primary;
        Typeface typeface = (Typeface) this.secondary;
        // The callback lives on the request object; when it is null the loaded typeface is simply
        // dropped.
        e.h_2 fontCallback = fontRequest.g;
        if (fontCallback != null) {
            fontCallback.c(typeface);
        }
    }

    private void callAndPost() {
        // Any exception from call() is swallowed and null is delivered in its place, so the
        // consumer receives null both on failure and on a null return.
        Object result = null;
        try {
            result = ((Callable) primary).call();
        } catch (Exception ignored) { }
        // The result is handed back as an opcode-1 task on the given Handler, so the consumer runs
        // on that Handler's thread rather than on the one that ran call().
        final f0.a_2 consumer = (f0.a_2) secondary;
        ((Handler)tertiary).post(new QueuedTask(this,consumer,result,1));
    }

    /**
     * Second half of callAndPost: feeds the posted result to the consumer.
     */
    private void acceptResult() {
        ((f0.a_2)this.primary).accept(this.secondary);
    }

    private void runSynchronized() {
        // Holds the shared static lock only while applying primary to tertiary; the completion
        // call to secondary.b(null) happens after the lock is released.
        synchronized (l2.e_2.m) {
            l2.e_2.a(((l2.e_2)tertiary), (l2.a_2)primary);
        }
        ((l2.d_2)secondary).b(null);
    }

    /**
     * A referrer bundle that the service answers is handed to the client once back on the worker
     * thread; a null answer or a failed call is only logged.
     */
    private void fetchInstallReferrer() {
        g1_2 referrerRequest = (g1_2) this.tertiary;
        h1_2 referrerClient = referrerRequest.b;

        String referrerPackageName = referrerRequest.a;
        k0_2 referrerService = (k0_2) this.primary;

        t1_2 components = referrerClient.a;
        n1_2 worker = components.o;
        // Each component is passed to t1_2.j before its fields are used, the same pattern followed
        // before every log access below.
        t1_2.j(worker);

        worker.o();

        r0_2 log = components.n;
        Bundle referrer = null;

        if (referrerService != null) {
            // The request bundle carries only the caller's package name under "package_name".
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("package_name", referrerPackageName);
            try {
                y3.a_2 binderProxy = (m0_2) referrerService;
                // Builds a binder transaction by hand: marshal the bundle into the request parcel,
                // send it with transaction code 1, then unmarshal a Bundle from the reply.
                Parcel request = binderProxy.b();
                h0_2.c(request, referrerBundle);
                Parcel reply = binderProxy.I(request, 1);
                referrer = (Bundle) h0_2.a(reply, Bundle.CREATOR);
                // The reply parcel is recycled once the Bundle is read, because the Bundle no
                // longer depends on it.
                reply.recycle();
                if (referrer == null) {
                    t1_2.j(log);
                    log.k.d("Install Referrer Service returned a null response");
                }
            } catch (Exception exception) {
                t1_2.j(log);
                log.k.c(exception.getMessage(), "Exception occurred while retrieving the Install Referrer");
            }
        } else {
            t1_2.j(log);
            log.n.d("Attempting to use Install Referrer Service while it is not initialized");
        }

        t1_2.j(referrerClient.a.o);
        referrerClient.a.o.o();
        // Only a non-null bundle reaches the client, so a null reply, a failed call and a missing
        // service all end without a callback.
        if (referrer != null) {
            referrerClient.b(referrerPackageName, referrer);
        }
    }

    /**
     * Loads a queued upload batch by row id and updates its state from the reported status. Status
     * m == 1 clears retry tracking and promotes a linked pending row; any other status counts a
     * retry.
     */
    private void processQueuedBatch() {
        u1_2 worker = (u1_2) this.primary;
        o4_2 appInfo = (o4_2) this.secondary;
        e_2 uploadStatus = (e_2) this.tertiary;
        worker.c.h0();
        String appId = appInfo.l;
        v3.g_2.h(appId);
        l4_2 manager = worker.c;
        e0_2 uploadQueueFlag = y_2.J0;
        // The whole step is skipped unless the J0 flag is enabled; the same flag is checked again
        // on the database's own config before querying.
        if (!manager.W().B(null, uploadQueueFlag)) {
            return;
        }
        g2.c_2.A(manager);
        k_2 database = manager.h;
        l4_2.v(database);
        long rowId = uploadStatus.l;
        r4_2 batch = null;
        if (database.k().B(null, uploadQueueFlag)) {
            database.o();
            database.s();
            Cursor cursor = null;
            try {
                // Fetches at most one row (limit "1") matching rowId; the projection order fixes
                // the column indexes read below, so adding or reordering columns requires updating
                // every getX index.
                cursor = database.v()
                        .query("upload_queue",
                                new String[]{"rowId", "app_id", "measurement_batch",
                                        "upload_uri", "upload_headers", "upload_type",
                                        "retry_count", "creation_timestamp", "associated_row_id"},
                                "rowId=?", new String[]{String.valueOf(rowId)}, null, null,
                                null, "1");
                if (cursor.moveToFirst()) {
                    String batchAppId = cursor.getString(1);
                    v3.g_2.h(batchAppId);
                    byte[] measurementBatch = cursor.getBlob(2);
                    String uploadUri = cursor.getString(3);
                    String uploadHeaders = cursor.getString(4);
                    int uploadType = cursor.getInt(5);
                    int retryCount = cursor.getInt(6);
                    // The creation timestamp at index 7 is read but its value is not used in
                    // building the batch.
                    cursor.getLong(7);
                    long associatedRowId = cursor.getLong(8);
                    batch = database.D(batchAppId, rowId, measurementBatch, uploadUri, uploadHeaders,
                            uploadType, retryCount, associatedRowId);
                }
            } catch (SQLiteException e) {
                database.e().k.b(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // A missing row also covers the case where the flag check skipped the query.
        if (batch == null) {
            manager.e().n.b(appId, rowId, "Queued batch doesn't exist. appId, rowId");
            return;
        }
        // Retry state is keyed by the batch's c field, so batches sharing that value share one
        // counter.
        HashMap retryStates = manager.J;
        String batchKey = batch.c;
        // Status 1 removes the retry entry and passes rowId to O on the database.
        if (uploadStatus.m == 1) {
            if (retryStates.containsKey(batchKey)) {
                retryStates.remove(batchKey);
            }
            k_2 uploadedDatabase = manager.h;
            l4_2.v(uploadedDatabase);
            uploadedDatabase.O(rowId);
            long pendingRowId = uploadStatus.n;
            // A linked row id of zero or less means there is no pending row to promote.
            if (pendingRowId > 0L) {
                k_2 pendingDatabase = manager.h;
                l4_2.v(pendingDatabase);
                if (pendingDatabase.k().B(null, y_2.J0)) {
                    pendingDatabase.o();
                    pendingDatabase.s();
                    v3.g_2.h(pendingRowId);
                    ContentValues values = new ContentValues();
                    values.put("upload_type", Integer.valueOf(1));
                    values.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                    try {
                        // Moves the linked row from upload_type 4 to 1 and stamps the current
                        // time, but only if it also belongs to this app id; any row count other
                        // than exactly 1 is logged rather than treated as an error.
                        if (pendingDatabase.v()
                                .update("upload_queue", values, "rowid=? AND app_id=? AND upload_type=?",
                                        new String[]{String.valueOf(pendingRowId), appId, String.valueOf(4)}) != 1L) {
                            pendingDatabase.e().n.b(appId, pendingRowId, "Google Signal pending batch not updated. appId, rowId");
                        }
                    } catch (SQLiteException e) {
                        pendingDatabase.e().k.e("Failed to update google Signal pending batch. appid, rowId", appId,
                                Long.valueOf(pendingRowId), e);
                        // The SQLite error is logged and then rethrown, so it propagates out of
                        // run() rather than being absorbed like the query error above.
                        throw e;
                    }
                }
            }
        } else {
            j4_2 retryState = (j4_2) retryStates.get(batchKey);
            // The first failure creates a fresh retry state; later failures increment its counter
            // b and recompute c through a().
            if (retryState == null) {
                retryStates.put(batchKey, new j4_2(manager));
            } else {
                retryState.b++;
                retryState.c = retryState.a();
            }
            k_2 retryDatabase = manager.h;
            l4_2.v(retryDatabase);
            // Every non-1 status ends by passing the row id to h0.
            retryDatabase.h0(rowId);
        }
    }

    /**
     * Rewrites an event and dispatches one or more events through worker.J. The event goes out
     * unchanged unless the app has a non-empty config and a loaded runtime that accepts it, in
     * which case the edited event and any events the runtime created are dispatched.
     */
    private void applyEventEnhancement() {
        final u1_2 worker = (u1_2)this.tertiary;
        x_2 event = ((x_2)this.primary);
        // A "_cmp" event whose "_cis" parameter is one of two listed values is renamed to "_cmpx",
        // keeping its parameters and the other two constructor fields, before any config is
        // consulted.
        if ("_cmp".equals(event.l)) {
            v_2 params = event.m;
            if(params != null) {
                BaseBundle rawEventBundle = params.l;
                if (rawEventBundle.size() != 0) {
                    String cmpReferrer = rawEventBundle.getString("_cis");
                    if ("referrer broadcast".equals(cmpReferrer) || "referrer API".equals(cmpReferrer)) {
                        r0_2 log = worker.c.e();
                        log.q.c(event.toString(), "Event has been filtered ");
                        // Pass the rest of the data and name only replace event name
                        event = new x_2("_cmpx", event.m, event.n, event.o);
                    }
                }
            }
        }

        // The name is captured after the rename above, so later logging and name mapping see
        // "_cmpx" for a renamed event.
        final String eventName = event.l;
        o4_2 appInfo = (o4_2)this.secondary;
        j1_2 configStore = worker.c.f;

        s4_2 utils = worker.c.l;
        l4_2.v(configStore);

        String appId = appInfo.l;
        boolean hasAppId = !TextUtils.isEmpty(appId);

        f3_2 eesConfig;
        w_2 eesRuntime = null;
        boolean applied = true;

        if (hasAppId) {
            // An empty or null app id skips the lookup, which routes the event straight to the
            // unchanged-dispatch branch at the end.
            eesConfig = (f3_2) configStore.m.getOrDefault(appId, null);
        } else {
            eesConfig = null;
        }

        // A config whose p() is zero is treated the same as no config.
        if (eesConfig != null && eesConfig.p() != 0) {
            r0_2 log = worker.c.e();

            s0_2 verboseLog = log.s;
            String configAppId = appInfo.l;
            verboseLog.c(configAppId, "EES config found for");

            j1_2 runtimeStore = worker.c.f;
            l4_2.v(runtimeStore);

            if (!TextUtils.isEmpty(configAppId)) {
                eesRuntime = (w_2) runtimeStore.o.b(configAppId);
            }

            // A config without a loaded runtime still dispatches the event unchanged.
            if (eesRuntime == null) {
                worker.c.e().s.c(configAppId, "EES not loaded for");
                worker.J(event, appInfo);
            } else {
                HashMap map;
                try {
                    l4_2.v(utils);

                    // Parameters are converted to a map and the name is passed through U with two
                    // lookup tables; when U returns null the original name is used.
                    map = s4_2.I(event.m.f(), true);

                    String mappedName = t3.a_2.U(eventName, g2_2.g, g2_2.e);

                    applied = eesRuntime.b(new com.google.android.gms.internal.measurement.c_2(
                            mappedName == null ? eventName : mappedName, event.o, map));
                } catch (l0_2 e) {
                    r0_2 errorLog = worker.c.e();
                    errorLog.k.b(appInfo.m, eventName, "EES error. appId, eventName");
                    applied = false;
                }
                if (applied) {
                    h.h_2 editState = eesRuntime.c;
                    // Edits are detected by comparing the runtime's current event h against its
                    // original g; only a difference causes the edited event to replace the
                    // original.
                    if (!((com.google.android.gms.internal.measurement.c_2) editState.h)
                            .equals((com.google.android.gms.internal.measurement.c_2) editState.g)) {
                        r0_2 editLog = worker.c.e();
                        editLog.s.c(eventName, "EES edited event");

                        l4_2.v(utils);

                        com.google.android.gms.internal.measurement.c_2 editedEvent =
                                (com.google.android.gms.internal.measurement.c_2) editState.h;

                        worker.J(s4_2.D(editedEvent), appInfo);
                    } else {
                        worker.J(event, appInfo);
                    }
                    // After the main event, every event the runtime created in its list i is
                    // converted and dispatched in list order; this list is the same object as
                    // editState.i.
                    if (!((List) eesRuntime.c.i).isEmpty()) {
                        List<com.google.android.gms.internal.measurement.c_2> content =
                                (List<com.google.android.gms.internal.measurement.c_2>) editState.i;
                        for (com.google.android.gms.internal.measurement.c_2 eesEvent : content) {
                            r0_2 createdLog = worker.c.e();
                            createdLog.s.c(eesEvent.a, "EES logging created event");

                            l4_2.v(utils);

                            x_2 createdEvent = s4_2.D(eesEvent);
                            worker.J(createdEvent, appInfo);
                        }
                    }
                } else {
                    r0_2 skipLog = worker.c.e();
                    skipLog.s.c(eventName, "EES was not applied to event");
                    worker.J(event, appInfo);
                }
            }
        } else {
            worker.J(event, appInfo);
        }
    }

    /**
     * Only valid when primary is a MethodCall and secondary a ResultSink, which is the default opcode's layout.
     * The full stack trace goes as the details text.
     */
    public final void reportException(final Exception ex) {
        // The stack trace is rendered into an in-memory buffer; the error code is the fixed text
        // and the message is the call's method name.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);
        ((ResultSink) this.secondary).error("Exception encountered",((MethodCall) this.primary).method,sw.toString());
    }

    @Override
    public final void run() {
        // Dispatches on opcode; any value without a case, including negatives and values above 16,
        // falls to the storage branch at default.
        switch (this.opcode) {
            case 0:
                applyTypeface();
                return;
            case 1:
                acceptResult();
                return;
            case 2:
                callAndPost();
                return;
            case 3:
                runSynchronized();
                return;
            case 4: {
                x.d_2 state = (x.d_2) this.tertiary;
                Object component = this.primary;
                // Replays lifecycle steps up to level state.g. Level 1 or higher restores the
                // component from the saved bundle stored under the key held in secondary (null if
                // none was saved); 2 or higher sets g and calls e(); 3 or higher calls e() again;
                // 4 or higher calls c(). For example, at level 3 the calls are b, then e twice,
                // with no c. Level 0 or below does nothing.
                if (state.g > 0) {
                    Bundle savedStates = (Bundle) state.i;
                    ((j0_2) component).b(savedStates != null ? savedStates.getBundle((String) this.secondary) : null);
                }
                if (state.g >= 2) {
                    m3.p_2 started = (m3.p_2) component;
                    started.g = true;
                    started.e();
                }
                if (state.g >= 3) {
                    ((m3.p_2) component).e();
                }
                if (state.g >= 4) {
                    ((j0_2) component).c();
                }
                return;
            }
            case 5:
                fetchInstallReferrer();
                return;
            case 6:
                processQueuedBatch();
                return;
            case 7: {
                u1_2 worker = (u1_2)tertiary;
                // h0() runs first, as in cases 9 and 10, before the property is handed on.
                worker.c.h0();
                f_2 property = ((f_2)this.primary);

                // A property whose value a() is null goes to s, otherwise to N, each with the app
                // info from secondary.
                if(property.n.a() == null) {
                    worker.c.s(property, (o4_2)this.secondary);
                }
                else {
                    worker.c.N(property,(o4_2)this.secondary);
                }
                return;
            }
            case 8:
                applyEventEnhancement();
                return;
            case 9: {
                u1_2 worker = (u1_2)tertiary;
                worker.c.h0();
                worker.c.u((x_2)this.primary,(String)this.secondary);
                return;
            }
            case 10: {
                u1_2 worker = (u1_2)tertiary;
                worker.c.h0();
                // A null value from a() routes by the property's m field to z; otherwise the whole
                // property goes to w.
                if ((((t4_2)this.primary).a() == null)) {
                    worker.c.z(((t4_2)this.primary).m,(o4_2)this.secondary);
                }
                else {
                    worker.c.w((t4_2)this.primary,(o4_2)this.secondary);
                }
                return;
            }
            case 11: {
                d4.f3_2 client = ((d4.f3_2)this.primary);
                o4_2 appInfo = ((o4_2)this.secondary);
                e_2 uploadStatus = ((e_2)this.tertiary);

                f0_2 serviceInterface = client.i;

                // Without a bound service interface the status update is dropped with a log entry.
                if(serviceInterface == null) {
                    client.e().k.d("[sgtm] Discarding data. Failed to update batch upload status.");
                }
                else {
                    try {
                        serviceInterface.B(appInfo, uploadStatus);
                        // I() runs only after a successful remote call; a RemoteException is
                        // logged with the row id and skips it.
                        client.I();
                    }
                    catch(RemoteException e) {
                        client.e().k.b(uploadStatus.l,e,"[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                return;
            }
            case 12: {
                // Runs under the reference's monitor so that notify() in finally is legal; it
                // wakes one thread waiting on the same reference on every exit path, including the
                // early returns.
                synchronized ((AtomicReference) this.primary) {
                    d4.f3_2 client = (d4.f3_2)this.tertiary;
                    try {
                        // With analytics storage consent, the service's id is stored in the
                        // reference, and a non-null id is also cached in two places. Without
                        // consent both caches and the reference are cleared.
                        if (client.m().y().i(c2_2.ANALYTICS_STORAGE)) {
                            f0_2 serviceInterface = client.i;
                            // A missing service interface returns with the reference unchanged, so
                            // a waiting thread sees whatever value it held before.
                            if (serviceInterface == null) {
                                client.e().k.d("Failed to get app instance id");
                                return;
                            }
                            v3.g_2.h((o4_2)this.secondary);
                            ((AtomicReference) this.primary).set(serviceInterface.h((o4_2)this.secondary));
                            String appInstanceId = (String) ((AtomicReference)this.primary).get();
                            if (appInstanceId != null) {
                                client.r().S(appInstanceId);
                                client.m().m.f(appInstanceId);
                            }
                            client.I();
                            return;
                        }
                        client.e().p.d("Analytics storage consent denied; will not get app instance id");
                        client.r().S(null);
                        client.m().m.f(null);
                        ((AtomicReference)this.primary).set(null);
                        return;
                    } catch (RemoteException e) {
                        client.e().k.c(e, "Failed to get app instance id");
                        return;
                    } finally {
                        ((AtomicReference)this.primary).notify();
                    }
                }
            }
            case 13: {
                d4.f3_2 client = ((d4.f3_2)this.tertiary);
                // Same lookup as case 12, but the id is delivered through n().R in finally instead
                // of through a shared reference; it stays null on denial, failure or a missing
                // interface.
                String appInstanceId = null;
                try {
                    if (client.m().y().i(c2_2.ANALYTICS_STORAGE)) {
                        f0_2 serviceInterface = client.i;
                        if (serviceInterface == null) {
                            client.e().k.d("Failed to get app instance id");
                            // This return still passes through finally, so the caller receives a
                            // null id.
                            return;
                        }
                        v3.g_2.h((o4_2)this.primary);
                        appInstanceId = serviceInterface.h((o4_2)this.primary);
                        if (appInstanceId != null) {
                            client.r().S(appInstanceId);
                            client.m().m.f(appInstanceId);
                        }
                        client.I();
                    }
                    else {
                        client.e().p.d("Analytics storage consent denied; will not get app instance id");
                        client.r().S(null);
                        client.m().m.f(null);
                    }
                } catch (RemoteException e) {
                    client.e().k.c(e, "Failed to get app instance id");
                }
                finally {
                    client.n().R(appInstanceId,(b1_2)this.secondary);
                }
                return;
            }
            case 14: {
                d4.f3_2 client = ((d4.f3_2)this.tertiary);
                f0_2 serviceInterface = client.i;

                // Forwards the default event parameters bundle together with the app info; with no
                // service interface the bundle is dropped after logging.
                if(serviceInterface == null) {
                    client.e().k.d("Failed to send default event parameters to service");
                }
                else {
                    try {
                        v3.g_2.h((o4_2)this.primary);
                        serviceInterface.g_4((Bundle)this.secondary,(o4_2)this.primary);
                    }
                    catch (RemoteException exception) {
                        client.e().k.c(exception, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            case 15: {
                k.a_2 jobService = ((k.a_2)this.primary);
                r0_2 log = (r0_2)this.secondary;
                JobParameters jobParameters = (JobParameters)this.tertiary;
                // Logs completion, then passes the job parameters to the job handler's a(), which
                // receives them only after the log line.
                log.s.d("AppMeasurementJobService processed last upload request.");
                ((u3_2)jobService.a).a(jobParameters);
                return;
            }
            case 16: {
                t5.c_2 work = (t5.c_2)this.tertiary;
                m5.a_2 report = (m5.a_2)this.primary;
                // Handles the report, resets the shared counter h to zero, then sleeps before
                // returning so the next report on this thread starts after the backoff.
                work.b(report,(g4.j_2)this.secondary);
                ((AtomicInteger)work.i.h).set(0);
                // Back off before handling the next report
                double baseDelay = 60000.0 / work.a;
                double exponent = work.a();
                // Delay in ms is min(3,600,000, b raised to a() times 60,000 divided by the field
                // a). For example, with field a = 1, b = 2 and a() = 3 the delay is 8 × 60,000 =
                // 480,000 ms, logged as "480.00 s"; the cap keeps it at most one hour.
                double delay = Math.min(3.6E06, Math.pow(work.b, exponent) * baseDelay);
                String message = new StringBuilder("Delay for: ")
                        .append(String.format(Locale.US, "%.2f", delay / 1000.0))
                        .append(" s for report: ").append(report.b)
                        .toString();
                // The message is built regardless, but written only when DEBUG logging is enabled
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
                try {
                    Thread.sleep((long) delay);
                } catch (InterruptedException ignored) { }
                return;
            }
            default: {
                ResultSink result = (ResultSink)this.secondary;
                // When set, the storage is wiped if an operation fails
                boolean resetOnError = false;
                try {
                    MethodCall call = ((MethodCall)this.primary);
                    ((j7.b_2)tertiary).g.h = (Map) ((Map) call.arguments).get("options");
                    ((j7.b_2)this.tertiary).g.h();
                    resetOnError = ((j7.b_2)this.tertiary).g.i();
                    String method = call.method;
                    // A null method name throws NullPointerException here and is handled by the
                    // generic catch below.
                    switch (method) {
                        case "write": {
                            // Keys for write, read, containsKey and delete are all derived from
                            // the call by j7.b_2.a, not taken directly from the arguments.
                            String key = j7.b_2.a(((j7.b_2)this.tertiary), call);
                            String value = (String) ((Map) call.arguments).get("value");
                            // A missing "value" argument is answered with an error whose code is
                            // the text "null", and nothing is stored.
                            if(value != null) {
                                ((j7.b_2)this.tertiary).g.o(key, value);
                                result.success(null);
                            } else {
                                result.error("null",null,null);
                            }
                            break;
                        }
                        case "readAll":
                            result.success(((j7.b_2)this.tertiary).g.m());
                            break;
                        case "read": {
                            String key = j7.b_2.a(((j7.b_2)this.tertiary), call);
                            u2.h_2 storage = ((j7.b_2)this.tertiary).g;
                            // g() is called before the preferences field f is touched, here and in
                            // every other branch that reads f.
                            storage.g();
                            if (((SharedPreferences) storage.f).contains(key)) {
                                u2.h_2 readStorage = ((j7.b_2)this.tertiary).g;
                                readStorage.g();
                                String stored = ((SharedPreferences) readStorage.f).getString(key, null);
                                // The stored string is passed through e() unless j() is true, in
                                // which case it is returned as stored.
                                String output = !readStorage.j() ? readStorage.e(stored) : stored;
                                result.success(output);
                            } else {
                                result.success(null);
                            }
                            break;
                        }
                        case "containsKey": {
                            String key = j7.b_2.a(((j7.b_2)this.tertiary), call);
                            u2.h_2 storage = ((j7.b_2)this.tertiary).g;
                            storage.g();
                            boolean contains = ((SharedPreferences) storage.f).contains(key);
                            result.success(contains);
                            break;
                        }
                        case "delete": {
                            String key = j7.b_2.a(((j7.b_2)this.tertiary), call);
                            u2.h_2 storage = ((j7.b_2)this.tertiary).g;
                            // The removal is committed with apply(), which writes asynchronously;
                            // success is reported without waiting for it to reach disk.
                            storage.g();
                            SharedPreferences.Editor editor = ((SharedPreferences) storage.f).edit();
                            editor.remove(key);
                            editor.apply();
                            result.success(null);
                            break;
                        }
                        case "deleteAll":
                            ((j7.b_2)this.tertiary).g.f();
                            result.success(null);
                            break;
                        default:
                            // Unknown method names fall through to notImplemented().
                            result.notImplemented();
                            break;
                    }
                } catch (FileNotFoundException e) {
                    // A FileNotFoundException is always reported as an error, even when
                    // resetOnError is set, because this catch comes before the generic one.
                    Log.i("Creating sharedPrefs", e.getLocalizedMessage());
                    reportException(e);
                } catch (Exception e) {
                    if (resetOnError) {
                        try {
                            ((j7.b_2)this.tertiary).g.f();
                            // With resetOnError set, a failed operation wipes the storage and
                            // answers success with a message string instead of an error; if the
                            // wipe itself throws, that exception is reported instead of the
                            // original.
                            result.success("Data has been reset");
                        } catch (Exception resetException) {
                            reportException(resetException);
                        }
                    } else {
                        reportException(e);
                    }
                }
            }
        }
    }
}
