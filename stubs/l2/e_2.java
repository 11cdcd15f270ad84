// Stand-in for an AndroidX shared registry: entries are added only while the static lock m is held.
package l2;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    public static final Object m = new Object();
    public final List<a_2> entries = new ArrayList<>();

    /** Adds entry to registry; the caller must hold m. */
    public static void a(e_2 registry, a_2 entry) {
        if (!Thread.holdsLock(m)) {
            throw new IllegalStateException("Registry lock not held");
        }
        registry.entries.add(entry);
    }
}
