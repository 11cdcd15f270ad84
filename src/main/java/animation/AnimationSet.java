/*
 * Groups view transitions so they can be started and cancelled as one. start pushes the shared
 * duration, interpolator and listener onto each transition, then starts its view's animation and
 * sets started. cancel acts only after a start and clears the flag, so repeated start or cancel
 * calls do nothing until the other runs.
 */
package animation;

import android.view.View;
import android.view.animation.Interpolator;

import animator.AnimationListener;
import animator.ViewTransition;

import java.util.ArrayList;
import java.util.Iterator;

public final class AnimationSet {
    public final ArrayList animators = new ArrayList();
    public long duration = -1;
    public Interpolator interpolator;
    public AnimationListener listener;
    public boolean started;
    /**
     * Handed to each transition in place of listener, and only if listener is non-null when start
     * runs.
     */
    public final UpdateListener updateListener = new UpdateListener(this);

    public final void cancel() {
        if (!this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewTransition) it.next()).cancel();
        }
        this.started = false;
    }

    public final void start() {
        if (this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewTransition animator = (ViewTransition) it.next();
            long duration = this.duration;
            // A negative duration keeps the animator's own duration.
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // A transition whose view reference is empty is skipped here, and again below when
                // starting.
                View view = (View) animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (this.listener != null) {
                animator.setListener(this.updateListener);
            }
            View viewToStart = (View) animator.viewRef.get();
            if (viewToStart != null) {
                viewToStart.animate().start();
            }
        }
        // Set after the loop, so a start that throws partway leaves started false.
        this.started = true;
    }
}
