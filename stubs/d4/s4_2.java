// Stand-in for the measurement utilities converting events between Bundles and EES events.
package d4;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class s4_2 {
    /** The params as a map; nested Bundles become lists of maps when nested is set, else are dropped. */
    public static HashMap<String, Object> I(Bundle b, boolean nested) {
        HashMap<String, Object> m = new HashMap<>();
        for (String k : b.keySet()) {
            Object v = b.get(k);
            if (v instanceof Bundle || v instanceof Parcelable[] || v instanceof ArrayList) {
                if (!nested) continue;
                List<?> items = v instanceof Bundle ? List.of(v) : v instanceof ArrayList ? (List<?>) v : Arrays.asList((Object[]) v);
                ArrayList<Object> l = new ArrayList<>();
                for (Object o : items) if (o instanceof Bundle) l.add(I((Bundle) o, false));
                v = l;
            }
            if (v != null) m.put(k, v);
        }
        return m;
    }

    /** An EES event as an app event parcel, its public name mapped back to the internal one. */
    public static x_2 D(c_2 e) {
        String name = t3.a_2.U(e.a, g2_2.e, g2_2.g);
        return new x_2(name == null ? e.a : name, new v_2(bundle(e.c)), "app", e.b);
    }

    private static Bundle bundle(Map<?, ?> m) {
        Bundle b = new Bundle();
        m.forEach((k, v) -> {
            String s = (String) k;
            if (v instanceof String) b.putString(s, (String) v);
            else if (v instanceof Double || v instanceof Float) b.putDouble(s, ((Number) v).doubleValue());
            else if (v instanceof Number) b.putLong(s, ((Number) v).longValue());
            else if (v instanceof List) {
                ArrayList<Bundle> l = new ArrayList<>();
                for (Object o : (List<?>) v) if (o instanceof Map) l.add(bundle((Map<?, ?>) o));
                b.putParcelableArrayList(s, l);
            }
        });
        return b;
    }
}
