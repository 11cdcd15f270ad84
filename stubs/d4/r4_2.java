// Stand-in for a queued measurement batch: its row and key (app and upload URI).
package d4;

public final class r4_2 {
    public final long a;
    public final String c;

    public r4_2(long a, String c) {
        this.a = a;
        this.c = c;
    }
}
