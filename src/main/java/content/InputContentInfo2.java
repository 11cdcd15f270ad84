package content;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * getInputContentInfo returns an untyped Object, unlike the other getters.
 */
public interface InputContentInfo2 {
    void requestPermission2();

    Uri getContentUri2();

    ClipDescription getDescription2();

    Object getInputContentInfo();

    Uri getLinkUri2();
}
