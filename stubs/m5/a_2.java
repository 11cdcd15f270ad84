// Stand-in for Crashlytics' report with its session id b.
package m5;

public final class a_2 {
    public final String b;

    public a_2(String b) {
        this.b = b;
    }
}
