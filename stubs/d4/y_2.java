// Stand-in for the measurement flag list: J0 enables the sGTM upload queue.
package d4;

public final class y_2 {
    public static final e0_2 J0 = new e0_2("measurement.sgtm.upload_queue", false);
}
