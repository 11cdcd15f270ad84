// Stand-in for the remote measurement service: keeps what it is handed, answers each app's app instance id.
package d4;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class f0_2 {
    public final List<Object> got = new ArrayList<>();
    /** App instance ids by app id, each made on the first ask. */
    private final Map<String, String> ids = new ConcurrentHashMap<>();

    private void take(Object a, Object b) throws RemoteException {
        got.add(a);
        got.add(b);
    }

    /** Updates a batch's upload status. */
    public void B(o4_2 app, e_2 status) throws RemoteException {
        take(app, status);
    }

    /** The app's instance id: made once, the same on every later ask. */
    public String h(o4_2 app) throws RemoteException {
        take(app, null);
        return ids.computeIfAbsent(app.m, m -> UUID.randomUUID().toString());
    }

    /** Sets the default event parameters. */
    public void g_4(Bundle params, o4_2 app) throws RemoteException {
        take(params, app);
    }
}
