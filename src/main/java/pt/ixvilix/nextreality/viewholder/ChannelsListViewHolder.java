/*
 * Holder for rows in the channels list, inflating the list channel layout through the shared
 * experience holder base. Each bind sets a click listener on the favourite indicator that adds or
 * removes the current experience from favourites.
 */
package pt.ixvilix.nextreality.viewholder;

import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.ExperienceViewHolderBase;

public class ChannelsListViewHolder
    extends ExperienceViewHolderBase
{
    public ChannelsListViewHolder(ViewGroup parentview)
    {
        super(parentview, R.layout.item_list_channel);
    }

    @Override()
    public void bindViewHolder(Object target)
    {
        super.bindViewHolder(target);
        // Setting the listener again on each bind replaces the old one, because a view keeps only
        // one click listener.
        mImageViewFavoriteIndicatorImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // currentExperience is read at click time, so a recycled row toggles the
                // experience it currently shows.
                if (currentExperience.getIsFavorite())
                {
                    removeFavoriteExperience();
                }
                else
                {
                    addFavoriteExperience();
                }
            }
        });
    }

}
