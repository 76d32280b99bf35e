/*
 * Feeds a RecyclerView with one of two lists, chosen once per instance by the kind field: user
 * profiles for picking (kind 0) or tickets with live status, QR codes, validity dates and
 * countdowns (kind 1). Every override switches on kind, so any kind other than 0 takes the ticket
 * path. For tickets, getItemViewType turns each ticket's type number into a view type,
 * onCreateViewHolder inflates the matching layout and holder class, and onBindViewHolder hands off
 * to bindTicket, which fills that holder from the ticket at the same position. The shared state
 * field is read by the profile binding as the selected profile and filled by bindTicket as a map
 * from position to holder.
 */
package adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.LifecycleCallback2;

import app.ticket.holder.ActiveTicketHolder;
import app.ticket.holder.EventTicketViewHolder;
import app.ticket.holder.PacketTicketViewHolder;
import app.ticket.holder.ParkingTicketViewHolder;
import app.ticket.holder.PlainViewHolder;
import app.ticket.holder.SingleActiveTicketHolder;
import app.ticket.holder.TicketInfoAction;

import ids.ViewIds;

import actions.DialogButtonListener;

import app.ui.adapter.ItemAdapter;

import app.ticket.ui.TicketUiHelper;

import app.ui.DateUtils;
import app.ui.UiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.DescriptionsMap;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.Ticket;
import pl.bralenor.mka.imka.entity.profile.CurrentProfile;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.enum_.TicketType;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.util.view.MyProgressBar;

/**
 * Fields are set once in one of two constructors; the declared types are wide, so every use casts
 * back to what that constructor stored, and reading a field as the other kind's type throws
 * ClassCastException.
 */
