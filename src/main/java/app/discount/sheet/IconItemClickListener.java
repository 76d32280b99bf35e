/*
 * Handles taps in the profile icon grid. Position 0 asks the sheet's listener to reset the icon,
 * and any other position passes it the drawable of the tapped adapter entry. In both cases the
 * sheet's m0 is called afterwards, even when no listener is set.
 */
package app.discount.sheet;

import android.view.View;
import android.widget.AdapterView;

import app.ui.adapter.IconAdapter;

import pl.bralenor.mka.imka.entity.DrawableAndUri;

public final class IconItemClickListener implements AdapterView.OnItemClickListener {
    public final ProfileIconSheet owner;
    public final IconAdapter iconAdapter;

    public IconItemClickListener(ProfileIconSheet owner, IconAdapter iconAdapter) {
        this.owner = owner;
        this.iconAdapter = iconAdapter;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ProfileIconSheet owner = this.owner;
        IconAdapter iconAdapter = this.iconAdapter;
        int i = ProfileIconSheet.DEFAULT_VALUE;
        if (position == 0) {
            IconPickerListener listener = owner.listener;
            if (listener != null) {
                listener.onIconReset();
            }
        } else {
            IconPickerListener listener = owner.listener;
            if (listener != null) {
                // The position indexes the adapter's icon list directly, so entry 0 of that list
                // is never handed out as a chosen icon; tapping position 3 sends the drawable at
                // index 3, which must be a DrawableAndUri for the cast to hold.
                Object obj = iconAdapter.getIconsList().get(position);
                listener.onIconSelected(((DrawableAndUri) obj).getDrawable());
            }
        }
        owner.m0();
    }
}
