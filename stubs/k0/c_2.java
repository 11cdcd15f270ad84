// Stand-in for InputContentInfoCompat's implementation: the wrapped content info's parts.
package k0;

import android.content.ClipDescription;
import android.net.Uri;

public interface c_2 {
    /** Requests read permission on the content URI. */
    void c();

    Uri d();

    ClipDescription e();

    Object g();

    Uri h();
}
