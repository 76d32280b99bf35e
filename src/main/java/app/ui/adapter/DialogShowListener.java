package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.bralenor.mka.imka.entity.Sponsor;

/**
 * Click on a sponsor row of the event screen (kind 4, the only one SponsorsAndMinutesAdapter
 * gives): opens the sponsor's page; a sponsor without an address does nothing. Written from its
 * one caller.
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
        Sponsor sponsor = (Sponsor) first;
        String url = sponsor.getUrl();
        if (url != null && !url.isEmpty()) {
            Context context = ((RecyclerView.ViewHolder) second).itemView.getContext();
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
