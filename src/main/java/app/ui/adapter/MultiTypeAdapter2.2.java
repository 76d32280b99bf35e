// The parts of MultiTypeAdapter2.java for lists not yet built (payments, CICO organisers, journey stages,
// planner results, saved locations and icons, time options, schedule favourites, transport sections,
// the wizard's establishments), unchanged and in their order, with the imports only they use; each
// moves back when its screen's classes come in.

// ---- imports ----
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import androidx.recyclerview.widget.LinearLayoutManager;
import app.ui.UiUtils;
import app.ui.DateUtils;
import app.ui.list.LongClickListener;
import app.adapter.PlannerAndTicketsAdapter;
import app.planner2.PlannerAddLocationHolder;
import app.planner2.PlannerSavedLocationHolder;
import app.planner2.PlannerCallback;
import app.planner2.ResultViewHolder;
import app.planner2.SimpleResultViewHolder;
import app.planner2.SavedLocationIconHolder;
import app.planner2.SavedLocationIconListener;
import app.planner2.OnLastLocationSelectedListener;
import app.transport.stops.CicoOrganizerHolder;
import app.transport.stops.CicoOrganizerListener;
import app.transport.wizard.EducationEstablishmentListener;
import app.schedule.adapter.LineSelectionListener;
import text.StringUtils;
import calendar.CalendarUtils;
import formats.DateFormatFactory;
import compat.Lock;
import compat.ColorCompat;
import time.base.StoredInstant;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

// ---- constructor of the wizard list (typeid 10) ----


