// Stand-in for the measurement config content loader: reads key/value rows of a content URI.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class l5_2 {
    public static final String[] n = {"key", "value"};
    public final ContentResolver f;
    public final Uri g;

    public l5_2(ContentResolver resolver, Uri uri) {
        f = resolver;
        g = uri;
    }
}
