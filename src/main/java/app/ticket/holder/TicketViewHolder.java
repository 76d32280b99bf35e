/*
 * Fills one reused list row from a group of tickets. bind takes the first ticket for dates, type,
 * title and operator, and checks the whole list for any transaction status. With a status it hands
 * the row to bindWhenHasTicketStatus; otherwise it turns the time left into a percentage that
 * picks one of three looks: grey "valid from" above 100, green "valid" from 11 to 100, and pink
 * "valid" or "out of time" at 10 or below. setTicketIcon$default picks the category icon in the
 * colour of that look. Both paths then set the title, the operator or integrated logo, the group
 * counter and a debounced click action.
 */
package app.ticket.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.sdk.AppSupport;

import app.ui.DateUtils;
import app.ui.UiUtils;

import views.ViewIds;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.TicketTimeInfo;
import pl.bralenor.mka.imka.enum_.DiscountEnum;
import pl.bralenor.mka.imka.enum_.TicketType;
import pl.bralenor.mka.imka.enum_.TransactionStatusEnum;

/**
 * Keeps no view references of its own: each widget is looked up again through
 * itemView.findViewById whenever it is touched, so the only field is the listener.
 */
public final class TicketViewHolder extends RecyclerView.ViewHolder {

    /**
     * Listener passed in by whoever creates the holder; it is public and final, so code that holds
     * this holder can reach it.
     */
    public final TicketListener callback;

    /**
     * itemView goes to the RecyclerView.ViewHolder base, which exposes it as the itemView field
     * every method here reads.
     */
    public TicketViewHolder(@NonNull View itemView, TicketListener callback) {
        super(itemView);
        this.callback = callback;
    }

