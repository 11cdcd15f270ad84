// Stand-in for ContextCompat.
package v;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    /** The context's drawable of that id. */
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