// ---- onBindViewHolder, cases 1-9 and default ----
            case 1:
                WaitingPayment waitingPayment = (WaitingPayment) this.items.get(i);
                if (holder instanceof ScheduleInteractionHolder) {
                    ScheduleInteractionHolder viewHolder = (ScheduleInteractionHolder) holder;
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_start)).setText(waitingPayment.getDescription1());
                    ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_stop)).setText(waitingPayment.getDescription2());
                    TextView textView = (TextView) viewHolder.itemView.findViewById(ViewIds.tv_price);
                    Object[] objArr = {Float.valueOf(waitingPayment.getCost())};
                    // String.format without a Locale uses the default one, so a cost of 3.5 shows
                    // as "3.50" or "3,50", rounded to two decimals.
                    format = String.format("%.2f", Arrays.copyOf(objArr, objArr.length));
                    textView.setText(format);
                    UiUtils.setTouchListeners((Button) viewHolder.itemView.findViewById(ViewIds.bt_pay));
                    Button bt_pay = (Button) viewHolder.itemView.findViewById(ViewIds.bt_pay);
                    UiUtils.setDebouncedClickListener(bt_pay, new ItemClickAction(viewHolder, 12, waitingPayment));
                    // Both visibilities are set because holders are reused. Only the first payment
                    // of each date has showDate set.
                    if (waitingPayment.getShowDate()) {
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setVisibility(0);
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setText(waitingPayment.getDate());
                        return;
                    } else {
                        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_date)).setVisibility(8);
                        return;
                    }
                } else if (holder instanceof MinutesInteractionHolder) {
                    MinutesInteractionHolder viewHolder2 = (MinutesInteractionHolder) holder;
                    ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_zone)).setText(waitingPayment.getDescription1());
                    TextView textView2 = (TextView) viewHolder2.itemView.findViewById(ViewIds.tv_price_parking);
                    Object[] objArr2 = {Float.valueOf(waitingPayment.getCost())};
                    format = String.format("%.2f", Arrays.copyOf(objArr2, objArr2.length));
                    textView2.setText(format);
                    UiUtils.setTouchListeners((Button) viewHolder2.itemView.findViewById(ViewIds.bt_pay_parking));
                    Button bt_pay_parking = (Button) viewHolder2.itemView.findViewById(ViewIds.bt_pay_parking);
                    UiUtils.setDebouncedClickListener(bt_pay_parking, new ItemClickAction(viewHolder2, 13, waitingPayment));
                    // Same date-header rule as the other payment layout.
                    if (waitingPayment.getShowDate()) {
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setVisibility(0);
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setText(waitingPayment.getDate());
                        return;
                    } else {
                        ((TextView) viewHolder2.itemView.findViewById(ViewIds.tv_date_parking)).setVisibility(8);
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                OperatorsItem operator = (OperatorsItem) this.items.get(i);
                CicoOrganizerHolder viewHolder3 = (CicoOrganizerHolder) holder;
                ((TextView) viewHolder3.itemView.findViewById(ViewIds.tv_operator_name)).setText(operator.getViewName());
                View itemView = viewHolder3.itemView;
                UiUtils.setDebouncedClickListener(itemView, new ItemClickAction(viewHolder3, 18, operator));
                UiUtils.setTouchListeners(viewHolder3.itemView);
                return;
            case 4:
                if (holder instanceof SimpleResultViewHolder) {
                    SimpleResultViewHolder viewHolder6 = (SimpleResultViewHolder) holder;
                    Journey plannerJourney = (Journey) this.items.get(i);
                    boolean z = true;
                    if (getItemCount() - 1 != i) {
                        z = false;
                    }
                    Context context = viewHolder6.itemView.getContext();
                    // Reset first, because a recycled holder may still carry the 0.5 alpha of a
                    // journey that has departed.
                    viewHolder6.itemView.setAlpha(1.0f);
                    // getDuration() is treated as seconds. Under 60 s shows "now", up to 60
                    // minutes shows a minute count, and beyond that shows hours and minutes: 3725
                    // s is 62 min, shown as 1 h 2 min.
                    long minutes = plannerJourney.getDuration() / 60;
                    if (minutes == 0) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_now));
                    } else if (minutes >= 0 && minutes < 61) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_min_format, Long.valueOf(plannerJourney.getDuration() / 60)));
                    } else {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_time_value)).setText(context.getString(R.string.planner_h_min_format, Long.valueOf(plannerJourney.getDuration() / 60 / 60), Long.valueOf((plannerJourney.getDuration() / 60) % 60)));
                    }
                    // The '.' in the price text is swapped for the default locale's decimal
                    // separator, so a price rendering as "3.80" reads "3,80" where a comma is
                    // used. Both price labels are hidden when there is no price.
                    if (plannerJourney.getPrice() != null) {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(0);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost)).setVisibility(0);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setText(context.getString(R.string.planner_pln_format, StringUtils.replace(plannerJourney.getPrice().toString(), ".", String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()))));
                    } else {
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(8);
                        ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_cost)).setVisibility(8);
                    }
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target_time)).setVisibility(0);
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target)).setVisibility(0);
                    ((TextView) viewHolder6.itemView.findViewById(ViewIds.tv_on_target_time)).setText(viewHolder6.formatTime(plannerJourney.getEndTime()));
                    DateUtils.formatTimeFromIso(plannerJourney.getEndTime());
                    View itemView2 = viewHolder6.itemView;
                    UiUtils.setDebouncedClickListener(itemView2, new PaymentCardClickAction(viewHolder6, plannerJourney, i, 2));
                    RecyclerView rv_stages = (RecyclerView) viewHolder6.itemView.findViewById(ViewIds.rv_stages);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                    linearLayoutManager.setOrientation(0);
                    rv_stages.setLayoutManager(linearLayoutManager);
                    // A new nested adapter is built on every bind, so the stage list always
                    // matches the journey bound now.
                    rv_stages.setAdapter(new PlannerAndTicketsAdapter(context, plannerJourney, viewHolder6, i));
                    View placeHolder = viewHolder6.itemView.findViewById(ViewIds.placeholder);
                    // The trailing placeholder is hidden only below the last journey.
                    if (z) {
                        placeHolder.setVisibility(8);
                    } else {
                        placeHolder.setVisibility(0);
                    }
                    // True when the journey starts with a walk or a wait.
                    boolean equalsNullable = Intrinsics.areEqual(((JourneyStage) plannerJourney.getStages().get(0)).getTransportType(), "WALK") || Intrinsics.areEqual(((JourneyStage) plannerJourney.getStages().get(0)).getTransportType(), "WAIT");
                    // Blue countdown to departure. Integer division truncates, so 119 seconds
                    // count as 1 minute. A count of 0 shows "now", 1 to 60 shows a minute count,
                    // and 61 and over shows the departure clock time.
                    if (plannerJourney.checkIfIsNotToGo()) {
                        int minutesUntilDeparture = UiUtils.getSecondsUntilDeparture(plannerJourney) / 60;
                        if (minutesUntilDeparture == 0) {
                            TextView b = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            // The wording depends on whether the journey begins with a walk or a
                            // wait. Every countdown branch uses blue.
                            String string2 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_now);
                            b.setText(string2);
                            UiUtils.setTextColorFromResource(b, R.color.blue_color);
                            TextView b2 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string3 = context.getString(R.string.planner_now);
                            b2.setText(string3);
                            UiUtils.setTextColorFromResource(b2, R.color.blue_color);
                            return;
                        } else if (minutesUntilDeparture >= 1 && minutesUntilDeparture < 61) {
                            TextView b3 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            String string4 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                            b3.setText(string4);
                            UiUtils.setTextColorFromResource(b3, R.color.blue_color);
                            TextView b4 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string5 = context.getString(R.string.planner_in_min_format, Integer.valueOf(minutesUntilDeparture));
                            b4.setText(string5);
                            UiUtils.setTextColorFromResource(b4, R.color.blue_color);
                            return;
                        } else {
                            int i2 = minutesUntilDeparture / 60;
                            int i3 = minutesUntilDeparture % 60;
                            // Always true for a count of 61 minutes or more, so those journeys
                            // show "at" plus the start time rather than a countdown. The
                            // hour-and-minute text below is reached only for a negative count.
                            // There i2 is zero or negative and i3 is negative: -75 gives -1 and
                            // -15.
                            if (i2 >= 1) {
                                Calendar cal2 = Calendar.getInstance();
                                cal = DateUtils.toWarsawCalendar(cal2);
                                cal.add(10, i2);
                                cal.add(12, i3);
                                TextView b5 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string6 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                                b5.setText(string6);
                                UiUtils.setTextColorFromResource(b5, R.color.blue_color);
                                TextView b6 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                // The start time after the "at" string replaces the countdown for
                                // departures an hour or more away.
                                String string7 = viewHolder6.itemView.getContext().getString(R.string.at, viewHolder6.formatTime(plannerJourney.getStartTime()));
                                b6.setText(string7);
                                UiUtils.setTextColorFromResource(b6, R.color.blue_color);
                                return;
                            }
                            TextView b7 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                            String string8 = equalsNullable ? context.getString(R.string.planner_come_out) : context.getString(R.string.go_away_);
                            b7.setText(string8);
                            UiUtils.setTextColorFromResource(b7, R.color.blue_color);
                            TextView b8 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                            String string9 = context.getString(R.string.planner_in_h_min_format, Integer.valueOf(i2), Integer.valueOf(i3));
                            b8.setText(string9);
                            UiUtils.setTextColorFromResource(b8, R.color.blue_color);
                            return;
                        }
                    } else if (equalsNullable && plannerJourney.checkIfNotToLate()) {
                        JourneyStage journeyStage2 = (JourneyStage) plannerJourney.getStages().get(0);
                        // equalsNullable is true here, so the first stage is always WALK or WAIT
                        // and the choice depends only on the stage count. With two or more stages
                        // the offset comes from the second stage's start time and arrival delay;
                        // with exactly one stage it comes from the first.
                        int calculateJourneyOffset = (Intrinsics.areEqual(journeyStage2.getTransportType(), "WAIT") || Intrinsics.areEqual(journeyStage2.getTransportType(), "WALK")) && plannerJourney.getStages().size() != 1 ? plannerJourney.calculateJourneyOffset(((JourneyStage) plannerJourney.getStages().get(1)).getStartTime(), ((JourneyStage) plannerJourney.getStages().get(1)).getArrivalDelay()) : plannerJourney.calculateJourneyOffset(journeyStage2.getStartTime(), journeyStage2.getArrivalDelay());
                        // The offset is treated as seconds. For example, 3900 gives 65 minutes,
                        // shown as 1 h 5 min, and 45 gives 0 and shows "now". Any negative offset
                        // skips all three branches, even -30, whose quotient is 0, because the
                        // test reads the raw offset.
                        int i4 = calculateJourneyOffset / 60;
                        if (calculateJourneyOffset >= 0) {
                            if (i4 == 0) {
                                TextView b11 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                String string11 = context.getString(R.string.planner_now);
                                b11.setText(string11);
                                UiUtils.setTextColorFromResource(b11, R.color.pink);
                                TextView b12 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string12 = context.getString(R.string.go_away_now);
                                b12.setText(string12);
                                UiUtils.setTextColorFromResource(b12, R.color.pink);
                                return;
                            } else if (i4 >= 0 && i4 < 61) {
                                TextView b13 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string13 = context.getString(R.string.go_away);
                                b13.setText(string13);
                                UiUtils.setTextColorFromResource(b13, R.color.pink);
                                TextView b14 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                String string14 = context.getString(R.string.planner_min_format, Integer.valueOf(i4));
                                b14.setText(string14);
                                UiUtils.setTextColorFromResource(b14, R.color.pink);
                                return;
                            } else if (i4 >= 0) {
                                int i5 = i4 / 60;
                                int i6 = i4 % 60;
                                TextView b15 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                                String string15 = context.getString(R.string.go_away);
                                b15.setText(string15);
                                Context colorContext = b15.getContext();
                                Object lock = Lock.lock;
                                b15.setTextColor(ColorCompat.getColor(colorContext, R.color.pink));
                                TextView b16 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                                format = context.getString(R.string.planner_h_min_format, Integer.valueOf(i5), Integer.valueOf(i6));
                                b16.setText(format);
                                return;
                            }
                        }
                    }
                    // Dimmed rendering for a journey that can no longer be caught. Alpha is set
                    // back to 1.0 at the start of every bind because recycled holders keep it.
                    viewHolder6.itemView.setAlpha(0.5f);
                    TextView b17 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_now);
                    String string16 = context.getString(R.string.drove_away);
                    b17.setText(string16);
                    Context droveAwayContext = b17.getContext();
                    Object droveAwayLock = Lock.lock;
                    b17.setTextColor(ColorCompat.getColor(droveAwayContext, R.color.pink));
                    TextView b18 = (TextView) viewHolder6.itemView.findViewById(ViewIds.tv_come_out_value);
                    // format has not been assigned on any path that reaches this line, so the
                    // value field receives the empty string it started with.
                    b18.setText(format);
                } else if (holder instanceof ResultViewHolder) {
                    ResultViewHolder walkHolder = (ResultViewHolder) holder;
                    Journey walkJourney = (Journey) this.items.get(i);
                    boolean isLastWalk = getItemCount() - 1 == i;
                    Context walkContext = walkHolder.itemView.getContext();
                    walkHolder.itemView.setAlpha(1.0f);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_come_out_now)).setText(walkContext.getString(R.string.walking_route));
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_cost_value)).setVisibility(8);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_cost)).setVisibility(8);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target_time)).setVisibility(0);
                    ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target)).setVisibility(0);
                    // Same duration rules as the journey with transit above.
                    long walkMinutes = walkJourney.getDuration() / 60;
                    if (walkMinutes == 0) {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_now));
                    } else if (walkMinutes >= 0 && walkMinutes < 61) {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_min_format, Long.valueOf(walkJourney.getDuration() / 60)));
                    } else {
                        ((TextView) walkHolder.itemView.findViewById(ViewIds.tv_time_value)).setText(walkContext.getString(R.string.planner_h_min_format, Long.valueOf(walkJourney.getDuration() / 60 / 60), Long.valueOf((walkJourney.getDuration() / 60) % 60)));
                    }
                    View walkItemView = walkHolder.itemView;
                    UiUtils.setDebouncedClickListener(walkItemView, new PaymentCardClickAction(walkHolder, walkJourney, i, 3));
                    RecyclerView walkStages = (RecyclerView) walkHolder.itemView.findViewById(ViewIds.rv_stages);
                    LinearLayoutManager walkLayoutManager = new LinearLayoutManager(null, 1, false);
                    walkLayoutManager.setOrientation(0);
                    walkStages.setLayoutManager(walkLayoutManager);
                    walkStages.setAdapter(new PlannerAndTicketsAdapter(walkContext, walkJourney, walkHolder, i));
                    View walkPlaceHolder = walkHolder.itemView.findViewById(ViewIds.placeholder);
                    if (isLastWalk) {
                        walkPlaceHolder.setVisibility(8);
                    } else {
                        walkPlaceHolder.setVisibility(0);
                    }
                    TextView targetTime = (TextView) walkHolder.itemView.findViewById(ViewIds.tv_on_target_time);
                    String endTime = walkJourney.getEndTime();
                    Calendar today = CalendarUtils.getCalendar("getInstance()");
                    // Once the 'Z' is stripped, the end time must match this pattern, including
                    // three fractional-second digits.
                    StoredInstant parsed = DateFormatFactory.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").withLocale(Locale.getDefault())
                            .parse(StringUtils.replace(endTime, "Z", ""));
                    Calendar arrival = Calendar.getInstance();
                    arrival.setTime(new Date(parsed.millis));
                    Date time;
                    String pattern;
                    // Same day: show only the time, otherwise include the date.
                    if (today.get(1) == arrival.get(1) && today.get(2) == arrival.get(2)
                            && today.get(6) == arrival.get(6)) {
                        time = arrival.getTime();
                        pattern = "HH:mm";
                    } else {
                        time = arrival.getTime();
                        pattern = "dd.MM HH:mm";
                    }
                    targetTime.setText(DateUtils.formatDate(time, pattern));
                }
                return;
            case 5:
                PlannerSavedLocation plannerSavedLocation = (PlannerSavedLocation) this.items.get(i);
                if (holder instanceof PlannerSavedLocationHolder) {
                    PlannerSavedLocationHolder viewHolder7 = (PlannerSavedLocationHolder) holder;
                    ((TextView) viewHolder7.itemView.findViewById(ViewIds.tv_title)).setText(plannerSavedLocation.getName());
                    ((ImageView) viewHolder7.itemView.findViewById(ViewIds.iv_icon)).setImageResource(PlannerSavedLocationIconType.Companion.getPlannerSavedLocationIcon(plannerSavedLocation.getIconId()));
                    UiUtils.setTouchListeners(viewHolder7.itemView);
                    View itemView3 = viewHolder7.itemView;
                    UiUtils.setDebouncedClickListener(itemView3, new ItemClickAction(viewHolder7, 23, plannerSavedLocation));
                    viewHolder7.itemView.setOnLongClickListener(new LongClickListener(viewHolder7, plannerSavedLocation, 1));
                    return;
                } else if (holder instanceof PlannerAddLocationHolder) {
                    PlannerAddLocationHolder addHolder = (PlannerAddLocationHolder) holder;
                    UiUtils.setTouchListeners(addHolder.itemView);
                    View itemView4 = addHolder.itemView;
                    UiUtils.setDebouncedClickListener(itemView4, new ItemClickAction(addHolder, 24, plannerSavedLocation));
                    return;
                } else {
                    return;
                }
            case 6:
                SavedLocationIconItem iconItem = (SavedLocationIconItem) this.items.get(i);
                SavedLocationIconHolder viewHolder8 = (SavedLocationIconHolder) holder;
                ((ImageView) viewHolder8.itemView.findViewById(ViewIds.iv_icon)).setImageResource(PlannerSavedLocationIconType.Companion.getPlannerSavedLocationIcon(iconItem.getIconType()));
                // The selected icon gets the orange background. The other branch resets the
                // background on reused holders.
                if (iconItem.getSelected()) {
                    viewHolder8.itemView.setBackgroundResource(R.drawable.orange_background);
                } else {
                    viewHolder8.itemView.setBackgroundResource(R.drawable.light_gray_background);
                }
                UiUtils.setTouchListeners(viewHolder8.itemView);
                View itemView5 = viewHolder8.itemView;
                UiUtils.setDebouncedClickListener(itemView5, new ItemClickAction(viewHolder8, 25, iconItem));
                return;
                return;

