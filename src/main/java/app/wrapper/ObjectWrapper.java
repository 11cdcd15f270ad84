/*
 * Wraps one object in target together with an int type code, and exposes many unrelated operations
 * over it. Each method casts target to the class it needs, so a method only works on a wrapper
 * built around a matching object, and a mismatch surfaces as a ClassCastException. The
 * constructors fix the type code, either from an argument or from the kind of target they receive.
 * Only p branches on type; every other method assumes the caller built the right kind of wrapper.
 */
package app.wrapper;

import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.t_2;

import com.coretecafrica.tabasamu_sacco.R;
import com.google.android.gms.internal.measurement.l5_2;
import content.InputContentInfo2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.measurement.w1_2;

import d4.d2_2;
import d4.f2_2;
import d4.j1_2;
import d4.m1_2;
import d4.s0_2;

import g0.u_2;
import g0.v_2;

import h.u0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import l.m_2;
import l.o_2;

import m.p_2;
import m.y3_2;

import n3.r_2;

import net.zetetic.database.DatabaseErrorHandler;
import net.zetetic.database.sqlcipher.SQLiteDatabase;

import o0.k1_2;
import o0.w0_2;
import o0.y0_2;

import p.e0_2;
import p.g0_2;
import p.s_2;

import y9.i1_2;
import y9.p0_2;

public class ObjectWrapper implements m_2, p_2, b0_2, y.k_2, InputContentInfo2, DatabaseErrorHandler, w2.b_2 {

    /**
     * Set once by a constructor; only p reads it, where 5 selects the fingerprint-icon branch and
     * every other code selects the dialog branch.
     */
    public final int type;
    /**
     * The real class must match whatever the called method casts it to; being final, it never
     * points at a different object after construction.
     */
    public final Object target;

