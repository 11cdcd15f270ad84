// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat: a view's animate(), held through a weak reference.
package animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewTransition {
    public final WeakReference<View> viewRef;

    public ViewTransition(View view) {
        viewRef = new WeakReference<>(view);
    }

    public void setDuration(long millis) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(millis);
        }
    }

    /** Forwards the view's animator events, with the view, to listener. */
    public void setListener(AnimationListener listener) {
        // A null listener is wrapped here, not cleared as in AndroidX, so the adapter would throw
        // on the first event.
        View view = viewRef.get();
        if (view != null) {
            view.animate().setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator a) {
                    listener.onAnimationStart(view);
                }

                @Override
                public void onAnimationEnd(Animator a) {
                    listener.onAnimationEnd(view);
                }

                @Override
                public void onAnimationCancel(Animator a) {
                    listener.onAnimationCancel(view);
                }
            });
        }
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }
}
