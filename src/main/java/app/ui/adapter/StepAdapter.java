/*
 * Shows a list of StepValue entries, choosing one of eight row layouts for each entry and filling
 * it according to the entry's level. c picks a view type from the three flags and from the entry's
 * discounts, lines and level. g inflates the layout and holder class for that type. f binds data
 * by testing which holder class it received, so these three must change together: a new type needs
 * a return in c, a case in g and a branch in f. a reports the size of the adapter's own copy of
 * the list, which c and f index by position, and only the NIP row uses the action handler.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import proto.PreconditionsUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.work.WorkUtils;
import app.ui.DateUtils;
import app.ui.UiUtils;
import app.res.ViewIds;
import app.checks.ParamChecks;
import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.ValueAndDiscountRight;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import text.StringUtils;

public final class StepAdapter extends androidx.recyclerview.widget.m0_2 {
    /**
     * When true, c returns the stop type 1 for every position, so discount, lines, PKT and NIP
     * rows are never chosen.
     */
    public final boolean isCompact;
    /**
     * c reads this only after the discount, lines, stop, PKT and NIP checks, so all of those types
     * win over the summary type 2.
     */
    public final boolean isSummary;
    /**
     * Selects the favourite type 3 when neither compact nor summary applies; for stop rows it
     * picks the smaller text sizes.
     */
    public final boolean isLargeText;
    /**
     * Receives clicks from the NIP row's whole_pin_view; it is null when bit 16 of the constructor
     * mask is set.
     */
    public final StepActionHandler actionHandler;
    /**
     * Filled by copying the constructor argument; c and f index it with the position they receive,
     * which must be below its size.
     */
    public ArrayList<StepValue> steps;

    /**
     * Binds the entry at position into the holder by branching on the holder's class as created by
     * g, not on the view type. Holders are reused across positions, so each branch sets the
     * visibility, typeface and text of the views it uses rather than relying on the layout
     * defaults.
     */
    @Override
    public final void f(androidx.recyclerview.widget.p1_2 viewHolder, int position) {
        // Plain row, type 0: the label gets the name, and the level decides what tv_value shows
        // and whether tv_value_desc is visible.
        if (viewHolder instanceof PlaceholderViewHolder) {
            PlaceholderViewHolder holder = (PlaceholderViewHolder) viewHolder;
            StepValue value = steps.get(position);
            ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
            String level = value.getLevel();
            // Both contract levels prefer a non-empty description over the contract value and
            // value joined by a space.
            if (PreconditionsUtil.equalsNullable(level, LevelType.CONTRACT.getValue()) || PreconditionsUtil.equalsNullable(level, LevelType.CONTRACTS_WITH_ATTRIBUTE.getValue())) {
                ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.GONE);
                String description = value.getDescription();
                boolean isBlankNullable = description == null || description.length() == 0;
                // Example: with an empty description, value "12" and contract value "A", the text
                // is "A 12".
                if (isBlankNullable) {
                    String stepText = value.getValue();
                    if (!(stepText == null || stepText.length() == 0)) {
                        String contractValue = value.getContractValue();
                        // A missing contract value still leaves the separating space: value "X"
                        // with no contract value shows " X". A null or empty value clears
                        // tv_value.
                        String prefix = (contractValue == null || contractValue.length() == 0) ? "" : value.getContractValue();
                        ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(prefix + " " + value.getValue());
                    } else {
                        ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText("");
                    }
                } else {
                    ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(value.getDescription());
                }
            } else if (!PreconditionsUtil.equalsNullable(level, LevelType.ZONE.getValue())) {
                // Reached for any level except the two contract levels and ZONE; ZONE takes the
                // final else, which shows the plain value just as the last branch here does.
                if (PreconditionsUtil.equalsNullable(level, LevelType.ATTRIBUTES_DETAILS.getValue())) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(value.getValue());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setText(value.getDescription());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.VISIBLE);
                } else if (PreconditionsUtil.equalsNullable(level, LevelType.COUPON_ACTIVATION.getValue())) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.GONE);
                    // COUPON_ACTIVATION values are dates reformatted by
                    // DateUtils.formatDateDotted; a null value is never passed to it.
                    String rawDate = value.getValue();
                    String formattedDate = rawDate != null ? DateUtils.formatDateDotted(rawDate) : null;
                    // When formatting gives null or empty, tv_value is not set and keeps the text
                    // it already had.
                    if (!(formattedDate == null || formattedDate.length() == 0)) {
                        ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(formattedDate);
                    }
                } else if (PreconditionsUtil.equalsNullable(level, LevelType.PACKET.getValue())) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.GONE);
                    // Builds the dot string, a space and the value. With a subtitle, a newline
                    // follows, then the dot string, a space and the subtitle passed through
                    // StringUtils.normalizeText.
                    String text = holder.b.getContext().getString(R.string.dot) + " " + value.getValue();
                    if (value.getSubtitle() != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(text);
                        sb2.append('\n');
                        sb2.append(holder.b.getContext().getString(R.string.dot));
                        sb2.append(' ');
                        sb2.append(StringUtils.normalizeText(value.getSubtitle()).toString());
                        text = sb2.toString();
                    }
                    ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(text);
                } else {
                    ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                    ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.GONE);
                    ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(value.getValue());
                }
            } else {
                ((TextView) holder.b.findViewById(ViewIds.tv_label)).setText(value.getName());
                ((TextView) holder.b.findViewById(ViewIds.tv_value_desc)).setVisibility(View.GONE);
                ((TextView) holder.b.findViewById(ViewIds.tv_value)).setText(value.getValue());
            }
            View itemView = holder.b;
            // A debounced click listener is attached on every bind of a plain row.
            UiUtils.setDebouncedClickListener(itemView, new FavouriteTicketRemoveAction(null, null, 1));
        } else if (viewHolder instanceof EmptyViewHolder) {
            // The connecting lines depend on whether the neighbouring items are stops too.
            boolean previousIsStop;
            // Position 0 has no predecessor, so its top connector is treated as not following a
            // stop.
            if (position > 0) {
                // A neighbour counts as a stop when its level contains "stop" under the same
                // containsIgnoreCase test that c uses. A neighbour with a null level ends in an
                // exception, either from the check or from unboxing the null Boolean.
                String previousLevel = steps.get(position - 1).getLevel();
                Boolean isStop = previousLevel != null ? StringUtils.containsIgnoreCase(previousLevel, "stop", true) : null;
                PreconditionsUtil.checkNotNull(isStop);
                previousIsStop = isStop;
            } else {
                previousIsStop = false;
            }
            boolean nextIsStop;
            // The last position has no successor. Example: three stop rows give top hidden and
            // bottom shown at 0, both shown at 1, and top shown with bottom hidden at 2, before
            // the level rules below adjust the bottom connector.
            if (position < steps.size() - 1) {
                String nextLevel = steps.get(position + 1).getLevel();
                Boolean isStop = nextLevel != null ? StringUtils.containsIgnoreCase(nextLevel, "stop", true) : null;
                PreconditionsUtil.checkNotNull(isStop);
                nextIsStop = isStop;
            } else {
                nextIsStop = false;
            }
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
            StepValue value = steps.get(position);
            boolean largeText = this.isLargeText;
            ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setText(value.getValue());
            // Visibility 4 is View.INVISIBLE, which hides a connector but, unlike GONE, keeps the
            // space it takes in the layout.
            if (previousIsStop) {
                emptyViewHolder.b.findViewById(ViewIds.place_holder_view_top).setVisibility(View.VISIBLE);
            } else {
                emptyViewHolder.b.findViewById(ViewIds.place_holder_view_top).setVisibility(4);
            }
            View itemView = emptyViewHolder.b;
            if (nextIsStop) {
                itemView.findViewById(ViewIds.place_holder_view).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(ViewIds.place_holder_view).setVisibility(4);
            }
            String level = value.getLevel();
            // The level picks the dot drawable and the name style. STOP_1 uses ic_yellow_oval in
            // normal weight at 16 sp. STOP_2 uses the empty oval in bold at 20 sp. Other levels
            // use the empty oval in bold at 16 sp. With isLargeText each size drops by 4. Typeface
            // style 0 is normal and 1 is bold.
            if (PreconditionsUtil.equalsNullable(level, LevelType.STOP_1.getValue())) {
                ImageView dotView = (ImageView) emptyViewHolder.b.findViewById(ViewIds.iv_target_dot);
                Context context = emptyViewHolder.b.getContext();
                WorkUtils.setDrawableBackground(context, context.getResources(), R.drawable.ic_yellow_oval, "{\n            context.re\u2026 context.theme)\n        }", dotView);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTextSize(!largeText ? 16.0f : 12.0f);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTypeface(((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).getTypeface(), 0);
            } else if (PreconditionsUtil.equalsNullable(level, LevelType.STOP_2.getValue())) {
                ImageView dotView = (ImageView) emptyViewHolder.b.findViewById(ViewIds.iv_target_dot);
                Context context = emptyViewHolder.b.getContext();
                WorkUtils.setDrawableBackground(context, context.getResources(), R.drawable.ic_yellow_oval_empty, "{\n            context.re\u2026 context.theme)\n        }", dotView);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTextSize(!largeText ? 20.0f : 16.0f);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTypeface(((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).getTypeface(), 1);
                // STOP_2 removes the bottom connector with GONE whatever the next entry is,
                // overriding the choice made from nextIsStop.
                emptyViewHolder.b.findViewById(ViewIds.place_holder_view).setVisibility(View.GONE);
            } else {
                ImageView dotView = (ImageView) emptyViewHolder.b.findViewById(ViewIds.iv_target_dot);
                Context context = emptyViewHolder.b.getContext();
                WorkUtils.setDrawableBackground(context, context.getResources(), R.drawable.ic_yellow_oval_empty, "{\n            context.re\u2026 context.theme)\n        }", dotView);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTextSize(!largeText ? 16.0f : 12.0f);
                ((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).setTypeface(((TextView) emptyViewHolder.b.findViewById(ViewIds.tv_stop_name)).getTypeface(), 1);
                // Other levels force the bottom connector visible even when the next entry is not
                // a stop; only STOP_1 keeps the choice made from nextIsStop.
                emptyViewHolder.b.findViewById(ViewIds.place_holder_view).setVisibility(View.VISIBLE);
            }
        } else if (viewHolder instanceof SimpleViewHolder2) {
            // Summary row, type 2: the name goes to tv_name, and every level hides
            // tv_summary_value_desc, so all text ends up in tv_summary_value.
            SimpleViewHolder2 holder = (SimpleViewHolder2) viewHolder;
            StepValue value = steps.get(position);
            ((TextView) holder.b.findViewById(ViewIds.tv_name)).setText(value.getName());
            String level = value.getLevel();
            if (PreconditionsUtil.equalsNullable(level, LevelType.CONTRACTS_WITH_ATTRIBUTE.getValue())) {
                ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                StringBuilder sb = new StringBuilder();
                String contractValue;
                // Both paths start with the dot string and a space. With contract value "A" and
                // value "5" the text is dot + " A 5"; without a contract value it is dot + " 5",
                // because the dot string is then appended where the contract value would go.
                if (value.getContractValue() != null) {
                    sb.append(holder.b.getContext().getString(R.string.dot));
                    sb.append(' ');
                    contractValue = value.getContractValue();
                } else {
                    contractValue = holder.b.getContext().getString(R.string.dot);
                }
                String text = sb.append(contractValue).append(' ').append(value.getValue()).toString();
                // A subtitle adds a second line made of the dot string, a space and the normalized
                // subtitle, as in the plain PACKET row.
                if (value.getSubtitle() != null) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(text);
                    sb4.append('\n');
                    sb4.append(holder.b.getContext().getString(R.string.dot));
                    sb4.append(' ');
                    sb4.append(StringUtils.normalizeText(value.getSubtitle()).toString());
                    text = sb4.toString();
                }
                ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(text);
            } else if (PreconditionsUtil.equalsNullable(level, LevelType.CONTRACT.getValue())) {
                ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                // Uses the same preference as the plain row: a non-empty description, otherwise
                // the contract value and value joined by a space.
                String description = value.getDescription();
                if (!(description == null || description.length() == 0)) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(value.getDescription());
                } else {
                    String stepText = value.getValue();
                    if (stepText == null || stepText.length() == 0) {
                        // With no description and an empty value, the method returns here and
                        // tv_summary_value is not set on this bind.
                        return;
                    }
                    String contractValue = value.getContractValue();
                    String prefix = (contractValue == null || contractValue.length() == 0) ? "" : value.getContractValue();
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(prefix + " " + value.getValue());
                }
            } else if (!PreconditionsUtil.equalsNullable(level, LevelType.ZONE.getValue())) {
                // COUPON_ACTIVATION follows the plain row: a null or empty formatted date leaves
                // tv_summary_value unchanged.
                if (PreconditionsUtil.equalsNullable(level, LevelType.COUPON_ACTIVATION.getValue())) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                    String rawDate = value.getValue();
                    String formattedDate = rawDate != null ? DateUtils.formatDateDotted(rawDate) : null;
                    if (!(formattedDate == null || formattedDate.length() == 0)) {
                        ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(formattedDate);
                    }
                } else if (PreconditionsUtil.equalsNullable(level, LevelType.ATTRIBUTES_DETAILS.getValue())) {
                    // String.valueOf turns a null value into the text "null". With a description
                    // the result is two dotted lines, the value and then the normalized
                    // description; without one it is the bare value with no dot.
                    String valueOf = String.valueOf(value.getValue());
                    if (value.getDescription() != null) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(holder.b.getContext().getString(R.string.dot));
                        sb3.append(' ');
                        sb3.append(valueOf);
                        sb3.append('\n');
                        sb3.append(holder.b.getContext().getString(R.string.dot));
                        sb3.append(' ');
                        sb3.append(StringUtils.normalizeText(value.getDescription()).toString());
                        valueOf = sb3.toString();
                    }
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(valueOf);
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                } else if (PreconditionsUtil.equalsNullable(level, LevelType.PACKET.getValue())) {
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                    // Builds the same dotted value and optional subtitle line as the plain PACKET
                    // row.
                    String text = holder.b.getContext().getString(R.string.dot) + " " + value.getValue();
                    if (value.getSubtitle() != null) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(text);
                        sb5.append('\n');
                        sb5.append(holder.b.getContext().getString(R.string.dot));
                        sb5.append(' ');
                        sb5.append(StringUtils.normalizeText(value.getSubtitle()).toString());
                        text = sb5.toString();
                    }
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(text);
                } else {
                    // Any other level, including EDUCATIONAL_ESTABLISHMENT, shows the plain value.
                    PreconditionsUtil.equalsNullable(level, LevelType.EDUCATIONAL_ESTABLISHMENT.getValue());
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                    ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(value.getValue());
                }
            } else {
                ((TextView) holder.b.findViewById(ViewIds.tv_summary_value_desc)).setVisibility(View.GONE);
                ((TextView) holder.b.findViewById(ViewIds.tv_summary_value)).setText(value.getValue());
            }
        } else if (viewHolder instanceof EmptyViewHolder2) {
            EmptyViewHolder2 emptyViewHolder2 = (EmptyViewHolder2) viewHolder;
            StepValue value = steps.get(position);
            // Only the first row is bold. The style is set on both paths because a reused holder
            // may still be bold from position 0; a null typeface with a style uses the default
            // family.
            if (position == 0) {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setTypeface(null, 1);
            } else {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setTypeface(null, 0);
            }
            String level = value.getLevel();
            // A null contract value is dropped before the value, as in the branch below.
            if (PreconditionsUtil.equalsNullable(level, LevelType.CONTRACT.getValue())) {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setText(value.getContractValue() != null ? value.getContractValue() + " " + value.getValue() : String.valueOf(value.getValue()));
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value_desc)).setVisibility(View.GONE);
            } else if (PreconditionsUtil.equalsNullable(level, LevelType.CONTRACTS_WITH_ATTRIBUTE.getValue())) {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value_desc)).setVisibility(View.GONE);
                // Unlike the summary row, the subtitle is appended raw after a newline, with no
                // dot and no normalizeText. Example: contract value "A", value "5" and subtitle
                // "S" give "A 5\nS".
                String text = value.getContractValue() != null ? value.getContractValue() + " " + value.getValue() : String.valueOf(value.getValue());
                if (value.getSubtitle() != null) {
                    text = text + "\n" + value.getSubtitle();
                }
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setText(text);
            } else if (!PreconditionsUtil.equalsNullable(level, LevelType.ZONE.getValue())
                    && PreconditionsUtil.equalsNullable(level, LevelType.COUPON_ACTIVATION.getValue())) {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value_desc)).setVisibility(View.GONE);
                // As in the other rows, no text is set when the formatted date is null or empty.
                String rawDate = value.getValue();
                String formattedDate = rawDate != null ? DateUtils.formatDateDotted(rawDate) : null;
                if (!(formattedDate == null || formattedDate.length() == 0)) {
                    ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setText(formattedDate);
                }
            } else if (!PreconditionsUtil.equalsNullable(level, LevelType.ZONE.getValue())
                    && PreconditionsUtil.equalsNullable(level, LevelType.ATTRIBUTES_DETAILS.getValue())) {
                // With a description, the text is built from the value, the "\n" separator and the
                // description through ParamChecks.concatWithSeparator; without one it is the value
                // alone.
                String valueOf2 = String.valueOf(value.getValue());
                String text = value.getDescription() != null
                        ? ParamChecks.concatWithSeparator(valueOf2, "\n").append(value.getDescription()).toString() : valueOf2;
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setText(text);
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value_desc)).setVisibility(View.GONE);
            } else {
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value_desc)).setVisibility(View.GONE);
                ((TextView) emptyViewHolder2.b.findViewById(ViewIds.tv_favourite_value)).setText(value.getValue());
            }
        } else if (viewHolder instanceof BasicViewHolder) {
            // Discount row, type 4: fills a nested list from the entry's discounts, and nothing is
            // bound when they are null.
            List<ValueAndDiscountRight> discounts = steps.get(position).getDiscounts();
            if (discounts != null) {
                BasicViewHolder basicViewHolder = (BasicViewHolder) viewHolder;
                RecyclerView recyclerView2 = (RecyclerView) basicViewHolder.b.findViewById(ViewIds.discount_list);
                // A new ItemAdapter and a vertical LinearLayoutManager, orientation 1 and not
                // reversed, are installed on every bind.
                recyclerView2.setAdapter(new ItemAdapter(discounts, 0));
                recyclerView2.setLayoutManager(new LinearLayoutManager(null, 1, false));
                // Nested scrolling is turned off so the inner list does not take part in the outer
                // list's scrolling.
                recyclerView2.setNestedScrollingEnabled(false);
                // Decorations stay on a reused RecyclerView, so adding one on every bind would
                // stack dividers; the count check keeps a single one.
                if (recyclerView2.getItemDecorationCount() == 0) {
                    recyclerView2.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(recyclerView2.getContext(), androidx.recyclerview.widget.DividerItemDecoration.VERTICAL));
                }
                recyclerView2.setHasFixedSize(true);
            }
        } else if (viewHolder instanceof PlaceholderHolder) {
            // Lines row, type 5: uses the same discount_list layout as type 4 but fills it with
            // the entry's lines through ItemAdapter(lines, 10).
            List<CDMWizzardStepItemResponse> lines = steps.get(position).getLines();
            if (lines != null) {
                PlaceholderHolder placeholderHolder = (PlaceholderHolder) viewHolder;
                RecyclerView recyclerView = (RecyclerView) placeholderHolder.b.findViewById(ViewIds.discount_list);
                recyclerView.setAdapter(new ItemAdapter(lines, 10));
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, 1, false);
                // The manager is built vertical and then switched to orientation 0, horizontal, so
                // the lines scroll sideways; no divider is added.
                layoutManager.setOrientation(0);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(layoutManager);
            }
        } else if (viewHolder instanceof HeaderHolder) {
            // PKT row, type 6: the count text comes from R.string.ticket_chose_count with a fixed
            // count of 1, and the entry name goes to tv_pkt_name.
            HeaderHolder headerHolder = (HeaderHolder) viewHolder;
            StepValue value = steps.get(position);
            ((TextView) headerHolder.b.findViewById(ViewIds.tv_count)).setText(headerHolder.b.getContext().getString(R.string.ticket_chose_count, Integer.valueOf(1)));
            ((TextView) headerHolder.b.findViewById(ViewIds.tv_pkt_name)).setText(value.getName());
            TextView priceView = (TextView) headerHolder.b.findViewById(ViewIds.tv_price);
            Context context = headerHolder.b.getContext();
            String price = value.getValue();
            // The value holds the price and must be non-null; it is formatted with
            // UiUtils.formatCash and combined with the currency through R.string.ticket_price.
            PreconditionsUtil.checkNotNull(price);
            priceView.setText(context.getString(R.string.ticket_price, UiUtils.formatCash(price), value.getCurrency()));
            View itemView = headerHolder.b;
            UiUtils.setDebouncedClickListener(itemView, new FavouriteTicketRemoveAction(null, null, 0));
        } else if (viewHolder instanceof FooterHolder) {
            FooterHolder footerHolder = (FooterHolder) viewHolder;
            StepValue value = steps.get(position);
            StepActionHandler handler = actionHandler;
            // nip starts empty so that a null or empty value clears et_nip on a reused holder
            // instead of leaving an earlier number.
            String nip = "";
            String rawNip = value.getValue();
            if (!(rawNip == null || rawNip.length() == 0)) {
                String nipValue = value.getValue();
                PreconditionsUtil.checkNotNull(nipValue);
                // A non-empty value is shown as formatted by UiUtils.formatNip.
                nip = UiUtils.formatNip(nipValue);
            }
            ((TextInputEditText) footerHolder.b.findViewById(ViewIds.et_nip)).setText(nip);
            ((TextView) footerHolder.b.findViewById(ViewIds.tv_name_label)).setText(value.getName());
            // Clicks on whole_pin_view go to a SwitchClickListener built with the handler, 5 and
            // this entry; the handler is null when constructor bit 16 was set.
            footerHolder.b.findViewById(ViewIds.whole_pin_view).setOnClickListener(new SwitchClickListener(handler, 5, value));
        }
    }

    @Override
    public final androidx.recyclerview.widget.p1_2 g(RecyclerView recyclerView, int viewType) {
        // Inflates the layout for the type returned by c, with attachToRoot false because
        // RecyclerView adds the row itself. Types 4 and 5 share discount_list and differ only in
        // holder class, which is what f branches on. Type 0 and any unlisted type get the plain
        // step_value_item layout.
        LayoutInflater inflater = WorkUtils.getInflater(recyclerView, "parent");
        switch (viewType) {
            case 1:
                View stopView = inflater.inflate(R.layout.step_value_stop_item, recyclerView, false);
                return new EmptyViewHolder(stopView);
            case 2:
                View summaryView = inflater.inflate(R.layout.step_value_item_summary, recyclerView, false);
                return new SimpleViewHolder2(summaryView);
            case 3:
                View favouriteView = inflater.inflate(R.layout.step_value_item_favourite_ticket, recyclerView, false);
                return new EmptyViewHolder2(favouriteView);
            case 4:
                View discountView = inflater.inflate(R.layout.discount_list, recyclerView, false);
                return new BasicViewHolder(discountView);
            case 5:
                View linesView = inflater.inflate(R.layout.discount_list, recyclerView, false);
                return new PlaceholderHolder(linesView);
            case 6:
                View pktView = inflater.inflate(R.layout.pkt_level_step_item, recyclerView, false);
                return new HeaderHolder(pktView);
            case 7:
                View nipView = inflater.inflate(R.layout.step_value_item_nip, recyclerView, false);
                return new FooterHolder(nipView);
            default:
                View view = inflater.inflate(R.layout.step_value_item, recyclerView, false);
                return new PlaceholderViewHolder(view);
        }
    }

    public StepAdapter(ArrayList<StepValue> steps, boolean isCompact, boolean isSummary, boolean isLargeText, StepActionHandler actionHandler, int defaultsMask) {
        super();
        // Each set bit of defaultsMask means the matching argument was omitted and takes its default.
        this.isCompact = (defaultsMask & 2) != 0 ? false : isCompact;
        // Example: defaultsMask 12 sets bits 4 and 8, so isSummary and isLargeText are false
        // whatever was passed, while isCompact and the handler keep their arguments. Bit 1 is
        // never tested, so steps is always used.
        this.isSummary = (defaultsMask & 4) != 0 ? false : isSummary;
        this.isLargeText = (defaultsMask & 8) != 0 ? false : isLargeText;
        this.actionHandler = (defaultsMask & 16) != 0 ? null : actionHandler;
        // The entries are copied into a new list, so later additions or removals in the caller's
        // list do not change what the adapter shows, though the StepValue objects are shared. A
        // null steps argument makes addAll throw.
        this.steps = new ArrayList<StepValue>();
        this.steps.addAll(steps);
    }

    @Override
    public final int a() {
        // Positions given to c and f therefore run from 0 to this size minus 1.
        return this.steps.size();
    }

    // View types: 0 plain, 1 stop, 2 summary, 3 favourite, 4 discounts, 5 lines, 6 PKT, 7 NIP.
    @Override
    public final int c(int position) {
        boolean compact = this.isCompact;
        int viewType = 0;
        if (!compact) {
            Collection discounts = this.steps.get(position).getDiscounts();
            if (discounts != null && !discounts.isEmpty()) {
                return 4;
            }
            Collection lines = this.steps.get(position).getLines();
            if (lines != null && !lines.isEmpty()) {
                return 5;
            }
            String level = this.steps.get(position).getLevel();
            // A null level fails here, either in the check or in the unboxing at the next test, so
            // every entry that reaches this point needs a level.
            Boolean isStop = level != null ? StringUtils.containsIgnoreCase(level, "stop", true) : null;
            PreconditionsUtil.checkNotNull(isStop);
            if (!isStop) {
                String pktLevel = this.steps.get(position).getLevel();
                // The PKT and NIP tests are case-insensitive substring matches, and PKT is checked
                // first, so a level containing both values gets 6.
                Boolean isPkt = pktLevel != null ? StringUtils.containsIgnoreCase(pktLevel, LevelType.PKT.getValue(), true) : null;
                PreconditionsUtil.checkNotNull(isPkt);
                if (isPkt) {
                    return 6;
                }
                String nipLevel = this.steps.get(position).getLevel();
                Boolean isNip = nipLevel != null ? StringUtils.containsIgnoreCase(nipLevel, LevelType.NIP_NUMBER.getValue(), true) : null;
                PreconditionsUtil.checkNotNull(isNip);
                if (isNip) {
                    return 7;
                }
                if (this.isSummary) {
                    return 2;
                }
                // isCompact is always false on this path, so only isLargeText chooses between 3
                // and 0.
                if (this.isLargeText && !this.isCompact) {
                    viewType = 3;
                }
                return viewType;
            }
        }
        // Reached in compact mode for every entry, or when the level contains "stop".
        return 1;
    }
}