public final class TicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * The adapter's own copy of the rows, built in both constructors; later adds or removes on the
   * list the caller passed in do not reach it, though the elements themselves are shared.
   */
  public ArrayList items;
  /**
   * Used to load drawables and as the context passed to QR and ticket-info helpers; item views
   * also use their own getContext() for other lookups.
   */
  public final Context context;
  /**
   * Holds the AlertDialog in kind 0, handed to each profile row's click listener, and a
   * LifecycleCallback2 in kind 1, handed only to the period and parking holders when they are
   * created.
   */
  public final Object callback;
  /**
   * Supplies the photo for profile rows and, for period tickets, the photo and the name and
   * surname; in the period branch a null account leaves the default photo and an empty name.
   */
  public final Account account;
  // Current profile for the profile list, position-to-holder map for the ticket list
  public Object state;
  /**
   * In kind 0 this holds the ProfileSelectionListener and is cast back to that type when profile
   * holders are created; in kind 1 it is the AuthorizeApplication passed to every QR code call.
   */
  public final Object authorizeApplication;
  /**
   * A TypedArray in kind 0; in kind 1 a map keyed by operator id, read with the ticket's
   * getOperatorId() to find the OperatorsItem for the logo and the description list.
   */
  public Object operators;
  /**
   * Fixed at 0 by the profile constructor and 1 by the ticket constructor; it picks the branch in
   * every override.
   */
  public final int kind;

  /**
   * Builds the profile-selection list (kind 0); state starts as the passed CurrentProfile and may
   * be null, which makes binding fall back to each profile's master flag.
   */
  public TicketAdapter(
      ArrayList items,
      ProfileSelectionListener listener,
      BasedActivity context,
      Account account,
      androidx.appcompat.app.AlertDialog callback,
      TypedArray operators,
      CurrentProfile state) {
    super();
    // Set before any other field so the casts made later in each switch branch match what this
    // constructor stores.
    kind = 0;
    this.authorizeApplication = listener;
    this.context = context;
    this.account = account;
    this.callback = callback;
    this.operators = operators;
    this.state = state;
    // A fresh list is made and filled instead of keeping the caller's reference.
    this.items = new ArrayList<>();
    this.items.addAll(items);
  }

  /**
   * Builds the ticket list (kind 1); state is replaced by an empty HashMap that bindTicket fills
   * with position-to-holder entries.
   */
  public TicketAdapter(
      ArrayList items,
      AuthorizeApplication authorizeApplication,
      Context context,
      Account account,
      LifecycleCallback2 callback,
      LinkedHashMap operators) {
    super();
    // Marks this instance as a ticket list, so the default branches run from here on.
    this.kind = 1;
    this.authorizeApplication = authorizeApplication;
    this.context = context;
    this.account = account;
    this.callback = callback;
    this.operators = operators;
    this.items = new ArrayList<>();
    // The map starts empty; each position is added the first time a holder is bound there.
    this.state = new HashMap<>();
    this.items.addAll(items);
  }

  /**
   * Both kinds return the size of the copied list, so the count changes only when items itself
   * changes.
   */
  @Override
  public final int getItemCount() {
    switch (this.kind) {
      case 0:
        return this.items.size();
      default:
        return this.items.size();
    }
  }

  /**
   * Kind 0 binds a profile row inline; any other kind delegates to bindTicket. Profile binding
   * sets the checked mark, background, name, click handling and then exactly one photo source,
   * returning as soon as the photo is chosen.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int holderPosition) {
    switch (this.kind) {
      case 0: {
        ProfileViewHolder profileViewHolder = (ProfileViewHolder) holder;
        Profile profile = (Profile) this.items.get(holderPosition);
        CurrentProfile currentProfile = (CurrentProfile) this.state;
        Account account = this.account;
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.callback;
        Context context = this.context;
        // With a current profile the row is checked only when its id matches getProfileId();
        // without one a non-null master flag decides; when neither applies the checked state left
        // from the view's earlier binding stays.
        if (currentProfile != null) {
          ((CheckedTextView) profileViewHolder.itemView.findViewById(ViewIds.profile_name))
              .setChecked(currentProfile.getProfileId() == profile.getId());
        } else if (profile.getMaster() != null) {
          ((CheckedTextView) profileViewHolder.itemView.findViewById(ViewIds.profile_name))
              .setChecked(profile.getMaster());
        }

        // The background follows the checked state just set: gray_state for a checked row, null
        // otherwise, which clears any highlight left on a recycled view.
        Drawable background;
        if (((CheckedTextView) profileViewHolder.itemView.findViewById(ViewIds.profile_name)).isChecked()) {
          background = context.getResources().getDrawable(R.drawable.gray_state, context.getTheme());
        } else {
          background = null;
        }
        profileViewHolder.itemView.setBackground(background);

        ((CheckedTextView) profileViewHolder.itemView.findViewById(ViewIds.profile_name)).setText(profile.getName());
        UiUtils uiUtils = UiUtils.INSTANCE;
        // The listener gets the dialog, the holder and the bound profile, so a tap acts on the
        // profile shown at bind time.
        UiUtils.setDebouncedClickListener(
            profileViewHolder.itemView, new DialogButtonListener(dialog, profileViewHolder, profile, 4));
        UiUtils.setTouchListeners(profileViewHolder.itemView);
        // Photo choice traced by picture type: 5 (inside 1..8) shows the custom icon and returns;
        // 99 falls through to the account photo; any other non-zero value, or null, returns with
        // no photo set; 0 loads the profile's base64 picture unless the profile is master, in
        // which case the account photo is used.
        Integer pictureType = profile.getPictureType();
        if (pictureType == null || pictureType.intValue() != 0) {
          // Picture types 1..8 use the custom profile icon
          kotlin.ranges.IntRange customIconRange = new kotlin.ranges.IntRange(1, 8);
          if (pictureType != null && customIconRange.contains(pictureType.intValue())) {
            ((ImageView) profileViewHolder.itemView.findViewById(ViewIds.profile_photo))
                .setBackground(context.getDrawable(R.drawable.custom_profile_icon));
            return;
          }
          // Only 99 survives this test; null and every other non-zero value outside 1..8 end the
          // binding here.
          if (pictureType == null || pictureType.intValue() != 99) {
            return;
          }
        } else if (profile.getMaster() == null || !profile.getMaster()) {
          // String.valueOf turns a null picture into the text "null" before it reaches
          // loadBase64Image.
          String picture = String.valueOf(profile.getPicture());
          ImageView photoView = (ImageView) profileViewHolder.itemView.findViewById(ViewIds.profile_photo);
          Context itemContext = profileViewHolder.itemView.getContext();
          uiUtils.loadBase64Image(itemContext, photoView, picture);
          return;
        }

        // Reached for picture type 99, or type 0 on a master profile; ic_photo is the placeholder
        // resource passed to the loader.
        ImageView photoView = (ImageView) profileViewHolder.itemView.findViewById(ViewIds.profile_photo);
        Context itemContext = profileViewHolder.itemView.getContext();
        UiUtils.loadAccountPhoto(account, photoView, itemContext, R.drawable.ic_photo);
        return;
      }
      default: {
        bindTicket(holder, holderPosition);
        return;
      }
    }
  }

  /**
   * Kind 0 always inflates profile_item; kind 1 maps the view type from getItemViewType to one of
   * six layouts, each with its own holder class, and only the period and parking holders receive
   * the lifecycle callback.
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (this.kind) {
      case 0: {
        // Inflating with attachToRoot false lets the RecyclerView attach the view itself; the
        // listener comes from the authorizeApplication field, where the profile constructor stored
        // it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profile_item, parent, false);
        ProfileSelectionListener listener = (ProfileSelectionListener) this.authorizeApplication;
        return new ProfileViewHolder(view, listener);
      }
      default: {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Compared one by one against TicketType values; the first equal value wins.
        if (viewType == TicketType.PERIOD.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_period_item, parent, false);
          LifecycleCallback2 periodCallback = (LifecycleCallback2) this.callback;
          viewHolder = new ActiveTicketHolder(view, periodCallback);
        } else if (viewType == TicketType.EVENT.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_event_item, parent, false);
          viewHolder = new EventTicketViewHolder(view);
        } else if (viewType == TicketType.PARKING.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_parking_item, parent, false);
          LifecycleCallback2 parkingCallback = (LifecycleCallback2) this.callback;
          viewHolder = new ParkingTicketViewHolder(view, parkingCallback);
        } else if (viewType == TicketType.SINGLE.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_single_item, parent, false);
          viewHolder = new SingleActiveTicketHolder(view);
        } else if (viewType == TicketType.CICO.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_cico_item, parent, false);
          viewHolder = new PlainViewHolder(view);
        } else if (viewType == TicketType.PACKET.getValue()) {
          view = inflater.inflate(R.layout.control_ticket_packet_item, parent, false);
          viewHolder = new PacketTicketViewHolder(view);
        } else {
          // Any view type equal to none of the six TicketType values, such as the 0 used for a
          // null ticket type unless some TicketType carries that value, gets the single-ticket
          // layout and holder.
          view = inflater.inflate(R.layout.control_ticket_single_item, parent, false);
          viewHolder = new SingleActiveTicketHolder(view);
        }

        return viewHolder;
      }
    }
  }

  /**
   * Profile lists use one view type; ticket lists use the ticket's own type number, so each
   * TicketType gets its own pool of recycled holders.
   */
  @Override
  public final int getItemViewType(int position) {
    switch (this.kind) {
      case 0: {
        return 0;
      }
      default: {
        Ticket entity = (Ticket) this.items.get(position);
        Integer ticketType = entity.getTicketType();
        // A null ticket type falls back to 0, which onCreateViewHolder routes to the single-ticket
        // layout unless a TicketType has the value 0.
        int viewType = 0;
        if (ticketType != null) {
          viewType = ticketType;
        }

        return viewType;
      }
    }
  }

  /**
   * Fills one ticket holder from the item at position. The instanceof chain picks the first
   * matching branch, so its order decides which binding runs for a holder that matches more than
   * one type. Most branches refresh the dates through countStartDateAndStopDate, compare them with
   * the current time to pick the holder's active, finished or other view, start the QR display,
   * then fill texts and start progress and countdown only when both start and stop dates exist.
   */
  private void bindTicket(RecyclerView.ViewHolder holder, int position) {
    // A position is recorded only the first time; a different holder later bound at the same
    // position does not replace the stored one.
    if (!((HashMap) this.state).containsKey(position)) {
      Integer key = position;
      ((HashMap) this.state).put(key, holder);
    }

    // CICO tickets: only the QR code and the purchase time are bound, with no status view or
    // countdown.
    if (holder instanceof PlainViewHolder) {
      PlainViewHolder ticketViewHolder = (PlainViewHolder) holder;
      Ticket ticket = (Ticket) this.items.get(position);
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code);
      TicketUiHelper.bindQrCode(testAnim, ticket, authorizeApplication, qrCode, context, null, null);
      TextView whenView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_when_ci);
      String purchaseDate = ticket.getPurchaseDate();
      String formattedDate;
      // Parses the ISO-like purchase string with milliseconds and a numeric zone offset, then
      // prints it as year.month.day with a 24-hour time; a null purchase date leaves the field
      // empty, and a string in another format makes parseDateTime throw IllegalArgumentException.
      if (purchaseDate != null) {
        org.joda.time.DateTime dateTime = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").withLocale(Locale.getDefault()).parseDateTime(purchaseDate);
        formattedDate = org.joda.time.format.DateTimeFormat.forPattern("yyyy.MM.dd HH:mm:ss").print(dateTime);
      } else {
        formattedDate = null;
      }

      whenView.setText(formattedDate);
    } else if (holder instanceof SingleActiveTicketHolder) {
      // Single tickets: fills the vehicle number, status view, QR code, descriptions, validity
      // range with seconds, trip progress and operator branding.
      Ticket ticket = (Ticket) this.items.get(position);
      SingleActiveTicketHolder ticketViewHolder = (SingleActiveTicketHolder) holder;
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      // A missing operator id or one not in the map gives null, which selects the default logo
      // branch at the end.
      OperatorsItem operatorsItem = (OperatorsItem) ((Map) this.operators).get(ticket.getOperatorId());
      ticketViewHolder.ticket = ticket;
      DescriptionsMap descriptionsMap = ticket.getDescriptionsMap();
      String vehicleNumber;
      if (descriptionsMap != null) {
        vehicleNumber = descriptionsMap.getVehicleNumber();
      } else {
        vehicleNumber = null;
      }

      // The vehicle number row is GONE (8) when the descriptions map or its number is null or
      // empty, and VISIBLE (0) with the number otherwise.
      if (vehicleNumber == null || vehicleNumber.length() == 0) {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.vehicle_number_single)).setVisibility(8);
      } else {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.vehicle_number_single)).setVisibility(0);
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.vehicle_number_single)).setText(vehicleNumber);
      }

      // One snapshot of the current time, converted by DateUtils.toWarsawCalendar, is used for the
      // start and finish checks and for the progress and countdown calls below.
      GregorianCalendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
      ticketViewHolder.position = position;
      // Runs before the start and finish checks and before getStartDate and getStopDate are read
      // further down.
      ticket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
      boolean isStarted = ticket.checkIfTicketIsStart(calendar);
      boolean isFinished = ticket.checkIfTicketIsFinish(calendar);
      // Started and not finished calls showInactive, finished calls showFinished, and a ticket
      // that has not started gets resetTicketView; the method names stand as the holder defines
      // them.
      if (isStarted && !isFinished) {
        ticketViewHolder.showInactive();
      } else if (isFinished) {
        ticketViewHolder.showFinished();
      } else {
        ticketViewHolder.resetTicketView();
      }

      // The holder itself is passed to startQRCodeDisplay along with the views it updates.
      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code);
      ticket.startQRCodeDisplay(testAnim, authorizeApplication, qrCode, context, ticketViewHolder);
      TextView ticketDate = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_date_single);
      ticket.displayTime(ticketDate);
      ConstraintLayout topPanel = (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.top_panel_single);
      // Tapping the top panel opens ticket info through TicketInfoAction; the debounced listener
      // is set again on each bind, replacing the one left by an earlier ticket.
      UiUtils.setDebouncedClickListener(topPanel, new TicketInfoAction(context, ticket, 2));
      RecyclerView socialGroups = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.social_groups);
      TicketUiHelper.bindSocialGroups(ticket, socialGroups, ticketViewHolder.itemView.getContext());
      TextView attributeView;
      String attributes;
      // With a descriptions map, contract type and attributes come from it; without one, only the
      // attribute view is filled, from the ticket's plain description, and the contract type view
      // keeps whatever text it already held.
      if (ticket.getDescriptionsMap() != null) {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type))
            .setText(ticket.getDescriptionsMap().getContractType());
        attributeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute);
        attributes = ticket.getDescriptionsMap().getAttributes();
      } else {
        attributeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute);
        attributes = ticket.getDescription();
      }
      attributeView.setText(attributes);

      // Visibility follows the text now in the view: VISIBLE (0) when it has any characters, GONE
      // (8) when empty.
      CharSequence contractType =
          ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).getText();
      if (contractType.length() > 0) {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).setVisibility(0);
      } else {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).setVisibility(8);
      }

      // The same empty-text rule as for contract type hides or shows the attribute view.
      CharSequence attributeText =
          ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute)).getText();
      boolean hasAttributes = attributeText.length() > 0;
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute))
          .setVisibility(hasAttributes ? 0 : 8);
      // Zone and discount come only from the descriptions map; without one both views are cleared
      // with null.
      TextView zoneName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.zone_name);
      DescriptionsMap zoneDescriptions = ticket.getDescriptionsMap();
      zoneName.setText(zoneDescriptions != null ? zoneDescriptions.getZone() : null);
      TextView discountName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.discount_name);
      DescriptionsMap discountDescriptions = ticket.getDescriptionsMap();
      discountName.setText(discountDescriptions != null ? discountDescriptions.getDiscount() : null);
      RecyclerView lines = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.lines);
      // The lines list gets the ticket together with the operator found in the map, which may be
      // null.
      TicketUiHelper.bindDescriptionList(ticket, lines, operatorsItem);
      ConstraintLayout busStopPanel =
          (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.bus_stop_panel_single);
      TextView busStart = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_bus_start_single);
      TextView busStop = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_bus_stop_single);
      // bindStops receives the panel and both stop views together.
      TicketUiHelper.bindStops(ticket, busStopPanel, busStart, busStop);

      // Validity range for single tickets shows day, month, year and time down to seconds; a null
      // start or stop date leaves its view empty.
      TextView validFromView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_from);
      Calendar startDate = ticket.getStartDate();
      Date startTime;
      String validFrom;
      if (startDate != null && (startTime = startDate.getTime()) != null) {
        validFrom = DateUtils.formatDateWith(startTime, "dd.MM.yyyy HH:mm:ss");
      } else {
        validFrom = null;
      }
      validFromView.setText(validFrom);

      TextView validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to);
      Calendar stopDate = ticket.getStopDate();
      Date stopTime;
      String validTo;
      if (stopDate != null && (stopTime = stopDate.getTime()) != null) {
        validTo = DateUtils.formatDateWith(stopTime, "dd.MM.yyyy HH:mm:ss");
      } else {
        validTo = null;
      }
      validToView.setText(validTo);

      TextView timeView;
      Context timeContext;
      int timeText;
      // A single-line ticket hides the valid-to row and puts the one_passing text in tv_time; any
      // other value, including null, shows the row and puts counter_hint there.
      if (Boolean.TRUE.equals(ticket.getSingleLine())) {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.ticket_valid_to_single)).setVisibility(8);
        timeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time);
        timeContext = ticketViewHolder.itemView.getContext();
        timeText = R.string.one_passing;
      } else {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.ticket_valid_to_single)).setVisibility(0);
        timeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time);
        timeContext = ticketViewHolder.itemView.getContext();
        timeText = R.string.counter_hint;
      }
      timeView.setText(timeContext.getString(timeText));

      // Progress and countdown start only when both dates exist; otherwise tv_time keeps the text
      // set just above and the progress bar is not touched.
      if (ticket.getStartDate() != null && ticket.getStopDate() != null) {
        TicketUiHelper.updateTripProgress(
            ticket.getStartDate(),
            ticket.getStopDate(),
            calendar,
            (MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar),
            ticketViewHolder.itemView.getContext(),
            (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_view),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time));
        // The countdown gets the holder and its stored position plus the single-line flag; no
        // display-time value is passed for this type.
        TicketUiHelper.startCountdown(
            ticket.getStartDate(),
            ticket.getStopDate(),
            ticketViewHolder.itemView.getContext(),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time),
            calendar,
            ticketViewHolder,
            ticketViewHolder.position,
            null,
            ticket.getSingleLine(),
            640);
      }

      // A known operator supplies both name and logo through bindOperatorLogo; otherwise the
      // default logo is set as background and the name comes from the ticket itself.
      if (operatorsItem != null) {
        TextView operatorName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_operator_name_single);
        ImageView operatorLogo = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.iv_operator_single);
        TicketUiHelper.bindOperatorLogo(operatorsItem, operatorName, operatorLogo, ticketViewHolder.itemView.getContext());
      } else {
        ImageView operatorLogo = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.iv_operator_single);
        Context itemContext = ticketViewHolder.itemView.getContext();
        operatorLogo.setBackground(UiUtils.getDrawableCompat(itemContext, R.drawable.ic_default_logo));
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_operator_name_single))
            .setText(ticket.getOperatorName());
      }
    } else if (holder instanceof ActiveTicketHolder) {
      // Period tickets: same status logic as single tickets, plus the account holder's photo and
      // name, date-only validity and a separate set of view ids with the _period suffix.
      Ticket ticket = (Ticket) this.items.get(position);
      ActiveTicketHolder ticketViewHolder = (ActiveTicketHolder) holder;
      // Reads the same list item again, so ticket and periodTicket are the same object; the
      // operator lookup uses one and all other binding uses the other.
      Ticket periodTicket = (Ticket) this.items.get(position);
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      Account account = this.account;
      OperatorsItem operatorsItem = (OperatorsItem) ((Map) this.operators).get(ticket.getOperatorId());
      // Taken once and reused by the start and finish checks and by the progress and countdown
      // calls.
      GregorianCalendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
      ticketViewHolder.position = position;
      ticketViewHolder.ticket = periodTicket;
      // Called before the start and finish checks and before the start date is formatted below.
      periodTicket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
      boolean isStarted = periodTicket.checkIfTicketIsStart(calendar);
      boolean isFinished = periodTicket.checkIfTicketIsFinish(calendar);
      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code);
      // The QR display is started before the status view is chosen further down.
      periodTicket.startQRCodeDisplay(testAnim, authorizeApplication, qrCode, context, ticketViewHolder);

      // The start date is split into a day field (day.month.year) and an hour field
      // (hours:minutes); a null start date leaves both empty.
      TextView ticketDate = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_date);
      Calendar startDate = periodTicket.getStartDate();
      Date startTime;
      String startDay;
      if (startDate != null && (startTime = startDate.getTime()) != null) {
        startDay = DateUtils.formatDateWith(startTime, "dd.MM.yyyy");
      } else {
        startDay = null;
      }
      ticketDate.setText(startDay);

      TextView ticketDateTime = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_date_time);
      Calendar startDateForHour = periodTicket.getStartDate();
      Date startHourTime;
      String startHour;
      if (startDateForHour != null && (startHourTime = startDateForHour.getTime()) != null) {
        startHour = DateUtils.formatDateWith(startHourTime, "HH:mm");
      } else {
        startHour = null;
      }
      ticketDateTime.setText(startHour);

      // Same three-way choice as single tickets, but the not-yet-started case resets the view with
      // the holder's own callback.
      if (isStarted && !isFinished) {
        ticketViewHolder.showInactive();
      } else if (isFinished) {
        ticketViewHolder.showFinished();
      } else {
        ticketViewHolder.resetTicketView(ticketViewHolder.callback);
      }

      ConstraintLayout topPanel = (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.top_panel_period);
      UiUtils.setDebouncedClickListener(topPanel, new TicketInfoAction(context, periodTicket, 1));
      // No account, or an account without a photo, shows ic_photo directly; otherwise
      // loadAccountPhoto is given the same resource as its placeholder.
      if ((account != null ? account.getPhoto() : null) == null) {
        ((ImageView) ticketViewHolder.itemView.findViewById(ViewIds.photo)).setImageResource(R.drawable.ic_photo);
      } else {
        ImageView photoView = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.photo);
        UiUtils.loadAccountPhoto(account, photoView, ticketViewHolder.itemView.getContext(), R.drawable.ic_photo);
      }

      // With a descriptions map, contract type and attributes come from it; without one, the
      // attribute view gets the plain description and the contract type view is left as it was.
      TextView attributeView;
      String attributes;
      if (periodTicket.getDescriptionsMap() != null) {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type))
            .setText(periodTicket.getDescriptionsMap().getContractType());
        attributeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute);
        attributes = periodTicket.getDescriptionsMap().getAttributes();
      } else {
        attributeView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute);
        attributes = periodTicket.getDescription();
      }
      attributeView.setText(attributes);

      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_name))
          .setText(account != null ? account.getNameSurname() : null);
      // Social groups use the period layout's own list view.
      RecyclerView socialGroups = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.social_groups_period);
      TicketUiHelper.bindSocialGroups(periodTicket, socialGroups, ticketViewHolder.itemView.getContext());

      // Visibility again follows the text now in each view: GONE (8) when empty, VISIBLE (0)
      // otherwise.
      CharSequence contractType =
          ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).getText();
      if (contractType.length() > 0) {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).setVisibility(0);
      } else {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_contract_type)).setVisibility(8);
      }

      CharSequence attributeText =
          ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute)).getText();
      boolean hasAttributes = attributeText.length() > 0;
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_attribute))
          .setVisibility(hasAttributes ? 0 : 8);
      TextView zoneName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.zone_name);
      DescriptionsMap zoneDescriptions = periodTicket.getDescriptionsMap();
      zoneName.setText(zoneDescriptions != null ? zoneDescriptions.getZone() : null);
      TextView discountName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.discount_name);
      DescriptionsMap discountDescriptions = periodTicket.getDescriptionsMap();
      discountName.setText(discountDescriptions != null ? discountDescriptions.getDiscount() : null);
      RecyclerView lines = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.lines_period);
      TicketUiHelper.bindDescriptionList(periodTicket, lines, operatorsItem);
      ConstraintLayout busStopPanel = (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.bus_stop_panel);
      TextView busStart = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_bus_start);
      TextView busStop = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_bus_stop);
      TicketUiHelper.bindStops(periodTicket, busStopPanel, busStart, busStop);

      // Period validity shows dates only, without time of day.
      TextView validFromView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_from);
      Calendar validFromDate = periodTicket.getStartDate();
      Date validFromTime;
      String validFrom;
      if (validFromDate != null && (validFromTime = validFromDate.getTime()) != null) {
        validFrom = DateUtils.formatDateWith(validFromTime, "dd.MM.yyyy");
      } else {
        validFrom = null;
      }
      validFromView.setText(validFrom);

      TextView validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to);
      Calendar stopDate = periodTicket.getStopDate();
      Date stopTime;
      String validTo;
      if (stopDate != null && (stopTime = stopDate.getTime()) != null) {
        validTo = DateUtils.formatDateWith(stopTime, "dd.MM.yyyy");
      } else {
        validTo = null;
      }
      validToView.setText(validTo);

      // Runs only when both dates exist; the progress bar, whole-ticket layout and time view all
      // use the period layout's ids.
      if (periodTicket.getStartDate() != null && periodTicket.getStopDate() != null) {
        TicketUiHelper.updateTripProgress(
            periodTicket.getStartDate(),
            periodTicket.getStopDate(),
            calendar,
            (MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar_period),
            ticketViewHolder.itemView.getContext(),
            (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_ticket),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time_period));
        TicketUiHelper.startCountdown(
            periodTicket.getStartDate(),
            periodTicket.getStopDate(),
            ticketViewHolder.itemView.getContext(),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time_period),
            calendar,
            ticketViewHolder,
            ticketViewHolder.position,
            null,
            periodTicket.getSingleLine(),
            640);
      }

      // Only a TRUE single-line flag hides the valid-to row; null counts as not single-line.
      if (Boolean.TRUE.equals(periodTicket.getSingleLine())) {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.ticket_valid_to_period)).setVisibility(8);
      } else {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.ticket_valid_to_period)).setVisibility(0);
      }

      // Unlike single tickets, the fallback here sets only the default logo and leaves the
      // operator name view untouched.
      if (operatorsItem != null) {
        TextView operatorName = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_operator_name_period);
        ImageView operatorLogo = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.iv_operator_period);
        TicketUiHelper.bindOperatorLogo(operatorsItem, operatorName, operatorLogo, ticketViewHolder.itemView.getContext());
      } else {
        ImageView operatorLogo = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.iv_operator_period);
        Context itemContext = ticketViewHolder.itemView.getContext();
        operatorLogo.setBackground(UiUtils.getDrawableCompat(itemContext, R.drawable.ic_default_logo));
      }
    } else if (holder instanceof EventTicketViewHolder) {
      // Event tickets: a missing valid-to date counts as open-ended, showing the active view, a
      // "-" end date and a hidden time counter.
      EventTicketViewHolder ticketViewHolder = (EventTicketViewHolder) holder;
      Ticket ticket = (Ticket) this.items.get(position);
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      GregorianCalendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
      ticketViewHolder.ticket = ticket;
      // progressId holds the bound position; the countdown below is given the same position.
      ticketViewHolder.progressId = position;
      ticket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
      boolean isStarted = ticket.checkIfTicketIsStart(calendar);
      boolean isFinished = ticket.checkIfTicketIsFinish(calendar);
      // A null valid-to date picks the active view even when the date checks say the event is not
      // running; otherwise finished picks the finished view and the remaining case the expired
      // view.
      if (isStarted && !isFinished || ticket.getValidToDate() == null) {
        ticketViewHolder.showActiveView();
      } else if (isFinished) {
        ticketViewHolder.showFinishedView();
      } else {
        ticketViewHolder.showExpiredView();
      }

      // The event layout has its own animation and QR view ids.
      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim_event);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code_event);
      ticket.startQRCodeDisplay(testAnim, authorizeApplication, qrCode, context, ticketViewHolder);
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_event_name)).setText(ticket.getEventName());
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_operator_name)).setText(ticket.getOperatorName());
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_description_event)).setText(ticket.getDescription());
      // displayTime writes the event's time text into this view.
      TextView ticketForEvent = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_for_event);
      ticket.displayTime(ticketForEvent);

      // The event start is shown with seconds; a null start date leaves it empty.
      TextView validFromView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_from_event);
      Calendar startDate = ticket.getStartDate();
      Date startTime;
      String validFrom;
      if (startDate != null && (startTime = startDate.getTime()) != null) {
        validFrom = DateUtils.formatDateWith(startTime, "dd.MM.yyyy HH:mm:ss");
      } else {
        validFrom = null;
      }
      validFromView.setText(validFrom);

      TextView validToView;
      String validTo;
      // With no valid-to date the end field shows "-"; otherwise the stop date with seconds, or
      // empty if there is none.
      if (ticket.getValidToDate() == null) {
        validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to_event);
        validTo = "-";
      } else {
        validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to_event);
        Calendar stopDate = ticket.getStopDate();
        if (stopDate != null) {
          Date stopTime = stopDate.getTime();
          if (stopTime != null) {
            validTo = DateUtils.formatDateWith(stopTime, "dd.MM.yyyy HH:mm:ss");
          } else {
            validTo = null;
          }
        } else {
          validTo = null;
        }
      }
      validToView.setText(validTo);

      // Both dates present starts progress and countdown; otherwise the time view becomes
      // INVISIBLE (4), which keeps its space in the layout, and the bar is filled to 100.
      if (ticket.getStartDate() != null && ticket.getStopDate() != null) {
        TicketUiHelper.updateTripProgress(
            ticket.getStartDate(),
            ticket.getStopDate(),
            calendar,
            (MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar_event),
            ticketViewHolder.itemView.getContext(),
            (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_view_event),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time_event));
        // Passes the position directly and null for both the display time and the single-line
        // flag, with its own mode value.
        TicketUiHelper.startCountdown(
            ticket.getStartDate(),
            ticket.getStopDate(),
            ticketViewHolder.itemView.getContext(),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time_event),
            calendar,
            ticketViewHolder,
            position,
            null,
            null,
            1664);
      } else {
        ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time_event)).setVisibility(4);
        ((MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar_event)).setProgress(100);
      }

      // The two-argument TicketInfoAction form is used for events.
      ConstraintLayout topPanel = (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.top_panel_event);
      UiUtils.setDebouncedClickListener(topPanel, new TicketInfoAction(ticket, context));
    } else if (holder instanceof ParkingTicketViewHolder) {
      // Parking tickets: status view, QR code, parking name and address, PIN, date-only validity
      // and a countdown that also receives the ticket's display time.
      ParkingTicketViewHolder ticketViewHolder = (ParkingTicketViewHolder) holder;
      Ticket ticket = (Ticket) this.items.get(position);
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      GregorianCalendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
      // progressId stores the bound position and is passed later to startCountdown.
      ticketViewHolder.progressId = position;
      ticketViewHolder.ticket = ticket;
      // Runs before the start and finish checks and before the dates are read below.
      ticket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
      boolean isStarted = ticket.checkIfTicketIsStart(calendar);
      boolean isFinished = ticket.checkIfTicketIsFinish(calendar);
      if (isStarted && !isFinished) {
        ticketViewHolder.showActiveView();
      } else if (isFinished) {
        ticketViewHolder.showFinishedView();
      } else {
        ticketViewHolder.showExpiredView();
      }

      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code);
      ticket.startQRCodeDisplay(testAnim, authorizeApplication, qrCode, context, ticketViewHolder);
      // The operator name fills the parking name view and the description fills the address view.
      TextView ticketDate = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_date_parking);
      ticket.displayTime(ticketDate);
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_parking_name)).setText(ticket.getOperatorName());
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_parking_address)).setText(ticket.getDescription());
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_pin)).setText(ticket.getPinNumber());

      // Parking validity shows dates only; a null date leaves its view empty.
      TextView validFromView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_from);
      Calendar startDate = ticket.getStartDate();
      Date startTime;
      String validFrom;
      if (startDate != null && (startTime = startDate.getTime()) != null) {
        validFrom = DateUtils.formatDateWith(startTime, "dd.MM.yyyy");
      } else {
        validFrom = null;
      }
      validFromView.setText(validFrom);

      TextView validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to);
      Calendar stopDate = ticket.getStopDate();
      Date stopTime;
      String validTo;
      if (stopDate != null && (stopTime = stopDate.getTime()) != null) {
        validTo = DateUtils.formatDateWith(stopTime, "dd.MM.yyyy");
      } else {
        validTo = null;
      }
      validToView.setText(validTo);

      // Progress and countdown start only when both dates exist; otherwise the progress views keep
      // whatever an earlier binding left in them.
      if (ticket.getStartDate() != null && ticket.getStopDate() != null) {
        TicketUiHelper.updateTripProgress(
            ticket.getStartDate(),
            ticket.getStopDate(),
            calendar,
            (MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar_parking),
            ticketViewHolder.itemView.getContext(),
            (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_view),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time));
        // Unlike the other types, the countdown gets getImkaDisplayTime() in place of null and no
        // single-line flag.
        TicketUiHelper.startCountdown(
            ticket.getStartDate(),
            ticket.getStopDate(),
            ticketViewHolder.itemView.getContext(),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time),
            calendar,
            ticketViewHolder,
            ticketViewHolder.progressId,
            ticket.getImkaDisplayTime(),
            null,
            1152);
      }
    } else if (holder instanceof PacketTicketViewHolder) {
      // Packet tickets: status view, QR code, fixed bundle title, start date, one row per
      // description line, social groups, validity with seconds and the same progress and countdown
      // as single tickets.
      Ticket ticket = (Ticket) this.items.get(position);
      PacketTicketViewHolder ticketViewHolder = (PacketTicketViewHolder) holder;
      AuthorizeApplication authorizeApplication = (AuthorizeApplication) this.authorizeApplication;
      Context context = this.context;
      // The ticket is stored on the holder before its dates are refreshed and checked.
      ticketViewHolder.ticket = ticket;
      GregorianCalendar calendar = DateUtils.toWarsawCalendar(Calendar.getInstance());
      ticketViewHolder.progressId = position;
      // Computed before the start and finish checks and before the dates below are formatted.
      ticket.countStartDateAndStopDate("yyyy-MM-dd HH:mm:ss");
      boolean isStarted = ticket.checkIfTicketIsStart(calendar);
      boolean isFinished = ticket.checkIfTicketIsFinish(calendar);
      if (isStarted && !isFinished) {
        ticketViewHolder.showActiveView();
      } else if (isFinished) {
        ticketViewHolder.showFinishedView();
      } else {
        ticketViewHolder.showExpiredView();
      }

      // QR display uses the shared test_anim and qr_code ids.
      ImageView testAnim = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.test_anim);
      ImageView qrCode = (ImageView) ticketViewHolder.itemView.findViewById(ViewIds.qr_code);
      ticket.startQRCodeDisplay(testAnim, authorizeApplication, qrCode, context, ticketViewHolder);
      ((TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_packet_name))
          .setText(ticketViewHolder.itemView.getContext().getString(R.string.tickets_bundle));

      // The header date shows the start to the minute; a null start leaves it empty.
      TextView ticketDate = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_ticket_date_packet);
      Calendar startDate = ticket.getStartDate();
      Date startTime;
      String startText;
      if (startDate != null && (startTime = startDate.getTime()) != null) {
        startText = DateUtils.formatDateWith(startTime, "dd.MM.yyyy HH:mm");
      } else {
        startText = null;
      }
      ticketDate.setText(startText);

      // A null description sets a null adapter, which empties the list instead of showing rows
      // from a recycled view.
      RecyclerView descriptions = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.descriptions);
      String description = ticket.getDescription();
      ItemAdapter descriptionsAdapter;
      // Splitting on newlines with limit 0 keeps every piece, so a description with two line
      // breaks gives three rows, and consecutive breaks give empty rows.
      if (description != null) {
        // One list row per line of the description
        List descriptionLines = new kotlin.text.Regex("\\n").split(description, 0);
        descriptionsAdapter = new ItemAdapter(descriptionLines, 8);
      } else {
        descriptionsAdapter = null;
      }
      descriptions.setAdapter(descriptionsAdapter);
      // A new vertical layout manager is created and set on every bind, replacing the one from any
      // earlier binding of this holder.
      LinearLayoutManager manager = new LinearLayoutManager(null, 1, false);
      manager.setOrientation(1);
      ((RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.descriptions)).setLayoutManager(manager);
      RecyclerView socialGroups = (RecyclerView) ticketViewHolder.itemView.findViewById(ViewIds.social_groups_packet);
      TicketUiHelper.bindSocialGroups(ticket, socialGroups, ticketViewHolder.itemView.getContext());

      // Packet validity shows full date and time with seconds.
      TextView validFromView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_from);
      Calendar validFromDate = ticket.getStartDate();
      Date validFromTime;
      String validFrom;
      if (validFromDate != null && (validFromTime = validFromDate.getTime()) != null) {
        validFrom = DateUtils.formatDateWith(validFromTime, "dd.MM.yyyy HH:mm:ss");
      } else {
        validFrom = null;
      }
      validFromView.setText(validFrom);

      TextView validToView = (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_valid_to);
      Calendar stopDate = ticket.getStopDate();
      Date stopTime;
      String validTo;
      if (stopDate != null && (stopTime = stopDate.getTime()) != null) {
        validTo = DateUtils.formatDateWith(stopTime, "dd.MM.yyyy HH:mm:ss");
      } else {
        validTo = null;
      }
      validToView.setText(validTo);

      // Same progress and countdown call pattern as single tickets, with the single-line flag
      // passed through.
      if (ticket.getStartDate() != null && ticket.getStopDate() != null) {
        TicketUiHelper.updateTripProgress(
            ticket.getStartDate(),
            ticket.getStopDate(),
            calendar,
            (MyProgressBar) ticketViewHolder.itemView.findViewById(ViewIds.progressbar),
            ticketViewHolder.itemView.getContext(),
            (ConstraintLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_view),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time));
        TicketUiHelper.startCountdown(
            ticket.getStartDate(),
            ticket.getStopDate(),
            ticketViewHolder.itemView.getContext(),
            (TextView) ticketViewHolder.itemView.findViewById(ViewIds.tv_time),
            calendar,
            ticketViewHolder,
            ticketViewHolder.progressId,
            null,
            ticket.getSingleLine(),
            640);
      }

      // Only a TRUE single-line flag hides the packet's valid-to row; null or false shows it.
      if (Boolean.TRUE.equals(ticket.getSingleLine())) {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_valid_to_packet)).setVisibility(8);
      } else {
        ((RelativeLayout) ticketViewHolder.itemView.findViewById(ViewIds.whole_valid_to_packet)).setVisibility(0);
      }
    }
  }
}
