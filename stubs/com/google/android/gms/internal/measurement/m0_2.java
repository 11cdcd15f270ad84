// Stand-in for the install-referrer service's binder proxy: call 1 sends a request Bundle, answers a Bundle.
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public final class m0_2 extends y3.a_2 implements k0_2 {
    public static final String DESCRIPTOR = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";

    public m0_2(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
