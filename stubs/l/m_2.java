// Stand-in for AppCompat's MenuPresenter.Callback: told of a menu item pick and of menu changes.
package l;

import android.view.MenuItem;

public interface m_2 {
    boolean f(o_2 menu, MenuItem item);

    void i(o_2 menu);
}
