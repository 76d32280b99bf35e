package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ImageViewHolder;
import app.schedule.adapter.TransportLineForStopListener;
import app.schedule.adapter.TransportLineForStopViewHolder;
import pl.bralenor.mka.imka.entity.Sponsor;
import pl.bralenor.mka.imka.entity.profile.User;
import pl.bralenor.mka.imka.response.schedule.TransportLineForStop;
import pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity;

/**
 * The row click listeners of the app's adapters merged into one class, written from its callers;
 * kind picks the row. Kind 4: a sponsor row of the event screen (SponsorsAndMinutesAdapter) opens
 * the sponsor's page; a sponsor without an address does nothing. Kind 13: the edit icon of a user
 * row (MixedItemAdapter's user list) has the screen holding the list open the user editor for that
 * user, under the request code its result handler reads (1047). Kind 14: a line of a stop's list
 * (TransportAdapter) reports the line and the holder's stop to the holder's listener.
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
        switch (kind) {
            case 13: {
                ImageViewHolder userHolder = (ImageViewHolder) first;
                // Without a screen to report to, the click is dropped.
                if (userHolder.callback != null) {
                    Activity activity = (Activity) userHolder.callback;
                    Intent intent = new Intent(activity, AddEditUserActivity.class);
                    intent.putExtra("user_id", ((User) second).getId());
                    activity.startActivityForResult(intent, 1047);
                }
                return;
            }
            case 14: {
                TransportLineForStopViewHolder row = (TransportLineForStopViewHolder) first;
                TransportLineForStopListener listener = row.listener;
                if (listener != null) {
                    listener.onLineForStopSelected((TransportLineForStop) second, row.stopId);
                }
                return;
            }
            default: {
                Sponsor sponsor = (Sponsor) first;
                String url = sponsor.getUrl();
                if (url != null && !url.isEmpty()) {
                    Context context = ((RecyclerView.ViewHolder) second).itemView.getContext();
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        }
    }
}
