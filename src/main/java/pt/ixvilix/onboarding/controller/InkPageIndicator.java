/*
 * Draws a row of dots centred in the view, one per page of the attached pager's adapter, with the
 * current page's dot in the selected colour. setViewPager registers the view as the pager's page
 * listener, and onPageSelected only redraws, so the highlight jumps on selection while scroll
 * progress is ignored. The page count is read from the adapter on every measure and draw. Nothing
 * observes the adapter, so a changed page count changes the size only after the next layout, which
 * setViewPager requests.
 */
package pt.ixvilix.onboarding.controller;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots of a ViewPager: one dot per page of its adapter, the current page's dot in the
 * selected color.
 */
public class InkPageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final float dotRadius;
    private final float dotGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private ViewPager viewPager;

    public InkPageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkPageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are density-independent: at density 2 the radius is 8 px and the gap 16 px.
        float density = context.getResources().getDisplayMetrics().density;
        dotRadius = 4 * density;
        dotGap = 8 * density;
    }

    /**
     * Can be called again, e.g. after the pager got a new adapter: the listener is moved, not
     * added twice.
     */
    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    /**
     * A color value, not a resource id.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    /**
     * A color value, not a resource id.
     */
    public void setUnselectedColor(int color) {
        unselectedColor = color;
        invalidate();
    }

    private int getPageCount() {
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getPageCount();
        // Diameters plus gaps between dots; e.g. 3 pages at density 2 give 3*16 + 2*16 = 80 px
        // plus padding. max(count - 1, 0) keeps zero pages from giving a negative width, and
        // resolveSize lets the parent's spec override it.
        int width = (int) Math.ceil(count * 2 * dotRadius + Math.max(count - 1, 0) * dotGap) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * dotRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getPageCount();
        if (count == 0) {
            return;
        }
        // viewPager is non-null here because a non-zero count needs a pager with an adapter.
        int current = viewPager.getCurrentItem();
        float dotsWidth = count * 2 * dotRadius + (count - 1) * dotGap;
        // Centre of the first dot: left padding, half the spare width, then one radius; e.g. width
        // 100, no padding, dotsWidth 80 gives 0 + 10 + 8 = 18.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - dotsWidth) / 2 + dotRadius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unselectedColor);
            canvas.drawCircle(x, y, dotRadius, paint);
            // Step one diameter plus one gap to the next centre.
            x += 2 * dotRadius + dotGap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
