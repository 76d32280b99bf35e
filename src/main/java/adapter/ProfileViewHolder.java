package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProfileViewHolder extends androidx.recyclerview.widget.p1_2 {

    /**
     * Listener for this row; it is stored as given, with no null check.
     */
    public final ProfileSelectionListener listener;

    /** A profile page of the profiles pager, whose clicks go through its own actions. */
    public ProfileViewHolder(View itemView) {
        this(itemView, null);
    }

    public ProfileViewHolder(View itemView, ProfileSelectionListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
