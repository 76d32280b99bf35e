package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageViewHolder;

import pl.bralenor.mka.imka.entity.Sponsor;
import pl.bralenor.mka.imka.entity.profile.User;

/**
 * Click on a list row. Kind 4 (SponsorsAndMinutesAdapter): a sponsor row of the event screen opens
 * the sponsor's page; a sponsor without an address does nothing. Kind 13 (MixedItemAdapter's user
 * list): the edit icon of a user row has the screen holding the list open the user editor for that
 * user, under the request code its result handler reads (1047). Written from their callers.
 */
public final class DialogShowListener implements View.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object second;

    public DialogShowListener(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 13) {
            ImageViewHolder userHolder = (ImageViewHolder) first;
            // Without a screen to report to, the click is dropped.
            if (userHolder.callback != null) {
                Activity activity = (Activity) userHolder.callback;
                Intent intent = new Intent().setClassName(activity, "pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity");
                intent.putExtra("user_id", ((User) second).getId());
                activity.startActivityForResult(intent, 1047);
            }
            return;
        }
        Sponsor sponsor = (Sponsor) first;
        String url = sponsor.getUrl();
        if (url != null && !url.isEmpty()) {
            Context context = ((RecyclerView.ViewHolder) second).itemView.getContext();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
