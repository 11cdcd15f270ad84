// Stand-in for an AndroidX host's state: how far its components should go (g) and its saved-state Bundle (i).
package x;

public final class d_2 {
    public int g;
    public Object i;
}