    /**
     * The first ticket alone supplies dates, type, description and operator id. The list as a
     * whole decides the status path, the counter and what the click action receives. operators
     * maps operator ids to logo bitmaps. An empty list throws IndexOutOfBoundsException at the
     * first get.
     */
    public final void bind(@NonNull List<Ticket> ticketList, @NonNull Map<String, Bitmap> operators) {
        Ticket ticket = ticketList.get(0);
        // True when at least one ticket in the group has a non-null transaction status, even if
        // the first ticket has none; the loop stops at the first match.
        boolean hasStatus = false;
        for (Ticket item : ticketList) {
            if (item.getTransactionStatus() != null) {
                hasStatus = true;
                break;
            }
        }
        // Only the instant of this calendar is used below, through getTime, as the start point of
        // the remaining-time difference.
        Calendar now = DateUtils.toWarsawCalendar(Calendar.getInstance());
        // Must run before getStopDate is read on the following lines, because that stop date is
        // the expiry used for every time value in this method.
        ticket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
        String categoryCode = ticket.getTicketTypeCategory();
        Date expirationDate = ticket.getStopDate().getTime();
        Date currentDate = now.getTime();
        // Milliseconds left until expiry, negative once the stop date has passed. Example: expiry
        // half an hour after now gives 1,800,000.
        long differenceBetweenExpirationAndCurrentDateInMillis = expirationDate.getTime() - currentDate.getTime();
        if (hasStatus) {
            bindWhenHasTicketStatus(ticket);
        }
        else {
            // No status: undo what bindWhenHasTicketStatus may have set on a reused row. This
            // restores full logo opacity, hides the refresh and cancel panels and shows the info
            // panel again.
            View itemView = this.itemView;
            ((ImageView) itemView.findViewById(ViewIds.iv_operator_logo_ticket)).setAlpha(1.0F);
            View itemView2 = this.itemView;
            ConstraintLayout refreshPanelTicket = (ConstraintLayout) itemView2.findViewById(ViewIds.refresh_panel_ticket);
            refreshPanelTicket.setVisibility(View.GONE);
            View itemView3 = this.itemView;
            ConstraintLayout refreshPanelTicket2 = (ConstraintLayout) itemView3.findViewById(ViewIds.cancel_panel_ticket);
            refreshPanelTicket2.setVisibility(View.GONE);
            View itemView4 = this.itemView;
            ConstraintLayout ticketInfoDownPanel = (ConstraintLayout) itemView4.findViewById(ViewIds.ticket_info_down_panel_ticket);
            ticketInfoDownPanel.setVisibility(View.VISIBLE);
            // Share of the ticket's time that is still left, in percent
            int progressBarPercentValue = 100;
            // Without both validity dates the value stays 100, which falls into the green branch
            // below. Parking tickets divide by countTicketValidTime and other types by
            // countTicketTime. Example: 1,800,000 ms left over 3,600,000 gives ceil(50.0) = 50.
            if(ticket.getValidFromDate() != null && ticket.getValidToDate() != null) {
                Integer ticketType = ticket.getTicketType();
                int parking = TicketType.PARKING.getValue();
                if (ticketType != null && ticketType == parking) {
                    progressBarPercentValue = (int) Math.ceil((double) (100 * differenceBetweenExpirationAndCurrentDateInMillis) / ticket.countTicketValidTime());
                }
                else {
                    progressBarPercentValue = (int) Math.ceil((double) (100 * differenceBetweenExpirationAndCurrentDateInMillis) / ticket.countTicketTime());
                }
            }
            View itemView5 = this.itemView;
            ProgressBar progressbarTicket = (ProgressBar) itemView5.findViewById(ViewIds.progressbar_ticket);
            // The raw value may be above 100 or negative; ProgressBar keeps the displayed progress
            // within its own min and max.
            progressbarTicket.setProgress(progressBarPercentValue);
            // Applies the normal progress colour for values up to 100. A value above 100 skips
            // this and gets the grey drawable in the branch below.
            if (progressBarPercentValue <= 100) {
                View itemView6 = this.itemView;
                ProgressBar progressbarTicket1 = (ProgressBar) itemView6.findViewById(ViewIds.progressbar_ticket);
                Context context = this.itemView.getContext();
                AppSupport.setProgressColor(progressbarTicket1, context);
            }
            // Above 100 the time left is larger than the ticket's total time, so the row shows a
            // greyed date and label instead of a countdown.
            if (progressBarPercentValue > 100) {
                String validFrom;
                // Parking dates are parsed as a date only and other types with the time of day;
                // both are shown as dd.MM.yyyy. A null date leaves validFrom null, which clears
                // the text.
                Integer ticketType2 = ticket.getTicketType();
                int parking2 = TicketType.PARKING.getValue();
                if (ticketType2 != null && ticketType2 == parking2) {
                    String validFromDate = ticket.getValidFromDate();
                    if (validFromDate == null) {
                        validFrom = null;
                    } else {
                        Date parsedDate = DateUtils.parseDate(validFromDate, "yyyy-MM-dd");
                        validFrom = DateUtils.formatDateWith(parsedDate, "dd.MM.yyyy");
                    }
                } else {
                    String validFromDate = ticket.getValidFromDate();
                    if (validFromDate == null) {
                        validFrom = null;
                    } else {
                        Date parsedDate = DateUtils.parseDate(validFromDate, "yyyy-MM-dd HH:mm:ss");
                        validFrom = DateUtils.formatDateWith(parsedDate, "dd.MM.yyyy");
                    }
                }
                // With a null category the type icon is left as it was on this row.
                if (categoryCode != null) {
                    View itemView7 = this.itemView;
                    ImageView ticketTypeView = (ImageView) itemView7.findViewById(ViewIds.ticket_type_view);
                    Context context = this.itemView.getContext();
                    // Flag 12 sets both bit 4 and bit 8, so selected and invalidated are both
                    // reset to false and the grey icon is chosen.
                    setTicketIcon$default(this, ticketTypeView, categoryCode, context, false, false, 12);
                }
                View itemView7 = this.itemView;
                ((TextView) itemView7.findViewById(ViewIds.tv_valid_ticket)).setText(R.string.valid_from_comma);
                View itemView8 = this.itemView;
                ((ImageView) itemView8.findViewById(ViewIds.iv_operator_logo_ticket)).setAlpha(0.5F);
                View itemView9 = this.itemView;
                ((TextView) itemView9.findViewById(ViewIds.tv_ticket_valid_from_ticket)).setText(validFrom);
                View itemView10 = this.itemView;
                ProgressBar progressbarTicket2 = (ProgressBar) itemView10.findViewById(ViewIds.progressbar_ticket);
                Context context = this.itemView.getContext();
                Drawable drawable = context.getResources().getDrawable(R.drawable.grey_progress, context.getTheme());
                progressbarTicket2.setProgressDrawable(drawable);
                View itemView11 = this.itemView;
                ConstraintLayout wholeViewTicket = (ConstraintLayout) itemView11.findViewById(ViewIds.whole_view_ticket);
                Context context2 = this.itemView.getContext();
                Drawable drawable2 = context2.getResources().getDrawable(R.drawable.no_active_background_radius_16, context2.getTheme());
                wholeViewTicket.setBackground(drawable2);
                View itemView12 = this.itemView;
                TextView ticketValidFromTicket = (TextView) itemView12.findViewById(ViewIds.tv_ticket_valid_from_ticket);
                // Only this branch shows the from-date text and hides the time-info layout. The
                // other two branches reverse both, so each look is complete on a reused row.
                ticketValidFromTicket.setVisibility(View.VISIBLE);
                View itemView13 = this.itemView;
                LinearLayout ticketTimeInfoTicket = (LinearLayout) itemView13.findViewById(ViewIds.ticket_time_info_ticket);
                ticketTimeInfoTicket.setVisibility(View.GONE);
                View itemView14 = this.itemView;
                TextView tvValidTicket = (TextView) itemView14.findViewById(ViewIds.tv_valid_ticket);
                Context context3 = this.itemView.getContext();
                tvValidTicket.setTextColor(androidx.core.content.ContextCompat.getColor(context3, R.color.grey));
                View itemView15 = this.itemView;
                TextView tvTicketTicket = (TextView) itemView15.findViewById(ViewIds.tv_ticket_ticket);
                Context context4 = this.itemView.getContext();
                tvTicketTicket.setTextColor(androidx.core.content.ContextCompat.getColor(context4, R.color.grey));
            } else if (progressBarPercentValue > 10) {
                if (categoryCode != null) {
                    View itemView16 = this.itemView;
                    ImageView ticketTypeView = (ImageView) itemView16.findViewById(ViewIds.ticket_type_view);
                    Context context = this.itemView.getContext();
                    // Flag 8 resets only invalidated, so selected stays true and the green icon is
                    // chosen.
                    setTicketIcon$default(this, ticketTypeView, categoryCode, context, true, false, 8);
                }
                View itemView17 = this.itemView;
                TextView ticketValidTimeTicket = (TextView) itemView17.findViewById(ViewIds.tv_ticket_valid_time_ticket);
                ticketValidTimeTicket.setVisibility(View.VISIBLE);
                View itemView18 = this.itemView;
                TextView ticketTimeUnitTicket = (TextView) itemView18.findViewById(ViewIds.tv_ticket_time_unit_ticket);
                ticketTimeUnitTicket.setVisibility(View.VISIBLE);
                View itemView19 = this.itemView;
                ConstraintLayout wholeViewTicket2 = (ConstraintLayout) itemView19.findViewById(ViewIds.whole_view_ticket);
                Context context5 = this.itemView.getContext();
                Drawable drawable3 = context5.getResources().getDrawable(R.drawable.light_green_background_radius_16, context5.getTheme());
                wholeViewTicket2.setBackground(drawable3);
                View itemView20 = this.itemView;
                TextView ticketValidTimeTicket2 = (TextView) itemView20.findViewById(ViewIds.tv_ticket_valid_time_ticket);
                Context context6 = this.itemView.getContext();
                ticketValidTimeTicket2.setTextColor(androidx.core.content.ContextCompat.getColor(context6, R.color.green));
                View itemView21 = this.itemView;
                TextView ticketTimeUnitTicket2 = (TextView) itemView21.findViewById(ViewIds.tv_ticket_time_unit_ticket);
                Context context7 = this.itemView.getContext();
                ticketTimeUnitTicket2.setTextColor(androidx.core.content.ContextCompat.getColor(context7, R.color.green));
                View itemView22 = this.itemView;
                TextView ticketValidFromTicket = (TextView) itemView22.findViewById(ViewIds.tv_ticket_valid_from_ticket);
                // INVISIBLE rather than GONE keeps the space of the from-date text in the layout
                // while the time info is shown.
                ticketValidFromTicket.setVisibility(View.INVISIBLE);
                View itemView23 = this.itemView;
                LinearLayout ticketTimeInfoTicket2 = (LinearLayout) itemView23.findViewById(ViewIds.ticket_time_info_ticket);
                ticketTimeInfoTicket2.setVisibility(View.VISIBLE);
                View itemView24 = this.itemView;
                TextView tvValidTicket2 = (TextView) itemView24.findViewById(ViewIds.tv_valid_ticket);
                Context context8 = this.itemView.getContext();
                tvValidTicket2.setTextColor(androidx.core.content.ContextCompat.getColor(context8, R.color.blue_color));
                View itemView25 = this.itemView;
                TextView tvTicketTicket2 = (TextView) itemView25.findViewById(ViewIds.tv_ticket_ticket);
                Context context9 = this.itemView.getContext();
                tvTicketTicket2.setTextColor(androidx.core.content.ContextCompat.getColor(context9, R.color.blue_color));
                View itemView26 = this.itemView;
                ((ImageView) itemView26.findViewById(ViewIds.iv_operator_logo_ticket)).setAlpha(1.0F);
                View itemView27 = this.itemView;
                TextView tvValidTicket3 = (TextView) itemView27.findViewById(ViewIds.tv_valid_ticket);
                tvValidTicket3.setText(R.string.valid);
            }
            else {
                // Reached for 10 or less, including zero and negative values once the stop date
                // has passed: pink background and pink countdown.
                if (categoryCode != null) {
                    View itemView28 = this.itemView;
                    ImageView ticketTypeView = (ImageView) itemView28.findViewById(ViewIds.ticket_type_view);
                    Context context = this.itemView.getContext();
                    // Flag 4 resets only selected, which is already false, while invalidated stays
                    // true, so the pink icon is chosen.
                    setTicketIcon$default(this, ticketTypeView, categoryCode, context, false, true, 4);
                }
                View itemView29 = this.itemView;
                ConstraintLayout wholeViewTicket3 = (ConstraintLayout) itemView29.findViewById(ViewIds.whole_view_ticket);
                Context context10 = this.itemView.getContext();
                Drawable drawable4 = context10.getResources().getDrawable(R.drawable.light_pink_background_radius_16, context10.getTheme());
                wholeViewTicket3.setBackground(drawable4);
                View itemView30 = this.itemView;
                TextView ticketValidTimeTicket3 = (TextView) itemView30.findViewById(ViewIds.tv_ticket_valid_time_ticket);
                Context context11 = this.itemView.getContext();
                ticketValidTimeTicket3.setTextColor(androidx.core.content.ContextCompat.getColor(context11, R.color.pink));
                View itemView31 = this.itemView;
                TextView ticketTimeUnitTicket3 = (TextView) itemView31.findViewById(ViewIds.tv_ticket_time_unit_ticket);
                Context context12 = this.itemView.getContext();
                ticketTimeUnitTicket3.setTextColor(androidx.core.content.ContextCompat.getColor(context12, R.color.pink));
                View itemView32 = this.itemView;
                TextView ticketValidFromTicket2 = (TextView) itemView32.findViewById(ViewIds.tv_ticket_valid_from_ticket);
                ticketValidFromTicket2.setVisibility(View.INVISIBLE);
                View itemView33 = this.itemView;
                LinearLayout ticketTimeInfoTicket3 = (LinearLayout) itemView33.findViewById(ViewIds.ticket_time_info_ticket);
                ticketTimeInfoTicket3.setVisibility(View.VISIBLE);
                View itemView34 = this.itemView;
                TextView tvValidTicket4 = (TextView) itemView34.findViewById(ViewIds.tv_valid_ticket);
                Context context13 = this.itemView.getContext();
                tvValidTicket4.setTextColor(androidx.core.content.ContextCompat.getColor(context13, R.color.blue_color));
                View itemView35 = this.itemView;
                TextView tvTicketTicket3 = (TextView) itemView35.findViewById(ViewIds.tv_ticket_ticket);
                Context context14 = this.itemView.getContext();
                tvTicketTicket3.setTextColor(androidx.core.content.ContextCompat.getColor(context14, R.color.blue_color));
                View itemView36 = this.itemView;
                ((ImageView) itemView36.findViewById(ViewIds.iv_operator_logo_ticket)).setAlpha(1.0F);
                // Both checks must hold to keep the "valid" label and countdown. Because of the
                // ceiling, any positive time left gives at least 1; for example, 1 ms over
                // 3,600,000 gives 1. Otherwise the countdown is hidden and the out-of-time text
                // replaces the label.
                if (progressBarPercentValue > 0 && differenceBetweenExpirationAndCurrentDateInMillis > 0L) {
                    View itemView37 = this.itemView;
                    TextView tvValidTicket5 = (TextView) itemView37.findViewById(ViewIds.tv_valid_ticket);
                    tvValidTicket5.setText(R.string.valid);
                    View itemView38 = this.itemView;
                    TextView ticketValidTimeTicket4 = (TextView) itemView38.findViewById(ViewIds.tv_ticket_valid_time_ticket);
                    ticketValidTimeTicket4.setVisibility(View.VISIBLE);
                    View itemView39 = this.itemView;
                    TextView ticketTimeUnitTicket4 = (TextView) itemView39.findViewById(ViewIds.tv_ticket_time_unit_ticket);
                    ticketTimeUnitTicket4.setVisibility(View.VISIBLE);
                } else {
                    View itemView40 = this.itemView;
                    TextView ticketValidTimeTicket5 = (TextView) itemView40.findViewById(ViewIds.tv_ticket_valid_time_ticket);
                    ticketValidTimeTicket5.setVisibility(View.GONE);
                    View itemView41 = this.itemView;
                    TextView ticketTimeUnitTicket5 = (TextView) itemView41.findViewById(ViewIds.tv_ticket_time_unit_ticket);
                    ticketTimeUnitTicket5.setVisibility(View.GONE);
                    View itemView42 = this.itemView;
                    TextView tvValidTicket6 = (TextView) itemView42.findViewById(ViewIds.tv_valid_ticket);
                    tvValidTicket6.setText(this.itemView.getContext().getString(R.string.ticket_out_of_time));
                }
            }
            View itemView43 = this.itemView;
            Context context15 = itemView43.getContext();
            // UiUtils.toTicketTimeInfo turns the same millisecond difference into a value and a
            // unit. These are written in every no-status look, even where the countdown views were
            // just hidden.
            TicketTimeInfo timeInfo = UiUtils.toTicketTimeInfo(differenceBetweenExpirationAndCurrentDateInMillis, context15);
            View itemView44 = this.itemView;
            TextView ticketValidTimeTicket6 = (TextView) itemView44.findViewById(ViewIds.tv_ticket_valid_time_ticket);
            // With isDisplayMoreSign the value gets a "> " prefix; for example, 5 becomes "> 5".
            String csq = timeInfo.isDisplayMoreSign() ? "> " + timeInfo.getTime() : String.valueOf(timeInfo.getTime());
            ticketValidTimeTicket6.setText(csq);
            View itemView45 = this.itemView;
            TextView ticketTimeUnitTicket6 = (TextView) itemView45.findViewById(ViewIds.tv_ticket_time_unit_ticket);
            ticketTimeUnitTicket6.setText(timeInfo.getTimeUnit());
        }
        // Runs after both the status and the no-status path. Period tickets make the operator logo
        // visible; other types leave its visibility as the layout or an earlier bind left it.
        Integer ticketType2 = ticket.getTicketType();
        int value = TicketType.PERIOD.getValue();
        if (ticketType2 != null && ticketType2 == value) {
            View itemView46 = this.itemView;
            ImageView ivOperatorLogoTicket = (ImageView) itemView46.findViewById(ViewIds.iv_operator_logo_ticket);
            ivOperatorLogoTicket.setVisibility(View.VISIBLE);
        }
        View itemView46 = this.itemView;
        TextView tvTicketTicket = (TextView) itemView46.findViewById(ViewIds.tv_ticket_ticket);
        DescriptionsMap descriptionsMap = ticket.getDescriptionsMap();
        // The title comes from the description map's attributes. With no map the text is set to
        // null, which clears it.
        tvTicketTicket.setText(descriptionsMap != null ? descriptionsMap.getAttributes() : null);
        Integer ticketType3 = ticket.getTicketType();
        int value2 = TicketType.PERIOD.getValue();
        // A group of period tickets shows the integrated ticket icon instead of the operator logo
        if (ticketType3 != null && ticketType3 == value2 && ticketList.size() > 1) {
            View itemView47 = this.itemView;
            ImageView ivOperatorLogoTicket2 = (ImageView) itemView47.findViewById(ViewIds.iv_operator_logo_ticket);
            Context context = this.itemView.getContext();
            Drawable drawable5 = context.getResources().getDrawable(R.drawable.ic_integrated_ticket, context.getTheme());
            // Glide loads the integrated icon into the logo view with DiskCacheStrategy.ALL,
            // replacing any operator bitmap left from an earlier bind of this row.
            RequestBuilder requestBuilder = Glide.with(ivOperatorLogoTicket2.getContext()).asDrawable().load(drawable5).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            requestBuilder.into(ivOperatorLogoTicket2);
        }
        else {
            // The logo is looked up by the first ticket's operator id. With no entry the view
            // keeps whatever image it had; a found bitmap is loaded through Glide with a circle
            // crop.
            Bitmap logo = operators.get(ticket.getOperatorId());
            if (logo != null) {
                Context context = this.itemView.getContext();
                View itemView48 = this.itemView;
                ImageView ivOperatorLogoTicket3 = (ImageView) itemView48.findViewById(ViewIds.iv_operator_logo_ticket);
                RequestBuilder requestBuilder = Glide.with(context).asBitmap().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                requestBuilder.load(logo).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(ivOperatorLogoTicket3);
            }
        }
        // The counter badge shows the group size; for example, three tickets give "3". A single
        // ticket hides it with INVISIBLE, so the badge's space stays reserved.
        if (ticketList.size() > 1) {
            View itemView48 = this.itemView;
            FrameLayout counterViewTicket = (FrameLayout) itemView48.findViewById(ViewIds.counter_view_ticket);
            counterViewTicket.setVisibility(View.VISIBLE);
            View itemView49 = this.itemView;
            TextView tvCountTicket = (TextView) itemView49.findViewById(ViewIds.tv_count_ticket);
            tvCountTicket.setText(String.valueOf(ticketList.size()));
        }
        else {
            View itemView48 = this.itemView;
            FrameLayout counterViewTicket2 = (FrameLayout) itemView48.findViewById(ViewIds.counter_view_ticket);
            counterViewTicket2.setVisibility(View.INVISIBLE);
        }
        // Touch listeners are set before the debounced click listener. The click action receives
        // this holder, the whole group and the status flag computed at the top of bind.
        UiUtils.setTouchListeners(this.itemView);
        View itemView50 = this.itemView;
        UiUtils.setDebouncedClickListener(itemView50, new ShowTicketsAction(this, ticketList, hasStatus, 1));
    }

