// Stand-in for the measurement service's worker binder: runs work on the manager and keeps the events it hands on.
package d4;

import java.util.ArrayList;
import java.util.List;

public final class u1_2 {
    public final l4_2 c;
    /** Events handed on by J, in order. */
    public final List<x_2> events = new ArrayList<>();

    public u1_2(l4_2 c) {
        this.c = c;
    }

    /** Hands an event on for logging. */
    public void J(x_2 event, o4_2 app) {
        events.add(event);
    }
}
