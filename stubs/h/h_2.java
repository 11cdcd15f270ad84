// Stand-in for the EES engine's edit state: the event as it came (g), as edited (h), and events the scripts created (i).
package h;

import com.google.android.gms.internal.measurement.c_2;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public c_2 g;
    public c_2 h;
    public final List<c_2> i = new ArrayList<>();
}
