/*
 * Shows one switch row per organizer operator for one payment kind, periodic or single, chosen by
 * paymentValue. The constructor first lets each entity from the settings view model set its own
 * checked flags for that kind. Binding then mirrors those flags into the switches and gives each
 * row a PaymentMethodCheckedListener. The force flags and checkAll write into the same entities
 * that buildSelectedPaymentMethods later reads to produce PaymentMethod records, so views and
 * entities share state.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.beacon.PaymentSettingsViewModel;
import app.res.ViewIds;
import app.work.WorkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OrganizatorOperatorAndPaymentMethods;
import pl.bralenor.mka.imka.enum_.PaymentMethod;

public final class PaymentMethodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Starts empty and is replaced by the view model's payment type at the end of the constructor;
     * buildSelectedPaymentMethods copies it into each record.
     */
    public String paymentType;
    /**
     * Compared with the PERIODIC and SINGLE values. A value matching neither leaves every entity
     * flag untouched and makes each row count as unchecked when records are built.
     */
    public final int paymentValue;
    /**
     * Holds the same entity objects as the view model's organizators list, so flag changes made
     * through this adapter are visible through the view model too.
     */
    public final ArrayList items;
    /**
     * When set, each row that binds is forced on. If allUnchecked is also set, the row ends up
     * off, because that block runs second.
     */
    public boolean allChecked;
    public boolean allUnchecked;
    public final PaymentInteraction paymentInteraction;
    /**
     * Maps an operator id to a cached Bitmap of its photo; a missing entry falls back to the
     * default logo.
     */
    public final Map operators;


    public PaymentMethodsAdapter(final PaymentSettingsViewModel paymentSettings, final Context context, final int paymentValue, final PaymentInteraction paymentInteraction, final Map operators) {
        this.paymentType = "";
        this.items = new ArrayList();
        this.context = context;
        this.paymentValue = paymentValue;
        this.paymentInteraction = paymentInteraction;
        this.operators = operators;
        // Mapping Operators
        final ArrayList organizatorsOperators = paymentSettings.organizators;
        final String paymentType = paymentSettings.paymentType;
        // Each entity is prepared with the payment value and type before it is listed, so the
        // first bind already sees its flags.
        final Iterator iterator = organizatorsOperators.iterator();
        while (iterator.hasNext()) {
            final Object item = iterator.next();
            ((OrganizatorOperatorAndPaymentMethods) item).checkPaymentMethods(paymentValue, paymentType);
        }
        items.clear();
        items.addAll(organizatorsOperators);
        notifyDataSetChanged();

        this.paymentType = paymentSettings.paymentType;
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final SwitchViewHolder holder = (SwitchViewHolder) viewHolder;
        final OrganizatorOperatorAndPaymentMethods organizatorOperatorAndPaymentMethods = (OrganizatorOperatorAndPaymentMethods) this.items.get(position);
        // The old listener is cleared first because the holder is recycled, and the setChecked
        // calls below would otherwise fire the listener of whichever row was bound there before.
        holder.switchView.setOnCheckedChangeListener(null);
        // While the flag is set, rows that bind are forced on, in both the view and the entity.
        if (this.allChecked) {
            // Check Vew
            holder.switchView.setChecked(true);
            // Check Backend
            if (this.paymentValue == PaymentMethod.PERIODIC.getValue()) {
                organizatorOperatorAndPaymentMethods.setCheckedPeriodic(true);
            } else if (this.paymentValue == PaymentMethod.SINGLE.getValue()) {
                organizatorOperatorAndPaymentMethods.setCheckedSingle(true);
            }
        }
        if (this.allUnchecked != false) {
            // UNCHECK View
            holder.switchView.setChecked(false);
            // UNCHECK Backend
            if (this.paymentValue == PaymentMethod.PERIODIC.getValue()) {
                organizatorOperatorAndPaymentMethods.setCheckedPeriodic(false);
            } else if (this.paymentValue == PaymentMethod.SINGLE.getValue()) {
                organizatorOperatorAndPaymentMethods.setCheckedSingle(false);
            }
        }
        // BIND
        final Context context = this.context;
        final int paymentType = this.paymentValue;
        final PaymentInteraction intercations = this.paymentInteraction;
        final Map operators = this.operators;
        ((Switch) holder.itemView.findViewById(ViewIds.switch_operator)).setChecked(organizatorOperatorAndPaymentMethods.getIfIsCheckedForType(paymentType));
        // The different-method note shows only for an unchecked row whose entity reports a
        // different method for this kind; a checked row always hides it.
        if (!((Switch) holder.itemView.findViewById(ViewIds.switch_operator)).isChecked() && organizatorOperatorAndPaymentMethods.checkIfIsDifferent(paymentType)) {
            ((TextView) holder.itemView.findViewById(ViewIds.tv_different_method)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.itemView.findViewById(ViewIds.tv_different_method)).setVisibility(View.GONE);
        }
        ((Switch) holder.itemView.findViewById(ViewIds.switch_operator)).setOnCheckedChangeListener(new PaymentMethodCheckedListener(holder, context, intercations, paymentType, organizatorOperatorAndPaymentMethods));
        ((TextView) holder.itemView.findViewById(ViewIds.operator_name)).setText(organizatorOperatorAndPaymentMethods.getOperatorsItem().getViewName());
        // Looks up the photo by operator id. If found, it goes to Glide with a circle crop and
        // full disk caching into operator_photo; if not, the ic_default_logo drawable is applied
        // through WorkUtils.
        final Bitmap portraitImageBitmap = (Bitmap) operators.get(organizatorOperatorAndPaymentMethods.getOperatorsItem().getId());
        if (portraitImageBitmap != null) {
            final Context context2 = holder.itemView.getContext();
            final ImageView operatorPhoto = (ImageView) holder.itemView.findViewById(ViewIds.operator_photo);
            ((com.bumptech.glide.o_2) com.bumptech.glide.b_2.d(context2).f(context2).f().d(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).z(portraitImageBitmap).u(com.bumptech.glide.request.RequestOptions.circleCropTransform()).x(operatorPhoto);
        } else {
            final ImageView imageView = (ImageView) holder.itemView.findViewById(ViewIds.operator_photo);
            final Context context4 = holder.itemView.getContext();
            WorkUtils.setDrawableBackground(context4, context4.getResources(), R.drawable.ic_default_logo, "{\n            context.re\u2026 context.theme)\n        }", imageView);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row uses the same layout, whatever the viewType.
        final View view = WorkUtils.inflateView(parent, "parent", R.layout.payment_methods_periodic_item, parent, false);
        return new SwitchViewHolder(view);
    }


    /**
     * Builds one PaymentMethod record per operator row, carrying its id, paymentValue, checked
     * flag and paymentType. A row is skipped only when it is unchecked and checkIfIsDifferent is
     * true. For example, a checked row gives a record with true, an unchecked row with the same
     * method gives a record with false, and an unchecked row with a different method gives no
     * record.
     */
    public final ArrayList buildSelectedPaymentMethods() {
        final ArrayList items = this.items;
        final int n = this.paymentValue;
        final String s = this.paymentType;
        final ArrayList list = new ArrayList();
        for (final OrganizatorOperatorAndPaymentMethods next : (ArrayList<OrganizatorOperatorAndPaymentMethods>) items) {
            boolean boolValue = false;
            if (n == PaymentMethod.PERIODIC.getValue()) {
                boolValue = next.getCheckedPeriodic();
            } else if (n == PaymentMethod.SINGLE.getValue()) {
                boolValue = next.getCheckedSingle();
            }
            if (!boolValue && next.checkIfIsDifferent(n)) {
                continue;
            }
            // The operator id must parse as a long, since Long.parseLong throws
            // NumberFormatException otherwise.
            list.add(new pl.bralenor.mka.imka.entity.PaymentMethod(Long.parseLong(next.getOperatorsItem().getId()), n, null, null, false, false, boolValue, null, s, null, null, 1724, null));
        }
        return list;
    }


    /**
     * Checks every entity once, clears both force flags, then rebinds every row so each view
     * shows its entity's checked state.
     */
    public final void checkAll() {
        // With a paymentValue of neither kind, no entity changes, but every row is still rebound
        // below.
        for (final OrganizatorOperatorAndPaymentMethods next : (ArrayList<OrganizatorOperatorAndPaymentMethods>) this.items) {
            if (this.paymentValue == PaymentMethod.PERIODIC.getValue()) {
                next.setCheckedPeriodic(true);
            } else if (this.paymentValue == PaymentMethod.SINGLE.getValue()) {
                next.setCheckedSingle(true);
            }
        }
        this.allChecked = false;
        this.allUnchecked = false;
        this.notifyDataSetChanged();
    }

}
