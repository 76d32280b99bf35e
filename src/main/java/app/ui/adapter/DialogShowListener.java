package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import adapter.ImageViewHolder;

import pl.bralenor.mka.imka.entity.profile.User;

/**
 * Click listener of a list row's action icon; kind 13 is the edit icon of a user row
 * (MixedItemAdapter's user list): the screen holding the list opens the user editor for that
 * user, under the request code its result handler reads (1047).
 */
public final class DialogShowListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    public final Object item;

    public DialogShowListener(Object holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 13: {
                ImageViewHolder userHolder = (ImageViewHolder) holder;
                // Without a screen to report to, the click is dropped.
                if (userHolder.callback != null) {
                    Activity activity = (Activity) userHolder.callback;
                    Intent intent = new Intent().setClassName(activity, "pl.bralenor.mka.imka.ui.profilling.AddEditUserActivity");
                    intent.putExtra("user_id", ((User) item).getId());
                    activity.startActivityForResult(intent, 1047);
                }
                return;
            }
        }
    }
}
