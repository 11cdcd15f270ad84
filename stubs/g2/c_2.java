// Stand-in for the measurement component check: fails when the component is not initialized (null).
package g2;

public final class c_2 {
    public static void A(Object component) {
        if (component == null) throw new IllegalStateException("Not initialized");
    }
}