    public ObjectWrapper(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public ObjectWrapper(h_2 target) {
        this.type = 6;
        this.target = target;
    }
    public ObjectWrapper(s_2 target) {
        this.type = 4;
        this.target = target;
    }

    public ObjectWrapper(ClassLoader target) {
        this.type = 21;
        this.target = target;
    }

    public ObjectWrapper(boolean i) {
        this.type = 16;
        // The flag is kept in a new AtomicBoolean so it can be read and changed across threads;
        // the type code is 16.
        target = new AtomicBoolean(i);
    }

    public ObjectWrapper() {
        this.type = 11;
        int i = Build.VERSION.SDK_INT;
        // API 30 and later get a v_2, and older versions get u_2(0); the type is 11 either way.
        if (i >= 30) {
            target = new v_2();
        } else {
            target = new u_2(0);
        }
    }

    public ObjectWrapper(int type) {
        this.type = type;
        // The initial target depends on the wrapper type
        switch (type) {
            case 15:
                target = new i1_2(k1_2.b);
                break;
            case 23:
                target = null;
                break;
            case 24:
                target = null;
                break;
            default:
                target = f.c_2.a;
                break;
        }
    }

    public ObjectWrapper(Object target) {
        type = 13;
        // The cast runs eagerly, so an argument that is not an InputContentInfo fails here rather
        // than in the delegating methods.
        this.target = (InputContentInfo) target;
    }

    /**
     * Takes no action when the database reports an error.
     */
    @Override
    public final void a(SQLiteDatabase sQLiteDatabase) {
    }

    public static ObjectWrapper fromString(String text) {
        f2_2 result;
        // Only a one-character string is looked up through d2_2.e; null, empty or longer text maps
        // to UNINITIALIZED. For example, "ab" has length 2 and yields UNINITIALIZED, while "x"
        // passes 'x' to d2_2.e.
        if (TextUtils.isEmpty(text) || text.length() > 1) {
            result = f2_2.UNINITIALIZED;
        } else {
            result = d2_2.e(text.charAt(0));
        }
        return new ObjectWrapper(28, result);
    }

    public final o0.i1_2 getState() {
        i1_2 stateFlow = (i1_2) target;
        stateFlow.getClass();
        // Reads the raw stored value through the static accessor i1_2.q. The z9.c_2.b marker
        // stands for null and is turned back into null before the cast.
        Object o = i1_2.q.get(stateFlow);
        r_2 none = z9.c_2.b;
        if (o == none) {
            o = null;
        }
        return (o0.i1_2) o;
    }

    @Override
    public final void requestPermission() {
        // The wrapped InputContentInfo answers this and the other content delegates, so only
        // wrappers built around one can serve them.
        InputContentInfo inputContentInfo = (InputContentInfo) target;
        inputContentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        InputContentInfo inputContentInfo = (InputContentInfo) target;
        return inputContentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        InputContentInfo inputContentInfo = (InputContentInfo) target;
        return inputContentInfo.getDescription();
    }

    @Override
    public final boolean f(o_2 menu, MenuItem menuItem) {
        // The ActionMenuView's F listener must itself be an ObjectWrapper around a Toolbar. If the
        // toolbar's L.K() returns true, the click counts as handled. Otherwise it is handled only
        // when N is set and its onMenuItemSelected returns true. A missing F returns false.
        p_2 clickListener = ((ActionMenuView) target).F;
        if (clickListener != null) {
            ObjectWrapper obj = (ObjectWrapper) clickListener;
            if (!((Toolbar) obj.target).L.K()) {
                y3_2 menuItemListener = ((Toolbar) obj.target).N;
                if (menuItemListener == null || !((u0_2) menuItemListener).a.d.onMenuItemSelected(0, menuItem)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object getInputContentInfo() {
        // Returns the wrapped object itself, cast first, so a wrong target fails here too.
        return (InputContentInfo) target;
    }

    @Override
    public final Object get() {
        // A null package name throws NullPointerException instead of being returned.
        Context context = (Context) ((z8.a_2) target).get();
        String packageName = context.getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public final Uri getContentUri() {
        InputContentInfo inputContentInfo = (InputContentInfo) target;
        return inputContentInfo.getContentUri();
    }

    @Override
    public final void i(o_2 menu) {
        // With no A callback set, the call does nothing.
        m_2 callback = ((ActionMenuView) target).A;
        if (callback != null) {
            callback.i(menu);
        }
    }

    public final void registerListener(e5.b_2 eventListener) {
        q1_2 appMeasurementDynamiteService = (q1_2) target;
        appMeasurementDynamiteService.getClass();
        p1_2 eventInterceptor;
        // The duplicate check and the insert run under the same lock on e, so two threads cannot
        // both add the same listener. A listener equal to some pair's first element is logged and
        // ignored.
        synchronized (appMeasurementDynamiteService.e) {
            for (int i = 0; i < appMeasurementDynamiteService.e.size(); i++) {
                if (eventListener.equals(((Pair)appMeasurementDynamiteService.e.get(i)).first)) {
                    Log.w(appMeasurementDynamiteService.a, "OnEventListener already registered.");
                    return;
                }
            }
            eventInterceptor = new p1_2(eventListener);
            appMeasurementDynamiteService.e.add(new Pair(eventListener, eventInterceptor));
        }
        // When h is already set, the interceptor is registered directly on the calling thread; any
        // of the listed exceptions is logged and falls through to the hand-off below.
        if (appMeasurementDynamiteService.h != null) {
            try {
                appMeasurementDynamiteService.h.registerOnMeasurementEventListener(eventInterceptor);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(appMeasurementDynamiteService.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when h is null or the direct call failed, so each new listener is registered by
        // exactly one of the two paths.
        appMeasurementDynamiteService.e(new w1_2(appMeasurementDynamiteService, eventInterceptor, 2));
    }

    public final void updateState(o0.i1_2 newState) {
        Intrinsics.checkNotNullParameter(newState, "newState");
        p0_2 stateHolder = (p0_2) target;
        // Retry until the compare-and-set of the new state succeeds
        while (true) {
            i1_2 stateFlow = (i1_2) stateHolder;
            stateFlow.getClass();
            Object o = i1_2.q.get(stateFlow);
            r_2 none = z9.c_2.b;
            if (o == none) {
                o = null;
            }
            o0.i1_2 currentState = (o0.i1_2) o;
            o0.i1_2 nextState;
            // A y0_2 state and the k1_2.b start value are always replaced by newState.
            if (currentState instanceof y0_2) {
                nextState = newState;
            } else if (Intrinsics.areEqual(currentState, k1_2.b)) {
                nextState = newState;
            } else if (currentState instanceof o0.d_2) {
                // The state with the larger a wins: current a=3 with new a=5 gives newState, while
                // new a=2 or an equal a keeps the current state.
                nextState = newState.a > currentState.a ? newState : currentState;
            } else if (currentState instanceof w0_2) {
                // Once a w0_2 state is stored, every later newState is dropped.
                nextState = currentState;
            } else {
                throw new a9.i_2();
            }

            Object o1;
            // Both values are mapped back to the null marker so that k compares against the raw
            // stored object.
            if (o == null) {
                o1 = none;
            } else {
                o1 = currentState;
            }
            Object o2;
            if (nextState == null) {
                o2 = none;
            } else {
                o2 = nextState;
            }
            if (stateFlow.k(o1, o2)) {
                return;
            }
        }
    }

    public final Object loadConfig() {
      l5_2 loader = (l5_2) target;
      // The client is acquired before the try, and from then on the finally below releases it on
      // every path.
      ContentProviderClient contentProviderClient = loader.f.acquireUnstableContentProviderClient(loader.g);
        Map<String, String> map;
        if (contentProviderClient == null) {
          Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
          return Collections.emptyMap();
        } else {
          try {
            // Every failure logs and returns an empty map, except a non-RemoteException thrown by
            // the query or while reading. That exception propagates after the cursor is closed and
            // the client released.
            Cursor cursor = contentProviderClient.query(loader.g, l5_2.n, null, null, null);
            try {
              if (cursor == null) {
                Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                map = Collections.emptyMap();
              } else {
                int i = cursor.getCount();
                if (i == 0) {
                  map = Collections.emptyMap();
                } else {
                  // Up to 256 rows go into an r.b_2 sized to the row count; more rows use a
                  // HashMap with load factor 1.0, so 300 rows gives HashMap(300, 1.0F) and no
                  // resize.
                  map = i <= 256 ? new r.b_2(i): new HashMap<>(i, 1.0F);

                  while(cursor.moveToNext()) {
                    // Column 0 is the key and column 1 the value; a repeated key keeps the last
                    // row's value.
                    map.put(cursor.getString(0), cursor.getString(1));
                  }

                  // Iteration that stopped before passing the last row means moveToNext failed
                  // early, so the partial map is discarded for empty defaults.
                  if (!cursor.isAfterLast()) {
                    Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                    map = Collections.emptyMap();
                  }
                }
              }
            } catch (Throwable throwable) {
              // Closes the cursor as try-with-resources would; a close failure is attached as
              // suppressed, so the original error is the one rethrown.
              if (cursor != null) {
                try {
                  cursor.close();
                } catch (Throwable throwable2) {
                  throwable.addSuppressed(throwable2);
                }
              }

              throw throwable;
            }

            if (cursor != null) {
              cursor.close();
            }

            return map;
          } catch (RemoteException e) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
            return Collections.emptyMap();
          } finally {
            contentProviderClient.release();
          }
        }
    }

    public final void logEvent(int logType, String message, List args, boolean serviceSide, boolean clientSide) {
        int[] typeMap = m1_2.a;
        // logType is 1-based, because typeMap is indexed at logType - 1. Zero is rejected by throw
        // null, which raises NullPointerException.
        if (logType == 0) {
            throw null;
        }
        j1_2 j1 = (j1_2) target;
        s0_2 logger;
        switch (typeMap[logType - 1]) {
            // Codes 2 and 3 each choose among three loggers: the first when serviceSide is set,
            // else the second when clientSide is clear, else the third. Code 1, code 4 and any
            // other value map to a single logger each.
            case 1:
                logger = j1.e().r;
                break;
            case 2:
                if (serviceSide) {
                    logger = j1.e().l;
                } else if (!clientSide) {
                    logger = j1.e().m;
                } else {
                    logger = j1.e().k;
                }
                break;
            case 3:
                if (serviceSide) {
                    logger = j1.e().o;
                } else if (!clientSide) {
                    logger = j1.e().p;
                } else {
                    logger = j1.e().n;
                }
                break;
            case 4:
                logger = j1.e().s;
                break;
            default:
                logger = j1.e().q;
                break;
        }

        // Pick the logger overload that matches the number of arguments
        switch (args.size()) {
            // Argument order differs per overload: c and b take message last, while e takes it
            // first. An empty list or one of more than three entries passes only message to d, so
            // for four arguments none are handed on.
            case 1:
                logger.c(args.get(0), message);
                return;
            case 2:
                logger.b(args.get(0), args.get(1), message);
                return;
            case 3:
                logger.e(message, args.get(0), args.get(1), args.get(2));
                return;
            default:
                logger.d(message);
                return;
        }
    }

    @Override
    public final void p(Object value) {
        // Type 5 treats value as an Integer state for the g0_2 fragment; every other type treats
        // value as a t_2 for a y0.t_2.
        switch(type) {
            case 5:
                Integer integer = (Integer) value;
                g0_2 fragment = (g0_2)target;
                // The pending r0 is cancelled first so its delay restarts from this update; it is
                // posted again 2000 ms later at the end of the branch.
                fragment.q0.removeCallbacks(fragment.r0);
                int newState = integer;
                if (fragment.v0 != null) {
                    int previousState = fragment.s0.y;
                    Context context = fragment.r();
                    Drawable drawable = null;
                    if (context == null) {
                        Log.w("FingerprintFragment", "Unable to get asset. Context is null.");
                    } else {
                        int iconRes = R.drawable.fingerprint_dialog_fp_icon;
                        // Icon by transition: 0 to 1, 2 to 1 and 1 to 3 load the fingerprint icon,
                        // and 1 to 2 loads the error icon. Any other pair loads nothing, so the
                        // icon and s0.y stay unchanged.
                        if (previousState != 0 || newState != 1) {
                            if (previousState == 1 && newState == 2) {
                                iconRes = R.drawable.fingerprint_dialog_error;
                                drawable = v.a_2.b(context, iconRes);
                            } else if (previousState == 2 && newState == 1 || previousState == 1 && newState == 3) {
                                drawable = v.a_2.b(context, iconRes);
                            }
                        } else {
                            drawable = v.a_2.b(context, iconRes);
                        }
                    }
                    if (drawable != null) {
                        fragment.v0.setImageDrawable(drawable);
                        // Only state transitions with an animated icon are started
                        if ((previousState != 0 || newState != 1) && (previousState == 1 && newState == 2 || previousState == 2 && newState == 1)) {
                            e0_2.a(drawable);
                        }
                        // s0.y advances only when a drawable was loaded, so an ignored transition
                        // is compared with the same previous state next time.
                        fragment.s0.y = newState;
                    }
                }
                TextView helpView = fragment.w0;
                if (helpView != null) {
                    // State 2 uses color t0 and any other state uses u0; this runs even when v0 is
                    // missing.
                    helpView.setTextColor(newState == 2 ? fragment.t0 : fragment.u0);
                }
                fragment.q0.postDelayed(fragment.r0, 2000L);
                return;
            default:
                // A null value does nothing. When h0 is set, the fragment's view becomes the
                // dialog content, and a view that already has a parent throws.
                if (((t_2)value) != null) {
                    y0.t_2 dialogFragment = (y0.t_2)target;
                    if (dialogFragment.h0) {
                        View requireView = dialogFragment.U();
                        if (requireView.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        // If l0 is null, the view is left unattached without error.
                        if (((y0.t_2)target).l0 != null) {
                            if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                                Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + ((y0.t_2)target).l0);
                            }
                            ((y0.t_2)target).l0.setContentView(requireView);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public final int q(Object obj) {
      // Reads field b of the passed x.h_2; r below reads its field c.
      return ((x.h_2)obj).b;
    }

    @Override
    public final boolean r(Object obj) {
      return ((x.h_2)obj).c;
    }

}
