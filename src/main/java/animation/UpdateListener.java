package animation;

import android.view.View;

import animator.AnimationListener;
import animator.ViewTransition;

/** Put on each transition of a set: tells the set's listener of the first start and the last end. */
public final class UpdateListener implements AnimationListener {
    public final AnimationSet set;
    private boolean startReported;
    private int ended;

    public UpdateListener(AnimationSet set) {
        this.set = set;
    }

    @Override
    public void onAnimationStart(View view) {
        if (startReported) {
            return;
        }
        startReported = true;
        if (set.listener != null) {
            set.listener.onAnimationStart(view);
        }
    }

    @Override
    public void onAnimationEnd(View view) {
        if (++ended < running()) {
            return;
        }
        ended = 0;
        startReported = false;
        set.started = false;
        if (set.listener != null) {
            set.listener.onAnimationEnd(view);
        }
    }

    @Override
    public void onAnimationCancel(View view) {
        // A cancelled animation ends too: counted there.
    }

    /** Transitions whose view is still there (the set skips the others). */
    private int running() {
        int n = 0;
        for (Object t : set.animators) {
            if (((ViewTransition) t).viewRef.get() != null) {
                n++;
            }
        }
        return n;
    }
}