// ---- onCreateViewHolder, cases 1-9 and default ----
            case 1:
                LayoutInflater inflater = WorkUtils.getInflater(parent, "parent");
                // View type 0 gets the waiting_payment_cico_item layout with
                // ScheduleInteractionHolder. Every other payment type gets the parking layout, so
                // a new payment type value also lands there.
                if (i == 0) {
                    View view2 = inflater.inflate(R.layout.waiting_payment_cico_item, parent, false);
                    // This cast fails unless the payment-list constructor supplied the listener.
                    WaitingPaymentListener waitingPaymentListener = (WaitingPaymentListener) this.listener;
                    return new ScheduleInteractionHolder(view2, waitingPaymentListener);
                }
                View view3 = inflater.inflate(R.layout.waiting_payment_parking_item, parent, false);
                WaitingPaymentListener waitingPaymentListener2 = (WaitingPaymentListener) this.listener;
                return new MinutesInteractionHolder(view3, waitingPaymentListener2);
            case 2:
                View view4 = WorkUtils.inflateView(parent, "parent", R.layout.cico_history_organizer_item, parent, false);
                CicoOrganizerListener cicoOrganizerListener = (CicoOrganizerListener) this.listener;
                return new CicoOrganizerHolder(view4, cicoOrganizerListener);
            case 4:
                View view6 = WorkUtils.inflateView(parent, "parent", R.layout.planner_journey_simple_item, parent, false);
                // Both journey kinds share one layout and only the holder differs. View type 1, a
                // journey that is not walk-only, gets SimpleResultViewHolder.
                if (i == 1) {
                    PlannerCallback plannerCallback = (PlannerCallback) this.listener;
                    return new SimpleResultViewHolder(view6, plannerCallback);
                }
                PlannerCallback plannerCallback2 = (PlannerCallback) this.listener;
                return new ResultViewHolder(view6, plannerCallback2);
            case 5:
                LayoutInflater inflater2 = WorkUtils.getInflater(parent, "parent");
                // View type 0 marks the ADD_ICON entry, which gets its own layout and holder.
                if (i == 0) {
                    View view7 = inflater2.inflate(R.layout.planner_saved_location_add, parent, false);
                    OnLastLocationSelectedListener onLastLocationSelectedListener = (OnLastLocationSelectedListener) this.listener;
                    return new PlannerAddLocationHolder(view7, onLastLocationSelectedListener);
                }
                View view8 = inflater2.inflate(R.layout.planner_saved_location_item, parent, false);
                OnLastLocationSelectedListener onLastLocationSelectedListener2 = (OnLastLocationSelectedListener) this.listener;
                return new PlannerSavedLocationHolder(view8, onLastLocationSelectedListener2);
            case 6:
                View view9 = WorkUtils.inflateView(parent, "parent", R.layout.planner_saved_location_icon_item, parent, false);
                SavedLocationIconListener savedLocationIconListener = (SavedLocationIconListener) this.listener;
                return new SavedLocationIconHolder(view9, savedLocationIconListener);

