/*
 * Builds styled text. getSpannable wraps a non-empty string in a Spannable, and each styling
 * method adds one span to that same object in place and returns it, so calls can be nested to
 * stack styles. Every styling method passes a null spannable straight through, so the null that
 * getSpannable returns for empty text moves through a chain unchanged. concat joins the finished
 * pieces into one sequence.
 */
package pt.ixvilix.app.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;

public class SpannableHelper {

    public static Spannable getSpannable(final String text) {
        Spannable result = null;
        // Null or empty text yields null, not an empty Spannable.
        if (text != null && text.length() > 0) {
            result = Spannable.Factory.getInstance().newSpannable(text);
        }

        return result;
    }

    public static Spannable getUnderlineSpannable(final Spannable spannable) {
        if (spannable != null) {
            final UnderlineSpan underlineSpan = new UnderlineSpan();
            // The span covers the whole text, from 0 to its length. With EXCLUSIVE_EXCLUSIVE, text
            // inserted later at either end is not underlined.
            spannable.setSpan(underlineSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable getBulletSpannable(final Spannable spannable, final int gapWidth) {
        if (spannable != null) {
            // gapWidth is the gap, in pixels, between the bullet and the text.
            final BulletSpan bulletSpan = new BulletSpan(gapWidth);
            spannable.setSpan(bulletSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable getBoldSpannable(final Spannable spannable) {
        if (spannable != null) {
            final StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            spannable.setSpan(styleSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static Spannable getTypeFaceSpannable(final Context context, final String fontPath, final Spannable spannable) {
        if (spannable != null) {
            // The typeface is loaded from fontPath through AssetsHelper and passed along with the
            // "serif" family name.
            final CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("serif", AssetsHelper.getTypeFace(context, fontPath));
            spannable.setSpan(typefaceSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable getImageSpannable(final Context context, final int imageResx, final Spannable spannable) {
        if (spannable != null) {
            final ImageSpan imageSpan = new ImageSpan(context, imageResx, ImageSpan.ALIGN_BASELINE);
            // Only the first character, 0 to 1, is replaced by the drawable, so the text needs a
            // placeholder at its start. For example, " Hello" shows the image and then "Hello".
            spannable.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable getColorSpannable(final Context context, final int color, final Spannable spannable) {
        if (spannable != null) {
            // color is a resolved color int, not a resource id.
            final ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            spannable.setSpan(colorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static Spannable getColorStateListSpannable(final Context context, final ColorStateList color, final Spannable spannable) {
        if (spannable != null) {
            // A null family, size 0 and NORMAL style leave the font unchanged, so only the
            // ColorStateList applies, and the color follows the view's state, such as pressed.
            final TextAppearanceSpan colorSpan = new TextAppearanceSpan(null, Typeface.NORMAL, 0, color, null);
            spannable.setSpan(colorSpan, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    public static CharSequence concat(final CharSequence ... spans) {
        // TextUtils.concat keeps the spans of each piece in the result.
        return TextUtils.concat(spans);
    }
}
