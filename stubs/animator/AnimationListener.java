// Stand-in for androidx.core.view.ViewPropertyAnimatorListener: hears a view's animation start, end and cancel.
package animator;

import android.view.View;

public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}
