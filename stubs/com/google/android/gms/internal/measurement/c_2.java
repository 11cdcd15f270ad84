// Stand-in for an EES event: name, timestamp and params.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public final class c_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public c_2(String a, long b, Map<String, Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 e && a.equals(e.a) && b == e.b && c.equals(e.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
