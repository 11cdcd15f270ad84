// Stand-in for share_plus's SharePlusPendingIntent: the receiver the chooser tells which target was chosen.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SharePlusPendingIntent extends BroadcastReceiver {
    /** The last chosen target, flattened, or null. */
    public static String result;

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName chosen = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosen != null) result = chosen.flattenToString();
    }
}
