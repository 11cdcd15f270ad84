// Stand-in for androidx.fragment's DialogFragment: `h0` shows as dialog, `l0` its dialog, U() its view.
package y0;

import android.app.Dialog;
import android.view.View;

public class t_2 {
    public boolean h0;
    public Dialog l0;
    /** The fragment's view, null until created. */
    public View view;

    /** requireView(): the view, failing when there is none. */
    public View U() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return view;
    }
}
