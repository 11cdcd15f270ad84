// Stand-in for the measurement service's install-referrer client, bound to the service's components a.
package d4;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class h1_2 {
    public final t1_2 a;
    /** The referrer bundle that the service answered, by package: what the client reads its campaign from. */
    public final Map<String, Bundle> c = new HashMap<>();

    public h1_2(t1_2 a) {
        this.a = a;
    }

    /** Takes the service's referrer bundle for a package. */
    public void b(String packageName, Bundle referrer) {
        c.put(packageName, referrer);
    }
}
