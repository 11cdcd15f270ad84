// Stand-in for androidx.biometric's FingerprintDialogFragment.Api21Impl.
package p;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public final class e0_2 {
    /** Starts the drawable if it is animated. */
    public static void a(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
