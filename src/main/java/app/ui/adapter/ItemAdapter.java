/*
 * Binds lists of many different item kinds to RecyclerView rows from one adapter class, choosing
 * layout, holder class and binding code by the viewType fixed at construction. onCreateViewHolder
 * and onBindViewHolder both switch on that same field, so the element class stored in items must
 * match the type, or the casts during binding fail. Only type 6 reports more than one row kind:
 * getItemViewType picks a section or a description layout, and onCreateViewHolder reads that
 * value. Section rows build a nested type 7 ItemAdapter over their own items, so this one class
 * renders both levels of the tariff list.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.SocialGroup;
import pl.bralenor.mka.imka.entity.TicketFree;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.entity.discount.Discount;
import pl.bralenor.mka.imka.entity.event.TicketEvent;
import pl.bralenor.mka.imka.entity.planner.PlannerTransportType;
import pl.bralenor.mka.imka.enum_.PlannerTransportIconType;
import pl.bralenor.mka.imka.enum_.TransportType;
import pl.bralenor.mka.imka.enum_.WizardTransportType;
import pl.bralenor.mka.imka.response.spp.SppTariffSection;
import pl.bralenor.mka.imka.response.spp.SppTariffSectionItem;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

import app.adapter.EmptyViewHolder;
import app.planner2.OperatorToggleAction;
import app.planner2.OperatorViewHolder;
import app.planner2.PlannerLineViewHolder;
import app.tariff.ExclusionViewHolder;
import app.tariff.TariffSectionDescriptionViewHolder;
import app.tariff.TariffSectionItemViewHolder;
import app.tariff.TariffSectionViewHolder;
import app.ticket.holder.InactiveTicketHolder;
import app.ticket.holder.TicketHolder;
import app.ui.DateUtils;
import app.ui.UiUtils;
import text.StringUtils;
import app.wizard.WizardLineViewHolder;
import app.work.WorkUtils;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which kind of list item this adapter creates and binds
    public final int viewType;

    /**
     * Raw list whose element class depends on viewType: 0 ValueAndDiscountRight, 1 TicketFree, 2
     * TicketEvent, 3, 5 and 8 String, 4 PlannerTransportType, 6 SppTariffSection, 7
     * SppTariffSectionItem, 9 SocialGroup, and any other value CDMWizzardStepItemResponse. It is
     * public and can be replaced after construction; the adapter never calls a notify method
     * itself.
     */
    public List items;

    /**
     * Starts as an operator list (type 4) over a new empty list, so getItemCount returns 0 until
     * items is given content.
     */
    public ItemAdapter() {
        this.viewType = 4;
        this.items = new ArrayList<>();
    }

    /**
     * Type 1 keeps the caller's list object itself, so later changes to that list show up here.
     * Every other type copies the elements into a new ArrayList, so adding or removing in the
     * caller's list afterwards does not change this adapter, though the element objects are
     * shared.
     */
    public ItemAdapter(List items, int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                this.items = items;
                return;
            default:
                ArrayList list = new ArrayList<>();
                this.items = list;
                list.addAll(items);
                return;
        }
    }

    /**
     * Every branch returns the same size, so the row count is always the number of elements in
     * items whatever the type.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            case 9:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Returns the row kind RecyclerView later passes to onCreateViewHolder. Every adapter type
     * except 6 returns 0, so those adapters keep a single row kind in the view pool.
     */
    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            case 6:
                // Sections with items use the tariff section layout (1), the rest the description layout (2)
                SppTariffSection section = (SppTariffSection) this.items.get(i);
                // Example: a section whose getItems() returns two entries sets hasItems to true
                // and yields 1; a null section or a null item list skips this block and yields 2,
                // and an empty list also yields 2.
                Boolean hasItems = null;
                List list = section != null ? section.getItems() : null;
                if (list != null) {
                    SppTariffSection currentSection = (SppTariffSection) this.items.get(i);
                    if (currentSection != null) {
                        List<SppTariffSectionItem> sectionItems = currentSection.getItems();
                        if (sectionItems != null) {
                            hasItems = !sectionItems.isEmpty();
                        }
                    }
                    if (hasItems) {
                        return 1;
                    }
                }
                return 2;
            default:
                return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.value_and_discount, parent, false);
                return new EmptyViewHolder3(view);
            }
            case 1: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.transport_icon_item, parent, false);
                return new SimpleViewHolder3(view);
            }
            case 2: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.ticket_event_item, parent, false);
                return new EmptyViewHolder(view);
            }
            case 3: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.planner_line_item, parent, false);
                return new PlannerLineViewHolder(view);
            }
            case 4: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.planner_operator_item, parent, false);
                return new OperatorViewHolder(view);
            }
            case 5: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.exclusion_item, parent, false);
                return new ExclusionViewHolder(view);
            }
            case 6: {
                // Both type 6 layouts are inflated into parent without attaching them, since
                // RecyclerView adds the row view itself.
                LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
                if (i == 1) {
                    View view = inflater.inflate(R.layout.tariff_section, parent, false);
                    return new TariffSectionViewHolder(view);
                }
                View view = inflater.inflate(R.layout.tariff_section_description, parent, false);
                return new TariffSectionDescriptionViewHolder(view);
            }
            case 7: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.tariff_section_item, parent, false);
                return new TariffSectionItemViewHolder(view);
            }
            case 8: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.description_item, parent, false);
                return new TicketHolder(view);
            }
            case 9: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.social_group_item, parent, false);
                return new InactiveTicketHolder(view);
            }
            // Any viewType outside 0 to 9, including negative values, lands here and creates a
            // wizard line row.
            default: {
                View view = WorkUtils.inflateView(parent, "parent", R.layout.choose_line_item, parent, false);
                return new WizardLineViewHolder(view);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // formattedPrice stays null when a type 2 event has no price. text is shared by two
        // branches: type 0 uses it as the currency fallback, type 5 as the date shown when parsing
        // fails.
        String formattedPrice = null;
        String text = "";
        switch (this.viewType) {
            case 0: {
                EmptyViewHolder3 valueHolder = (EmptyViewHolder3) holder;
                ValueAndDiscountRight right = (ValueAndDiscountRight) this.items.get(i);
                Discount discount = right.getDiscount();
                // A right without a discount passes a null count into the ticket_chose_count
                // string.
                Integer count = null;
                if (discount != null) {
                    count = Integer.valueOf(discount.getCount());
                }
                ((TextView) valueHolder.itemView.findViewById(R.id.tv_count)).setText(valueHolder.itemView.getContext().getString(R.string.ticket_chose_count, new Object[]{count}));
                TextView discountNameView = (TextView) valueHolder.itemView.findViewById(R.id.tv_discount_name);
                Discount namedDiscount = right.getDiscount();
                discountNameView.setText(namedDiscount != null ? namedDiscount.getName() : null);
                String currency = right.getCurrency();
                // Without a currency, text keeps its initial value and the price is shown with no
                // currency after it.
                if (currency != null) {
                    text = currency;
                }
                TextView priceView = (TextView) valueHolder.itemView.findViewById(R.id.tv_price);
                Object[] priceArgs = new Object[2];
                // The stored price uses a dot as decimal mark; it is swapped for the device
                // locale's decimal separator, so "3.40" becomes "3,40" under a locale that uses a
                // comma.
                priceArgs[0] = StringUtils.replace(right.getPrice(), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                priceArgs[1] = text;
                priceView.setText(valueHolder.itemView.getContext().getString(R.string.ticket_price, priceArgs));
                return;
            }
            case 1: {
                SimpleViewHolder3 simpleViewHolder3 = (SimpleViewHolder3) holder;
                TransportType.Companion companion = TransportType.Companion;
                // The stored int transport type is turned into a TransportType and its value is
                // then used to look up the blue icon resource for the row.
                TransportType transportType = companion.fromInt(((TicketFree) this.items.get(i)).getTransportType());
                String tmpNumber = ((TicketFree) this.items.get(i)).getTmpNumber();
                ((ImageView) simpleViewHolder3.itemView.findViewById(R.id.iv_transport)).setImageResource(companion.getTransportIconBlue(transportType.getValue()));
                return;
            }
            case 2: {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
                TicketEvent ticketEvent = (TicketEvent) this.items.get(i);
                ((TextView) emptyViewHolder.itemView.findViewById(R.id.tv_event_name)).setText(ticketEvent.getName());
                ((TextView) emptyViewHolder.itemView.findViewById(R.id.tv_count)).setText(emptyViewHolder.itemView.getContext().getString(R.string.event_start, new Object[]{ticketEvent.getCount() + "x"}));
                TextView costView = (TextView) emptyViewHolder.itemView.findViewById(R.id.tv_cost);
                Context costContext = emptyViewHolder.itemView.getContext();
                Object[] costArgs = new Object[2];
                String price = ticketEvent.getPrice();
                if (price != null) {
                    // Event prices use a comma rather than the dot that type 0 expects, and that
                    // comma is swapped for the locale separator in the same way.
                    formattedPrice = StringUtils.replace(price, ",", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                }
                costArgs[0] = formattedPrice;
                // The currency here always comes from the pln string resource, unlike type 0,
                // which reads it from the item.
                costArgs[1] = emptyViewHolder.itemView.getContext().getString(R.string.pln);
                costView.setText(costContext.getString(R.string.few_tickets, costArgs));
                return;
            }
            case 3: {
                PlannerLineViewHolder plannerLineViewHolder = (PlannerLineViewHolder) holder;
                String line = (String) this.items.get(i);
                ((TextView) plannerLineViewHolder.itemView.findViewById(R.id.tv_line)).setText(line);
                return;
            }
            case 4: {
                OperatorViewHolder operatorViewHolder = (OperatorViewHolder) holder;
                PlannerTransportType plannerTransportType = (PlannerTransportType) this.items.get(i);
                ((TextView) operatorViewHolder.itemView.findViewById(R.id.tv_operator_name)).setText(plannerTransportType.getName());
                int iconId = plannerTransportType.getIconId();
                // The icon id is compared with the ordinal of each PlannerTransportIconType
                // constant, so reordering that enum changes which drawable a stored id selects. An
                // id matching none of the four sets no image, leaving whatever the recycled view
                // showed before.
                if (iconId == PlannerTransportIconType.BUS_ICON.ordinal()) {
                    ((ImageView) operatorViewHolder.itemView.findViewById(R.id.iv_operator_logo)).setImageResource(R.drawable.ic_bus_gray_with_border);
                } else if (iconId == PlannerTransportIconType.TRAIN_ICON.ordinal()) {
                    ((ImageView) operatorViewHolder.itemView.findViewById(R.id.iv_operator_logo)).setImageResource(R.drawable.ic_train_gray_with_border);
                } else if (iconId == PlannerTransportIconType.TRAM_ICON.ordinal()) {
                    ((ImageView) operatorViewHolder.itemView.findViewById(R.id.iv_operator_logo)).setImageResource(R.drawable.ic_tram_gray_with_border);
                } else if (iconId == PlannerTransportIconType.LINES_ICON.ordinal()) {
                    ((ImageView) operatorViewHolder.itemView.findViewById(R.id.iv_operator_logo)).setImageResource(R.drawable.ic_transport_lines_gray_wih_border);
                }
                View itemView = operatorViewHolder.itemView;
                // New listeners are created on each bind so a recycled row acts on the item it
                // currently shows; the row body uses action 0 and the checkbox action 1 of
                // OperatorToggleAction.
                UiUtils.setDebouncedClickListener(itemView, new OperatorToggleAction(operatorViewHolder, plannerTransportType, 0));
                // The row and its checkbox both get the touch listeners from UiUtils.
                UiUtils.setTouchListeners(new View[]{operatorViewHolder.itemView, (CheckBox) operatorViewHolder.itemView.findViewById(R.id.operator_checkbox)});
                CheckBox checkBox = (CheckBox) operatorViewHolder.itemView.findViewById(R.id.operator_checkbox);
                UiUtils.setDebouncedClickListener(checkBox, new OperatorToggleAction(operatorViewHolder, plannerTransportType, 1));
                ((CheckBox) operatorViewHolder.itemView.findViewById(R.id.operator_checkbox)).setChecked(plannerTransportType.getSelected());
                return;
            }
            case 5: {
                ExclusionViewHolder exclusionViewHolder = (ExclusionViewHolder) holder;
                String exclusion = (String) this.items.get(i);
                TextView dayView = (TextView) exclusionViewHolder.itemView.findViewById(R.id.tv_day);
                // Exclusion strings are read in the yyyy-MM-dd'T'HH:mm:ss form and shown as
                // dd.MM.yyyy. On a ParseException the stack trace is printed and the row shows
                // text's initial value.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    Date parsed = simpleDateFormat.parse(exclusion);
                    String formatted = new SimpleDateFormat("dd.MM.yyyy").format(parsed);
                    text = formatted;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dayView.setText(text);
                return;
            }
            case 6:
                // The holder class, fixed in onCreateViewHolder by getItemViewType, tells a
                // section with items from a description-only section; a null section leaves the
                // row's views as they were.
                if (holder instanceof TariffSectionViewHolder) {
                    SppTariffSection sppTariffSection = (SppTariffSection) this.items.get(i);
                    if (sppTariffSection != null) {
                        TariffSectionViewHolder tariffSectionViewHolder = (TariffSectionViewHolder) holder;
                        ((TextView) tariffSectionViewHolder.itemView.findViewById(R.id.tv_selection_name)).setText(sppTariffSection.getName());
                        List<SppTariffSectionItem> sectionItems = sppTariffSection.getItems();
                        if (sectionItems != null) {
                            ((RecyclerView) tariffSectionViewHolder.itemView.findViewById(R.id.tariff_section_item)).setAdapter(new ItemAdapter(sectionItems, 7));
                            LinearLayoutManager layoutManager = new LinearLayoutManager(tariffSectionViewHolder.itemView.getContext());
                            ((RecyclerView) tariffSectionViewHolder.itemView.findViewById(R.id.tariff_section_item)).setLayoutManager(layoutManager);
                            ((RecyclerView) tariffSectionViewHolder.itemView.findViewById(R.id.tariff_section_item)).setNestedScrollingEnabled(true);
                            ((RecyclerView) tariffSectionViewHolder.itemView.findViewById(R.id.tariff_section_item)).setHasFixedSize(true);
                            ((RecyclerView) tariffSectionViewHolder.itemView.findViewById(R.id.tariff_section_item)).setLayoutManager(new LinearLayoutManager(tariffSectionViewHolder.itemView.getContext()));
                        }
                    }
                } else if (holder instanceof TariffSectionDescriptionViewHolder) {
                    // Description-only sections show their name and description text and build no
                    // nested list.
                    SppTariffSection descriptionSection = (SppTariffSection) this.items.get(i);
                    if (descriptionSection != null) {
                        TariffSectionDescriptionViewHolder tariffSectionDescriptionViewHolder = (TariffSectionDescriptionViewHolder) holder;
                        ((TextView) tariffSectionDescriptionViewHolder.itemView.findViewById(R.id.tv_selection_description_name)).setText(descriptionSection.getName());
                        ((TextView) tariffSectionDescriptionViewHolder.itemView.findViewById(R.id.tv_description)).setText(descriptionSection.getDescription());
                    }
                }
                return;
            case 7: {
                TariffSectionItemViewHolder tariffSectionItemViewHolder = (TariffSectionItemViewHolder) holder;
                SppTariffSectionItem sppTariffSectionItem = (SppTariffSectionItem) this.items.get(i);
                // A null item leaves the key and value views unchanged.
                if (sppTariffSectionItem != null) {
                    ((TextView) tariffSectionItemViewHolder.itemView.findViewById(R.id.tv_name)).setText(sppTariffSectionItem.getKey());
                    ((TextView) tariffSectionItemViewHolder.itemView.findViewById(R.id.tv_value)).setText(sppTariffSectionItem.getValue());
                }
                return;
            }
            case 8: {
                TicketHolder ticketHolder = (TicketHolder) holder;
                String description = (String) this.items.get(i);
                ((TextView) ticketHolder.itemView.findViewById(R.id.tv_description_text)).setText(ticketHolder.itemView.getContext().getString(R.string.dot) + " " + description);
                return;
            }
            case 9: {
                InactiveTicketHolder inactiveTicketHolder = (InactiveTicketHolder) holder;
                SocialGroup socialGroup = (SocialGroup) this.items.get(i);
                // Both validity dates go through DateUtils.reformatDateTime with the dd.MM.yyyy
                // target pattern; a null group leaves the row unchanged.
                if (socialGroup != null) {
                    ((TextView) inactiveTicketHolder.itemView.findViewById(R.id.tv_social_group_name)).setText(socialGroup.getDisplayName());
                    ((TextView) inactiveTicketHolder.itemView.findViewById(R.id.tv_from_date)).setText(DateUtils.reformatDateTime(socialGroup.getValidFromDate(), "dd.MM.yyyy"));
                    ((TextView) inactiveTicketHolder.itemView.findViewById(R.id.tv_to_date)).setText(DateUtils.reformatDateTime(socialGroup.getValidToDate(), "dd.MM.yyyy"));
                }
                return;
            }
            default: {
                WizardLineViewHolder lineViewHolder = (WizardLineViewHolder) holder;
                CDMWizzardStepItemResponse response = (CDMWizzardStepItemResponse) this.items.get(i);
                ((TextView) lineViewHolder.itemView.findViewById(R.id.tv_line_name)).setText(lineViewHolder.itemView.getContext().getString(R.string.schedules_line_number_format_favourite, new Object[]{response.getLabel()}));
                ImageView imageView = (ImageView) lineViewHolder.itemView.findViewById(R.id.iv_line);
                Context context = lineViewHolder.itemView.getContext();
                // The icon for the response type is looked up through WizardTransportType and
                // applied as a drawable background using the row's context and its resources.
                int transportIconOnBlueBackground = WizardTransportType.Companion.getTransportIconOnBlueBackground(response.getType());
                WorkUtils.setDrawableBackground(context, context.getResources(), transportIconOnBlueBackground, "{\n            context.re\u2026 context.theme)\n        }", imageView);
                return;
            }
        }
    }
}
