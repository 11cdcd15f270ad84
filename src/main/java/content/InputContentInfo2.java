/*
 * Describes received input content: its URIs, description, wrapped object and permission request.
 */
package content;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfo2 {
    void requestPermission();

    Uri getContentUri();

    ClipDescription getDescription();

    Object getInputContentInfo();

    Uri getLinkUri();
}
