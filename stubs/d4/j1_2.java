// Stand-in for the measurement EES store: configs by app id, loaded EES runtimes, and the logger.
package d4;

import android.util.LruCache;

import com.google.android.gms.internal.measurement.f3_2;
import com.google.android.gms.internal.measurement.w_2;

import java.util.HashMap;
import java.util.Map;

public final class j1_2 {
    public final Map<String, f3_2> m = new HashMap<>();
    public final Runtimes o = new Runtimes();
    private final r0_2 log = new r0_2();

    public r0_2 e() {
        return log;
    }

    /** Loaded EES runtimes by app id. */
    public static final class Runtimes extends LruCache<String, w_2> {
        Runtimes() {
            super(20);
        }

        public w_2 b(String appId) {
            return get(appId);
        }
    }
}
