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
import app.adapter.PlannerAndTicketsAdapter;
import app.planner2.PlannerCallback;
import app.planner2.ResultViewHolder;
import app.planner2.SimpleResultViewHolder;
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
    }

