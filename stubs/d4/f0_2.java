// Stand-in for the remote measurement service: keeps what it is handed, answers its app instance id, fails when told to.
package d4;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
    public final List<Object> got = new ArrayList<>();
    public String id;
    public RemoteException fail;

    private void take(Object a, Object b) throws RemoteException {
        if (fail != null) throw fail;
        got.add(a);
        got.add(b);
    }

    /** Updates a batch's upload status. */
    public void B(o4_2 app, e_2 status) throws RemoteException {
        take(app, status);
    }

    /** The app instance id. */
    public String h(o4_2 app) throws RemoteException {
        take(app, null);
        return id;
    }

    /** Sets the default event parameters. */
    public void g_4(Bundle params, o4_2 app) throws RemoteException {
        take(params, app);
    }
}
