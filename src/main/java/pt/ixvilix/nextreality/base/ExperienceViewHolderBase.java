/*
 * Binds one experience card in a recycler list and handles taps on it. findViews caches the child
 * views, then bindViewHolder copies name, description, thumbnail and favorite state from the
 * wrapped ExperienceGroupModel, keeps the first marker content URL and wires one shared click
 * listener. A card tap launches the experience's first AR group; a tap on the marker icon plays a
 * bounce and opens the marker URL when it ends. Favorite changes play a rotate-and-bounce, log an
 * analytics event and post an add or remove action on the event bus. Animator sets wait in
 * animationList and each removes itself when it ends.
 */
package pt.ixvilix.nextreality.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import pt.ixvilix.app.helper.BusHelper;
import pt.ixvilix.app.helper.IntentHelper;
import pt.ixvilix.common.helper.StringHelper;
import pt.ixvilix.nextreality.Constants;
import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.api.helper.ContentModelHelper;
import pt.ixvilix.nextreality.api.model.ExperienceGroupContentModel;
import pt.ixvilix.nextreality.api.model.ExperienceGroupModel;
import pt.ixvilix.nextreality.business.action.AddFavoriteExperiencesAction;
import pt.ixvilix.nextreality.business.action.RemoveFavoriteExperiencesAction;
import pt.ixvilix.nextreality.helper.AnalyticsHelper;
import pt.ixvilix.nextreality.helper.NextRealityHelper;
import pt.ixvilix.nextreality.helper.ViewHelper;
import pt.ixvilix.nextreality.wrappers.ChannelsListWrapper;
import pt.ixvilix.recycler.viewholder.ViewHolderBase;

/**
 * Subclasses pass a layout that must hold every view ID looked up in findViews, since the bind
 * code calls methods on those fields without null checks.
 */
public abstract class ExperienceViewHolderBase extends ViewHolderBase {

    /**
     * Sent as the screen name with each favorite analytics event.
     */
    private static final String TAG = ExperienceViewHolderBase.class.getSimpleName();

    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4 makes the scale-up overshoot past full size before settling, which gives the
     * bounce; both interpolators are shared by every holder.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    protected TextView mTextViewExperienceTitle;
    protected TextView mTextViewExperienceDescription;
    protected ImageView mImageViewExperienceImage;
    protected ImageView mImageViewFavoriteIndicatorImage;
    protected ImageView mImageViewDownloadPdf;
    protected CardView experienceCardView;
    protected ProgressBar progressBar;

    /**
     * Replaced on each bind and read later by the click listener and animation callbacks, so those
     * act on whatever experience the holder shows when they fire.
     */
    protected ExperienceGroupModel currentExperience;

    /**
     * Sets waiting to start or still running; each removes itself in its end listener, and
     * startAnimation starts only those not yet started.
     */
    List<AnimatorSet> animationList = new ArrayList<>();

    /**
     * First marker content URL of the bound experience, or null when it has none; opened when the
     * marker bounce ends.
     */
    private String experienceMarkerUrl;

    AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance();

