package app.planner2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.JourneyStageCallback;

/**
 * Row of one journey stage (MultiTypeAdapter2 typeid 3): its line number and vehicle icon; a tap
 * hands the stage to the screen's callback (SwitchClickListener kind 9).
 */
public final class TransportTypeHolder extends RecyclerView.ViewHolder {
    public final JourneyStageCallback callback;

    public TransportTypeHolder(View view, JourneyStageCallback callback) {
        super(view);
        this.callback = callback;
    }
}
