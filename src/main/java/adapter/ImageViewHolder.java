/*
 * Holds an item view for a RecyclerView list, together with a ProfileActionHandler and a
 * TypedArray of images that are both fixed at construction.
 */
package adapter;

import android.content.res.TypedArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import proto.PreconditionsUtil;

public final class ImageViewHolder extends RecyclerView.ViewHolder {

    public final ProfileActionHandler callback;
    public final TypedArray images;

    public ImageViewHolder(View itemView, ProfileActionHandler item, TypedArray img) {
        super(itemView);
        // Only the image array is passed to the null check; the handler is stored as given and may
        // be null.
        PreconditionsUtil.checkNotNullParam(img, "img");
        this.callback = item;
        this.images = img;
    }

    public static final int DEFAULT_VIEW_TYPE = 0;
}
