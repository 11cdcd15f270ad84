// Stand-in for AppCompat's Toolbar: its menu host and its item click listener.
package androidx.appcompat.widget;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class Toolbar {
    public final MenuHost L = new MenuHost();
    public m.y3_2 N;

    /** Menu host helper: offers a click to its providers in turn. */
    public static final class MenuHost {
        public final List<BooleanSupplier> providers = new ArrayList<>();

        /** Whether a provider consumed the click. */
        public boolean K() {
            for (BooleanSupplier p : providers) {
                if (p.getAsBoolean()) {
                    return true;
                }
            }
            return false;
        }
    }
}
