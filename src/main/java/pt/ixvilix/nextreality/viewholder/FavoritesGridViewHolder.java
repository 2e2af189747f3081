/*
 * Holder for grid cells on the favourites screen, using the same grid channel layout as the
 * channels grid. Tapping the favourite indicator always requests removal of the bound experience,
 * without reading its favourite flag.
 */
package pt.ixvilix.nextreality.viewholder;

import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.ExperienceViewHolderBase;

public class FavoritesGridViewHolder
    extends ExperienceViewHolderBase
{
    public FavoritesGridViewHolder(ViewGroup parentview)
    {
        super(parentview, R.layout.item_grid_channel);
    }

    @Override()
    public void bindViewHolder(Object target)
    {
        super.bindViewHolder(target);
        // Rebinding replaces this listener, since a view keeps one click listener.
        mImageViewFavoriteIndicatorImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                removeFavoriteExperience();
            }
        });
    }

}
