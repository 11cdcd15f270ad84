// Stand-in for an AndroidX lifecycle component that can be started: keeps its level and restored state.
package m3;

import android.os.Bundle;

public class p_2 implements j0_2 {
    /** Started: must be set before the component moves past created. */
    public boolean g;
    public int level;
    public Bundle restored;

    @Override
    public void b(Bundle savedState) {
        restored = savedState;
        level = 1;
    }

    /** Moves up one level. */
    public void e() {
        if (!g || level < 1) {
            throw new IllegalStateException("Component not created and started");
        }
        level++;
    }

    @Override
    public void c() {
        e();
    }
}
