// Stand-in for a measurement result receiver: keeps the Bundle it got.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public class b1_2 {
    public Bundle got;

    public void b(Bundle result) {
        got = result;
    }
}
