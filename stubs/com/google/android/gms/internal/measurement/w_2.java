// Stand-in for the EES runtime: runs the script of an event's (public) name on an editable copy.
package com.google.android.gms.internal.measurement;

import h.h_2;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class w_2 {
    public final h_2 c = new h_2();
    public final Map<String, Consumer<h_2>> scripts = new HashMap<>();

    /** True when a script ran; a failing script is an l0_2. */
    public boolean b(c_2 event) throws l0_2 {
        c.g = event;
        c.h = new c_2(event.a, event.b, new HashMap<>(event.c));
        c.i.clear();
        Consumer<h_2> script = scripts.get(event.a);
        if (script == null) return false;
        try {
            script.accept(c);
        } catch (RuntimeException e) {
            throw new l0_2(e);
        }
        return true;
    }
}
