// Stand-in for Crashlytics' on-demand counter: h counts on-demand reports dropped.
package t5;

import java.util.concurrent.atomic.AtomicInteger;

public final class b_2 {
    public final AtomicInteger h = new AtomicInteger();
}
