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
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.github.beltavex.listeners.FabAnimationListener;

/**
 * Wraps a button and draws a spinning ring in the accent colour along its edge, from
 * {@link #show()} until {@link #startResultAnimation()} fills the ring in the colour of the result
 * it was given, green for success and red for failure, and fades it out.
 */
public class FillProgressCircle extends FrameLayout {

    private static final long RESULT_ANIM_DURATION = 300;
    private static final int SUCCESS_COLOR = 0xFF43A047;
    private static final int FAILURE_COLOR = 0xFFE53935;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator spinAnimator = ValueAnimator.ofFloat(0f, 360f);
    private final int accentColor;
    private FabAnimationListener fabAnimationListener;
    private boolean showing;
    private boolean result;
    // Set from the start of the result animation: the ring is whole and stops turning.
    private boolean filled;

    public FillProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue accent = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.colorAccent, accent, true);
        accentColor = accent.data;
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
        ringPaint.setColor(accentColor);
        showing = true;
        filled = false;
        spinAnimator.start();
        if (fabAnimationListener != null) {
            fabAnimationListener.onFabAnimationStart();
        }
    }

    /**
     * The result that the next {@link #startResultAnimation()} shows.
     */
    public void setResult(boolean result) {
        this.result = result;
    }

    /**
     * Fills the ring in the result's colour, fades it out, stops it and then calls
     * onFabAnimationEnd.
     */
    public void startResultAnimation() {
        spinAnimator.cancel();
        ringPaint.setColor(result ? SUCCESS_COLOR : FAILURE_COLOR);
        filled = true;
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
     * Draws three quarters of a circle over the child, turned by the spin angle, or the whole
     * circle once the result shows.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showing) {
            float inset = ringPaint.getStrokeWidth() / 2;
            canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset),
                    (Float) spinAnimator.getAnimatedValue(), filled ? 360 : 270, false, ringPaint);
        }
    }
}
