// Stand-in for an app's EES config: its programs (p() counts them).
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class f3_2 {
    public final List<String> a;

    public f3_2(List<String> a) {
        this.a = a;
    }

    public int p() {
        return a.size();
    }
}
