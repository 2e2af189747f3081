// Stand-in for the FillProgressCircle view (com.github.beltavex), which no registry here serves.
// Only the members the app calls are here; its listener interfaces are the app's own, in
// com.github.beltavex.listeners.
package com.github.beltavex;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.github.beltavex.listeners.FabAnimationListener;

/**
 * Wraps a button and draws a spinning ring in the accent colour along its edge, from
 * {@link #show()} until {@link #startResultAnimation()} fades the ring out.
 */
public class FillProgressCircle extends FrameLayout {

    private static final long RESULT_ANIM_DURATION = 300;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator spinAnimator = ValueAnimator.ofFloat(0f, 360f);
    private FabAnimationListener fabAnimationListener;
    private boolean showing;

    public FillProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorAccent, accent, true);
        ringPaint.setColor(accent.data);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);

        spinAnimator.setDuration(1000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setOnFabAnimationListener(FabAnimationListener fabAnimationListener) {
        this.fabAnimationListener = fabAnimationListener;
    }

    /**
     * Starts the ring and calls onFabAnimationStart.
     */
    public void show() {
        ringPaint.setAlpha(255);
        showing = true;
        spinAnimator.start();
        if (fabAnimationListener != null) {
            fabAnimationListener.onFabAnimationStart();
        }
    }

    /**
     * Does nothing: the stand-in's ring ends the same way whatever the result.
     */
    public void setResult(boolean result) {
    }

    /**
     * Fades the ring out, stops it and then calls onFabAnimationEnd.
     */
    public void startResultAnimation() {
        ValueAnimator fadeOut = ValueAnimator.ofInt(255, 0);
        fadeOut.setDuration(RESULT_ANIM_DURATION);
        fadeOut.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ringPaint.setAlpha((Integer) animation.getAnimatedValue());
                invalidate();
            }
        });
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showing = false;
                spinAnimator.cancel();
                invalidate();
                if (fabAnimationListener != null) {
                    fabAnimationListener.onFabAnimationEnd();
                }
            }
        });
        fadeOut.start();
    }

    /**
     * Stops the ring when the view leaves the window, so the endless spin does not outlive it.
     */
    @Override
    protected void onDetachedFromWindow() {
        spinAnimator.cancel();
        super.onDetachedFromWindow();
    }

    /**
     * Draws three quarters of a circle over the child, turned by the spin angle.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showing) {
            float inset = ringPaint.getStrokeWidth() / 2;
            canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                    (Float) spinAnimator.getAnimatedValue(), 270, false, ringPaint);
        }
    }
}
