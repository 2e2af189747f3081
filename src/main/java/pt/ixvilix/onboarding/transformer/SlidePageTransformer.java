/*
 * Animates the page views built by OnboardingFragment while the pager scrolls. A page fully
 * off-screen or exactly centred is left as it is; a partly visible page fades its title,
 * description and icon, and slides the title and icon at different speeds to give a parallax
 * effect.
 */
package pt.ixvilix.onboarding.transformer;

import android.annotation.SuppressLint;
import android.view.View;

import pt.ixvilix.onboarding.R;
import pt.ixvilix.onboarding.base.SlidePageTransformerBase;

@SuppressLint("ParcelCreator")
public class SlidePageTransformer extends SlidePageTransformerBase {

    public SlidePageTransformer() {
        super();
    }

    @Override
    public void transformPage(View page, float position) {
        // Throws if the page has no Integer tag.
        int pagePosition = (int) page.getTag();

        int pageWidth = page.getWidth();
        float pageWidthTimesPosition = pageWidth * position;
        float absPosition = Math.abs(position);

        if (position <= -1.0F || position >= 1.0F) {
        } else if (position == 0.0F) {
        } else {
            // At position 0.5 on a 1000 px page, title alpha is 0.5 and its translation is 750 px;
            // the icon's alpha reaches 0 at about |position| 0.36, so it fades out sooner.
            page.findViewById(R.id.onboarding_fragment_title).setAlpha(1.0F - absPosition);
            page.findViewById(R.id.onboarding_fragment_title).setTranslationX(pageWidthTimesPosition * 1.5f);

            page.findViewById(R.id.onboarding_fragment_description).setAlpha(1.0F - absPosition);

            page.findViewById(R.id.onboarding_fragment_icon).setAlpha(1.0F - absPosition * 2.75f);
            page.findViewById(R.id.onboarding_fragment_icon).setTranslationX(pageWidthTimesPosition * 0.5f);
        }
    }
}
