// Stand-in for the measurement service's manager: its config, local database, EES store and the service calls made on it.
package d4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class l4_2 {
    private final Thread worker = Thread.currentThread();
    private final Flags flags = new Flags();
    public final j1_2 f = new j1_2();
    public final s4_2 l = new s4_2();
    public final k_2 h = new k_2(this);
    /** Retry state per batch key. */
    public final HashMap<String, j4_2> J = new HashMap<>();
    /** Service calls made, each as [call, first argument, second argument]. */
    public final List<List<Object>> calls = new ArrayList<>();

    /** Checks that the caller runs on the worker thread (the one that made the manager). */
    public void h0() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }

    public Flags W() {
        return flags;
    }

    public r0_2 e() {
        return f.e();
    }

    /** Checks that a component was created. */
    public static void v(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    private void call(String name, Object a, Object b) {
        calls.add(Arrays.asList(name, a, b));
    }

    public void s(f_2 p, o4_2 app) { call("clearConditional", p, app); }
    public void N(f_2 p, o4_2 app) { call("setConditional", p, app); }
    public void u(x_2 event, String origin) { call("logEvent", event, origin); }
    public void z(String name, o4_2 app) { call("deleteProperty", name, app); }
    public void w(t4_2 p, o4_2 app) { call("setProperty", p, app); }

    /** Config flags: the default unless overridden by name (same value for every app). */
    public static final class Flags {
        public final Map<String, Boolean> on = new HashMap<>();

        public boolean B(Object appId, e0_2 flag) {
            return on.getOrDefault(flag.a, flag.b);
        }
    }
}
