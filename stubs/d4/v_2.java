// Stand-in for an event params parcel wrapping a Bundle.
package d4;

import android.os.Bundle;

public final class v_2 {
    public final Bundle l;

    public v_2(Bundle l) {
        this.l = l;
    }

    public Bundle f() {
        return new Bundle(l);
    }

    @Override
    public String toString() {
        return l.toString();
    }
}