// ---- constructors of typeids 1-9 ----
    // Marks the first payment of every date so that its date header is shown.
    public MultiTypeAdapter2(ArrayList<WaitingPayment> list, WaitingPaymentListener waitingPaymentListener) {
        this.typeid = 1;
        this.listener = waitingPaymentListener;
        this.items = new ArrayList<>();
        // Flags are only switched on, never off, and they are set on the caller's objects. A date
        // counts as new whenever it differs from the previous entry's date, not from all earlier
        // ones: dates A, A, B, A flag the first, third and fourth entries. An empty list gives an
        // empty adapter.
        if (!list.isEmpty()) {
            String date = list.get(0).getDate();
            list.get(0).setShowDate(true);
            for (WaitingPayment payment : list) {
                if (!Intrinsics.areEqual(payment.getDate(), date)) {
                    date = payment.getDate();
                    payment.setShowDate(true);
                }
                this.items.add(payment);
            }
        } else {
            this.items.addAll(list);
        }
    }

    /**
     * These constructors differ only in the listener's static type. An argument that implements
     * more than one of these listener interfaces makes the call ambiguous at compile time.
     */
    public MultiTypeAdapter2(List<? extends Object> inputList, CicoOrganizerListener cicoOrganizerListener) {
        this.typeid = 2;
        this.listener = cicoOrganizerListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    public MultiTypeAdapter2(List<? extends Object> inputList, PlannerCallback plannerCallback) {
        this.typeid = 4;
        this.listener = plannerCallback;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    public MultiTypeAdapter2(List<? extends Object> inputList, OnLastLocationSelectedListener onLastLocationSelectedListener) {
        this.typeid = 5;
        this.listener = onLastLocationSelectedListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    public MultiTypeAdapter2(List<? extends Object> inputList, SavedLocationIconListener savedLocationIconListener) {
        this.typeid = 6;
        this.listener = savedLocationIconListener;
        this.items = new ArrayList<>();
        this.items.addAll(inputList);
    }

    }

