// Stand-in for AppCompat's ActionMenuView: keeps its item click listener and menu callback.
package androidx.appcompat.widget;

public class ActionMenuView {
    /** Item click listener (the owning toolbar's). */
    public m.p_2 F;
    /** Menu presenter callback. */
    public l.m_2 A;
}
