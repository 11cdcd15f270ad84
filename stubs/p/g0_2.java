// Stand-in for androidx.biometric's FingerprintDialogFragment: its handler `q0` and reset callback
// `r0`, view model `s0` (`y` the shown fingerprint state), error `t0` and normal `u0` text colours,
// icon `v0` and help text `w0`.
package p;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

public class g0_2 {
    public final Handler q0 = new Handler(Looper.getMainLooper());
    public Runnable r0;
    public final Model s0 = new Model();
    public int t0;
    public int u0;
    public ImageView v0;
    public TextView w0;
    /** The attached context, null when detached. */
    public Context context;

    public Context r() {
        return context;
    }

    public static final class Model {
        public int y;
    }
}
