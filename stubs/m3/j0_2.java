// Stand-in for an AndroidX lifecycle component: created from its saved state, then resumed.
package m3;

import android.os.Bundle;

public interface j0_2 {
    /** Creates the component, restoring its saved state (may be null). */
    void b(Bundle savedState);

    /** Resumes the component. */
    void c();
}
