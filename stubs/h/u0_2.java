// Stand-in for AppCompat's ToolbarActionBar item click listener: `a` is the action bar, whose
// window callback `d` receives the picked item.
package h;

import android.view.Window;

public final class u0_2 implements m.y3_2 {
    public final Bar a;

    public u0_2(Window.Callback callback) {
        a = new Bar(callback);
    }

    public static final class Bar {
        public final Window.Callback d;

        Bar(Window.Callback d) {
            this.d = d;
        }
    }
}