    /**
     * Constructor.
     *
     * @param parent   The parent view.
     * @param layoutId The layout xml ID.
     */
    public ExperienceViewHolderBase(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void findViews() {
        mTextViewExperienceTitle = (TextView) itemView.findViewById(R.id.textView_experience_title);
        mTextViewExperienceDescription = (TextView) itemView.findViewById(R.id.textView_experience_description);
        mImageViewExperienceImage = (ImageView) itemView.findViewById(R.id.imageView_experience_thumbnail);
        mImageViewFavoriteIndicatorImage = (ImageView) itemView.findViewById(R.id.imageView_favorite_heart);
        mImageViewDownloadPdf = (ImageView) itemView.findViewById(R.id.imageView_download_pdf);
        experienceCardView = (CardView) itemView.findViewById(R.id.cardView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.progress_bar);
    }

    @Override
    public void bindViewHolder(Object o) {

        // The item must be a ChannelsListWrapper or the cast throws; a wrapper with no experience
        // model leaves the views as the previous bind set them, and card taps are then ignored.
        currentExperience = ((ChannelsListWrapper) o).getExperienceModel();
        if (currentExperience != null) {

            mImageViewFavoriteIndicatorImage.setImageResource(currentExperience.getIsFavorite() ? (R.drawable.ic_favorite) : (R.drawable.ic_favorite_empty));

            String title = currentExperience.getName();
            // The INVISIBLE value handed to ViewHelper keeps the view's space in the card whenever
            // the helper hides it.
            ViewHelper.textViewVisibilityHelper(mTextViewExperienceTitle, title, View.INVISIBLE);

            String description = currentExperience.getDescription();
            ViewHelper.textViewVisibilityHelper(mTextViewExperienceDescription, description, View.INVISIBLE);

            // Only the first list-image content becomes the thumbnail; with none, the image view
            // keeps whatever an earlier bind loaded.
            List<ExperienceGroupContentModel> contentList = ContentModelHelper.getContentsWithTag(currentExperience.getContents(), Constants.CONTENT_ITEM_LIST_IMAGE);
            if (contentList != null && !contentList.isEmpty()) {
                String mediaContentUrl = contentList.get(0).getValue();

                ViewHelper.imageVisibilityHelper(context, mImageViewExperienceImage, mediaContentUrl, R.drawable.ic_no_content, progressBar);
            }

            progressBar.setVisibility(View.GONE);

            // Resetting to null on a miss matters because the holder is reused and would otherwise
            // keep the previous experience's marker URL.
            contentList = ContentModelHelper.getContentsWithTag(currentExperience.getContents(), Constants.CONTENT_EXPERIENCE_MARKER);
            if (contentList != null && !contentList.isEmpty()) {
                experienceMarkerUrl = contentList.get(0).getValue();
            } else {
                experienceMarkerUrl = null;
            }

            // The marker icon shows only for a non-empty URL, so it is tappable only when a marker
            // was found.
            mImageViewDownloadPdf.setVisibility(!StringHelper.isEmpty(experienceMarkerUrl) ? View.VISIBLE : View.GONE);

            // One listener serves both views and tells them apart by view ID.
            mImageViewDownloadPdf.setOnClickListener(onClickListener);
            experienceCardView.setOnClickListener(onClickListener);
        }

    }


    /**
     * ClickListener helper for card views.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.imageView_download_pdf:
                    // The returned set is not needed here: getPdfAnimation adds it to
                    // animationList and startAnimation then starts it.
                    getPdfAnimation();
                    startAnimation();
                    break;
                case R.id.cardView:
                    if (currentExperience != null) {
                        ExperienceGroupModel experience = currentExperience;
                        // Only the first AR group ID is launched, e.g. IDs [12, 40] launch 12;
                        // with none, a short toast is shown instead.
                        List<Long> arGroupList = ContentModelHelper.getAllArGroupIds(experience.getContents());
                        if (arGroupList != null && !arGroupList.isEmpty()) {
                            Long channelID = arGroupList.get(0);
                            // The holder's context must be an Activity, or this cast throws.
                            NextRealityHelper.getInstance().setupAndLaunch((Activity) context, channelID);
                        } else {
                            Toast.makeText(context, "Experience it's not valid or experience id it's empty", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Adds the current experience to the favorites, playing the like animation.
     */
    protected void addFavoriteExperience() {
        // Queued then started through startAnimation, so an earlier like animation still running
        // on this holder keeps going.
        AnimatorSet animation = getLikeAnimation(true);
        animationList.add(animation);
        startAnimation();

        // currentExperience must be non-null, as its ID is read without a check; the bus action is
        // posted after the analytics event.
        AddFavoriteExperiencesAction addFavoriteExperiencesAction = new AddFavoriteExperiencesAction(currentExperience.getId());
        trackEvent(ExperienceViewHolderBase.TAG, AnalyticsHelper.UX_CATEGORY, AnalyticsHelper.CLICK, "Favorite experience added:" + currentExperience.getId());
        BusHelper.getInstance().post(addFavoriteExperiencesAction);
    }

    /**
     * Mirrors addFavoriteExperience with a reverse spin, a removal label and a
     * RemoveFavoriteExperiencesAction.
     */
    protected void removeFavoriteExperience() {
        AnimatorSet animation = getLikeAnimation(false);
        animationList.add(animation);
        startAnimation();

        RemoveFavoriteExperiencesAction removeFavoriteExperiencesAction = new RemoveFavoriteExperiencesAction(currentExperience.getId());
        trackEvent(ExperienceViewHolderBase.TAG, AnalyticsHelper.UX_CATEGORY, AnalyticsHelper.CLICK, "Favorite experience removed:" + currentExperience.getId());
        BusHelper.getInstance().post(removeFavoriteExperiencesAction);
    }

    /**
     * Builds a 300 ms rotation followed by a 300 ms overshoot scale from 0.2 to 1 on both axes,
     * about 600 ms in all; favorite picks the spin direction.
     */
    private AnimatorSet getLikeAnimation(boolean favorite) {
        ObjectAnimator rotationAnim = null;
        if (favorite == true) {
            // Adding spins from 0 to 360 degrees; removing runs from 360 back to 0, the opposite
            // direction, ending at the same angle.
            rotationAnim = ObjectAnimator.ofFloat(mImageViewFavoriteIndicatorImage, "rotation", 0.0f, 360);
        } else {
            rotationAnim = ObjectAnimator.ofFloat(mImageViewFavoriteIndicatorImage, "rotation", 360.0f, 0);
        }
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mImageViewFavoriteIndicatorImage, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mImageViewFavoriteIndicatorImage, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon is swapped as the scale-up starts, reading the model's favorite flag at
                // that moment rather than the favorite argument.
                mImageViewFavoriteIndicatorImage.setImageResource(currentExperience.getIsFavorite() ? (R.drawable.ic_favorite) : (R.drawable.ic_favorite_empty));
            }

        });
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(rotationAnim);
        // The X and Y scales start together once the rotation ends.
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // An ended set reports isStarted() as false, so without this removal the next
                // startAnimation would replay it.
                animationList.remove(animatorSet);
            }
        });
        return animatorSet;
    }

    /**
     * Builds a 300 ms overshoot scale of the marker icon and queues it itself; it runs only once
     * startAnimation is called.
     */
    private AnimatorSet getPdfAnimation() {
        final AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(mImageViewDownloadPdf, "scaleX", 0.2f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);

        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(mImageViewDownloadPdf, "scaleY", 0.2f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        animatorSet.play(bounceAnimX).with(bounceAnimY);

        animationList.add(animatorSet);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                // Removed before the URL opens, so a later startAnimation cannot replay the bounce
                // and open the URL a second time.
                animationList.remove(animatorSet);
                // open the experience marker once the animation ends
                IntentHelper.openUrl(context, experienceMarkerUrl, R.string.browser_error_no_client_installed);
            }
        });
        return animatorSet;
    }

    public void startAnimation() {
        // Only sets that have not yet ended are still in the list. Running sets are left to
        // finish, so only new ones start.
        for (AnimatorSet animationSet : animationList) {

            if (!animationSet.isStarted())
                animationSet.start();

        }
    }

    /**
     * Both favorite methods route through this protected method, so a subclass can override it to
     * change how events are sent.
     */
    protected void trackEvent(String screen, String category, String action, String label) {
        // The screen is sent apart from the label.
        analyticsHelper.sendEvent(screen, category, action, label);
    }

}
