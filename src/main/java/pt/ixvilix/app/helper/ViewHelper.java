/*
 * Binds optional data to views and hides views whose data is missing. The text setters fill a view
 * only when the string is non-empty and otherwise apply the caller's visibility, and the image
 * method loads a URL with Glide, sized from the screen width. Every binding method ignores a null
 * view. tintDrawable colors a drawable through DrawableCompat.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import pt.ixvilix.common.helper.DeviceHelper;
import pt.ixvilix.common.helper.StringHelper;

public class ViewHelper {

    /**
     * A true condition always forces VISIBLE, and ifConditionElse is applied only when it is
     * false.
     */
    public static void viewVisibilityHelper(final View view, final boolean condition, final int ifConditionElse) {

        if (view != null) {
            if (condition) {
                view.setVisibility(View.VISIBLE);

            } else {
                view.setVisibility(ifConditionElse);
            }
        }
    }

    public static void textViewVisibilityHelper(final TextView textView, final String s, final int ifStringIsEmptyVisibility) {

        if (textView != null) {
            // Non-empty text is set without changing visibility, so a view hidden by an earlier
            // empty call stays hidden. Empty text leaves the old text in place.
            if (!StringHelper.isEmpty(s)) {
                textView.setText(s);

            } else {
                textView.setVisibility(ifStringIsEmptyVisibility);
            }
        }
    }

    public static void editViewVisibilityHelper(final EditText editText, final String s, final int ifStringIsEmptyVisibility) {

        if (editText != null) {
            if (!StringHelper.isEmpty(s)) {
                editText.setText(s);

            } else {
                editText.setVisibility(ifStringIsEmptyVisibility);
            }
        }
    }

    public static void textViewFromHtmlVisibilityHelper(final TextView textView, final String s, final int ifStringIsEmptyVisibility) {

        if (textView != null) {
            if (!StringHelper.isEmpty(s)) {
                // Html.fromHtml turns markup such as <b> into styled spans before the text is set.
                textView.setText(Html.fromHtml(s));

            } else {
                textView.setVisibility(ifStringIsEmptyVisibility);
            }
        }
    }

    public static void imageVisibilityHelper(final Context context, final ImageView imageView, final String url, @Nullable final Double aspectRatioFactor, @Nullable final Integer ifStringIsEmptyVisibility) {

        if (imageView != null) {
            if (!StringHelper.isEmpty(url)) {
                final int sizeWidth = DeviceHelper.getScreenWidth(context);
                // The height comes from the screen width. For example, width 1080 with factor 0.5
                // gives an override of 1080x540. A null or non-positive factor skips the override,
                // and centerCrop fills the view.
                if (aspectRatioFactor != null && aspectRatioFactor > 0) {

                    final int sizeHeight = (int) (sizeWidth * aspectRatioFactor);

                    Glide.with(context)
                            .load(url)
                            .centerCrop()
                            .override(sizeWidth, sizeHeight)
                            .into(imageView);

                } else {
                    Glide.with(context)
                            .load(url)
                            .centerCrop()
                            .into(imageView);
                }

            } else {
                // A null or VISIBLE value leaves visibility unchanged for an empty URL.
                if (ifStringIsEmptyVisibility != null && ifStringIsEmptyVisibility != View.VISIBLE) {
                    imageView.setVisibility(ifStringIsEmptyVisibility);
                }
            }
        }
    }

    public static void tintDrawable(final Context context, final Drawable drawable, final int colorResX) {
        // The drawable is wrapped and then mutated, so the tint applies to this drawable alone and
        // not to the constant state it shares with other drawables from the same resource.
        final Drawable wrapDrawable = DrawableCompat.wrap(drawable);

        final Drawable mutableDrawable = wrapDrawable.mutate();

        // colorResX is a color resource id, resolved to a color through ResourceHelper.getColor.
        DrawableCompat.setTint(mutableDrawable, ResourceHelper.getColor(context, colorResX));
    }
}
