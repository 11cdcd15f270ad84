// Stand-in for the measurement service client: the bound service (i), logger, prefs, id cache and replies.
package d4;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;

import java.util.EnumSet;

public final class f3_2 {
    public f0_2 i;
    /** Time of the last service use, which restarts the idle-disconnect timer. */
    public long lastUse;
    private final r0_2 log = new r0_2();
    private final Prefs prefs = new Prefs();
    private final Ids ids = new Ids();
    private final Replies replies = new Replies();

    public r0_2 e() {
        return log;
    }

    public void I() {
        lastUse = System.currentTimeMillis();
    }

    public Prefs m() {
        return prefs;
    }

    public Ids r() {
        return ids;
    }

    public Replies n() {
        return replies;
    }

    /** Persisted state: consent (y()) and the stored app instance id (m). */
    public static final class Prefs {
        public final Consent c = new Consent();
        public final Ids m = new Ids();

        public Consent y() {
            return c;
        }
    }

    public static final class Consent {
        public final EnumSet<c2_2> granted = EnumSet.noneOf(c2_2.class);

        public boolean i(c2_2 type) {
            return granted.contains(type);
        }
    }

    /** A kept app instance id: f stores it in prefs, S in the client's cache. */
    public static final class Ids {
        public String id;

        public void f(String v) {
            id = v;
        }

        public void S(String v) {
            id = v;
        }
    }

    public static final class Replies {
        /** Answers the receiver with the id under "r". */
        public void R(String id, b1_2 receiver) {
            Bundle b = new Bundle();
            b.putString("r", id);
            receiver.b(b);
        }
    }
}
