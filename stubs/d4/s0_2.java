// Stand-in for the measurement service's log level writer: writes to the Android log and keeps
// each line so a caller can see what was logged.
package d4;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class s0_2 {
    public final String level;
    public final List<String> lines = new ArrayList<>();

    public s0_2(String level) {
        this.level = level;
    }

    public final void d(String message) {
        lines.add(message);
        Log.d("Measurement", level + ": " + message);
    }

    public final void c(Object arg, String message) {
        d(message + ": " + arg);
    }

    public final void b(Object arg1, Object arg2, String message) {
        d(message + ": " + arg1 + ", " + arg2);
    }

    public final void e(String message, Object arg1, Object arg2, Object arg3) {
        d(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
