// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener (marker: callers cast it).
package m;

public interface y3_2 {
}
