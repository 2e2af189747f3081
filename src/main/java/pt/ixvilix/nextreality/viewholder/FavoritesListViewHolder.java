/*
 * Holder for rows on the favourites screen, using the same list channel layout as the channels
 * list. Tapping the favourite indicator always requests removal of the bound experience, without
 * reading its favourite flag.
 */
package pt.ixvilix.nextreality.viewholder;

import android.view.View;
import android.view.ViewGroup;

import pt.ixvilix.nextreality.R;
import pt.ixvilix.nextreality.base.ExperienceViewHolderBase;

public class FavoritesListViewHolder
    extends ExperienceViewHolderBase
{
    public FavoritesListViewHolder(ViewGroup parentview)
    {
        super(parentview, R.layout.item_list_channel);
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
