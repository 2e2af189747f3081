/*
 * Static helpers that set a view's content and its visibility in one step, and do nothing when the
 * view is null. When there is text or an image URL, the view is filled and made VISIBLE; otherwise
 * it gets the caller's showValue, such as View.GONE or View.INVISIBLE. Images load through Glide
 * with center crop, and tintDrawable applies a color resource as a tint.
 */
package pt.ixvilix.nextreality.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import pt.ixvilix.app.helper.ResourceHelper;
import pt.ixvilix.common.helper.DeviceHelper;
import pt.ixvilix.common.helper.StringHelper;

public class ViewHelper extends pt.ixvilix.app.helper.ViewHelper {

    /**
     * showValue is applied only when isvisible is false, for example View.GONE to remove the view
     * from the layout.
     */
    public static void viewVisibilityHelper(View view, boolean isvisible, int showValue) {

        if (view != null) {
            if (isvisible) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(showValue);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void textViewVisibilityHelper(TextView view, String text, int showValue) {

        if (view != null) {

            // Empty or null text, as judged by StringHelper.isEmpty, leaves the old text in place
            // and only applies showValue.
            if (!StringHelper.isEmpty(text)) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(showValue);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void editViewVisibilityHelper(EditText view, String text, int showValue) {

        if (view != null) {

            if (!StringHelper.isEmpty(text)) {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(showValue);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void textViewFromHtmlVisibilityHelper(TextView view, String text, int showValue) {

        if (view != null) {

            if (!StringHelper.isEmpty(text)) {
                // Html.fromHtml turns the markup into styled text; this one-argument form is the
                // deprecated one, hence the suppression.
                view.setText(Html.fromHtml(text));
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(showValue);
            }
        }
    }

    @SuppressWarnings("deprecation")
    public static void imageVisibilityHelper(Context context,final ImageView imageView, final String imageUrl, @Nullable final Double factor, @Nullable final Integer showValue) {

        if (imageView != null) {
            if (!StringHelper.isEmpty(imageUrl)) {

                imageView.setVisibility(View.VISIBLE);

                // The target width is the full screen width. With factor 0.5625 on a 1080-pixel
                // screen the height is (int) 607.5 = 607, so Glide decodes a 1080 x 607 crop;
                // without a positive factor, Glide sizes the image from the view.
                int width = DeviceHelper.getScreenWidth(context);

                if (factor != null && factor > 0) {
                    int height = (int)(width * factor);

                    Glide.with(context)
                            .load(imageUrl)
                            .centerCrop()
                            .override(width, height)
                            .into(imageView);

                } else {

                    Glide.with(context)
                            .load(imageUrl)
                            .centerCrop()
                            .into(imageView);

                }

            } else {
                // With no URL, a null or VISIBLE showValue leaves the current visibility
                // untouched.
                if (showValue != null && showValue != View.VISIBLE) {
                    imageView.setVisibility(showValue);
                }
            }
        }
    }

    public static void tintDrawable(Context context, Drawable drawable, int colorRes){

        // mutate gives the wrapped drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource.
        Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrappedDrawable.mutate(), ResourceHelper.getColor(context, colorRes));
    }

    /**
     * progressBar must be non-null whenever imageView is. It is hidden as soon as loading starts,
     * not when it finishes. errorImageRes is an Integer, which Glide loads as a resource id.
     */
    public static void imageVisibilityHelper(Context context,final ImageView imageView, final String imageUrl,final Integer errorImageRes,final ProgressBar progressBar) {

        if (imageView != null) {
            if (!StringHelper.isEmpty(imageUrl)) {

                Glide.with(context)
                        .load(imageUrl)
                        .centerCrop()
                        .into(imageView);

                progressBar.setVisibility(View.GONE);

            } else {

                // An empty URL loads errorImageRes in its place; this overload never changes the
                // ImageView's own visibility.
                Glide.with(context)
                        .load(errorImageRes)
                        .into(imageView);

                progressBar.setVisibility(View.GONE);
            }
        }
    }

}
