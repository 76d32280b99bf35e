/*
 * Shows the items of the last step of a wizard response as a RecyclerView list, and the level
 * string of that step picks one row layout and holder class for the whole list. The constructor
 * copies the non-null items of the last step into visibleItems and a second list, allItems, and
 * stores its level. onCreateViewHolder maps that level to a layout and holder. onBindViewHolder
 * dispatches on the holder's class to fill labels, prices, icons and logos. Every bound row except
 * discount rows gets a debounced click task, built from the item, its holder, the full step list
 * and the level, plus touch listeners.
 */
package app.transport.wizard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchTask;
import app.ui.UiUtils;
import app.ui.adapter.DiscountSelectListener;
import app.work.WorkUtils;

import views.ViewIds;

import proto.PreconditionsUtil;

import text.StringUtils;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

/**
 * The holder is chosen per adapter, not per row. The level field read in onCreateViewHolder picks
 * one of thirteen holder classes, and onBindViewHolder has a matching instanceof branch for each
 * of those thirteen.
 */
public final class WizardStepAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Full list of wizard steps. Only its last element feeds the rows, but the whole list is
     * handed to each click task. It must be non-empty when the adapter is built.
     */
    public List<CDMWizzardStepResponse> items;
    /**
     * Listener passed into every holder except OperatorHolder. It is null when bit 2 of the
     * constructor mask is set.
     */
    public final StepListener clickListener;
    public final Context context;
    /**
     * Text shown in the header of the first ChipHolder row (position 0), trimmed. It is null when
     * bit 8 of the constructor mask is set.
     */
    public final String zoneLabel;
    /**
     * Handed only to OperatorHolder. The constructor always sets it to null.
     */
    public final DiscountSelectListener discountListener;
    /**
     * Raw map handed to GroupHolder and LineGroupHolder when they are created. The four-argument
     * constructor passes mask 32, which leaves it null.
     */
    public final Map operatorsById;
    /**
     * Rows actually shown. getItemCount and every bind branch read from this list by position. The
     * constructor fills it with the non-null items of the last step.
     */
    public ArrayList<CDMWizzardStepItemResponse> visibleItems;
    /**
     * A separate ArrayList holding the same items as visibleItems after construction. Replacing or
     * shrinking visibleItems later leaves this set intact.
     */
    public ArrayList<CDMWizzardStepItemResponse> allItems;
    /**
     * Level of the last step, or null when that step is null. onCreateViewHolder compares it
     * against LevelType values, and each click task receives it.
     */
    public String level;

    /** The form Kotlin callers write with the operator map left to its default (none). */
    public WizardStepAdapter2(List<CDMWizzardStepResponse> items, StepListener clickListener, Context context, String zoneLabel) {
        // Delegates with mask 32. Both 32 & 2 and 32 & 8 are 0, so the listener and zone label are
        // kept. 32 & 32 is non-zero, so the operator map becomes null.
        this(items, clickListener, context, zoneLabel, null, 32);
    }

    /**
     * Only bits 2, 8 and 32 of i are read; any other bits have no effect. The items list must hold
     * at least one step, because its last element is read without a size check and get(-1) throws
     * IndexOutOfBoundsException.
     */
    public WizardStepAdapter2(
            List<CDMWizzardStepResponse> items,
            StepListener clickListener,
            Context context,
            String zoneLabel,
            LinkedHashMap linkedHashMap,
            int i) {
        // Only items and context are checked for null. The listener, zone label and operator map
        // may all arrive as null.
        PreconditionsUtil.checkNotNullParam(items, "items");
        PreconditionsUtil.checkNotNullParam(context, "context");
        // Set bits in i mark arguments that fall back to null.
        StepListener stepListener = (i & 2) != 0 ? null : clickListener;
        String str = (i & 8) != 0 ? null : zoneLabel;
        LinkedHashMap map = (i & 32) != 0 ? null : linkedHashMap;
        this.items = items;
        this.clickListener = stepListener;
        this.context = context;
        this.zoneLabel = str;
        this.discountListener = null;
        this.operatorsById = map;
        this.visibleItems = new ArrayList<>();
        this.allItems = new ArrayList<>();
        List<CDMWizzardStepResponse> list = this.items;
        // Only the last step is displayed. A null last step leaves level null and visibleItems
        // empty, so the list has zero rows and the fallback holder kind.
        CDMWizzardStepResponse lastStep = list.get(list.size() - 1);
        this.level = lastStep != null ? lastStep.getLevel() : null;
        // When the last step has no item list, nothing is copied and both row lists stay empty.
        if ((lastStep != null ? lastStep.getItems() : null) != null) {
            List<CDMWizzardStepItemResponse> stepItems = lastStep.getItems();
            PreconditionsUtil.checkNotNull(stepItems);
            for (CDMWizzardStepItemResponse item : stepItems) {
                // Null entries are dropped, so positions count only real items. For example, [a,
                // null, b] gives two rows, with a at position 0 and b at position 1.
                if (item != null) {
                    this.visibleItems.add(item);
                }
            }
        }
        // Copied after filtering, so allItems starts with the same non-null items while being a
        // distinct list object.
        this.allItems.addAll(this.visibleItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        inflater = WorkUtils.getInflater(parent, "parent");
        // The generic wizard_item view is inflated up front but is kept only for the final
        // ChoiceHolder fallback. Every matched level below inflates its own layout in its place.
        View view = inflater.inflate(R.layout.wizard_item, parent, false);
        // Exact level matches are tried first, in this order. ZONE and SKA_ROUTE_DEFINITION share
        // the zone_item layout and LabelHolder.
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.ZONE.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.zone_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "zoneView");
            return new LabelHolder(
                    view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.PARKING_OPTION.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.parking_option_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "zoneView");
            // PARKING_OPTION rows use their own layout and CellHolder.
            return new CellHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.SKA_ROUTE_DEFINITION.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.zone_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "zoneView");
            return new LabelHolder(
                    view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.CONTRACTS_WITH_ATTRIBUTE.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.type_ticket_select, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            // CONTRACTS_WITH_ATTRIBUTE rows get ChipHolder. Its bind uses zoneLabel as a header on
            // the first row.
            return new ChipHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.PRICE.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.type_ticket_select_list, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");

            // PRICE rows get OperatorHolder, built with discountListener instead of the step click
            // listener.
            return new OperatorHolder(
                    view, this.discountListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.CONTRACT.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.contract_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            return new ItemHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.COUPON_ACTIVATION.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.coupon_activation, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            return new EntryHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.ATTRIBUTES.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.attribute_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            return new OptionHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.ATTRIBUTES_DETAILS.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.attribute_details_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            // ATTRIBUTES_DETAILS and OPERATOR holders also receive operatorsById, which their bind
            // branches consult for operator logos.
            return
                    new GroupHolder(view, this.clickListener, this.operatorsById);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.PACKET.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.packet_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "ticketView");
            return
                    new RowHolder(view, this.clickListener);
        }
        if (PreconditionsUtil.equalsNullable(
                this.level, LevelType.OPERATOR.getValue())) {
            view =
                    inflater.inflate(
                            R.layout.operator_wizard_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "operatorView");
            return
                    new LineGroupHolder(view, this.clickListener, this.operatorsById);
        }
        // Substring fallbacks run only when no exact level matched. "line" is tested before
        // "stop", so a level containing both gets TileHolder. A null level becomes the text "null"
        // through String.valueOf, which contains neither word, so it reaches ChoiceHolder.
        if (StringUtils.contains(
                String.valueOf(this.level), "line", true)) {
            view =
                    inflater.inflate(
                            R.layout.line_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "lineView");
            return
                    new TileHolder(view, this.clickListener);
        }
        if (StringUtils.contains(
                String.valueOf(this.level), "stop", true)) {
            view =
                    inflater.inflate(
                            R.layout.train_stop_item, parent, false);
            PreconditionsUtil.checkNotNullWithSuffix(
                    view, "lineView");
            return
                    new BadgeHolder(view, this.clickListener);
        }
        // Any other level, null included, ends here with the wizard_item view inflated at the
        // start.
        return new ChoiceHolder(view, this.clickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // obj holds a trimmed label in several branches. It is reset to null before each use, so a
        // missing label clears the text view instead of leaving an old value.
        String obj;
        // Dispatch is on the holder's runtime class, which onCreateViewHolder chose from level.
        // Every branch except OperatorHolder ends by attaching a click task that carries the item,
        // the holder, the step list, the level and an integer. That integer differs in each of the
        // twelve branches.
        if (holder instanceof ChoiceHolder) {
            ChoiceHolder choiceHolder =
                    (ChoiceHolder) holder;
            // Items placed by the constructor are non-null, but the null checks below still cover
            // entries put into the public list later.
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Only under the INTEGRATED_OPTION level does iv_zone get the ic_continuation
            // drawable. Under other levels the image stays as the layout inflated it.
            if (PreconditionsUtil.equalsNullable(
                    str, LevelType.INTEGRATED_OPTION.getValue())) {
                ImageView imageView = choiceHolder.itemView.findViewById(ViewIds.iv_zone);
                Context context =
                        choiceHolder.itemView.getContext();
                PreconditionsUtil.checkNotNullWithSuffix(
                        context, "itemView.context");
                WorkUtils.setDrawableBackground(
                        context,
                        context.getResources(),
                        R.drawable.ic_continuation,
                        "{\n            context.re\u2026 context.theme)\n        }",
                        imageView);
            }
            TextView textView3 = choiceHolder.itemView.findViewById(ViewIds.tv_label);
            obj = null;
            // A null item or a null label leaves obj null, so setText clears the label view.
            if (item != null) {
                String label = item.getLabel();
                if (label != null) {
                    String labelString = StringUtils.trim(label).toString();
                    obj = labelString;
                }
            }
            textView3.setText(obj);
            View view1 = choiceHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view1, "itemView");
            // The task is built with integer 3 and with the step list and level read into locals
            // at bind time.
            UiUtils.setDebouncedClickListener(view1, new DispatchTask(item, choiceHolder, list, str, 3));
            UiUtils.setTouchListeners(choiceHolder.itemView);
        } else if (holder instanceof LabelHolder) {
            LabelHolder labelHolder =
                    (LabelHolder) holder;
            // Zone-style rows show the trimmed label in tv_zone_name.
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            TextView textView4 = labelHolder.itemView.findViewById(ViewIds.tv_zone_name);
            obj = null;
            if (item != null) {
                String label = item.getLabel();
                if (label != null) {
                    String labelString = StringUtils.trim(label).toString();
                    obj = labelString;
                }
            }
            textView4.setText(obj);
            // For this holder the click task goes on the inner whole_view_zone layout, while touch
            // listeners go on the row itself.
            ConstraintLayout layout = labelHolder.itemView.findViewById(ViewIds.whole_view_zone);
            PreconditionsUtil.checkNotNullWithSuffix(layout, "itemView.whole_view_zone");
            UiUtils.setDebouncedClickListener(layout, new DispatchTask(item, labelHolder, list, str, 12));
            UiUtils.setTouchListeners(labelHolder.itemView);
        } else if (holder instanceof ChipHolder) {
            ChipHolder chipHolder =
                    (ChipHolder) holder;
            // Ticket chips combine a header (first row only), contract value, descriptions,
            // currency and price.
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            String str3 = this.zoneLabel;
            PreconditionsUtil.checkNotNullParam(list, "items");
            ConstraintLayout layout2 =
                    chipHolder.itemView.findViewById(ViewIds.ticket_info_view);
            // Only the first row shows the ticket header and zone label. The else branch hides
            // them again, so a recycled holder last bound at position 0 does not keep them
            // visible.
            if (position == 0) {
                layout2.setVisibility(View.VISIBLE);
                chipHolder.itemView.findViewById(ViewIds.tv_zone).setVisibility(View.VISIBLE);
                ((TextView)
                        chipHolder.itemView.findViewById(ViewIds.tv_zone))
                        .setText(str3 != null ? StringUtils.trim(str3).toString() : null);
            } else {
                layout2.setVisibility(View.GONE);
                chipHolder.itemView.findViewById(ViewIds.tv_zone).setVisibility(View.GONE);
            }
            // With a non-empty contract value, the row shows the time and info views and hides the
            // plain ticket label. The info line prefers imka2Description and falls back to the
            // trimmed label when that is empty.
            String contractVal = item != null ? item.getContractValue() : null;
            if (!(contractVal == null || contractVal.length() == 0)) {
                TextView textView5 = chipHolder.itemView.findViewById(ViewIds.tv_ticket_time);
                textView5.setText(item != null ? item.getContractValue() : null);
                String obj3 = item != null ? item.getImka2Description() : null;
                if (obj3 == null || obj3.length() == 0) {
                    TextView textView6 = chipHolder.itemView.findViewById(ViewIds.tv_ticket_info);
                    String label2 = item != null ? item.getLabel() : null;
                    textView6.setText(label2 == null ? null : StringUtils.trim(label2).toString());
                } else {
                    TextView textView7 = chipHolder.itemView.findViewById(ViewIds.tv_ticket_info);
                    String label3 = item != null ? item.getImka2Description() : null;
                    textView7.setText(label3 == null ? null : StringUtils.trim(label3).toString());
                }
                chipHolder.itemView.findViewById(ViewIds.tv_ticket_time).setVisibility(View.VISIBLE);
                chipHolder.itemView.findViewById(ViewIds.tv_ticket_info).setVisibility(View.VISIBLE);
                chipHolder.itemView.findViewById(ViewIds.tv_ticket).setVisibility(View.GONE);
            } else {
                // Without a contract value, the plain tv_ticket label shows and the time view is
                // hidden. The info view appears only for a non-empty imka2Description.
                TextView textView8 = chipHolder.itemView.findViewById(ViewIds.tv_ticket);
                String label4 = item != null ? item.getLabel() : null;
                textView8.setText(label4 == null ? null : StringUtils.trim(label4).toString());
                chipHolder.itemView.findViewById(ViewIds.tv_ticket_time).setVisibility(View.GONE);
                String imka2Description = item != null ? item.getImka2Description() : null;
                if (imka2Description == null || imka2Description.length() == 0) {
                    chipHolder.itemView.findViewById(ViewIds.tv_ticket_info).setVisibility(View.GONE);
                } else {
                    TextView textView9 = chipHolder.itemView.findViewById(ViewIds.tv_ticket_info);
                    textView9.setText(item != null ? item.getImka2Description() : null);
                    chipHolder.itemView.findViewById(ViewIds.tv_ticket_info).setVisibility(View.VISIBLE);
                }
                chipHolder.itemView.findViewById(ViewIds.tv_ticket).setVisibility(View.VISIBLE);
            }
            String currency = item != null ? item.getCurrency() : null;
            // The ternary yields 0 only for a non-null, non-empty currency, so tv_pln is written
            // only in that case.
            if ((currency != null && currency.length() != 0 ? 0 : 1) == 0) {
                TextView textView10 = chipHolder.itemView.findViewById(ViewIds.tv_pln);
                String currency2 = item != null ? item.getCurrency() : null;
                textView10.setText(currency2);
            }
            Object price = item != null ? item.getPrice() : null;
            // A null price sets tv_cost to an empty string in the else branch, so a recycled row
            // shows no earlier amount.
            if (price != null) {
                TextView textView11 = chipHolder.itemView.findViewById(ViewIds.tv_cost);
                // The price's text form has its dots replaced by the default locale's decimal
                // separator. For example, 4.5 becomes "4,5" where that separator is a comma, and
                // stays "4.5" where it is a dot.
                String price2 = StringUtils.replace(String.valueOf(item.getPrice()), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                textView11.setText(price2);
            } else {
                ((TextView) chipHolder.itemView.findViewById(ViewIds.tv_cost)).setText("");
            }
            ConstraintLayout layout3 = chipHolder.itemView.findViewById(ViewIds.whole_view);
            PreconditionsUtil.checkNotNullWithSuffix(layout3, "itemView.whole_view");
            // Integer 11. Both the click task and the touch listeners sit on the whole_view layout
            // rather than on the row root.
            UiUtils.setDebouncedClickListener(layout3, new DispatchTask(item, chipHolder, list, str, 11));
            UiUtils.setTouchListeners(
                    (ConstraintLayout) chipHolder.itemView.findViewById(ViewIds.whole_view));
        } else if (holder instanceof OperatorHolder) {
            OperatorHolder operatorHolder =
                    (OperatorHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            Context context2 = this.context;
            PreconditionsUtil.checkNotNullParam(context2, "context");
            // Nothing is bound unless the item has discount rights. When it has them, the name and
            // rate views are shown and a nested ticket list is set up. This branch attaches no
            // click task.
            if ((item != null ? item.getDiscountRights() : null) != null) {
                operatorHolder.itemView.findViewById(ViewIds.tv_discount_name).setVisibility(View.VISIBLE);
                operatorHolder.itemView.findViewById(ViewIds.discount_rate_discount).setVisibility(View.VISIBLE);
                TextView textView14 = operatorHolder.itemView.findViewById(ViewIds.tv_discount_name);
                String labelOperator = item.getLabel();
                textView14.setText(labelOperator == null ? null : StringUtils.trim(labelOperator).toString());
                final boolean isOperatorGroup = true;
                RecyclerView recyclerView =
                        operatorHolder.itemView.findViewById(ViewIds.tickets_list);
                // A new nested adapter is built on every bind. It starts from two empty lists,
                // this holder's listener, the adapter's context and a true flag.
                com.google.android.material.internal.l_2 adapter =
                        new com.google.android.material.internal.l_2(
                                new ArrayList<>(),
                                new ArrayList<>(),
                                operatorHolder.listener,
                                context2,
                                isOperatorGroup);
                recyclerView.setAdapter(adapter);
                // Orientation 1 equals LinearLayoutManager.VERTICAL, so the nested list stacks its
                // rows top to bottom. The constructor sets it and setOrientation repeats the same
                // value.
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
                layoutManager.setOrientation(1);
                ((RecyclerView) operatorHolder.itemView.findViewById(ViewIds.tickets_list)).setNestedScrollingEnabled(true);
                ((RecyclerView) operatorHolder.itemView.findViewById(ViewIds.tickets_list)).setHasFixedSize(true);
                ((RecyclerView) operatorHolder.itemView.findViewById(ViewIds.tickets_list)).setLayoutManager(layoutManager);
            }
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder =
                    (ItemHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // When a contract value exists, the title joins it and the trimmed label with a space.
            // For example, "30" and " Day " give "30 Day". Without a contract value, the title is
            // just the trimmed label.
            String contractValue = item != null ? item.getContractValue() : null;
            String description = item != null ? item.getDescription() : null;
            // description2 defaults to the empty string and takes the item's description only when
            // that is non-empty. This decides whether tv_contract_desc is shown.
            String description2 = "";
            if (!(description == null || description.length() == 0)) {
                description2 = item != null ? item.getDescription() : null;
            }
            TextView textView15;
            if (contractValue != null) {
                textView15 = itemHolder.itemView.findViewById(ViewIds.tv_contract_name);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(item.getContractValue());
                stringBuilder.append(' ');
                String label2 = item != null ? item.getLabel() : null;
                stringBuilder.append(label2 == null ? null : StringUtils.trim(label2).toString());
                textView15.setText(stringBuilder.toString());
            } else {
                TextView textView16 = itemHolder.itemView.findViewById(ViewIds.tv_contract_name);
                String string = item != null ? item.getLabel() : null;
                String labelString = string == null ? null : StringUtils.trim(string).toString();
                textView16.setText(labelString);
            }
            if (!(description2 == null || description2.length() == 0)) {
                itemHolder.itemView.findViewById(ViewIds.tv_contract_desc).setVisibility(View.VISIBLE);
                TextView textView17 = itemHolder.itemView.findViewById(ViewIds.tv_contract_desc);
                textView17.setText(description2);

            } else {
                itemHolder.itemView.findViewById(ViewIds.tv_contract_desc).setVisibility(View.GONE);
            }

            TextView textView18;
            Context context3;
            // Items whose type equals the SUBSCRIPTION value get the ic_subscription background on
            // tv_contract_info. Every other type, null included, gets ic_zone_icon.
            boolean equalsNullable = PreconditionsUtil.equalsNullable(
                    item != null ? item.getType() : null, LevelType.SUBSCRIPTION.getValue());
            if (equalsNullable) {
                textView18 =
                        itemHolder.itemView.findViewById(ViewIds.tv_contract_info);
                context3 = itemHolder.itemView.getContext();
                PreconditionsUtil.checkNotNullWithSuffix(
                        context3, "itemView.context");
                Drawable drawable = context3.getResources().getDrawable(R.drawable.ic_subscription, context3.getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                textView18.setBackground(drawable);
            } else {
                textView18 = itemHolder.itemView.findViewById(ViewIds.tv_contract_info);
                context3 = itemHolder.itemView.getContext();
                PreconditionsUtil.checkNotNullWithSuffix(
                        context3, "itemView.context");
                Drawable drawable = context3.getResources().getDrawable(R.drawable.ic_zone_icon, context3.getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                textView18.setBackground(drawable);
            }
            View view13 = itemHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view13, "itemView");
            // Integer 4. The whole row is the click target.
            UiUtils.setDebouncedClickListener(view13, new DispatchTask(item, itemHolder, list, str, 4));
            UiUtils.setTouchListeners(itemHolder.itemView);
        } else if (holder instanceof TileHolder) {
            TileHolder tileHolder =
                    (TileHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Line rows show only the trimmed label. Integer 9 goes to their click task.
            TextView textView19 = tileHolder.itemView.findViewById(ViewIds.tv_line);
            obj = null;
            if (item != null) {
                String label = item.getLabel();
                if (label != null) {
                    String labelString = StringUtils.trim(label).toString();
                    obj = labelString;
                }
            }
            textView19.setText(obj);
            View view14 = tileHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view14, "itemView");
            UiUtils.setDebouncedClickListener(view14, new DispatchTask(item, tileHolder, list, str, 9));
            UiUtils.setTouchListeners(tileHolder.itemView);
        } else if (holder instanceof EntryHolder) {
            EntryHolder entryHolder =
                    (EntryHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Coupon-activation rows set no text. Only the click task (integer 5) and the touch
            // listeners are attached.
            View view15 = entryHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view15, "itemView");
            UiUtils.setDebouncedClickListener(view15, new DispatchTask(item, entryHolder, list, str, 5));
            UiUtils.setTouchListeners(entryHolder.itemView);
        } else if (holder instanceof OptionHolder) {
            OptionHolder optionHolder =
                    (OptionHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // A line number is shown as text on the white_oval background. Without one, the text
            // is cleared and ic_infinity_in_oval is drawn instead. Both branches therefore rewrite
            // the view, so recycled rows carry nothing over.
            Integer lineNumber = item != null ? item.getLineNumber() : null;
            if (lineNumber != null) {
                TextView textView23 = optionHolder.itemView.findViewById(ViewIds.tv_attribute_info);
                textView23.setText(String.valueOf(lineNumber));
                TextView textView24 = optionHolder.itemView.findViewById(ViewIds.tv_attribute_info);
                Context context = optionHolder.itemView.getContext();
                Drawable drawable = context.getResources().getDrawable(R.drawable.white_oval, context.getTheme());
                textView24.setBackground(drawable);
            } else {
                TextView textView23 = optionHolder.itemView.findViewById(ViewIds.tv_attribute_info);
                textView23.setText("");
                TextView textView24 = optionHolder.itemView.findViewById(ViewIds.tv_attribute_info);
                Context context = optionHolder.itemView.getContext();
                Drawable drawable = context.getResources().getDrawable(R.drawable.ic_infinity_in_oval, context.getTheme());
                textView24.setBackground(drawable);
            }

            // The trimmed attribute name goes below the badge. Integer 6 goes to the click task.
            TextView textView24 = optionHolder.itemView.findViewById(ViewIds.tv_attribute_name);
            String label = item != null ? item.getLabel() : null;
            textView24.setText(label == null ? null : StringUtils.trim(label).toString());
            View view16 = optionHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view16, "itemView");
            UiUtils.setDebouncedClickListener(view16, new DispatchTask(item, optionHolder, list, str, 6));
            UiUtils.setTouchListeners(optionHolder.itemView);
        } else if (holder instanceof GroupHolder) {
            GroupHolder groupHolder =
                    (GroupHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // The place_holder spacer is shown above the first row only and hidden on every other
            // row.
            if (position == 0) {
                groupHolder.itemView.findViewById(ViewIds.place_holder).setVisibility(View.VISIBLE);
            } else {
                groupHolder.itemView.findViewById(ViewIds.place_holder).setVisibility(View.GONE);
            }
            TextView textView26 = groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_name);
            String label = item != null ? item.getLabel() : null;
            textView26.setText(label == null ? null : StringUtils.trim(label).toString());
            String description = item != null ? item.getDescription() : null;
            // The description view is hidden when the description is empty and shown with its text
            // otherwise.
            if (description == null || description.length() == 0) {
                groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_desc).setVisibility(View.GONE);
            } else {
                groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_desc).setVisibility(View.VISIBLE);
                ((TextView) groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_desc)).setText(item != null ? item.getDescription() : null);
            }
            Object price = item != null ? item.getPrice() : null;
            // Here a comma is used whatever the locale. For example, a price of 12.5 becomes
            // "12,5".
            if (price != null) {
                TextView textView28 = groupHolder.itemView.findViewById(ViewIds.tv_cost_attribute_details);
                textView28.setText(StringUtils.replace(String.valueOf(item.getPrice()), ".", ","));
            }
            OperatorsItem operator = null;
            // The operator is looked up by the item's operator id in the holder's groups map. With
            // no map, or no entry for that id, operator stays null and the default logo is used.
            if (groupHolder.groups != null) {
                Object operatorId = null;
                if (item != null) {
                    operatorId = item.getOperatorId();
                }
                operator = (OperatorsItem) groupHolder.groups.get(operatorId);
            }
            // A present Base64 logo is decoded and shown through showBitmapAsync. If decoding
            // returns null, nothing is set on iv_operator_logo. With no logo string,
            // ic_default_logo is set as the image drawable instead.
            if ((operator != null ? operator.getLogoBase64() : null) != null) {
                String bitmapFromBase64 = operator.getLogoBase64().toString();
                Bitmap decodedBitmap =
                        UiUtils.INSTANCE.decodeBase64Bitmap(bitmapFromBase64);

                if ((decodedBitmap != null ? 1 : 0) != 0) {
                    Context context4 =
                            groupHolder.itemView.getContext();
                    PreconditionsUtil.checkNotNullWithSuffix(
                            context4, "itemView.context");
                    ImageView imageView10 =
                            groupHolder.itemView.findViewById(ViewIds.iv_operator_logo);
                    PreconditionsUtil.checkNotNullWithSuffix(
                            imageView10, "itemView.iv_operator_logo");
                    UiUtils.showBitmapAsync(imageView10, context4, decodedBitmap);
                }

            } else {
                ImageView imageView11 = groupHolder.itemView.findViewById(ViewIds.iv_operator_logo);
                Context context5 =
                        groupHolder.itemView.getContext();
                PreconditionsUtil.checkNotNullWithSuffix(
                        context5, "itemView.context");
                Drawable drawable2 = context5.getResources().getDrawable(R.drawable.ic_default_logo, context5.getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
                imageView11.setImageDrawable(drawable2);
            }
            String currency = item != null ? item.getCurrency() : null;
            // The currency text is written only when the currency is non-empty.
            if (!(currency == null || currency.length() == 0)) {
                TextView textView29 = groupHolder.itemView.findViewById(ViewIds.tv_pln_attributes_details);
                String currency2 = item != null ? item.getCurrency() : null;
                textView29.setText(currency2);
            }
            ConstraintLayout layout5 =
                    groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_whole);
            PreconditionsUtil.checkNotNullWithSuffix(layout5, "itemView.tv_attribute_details_whole");
            // Integer 1. The click task and touch listeners sit on the tv_attribute_details_whole
            // layout.
            UiUtils.setDebouncedClickListener(layout5, new DispatchTask(item, groupHolder, list, str, 1));
            UiUtils.setTouchListeners(
                    (ConstraintLayout) groupHolder.itemView.findViewById(ViewIds.tv_attribute_details_whole));
        } else if (holder instanceof BadgeHolder) {
            BadgeHolder badgeHolder =
                    (BadgeHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Stop rows show the trimmed stop name. Integer 10 goes to their click task.
            TextView textView34 = badgeHolder.itemView.findViewById(ViewIds.tv_train_stop_name);
            String label = item != null ? item.getLabel() : null;
            textView34.setText(label == null ? null : StringUtils.trim(label).toString());
            View view21 = badgeHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view21, "itemView");
            UiUtils.setDebouncedClickListener(view21, new DispatchTask(item, badgeHolder, list, str, 10));
            UiUtils.setTouchListeners(badgeHolder.itemView);
        } else if (holder instanceof RowHolder) {
            RowHolder rowHolder =
                    (RowHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Packet rows show the trimmed name and an optional subtitle.
            TextView textView35 = rowHolder.itemView.findViewById(ViewIds.tv_packet_name);
            String label = item != null ? item.getLabel() : null;
            textView35.setText(label == null ? null : StringUtils.trim(label).toString());
            String v = item != null ? item.getSubtitle() : null;
            // The subtitle view is hidden for a missing or empty subtitle and shown with its text
            // otherwise, so recycled rows are reset.
            if (v == null || v.length() == 0) {
                rowHolder.itemView.findViewById(ViewIds.tv_packet_subtitle).setVisibility(View.GONE);
            } else {
                rowHolder.itemView.findViewById(ViewIds.tv_packet_subtitle).setVisibility(View.VISIBLE);
                TextView textView36 = rowHolder.itemView.findViewById(ViewIds.tv_packet_subtitle);
                textView36.setText(item != null ? item.getSubtitle() : null);
            }
            View view22 = rowHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view22, "itemView");
            // Integer 7. The whole row is the click target.
            UiUtils.setDebouncedClickListener(view22, new DispatchTask(item, rowHolder, list, str, 7));
            UiUtils.setTouchListeners(rowHolder.itemView);
        } else if (holder instanceof CellHolder) {
            CellHolder cellHolder =
                    (CellHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Parking-option rows show only the trimmed label. Integer 8 goes to their click task.
            TextView textView37 = cellHolder.itemView.findViewById(ViewIds.tv_paring_option_name);
            String label = item != null ? item.getLabel() : null;
            textView37.setText(label == null ? null : StringUtils.trim(label).toString());
            View view23 = cellHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view23, "itemView");
            UiUtils.setDebouncedClickListener(view23, new DispatchTask(item, cellHolder, list, str, 8));
            UiUtils.setTouchListeners(cellHolder.itemView);
        } else if (holder instanceof LineGroupHolder) {
            LineGroupHolder lineGroupHolder =
                    (LineGroupHolder) holder;
            CDMWizzardStepItemResponse item = this.visibleItems.get(position);
            List<CDMWizzardStepResponse> list = this.items;
            String str = this.level;
            PreconditionsUtil.checkNotNullParam(list, "items");
            // Operator rows show the trimmed label, then get the click task (integer 2) before the
            // logo is resolved.
            TextView textView38 = lineGroupHolder.itemView.findViewById(ViewIds.tv_label_name);
            String label = item != null ? item.getLabel() : null;
            textView38.setText(label == null ? null : StringUtils.trim(label).toString());
            UiUtils utils = UiUtils.INSTANCE;
            View view24 = lineGroupHolder.itemView;
            PreconditionsUtil.checkNotNullWithSuffix(
                    view24, "itemView");
            UiUtils.setDebouncedClickListener(view24, new DispatchTask(item, lineGroupHolder, list, str, 2));
            UiUtils.setTouchListeners(lineGroupHolder.itemView);
            // Unlike the GroupHolder branch, this lookup keys the groups map by the item's own id,
            // not by its operator id.
            OperatorsItem operator = null;
            if (lineGroupHolder.groups != null) {
                Object operatorId = null;
                if (item != null) {
                    operatorId = item.getId();
                }
                operator = (OperatorsItem) lineGroupHolder.groups.get(operatorId);
            }
            // A decoded logo goes into iv_icon through showBitmapAsync. A null decode result
            // leaves iv_icon untouched.
            if ((operator != null ? operator.getLogoBase64() : null) != null) {
                String bitmapFromBase64 = operator.getLogoBase64().toString();
                Bitmap decodedBitmap =
                        utils.decodeBase64Bitmap(bitmapFromBase64);

                if ((decodedBitmap != null ? 1 : 0) != 0) {
                    Context context6 =
                            lineGroupHolder.itemView.getContext();
                    PreconditionsUtil.checkNotNullWithSuffix(
                            context6, "itemView.context");
                    ImageView imageView13 = lineGroupHolder.itemView.findViewById(ViewIds.iv_icon);
                    PreconditionsUtil.checkNotNullWithSuffix(
                            imageView13, "itemView.iv_icon");
                    UiUtils.showBitmapAsync(imageView13, context6, decodedBitmap);
                }

            } else {
                // Without a logo, ic_default_logo is set as the background of iv_icon, not as its
                // image.
                View view25 = lineGroupHolder.itemView.findViewById(ViewIds.iv_icon);
                Context context7 =
                        lineGroupHolder.itemView.getContext();
                PreconditionsUtil.checkNotNullWithSuffix(
                        context7, "itemView.context");
                view25.setBackground(UiUtils.getDrawableCompat(context7, R.drawable.ic_default_logo));
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so RecyclerView keeps one pool of holders. The holder class
        // therefore depends only on level at the moment a holder is created.
        return 0;
    }

    @Override
    public int getItemCount() {
        // The row count follows visibleItems, not allItems. An empty or null-filtered step
        // therefore yields zero rows.
        return this.visibleItems.size();
    }

}
