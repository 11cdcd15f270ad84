// Stand-in for Play Store's install-referrer service interface (IGetInstallReferrerService).
package com.google.android.gms.internal.measurement;

import android.os.IInterface;

public interface k0_2 extends IInterface {
}