    /**
     * Status look driven by the first ticket's status: logo at 0.4 opacity, greyed title, and the
     * info panel made INVISIBLE so the row keeps its height.
     */
    private final void bindWhenHasTicketStatus(Ticket ticket) {
        View itemView = this.itemView;
        ((ImageView) itemView.findViewById(ViewIds.iv_operator_logo_ticket)).setAlpha(0.4F);
        View itemView2 = this.itemView;
        TextView tvTicketTicket = (TextView) itemView2.findViewById(ViewIds.tv_ticket_ticket);
        Context context = this.itemView.getContext();
        tvTicketTicket.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.grey));
        View itemView3 = this.itemView;
        ConstraintLayout ticketInfoDownPanelTicket = (ConstraintLayout) itemView3.findViewById(ViewIds.ticket_info_down_panel_ticket);
        ticketInfoDownPanelTicket.setVisibility(View.INVISIBLE);
        // Objects.equals accepts a null status, which matches neither value. That happens when
        // only a later ticket in the group has a status, and then neither panel nor the background
        // is changed here.
        String transactionStatus = ticket.getTransactionStatus();
        // WAITING shows the refresh panel over a grey background and hides the cancel panel.
        if (Objects.equals(transactionStatus, TransactionStatusEnum.WAITING.getValue())) {
            View itemView4 = this.itemView;
            ConstraintLayout cancelPanelTicket = (ConstraintLayout) itemView4.findViewById(ViewIds.cancel_panel_ticket);
            cancelPanelTicket.setVisibility(View.GONE);
            View itemView5 = this.itemView;
            ConstraintLayout refreshPanelTicket = (ConstraintLayout) itemView5.findViewById(ViewIds.refresh_panel_ticket);
            refreshPanelTicket.setVisibility(View.VISIBLE);
            View itemView6 = this.itemView;
            ConstraintLayout wholeViewTicket = (ConstraintLayout) itemView6.findViewById(ViewIds.whole_view_ticket);
            Context context2 = this.itemView.getContext();
            Drawable drawable = context2.getResources().getDrawable(R.drawable.no_active_background_radius_16, context2.getTheme());
            wholeViewTicket.setBackground(drawable);
        }
        else if (Objects.equals(transactionStatus, TransactionStatusEnum.ERROR.getValue())) {
            View itemView7 = this.itemView;
            ConstraintLayout refreshPanelTicket2 = (ConstraintLayout) itemView7.findViewById(ViewIds.refresh_panel_ticket);
            refreshPanelTicket2.setVisibility(View.GONE);
            View itemView8 = this.itemView;
            ConstraintLayout cancelPanelTicket2 = (ConstraintLayout) itemView8.findViewById(ViewIds.cancel_panel_ticket);
            cancelPanelTicket2.setVisibility(View.VISIBLE);
            View itemView9 = this.itemView;
            ConstraintLayout wholeViewTicket2 = (ConstraintLayout) itemView9.findViewById(ViewIds.whole_view_ticket);
            Context context3 = this.itemView.getContext();
            Drawable drawable2 = context3.getResources().getDrawable(R.drawable.light_pink_background_radius_16, context3.getTheme());
            wholeViewTicket2.setBackground(drawable2);
        }
    }

    // Bits 4 and 8 of i reset selected and invalidated to false
    public static void setTicketIcon$default(TicketViewHolder ticketViewHolder, ImageView imageView, String category, Context context, boolean selected, boolean invalidated, int i) {
        // After the flags are applied, selected is tested before invalidated, so when both stay
        // true the green icon wins over the pink one.
        if ((i & 4) != 0) {
            selected = false;
        }
        if ((i & 8) != 0) {
            invalidated = false;
        }
        Drawable drawable;
        // The category is compared with Objects.equals, so a null category or one other than the
        // three known values falls through to a null drawable.
        if (Objects.equals(category, DiscountEnum.DOG.getValue())) {
            int id;
            if (selected) {
                id = R.drawable.ic_ticket_type_dog_green;
            } else if (invalidated) {
                id = R.drawable.ic_ticket_type_dog_pink;
            } else {
                id = R.drawable.ic_ticket_type_dog_grey;
            }
            Drawable drawable2 = context.getResources().getDrawable(id, context.getTheme());
            drawable = drawable2;
        } else if (Objects.equals(category, DiscountEnum.BIKE.getValue())) {
            int id;
            if (selected) {
                id = R.drawable.ic_ticket_type_bike_green;
            } else if (invalidated) {
                id = R.drawable.ic_ticket_type_bike_pink;
            } else {
                id = R.drawable.ic_ticket_type_bike_grey;
            }
            Drawable drawable2 = context.getResources().getDrawable(id, context.getTheme());
            drawable = drawable2;
        } else if (Objects.equals(category, DiscountEnum.THING.getValue())) {
            int id;
            if (selected) {
                id = R.drawable.ic_ticket_type_thing_green;
            } else if (invalidated) {
                id = R.drawable.ic_ticket_type_thing_pink;
            } else {
                id = R.drawable.ic_ticket_type_thing_grey;
            }
            Drawable drawable2 = context.getResources().getDrawable(id, context.getTheme());
            drawable = drawable2;
        }
        else {
            drawable = null;
        }
        // A null drawable clears the image view, so an unknown category leaves no icon from an
        // earlier bind.
        imageView.setImageDrawable(drawable);
    }

}
