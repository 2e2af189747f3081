// Stand-in for the FloatingActionButtonTransition view (com.firetrap floatingActionButtonAnimations),
// which no registry here serves. Only the members the app calls are here.
package com.firetrap.floatingActionButtonAnimations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A sheet that starts hidden and, on {@link #expand()}, grows out of its floating action button,
 * filled with the button's colour.
 */
public class FloatingActionButtonTransition extends FrameLayout {

    private static final long ANIM_DURATION = 300;

    private FloatingActionButton floatingActionButton;
    private OnAnimationListener animationListener;

    /**
     * Callbacks of the expand animation.
     */
    public interface OnAnimationListener {

        void onAnimationStart();

        void onAnimationEnd();
    }

    public FloatingActionButtonTransition(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    /**
     * The button the sheet grows from; it must be set before {@link #expand()}.
     */
    public void setFloatingActionButton(FloatingActionButton floatingActionButton) {
        this.floatingActionButton = floatingActionButton;
    }

    public void setAnimationListener(OnAnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    /**
     * Shows the sheet, scaling it up and fading it in from the centre of the button. The listener
     * hears onAnimationStart when it starts and onAnimationEnd when it ends.
     */
    public void expand() {
        setBackgroundColor(floatingActionButton.getBackgroundTintList().getDefaultColor());
        setPivotX(floatingActionButton.getX() + floatingActionButton.getWidth() / 2f - getX());
        setPivotY(floatingActionButton.getY() + floatingActionButton.getHeight() / 2f - getY());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f),
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f));
        animatorSet.setDuration(ANIM_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
                if (animationListener != null) {
                    animationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animationListener != null) {
                    animationListener.onAnimationEnd();
                }
            }
        });
        animatorSet.start();
    }
}
