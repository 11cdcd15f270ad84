// Stand-in for an EES runtime error.
package com.google.android.gms.internal.measurement;

public final class l0_2 extends Exception {
    public l0_2(Throwable cause) {
        super(cause);
    }
}
