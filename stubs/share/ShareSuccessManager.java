// Stand-in for share_plus's ShareSuccessManager: answers the pending share call once.
package share;

import java.util.concurrent.atomic.AtomicBoolean;

import channel.ResultChannel;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

public final class ShareSuccessManager {
    /** True while no call waits for its answer. */
    public final AtomicBoolean isCalledBack = new AtomicBoolean(true);
    public ResultChannel callback;

    /** Takes the call to answer; refuses it (answering an error) while an earlier one waits. */
    public boolean setCallback(ResultChannel result) {
        if (!isCalledBack.compareAndSet(true, false)) {
            result.error("Share callback error", "prior share-sheet did not call back, did you await it?", null);
            return false;
        }
        SharePlusPendingIntent.result = null;
        callback = result;
        return true;
    }

    /** The chooser closed: answers with the chosen target, or "" if none was chosen. */
    public void onChooserClosed() {
        String chosen = SharePlusPendingIntent.result;
        finish(null, chosen != null ? chosen : "");
    }

    /** Answers the waiting call, if any: an error with this code, or success when code is null. */
    public void finish(String code, String value) {
        ResultChannel result = callback;
        callback = null;
        if (isCalledBack.compareAndSet(false, true) && result != null) {
            if (code == null) result.success(value);
            else result.error(code, value, null);
        }
    }
}
