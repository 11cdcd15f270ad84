// Stand-in for AndroidX ResourcesCompat.FontCallback: told when a requested font is ready.
package e;

import android.graphics.Typeface;

public interface h_2 {
    /** The font was retrieved. */
    void c(Typeface typeface);
}
