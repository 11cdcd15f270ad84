// Stand-in for AppCompat's ActionMenuView.OnMenuItemClickListener (marker: callers cast it).
package m;

public interface p_2 {
}
