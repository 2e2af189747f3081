/*
 * Holder for cells in the channels grid, inflating the grid channel layout through the shared
 * experience holder base. On every bind it sets a click listener on the favourite indicator that
 * toggles the bound experience between favourite and not favourite.
 */
package pt.ixvilix.nextreality.viewholder;

import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.ExperienceViewHolderBase;

public class ChannelsGridViewHolder
    extends ExperienceViewHolderBase
{
    public ChannelsGridViewHolder(ViewGroup parentview)
    {
        super(parentview, R.layout.item_grid_channel);
    }

    @Override()
    public void bindViewHolder(Object target)
    {
        super.bindViewHolder(target);
        // setOnClickListener replaces any earlier listener, so a recycled holder keeps a single
        // listener after each rebind.
        mImageViewFavoriteIndicatorImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The flag is read when the tap happens, from whatever experience is bound at that
                // moment.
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
