/*
 * Row holder that keeps an EducationEstablishmentListener for its view and declares a view type
 * constant of 0.
 */
package app.transport.wizard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class WizardStepHolder extends RecyclerView.ViewHolder {

    public static final int viewType = 0;

    public final EducationEstablishmentListener listener;

    public WizardStepHolder(View view, EducationEstablishmentListener educationEstablishmentListener) {
        super(view);
        this.listener = educationEstablishmentListener;
    }
}
