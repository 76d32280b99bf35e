/*
 * Shows CICO authorization types as radio rows and records the user's pick. The constructor takes
 * the stored type from the current settings. onBindViewHolder ticks the row whose id matches it
 * and enables a row only when enabled is set and, for every type other than NONE,
 * biometricAvailable as well. A tap on a choosable row updates selected and the listener's edited
 * settings, rebinds every row so only one stays ticked, then asks the listener to refresh its save
 * button.
 */
package app.transport.stops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cico.CICOSettingsListener;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.cico.CICOSettings;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;

/**
 * The CICO settings' authorization types (written from CICOSettingsActivity, which builds it): one
 * row a type, the stored type ticked; a tap ticks that type and puts it in the screen's edited
 * settings. The biometric types can be chosen only where the device can authenticate, and none
 * while CICO is off.
 */
public final class CICOSettingsAdapter extends RecyclerView.Adapter<CICOSettingsAdapter.OptionHolder> {
    public final List<CICOSettings> options;
    public final CICOSettingsListener listener;
    public final boolean biometricAvailable;
    public boolean enabled;
    public Integer selected;

    public CICOSettingsAdapter(List options, pl.bralenor.mka.imka.entity.settings.CICOSettings current,
                               CICOSettingsListener listener, boolean biometricAvailable, boolean enabled) {
        this.options = options;
        this.listener = listener;
        this.biometricAvailable = biometricAvailable;
        this.enabled = enabled;
        // A null current leaves selected null, so no row is ticked until the first tap.
        this.selected = current != null ? current.getCicoAuthorizationType() : null;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OptionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cico_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        CICOSettings option = options.get(position);
        holder.description.setText(option.getDescription());
        // The null check comes first, so nothing is ticked while no type is stored.
        holder.choice.setChecked(selected != null && selected == option.getId());
        // Every id except NONE's value counts as biometric, so with enabled true the NONE row
        // stays choosable on a device without biometrics.
        boolean biometric = option.getId() != CustomerCICOAuthorizationTypeEnum.NONE.getValue();
        // choosable is fixed at bind time and captured by the handler below, so a later change to
        // enabled reaches a row only after it is rebound.
        boolean choosable = enabled && (!biometric || biometricAvailable);
        holder.itemView.setEnabled(choosable);
        holder.choice.setEnabled(choosable);
        View.OnClickListener choose = v -> {
            if (!choosable) {
                return;
            }
            selected = option.getId();
            listener.getViewModel().editedSettings.setCicoAuthorizationType(option.getId());
            // Each bind sets the checked state from selected, so rebinding every row clears the
            // previous tick.
            notifyDataSetChanged();
            // Runs after the edited settings change so that the save button is judged on the new
            // type.
            listener.updateSaveButton();
        };
        // The row and its radio button share one handler, so a tap on either picks the type.
        holder.itemView.setOnClickListener(choose);
        holder.choice.setOnClickListener(choose);
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        final TextView description;
        final RadioButton choice;

        OptionHolder(View view) {
            super(view);
            description = view.findViewById(R.id.tv_description);
            choice = view.findViewById(R.id.rb_choice);
        }
    }
}
