/*
 * Runs one deferred action chosen by an integer kind, using four untyped captured values, and a()
 * always returns Unit.INSTANCE. Kinds 1 to 12 pass a wizard step item, a list and a string to the
 * StepListener of one of twelve wizard holder types. Kind 0 opens the event details screen from an
 * event row, and any other kind syncs the stored special-notification queue with the server. What
 * owner, target, value and extra mean depends entirely on kind, so the caller must supply objects
 * of the types that kind casts them to.
 */
package app.adapter;

import pl.bralenor.mka.imka.ui.event.EventsListActivity;
import pl.bralenor.mka.imka.ui.event.EventActivity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.c0_2;

import api.ImkaApi;

import app.api.callback.ServiceCallback;

import app.notifications.db.NotificationsQueueDao;
import app.notifications.db.NotificationDao;
import app.notifications.db.SpecialNotificationDao;

import app.ticketing.TicketDiscountViewModel;

import proto.pb_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kh.a_2;

import lh.i_2;

import actions.DialogButtonListener;

import app.beacon.MainViewModel;

import app.work.WorkUtils;

import app.error.MainActivityRef;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.event.Category;
import pl.bralenor.mka.imka.entity.event.Event;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.notification.NotificationsQueue;
import pl.bralenor.mka.imka.response.notification.SpecialNotification;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;

import app.billing.RequestSigner;

import app.transport.wizard.BadgeHolder;
import app.transport.wizard.CellHolder;
import app.transport.wizard.ChipHolder;
import app.transport.wizard.ChoiceHolder;
import app.transport.wizard.EntryHolder;
import app.transport.wizard.GroupHolder;
import app.transport.wizard.ItemHolder;
import app.transport.wizard.LabelHolder;
import app.transport.wizard.LineGroupHolder;
import app.transport.wizard.OptionHolder;
import app.transport.wizard.RowHolder;
import app.transport.wizard.StepListener;
import app.transport.wizard.TileHolder;

import kotlin.Unit;

/**
 * Each instance carries one action: kind and the captured objects are final, so every call to a()
 * or run() takes the same branch with the same objects.
 */
public final class DispatchTask extends i_2 implements a_2 {
    /**
     * Fourth captured value: the String for wizard steps, the ticket ArrayList for kind 0, or the
     * Function handed to the loaded handler in the sync.
     */
    public final Object extra;
    /**
     * Selects the branch in run(): 1 to 12 for wizard holders, 0 for the event row, and any other
     * value for the notification queue sync.
     */
    public final int kind;
    /**
     * First captured value: a wizard step item for kinds 1 to 12, an EventViewHolder for kind 0,
     * or a MainViewModel otherwise.
     */
    public final Object owner;
    /**
     * Second captured value: the wizard holder whose listener receives the step, the Event to
     * show, or the Context for the sync.
     */
    public final Object target;
    /**
     * Third captured value: the List for wizard steps, the event Category for kind 0, or the
     * MainActivityRef for the sync.
     */
    public final Object value;

    /**
     * Every case, including default, calls run(), so the switch never changes behaviour and the
     * result is always Unit.INSTANCE.
     */
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                this.run();
                break;
            }
            case 1: {
                this.run();
                break;
            }
            case 2: {
                this.run();
                break;
            }
            case 3: {
                this.run();
                break;
            }
            case 4: {
                this.run();
                break;
            }
            case 5: {
                this.run();
                break;
            }
            case 6: {
                this.run();
                break;
            }
            case 7: {
                this.run();
                break;
            }
            case 8: {
                this.run();
                break;
            }
            case 9: {
                this.run();
                break;
            }
            case 10: {
                this.run();
                break;
            }
            case 11: {
                this.run();
                break;
            }
            case 12: {
                this.run();
                break;
            }
            default: {
                this.run();
                break;
            }
        }
        return Unit.INSTANCE;
    }
        
    // The kind selects which captured action runs.
    public final void run() {
        // Casts happen inside each case, so a mismatched object throws ClassCastException only
        // when its branch runs. In kinds 1 to 12 the null step check comes before the casts, so a
        // null owner returns quietly whatever target holds.
        switch (this.kind) {
            // Kinds 12 down to 1 share one shape and differ only in the holder class cast from
            // target: 12 label, 11 chip, 10 badge, 9 tile, 8 cell, 7 row, 6 option, 5 entry, 4
            // item, 3 choice, 2 line group, 1 group.
            case 12: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                // A null step skips the listener entirely, so no selection is reported.
                if (step == null) {
                    break;
                }
                final LabelHolder labelHolder = (LabelHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = labelHolder.listener;
                // The listener is read from the holder when the task runs, not when it is built,
                // so a listener set or cleared in between is the one used; if it is null the
                // selection is dropped.
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 11: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final ChipHolder chipHolder = (ChipHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = chipHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 10: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final BadgeHolder badgeHolder = (BadgeHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = badgeHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 9: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final TileHolder tileHolder = (TileHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = tileHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 8: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final CellHolder cellHolder = (CellHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = cellHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 7: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final RowHolder rowHolder = (RowHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = rowHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 6: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final OptionHolder optionHolder = (OptionHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = optionHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 5: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final EntryHolder entryHolder = (EntryHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = entryHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 4: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final ItemHolder itemHolder = (ItemHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = itemHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 3: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final ChoiceHolder choiceHolder = (ChoiceHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = choiceHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 2: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final LineGroupHolder lineGroupHolder = (LineGroupHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = lineGroupHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 1: {
                final CDMWizzardStepItemResponse step = (CDMWizzardStepItemResponse) this.owner;
                if (step == null) {
                    break;
                }
                final GroupHolder groupHolder = (GroupHolder) this.target;
                final List list = (List) this.value;
                final String text = (String) this.extra;
                final StepListener stepListener = groupHolder.listener;
                if (stepListener != null) {
                    stepListener.onStepSelected(step, list, text);
                    return;
                }
                break;
            }
            case 0: {
                // The row's listener must be an EventsListActivity, because it is cast to one and
                // used as the Context that starts the screen; a null listener makes the tap do
                // nothing.
                final EventListener listener = ((EventViewHolder) this.owner).listener;
                if (listener != null) {
                    final Event event = (Event) this.target;
                    final Category category = (Category) this.value;
                    final ArrayList tickets = (ArrayList) this.extra;
                    final Context context = (EventsListActivity) listener;
                    // The started screen receives the three values under the keys event,
                    // event_category and tickets; putParcelableArrayListExtra needs the tickets
                    // list to hold Parcelable items.
                    final Intent intent = new Intent(context, EventActivity.class);
                    intent.putExtra("event", event);
                    intent.putExtra("event_category", category);
                    intent.putParcelableArrayListExtra("tickets", tickets);
                    context.startActivity(intent);
                    break;
                }
                break;
            }
            // Any kind outside 0 to 12 lands here, negative values included; owner must be a
            // MainViewModel, target a Context and value a MainActivityRef.
            default: {
                final MainViewModel viewModel = (MainViewModel) this.owner;
                final ImkaApi httpServices = viewModel.httpServices;
                final AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
                final Context context = (Context) this.target;
                final MainActivityRef notificationInterface = (MainActivityRef) this.value;
                final TicketDiscountViewModel repository = viewModel.mainRepository;
                final NotificationsQueueDao notificationQueueDao = repository.notificationQueueDao;
                // The field is typed NotificationDao but is cast to SpecialNotificationDao below,
                // so on the non-null queue path it must be that implementation.
                final NotificationDao specialNotificationDao = repository.specialNotificationDao;
                final c0_2 errorMsg = viewModel.errorMsg;
                // It captures the view model, the context and the Function taken from extra, and
                // it is handed to the callback rather than run here.
                final DialogButtonListener onLoaded = new DialogButtonListener(viewModel, context, (Function) this.extra, 6);
                pb_2.k(httpServices, "httpServices");
                pb_2.k(authorizeApplication, "authorizeApplication");
                pb_2.k(context, "context");
                pb_2.k(notificationInterface, "notificationInterface");
                pb_2.k(notificationQueueDao, "notificationQueueDao");
                pb_2.k(specialNotificationDao, "specialNotificationDao");
                pb_2.k(errorMsg, "_errorMsg");
                // json ends up holding either an empty queue or the pruned queue; notifications
                // stays empty when no queue is stored, so the callback then gets an empty list.
                String json = null;
                final NotificationsQueue queue = notificationQueueDao.getQueue();
                final ArrayList<SpecialNotification> notifications = new ArrayList<SpecialNotification>();
                // With no stored queue an empty NotificationsQueue is still serialized, so the
                // request is sent on both paths.
                if (queue == null) {
                    json = new com.google.gson.Gson().toJson(new NotificationsQueue());
                }
                else {
                    final Date date = new Date();
                    // The current time is formatted in the default locale and time zone with no
                    // zone suffix, and passed to deleteById before any lookups, so anything that
                    // call removes is already gone when the queue ids are matched.
                    final String format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
                    pb_2.j(format, "format.format(date)");
                    final SpecialNotificationDao specialNotificationDaoImpl = (SpecialNotificationDao) specialNotificationDao;
                    specialNotificationDaoImpl.deleteById(format);
                    // getIds is checked for null before each use; a null id list leaves
                    // notifications and both id copies empty, so the queue is sent with an empty
                    // id list rather than null.
                    if (queue.getIds() != null) {
                        notifications.addAll(specialNotificationDaoImpl.getByIds(queue.getIds()));
                    }
                    // queuedIds is iterated while remainingIds shrinks, so removals never disturb
                    // the iteration.
                    final ArrayList<Long> queuedIds = new ArrayList<Long>();
                    final ArrayList<Long> remainingIds = new ArrayList<Long>();
                    if (queue.getIds() != null) {
                        final List<Long> ids = queue.getIds();
                        if (ids != null) {
                            queuedIds.addAll(ids);
                        }
                        final List<Long> idsCopy = queue.getIds();
                        if (idsCopy != null) {
                            remainingIds.addAll(idsCopy);
                        }
                    }
                    // Drop queued ids that no longer have a stored notification.
                    final Iterator<Long> iterator = queuedIds.iterator();
                    while (iterator.hasNext()) {
                        final Long id = iterator.next();
                        SpecialNotification specialNotification = null;
                        final Iterator<SpecialNotification> notificationIterator = notifications.iterator();
                        while (notificationIterator.hasNext()) {
                            final SpecialNotification next = notificationIterator.next();
                            // getId of each candidate is compared with the queued Long through
                            // pb_2.c, and a null entry contributes null to the comparison. The
                            // search is linear, so the pass costs the queue size times the result
                            // size.
                            if (pb_2.c(next != null ? next.getId() : null, id)) {
                                specialNotification = next;
                                break;
                            }
                        }
                        if (specialNotification == null) {
                            // Because id is a Long object this calls remove(Object), not
                            // remove(int), and deletes one occurrence; a missing id that appears
                            // twice is visited once per copy, so every copy goes. Example: ids [5,
                            // 7, 9] with stored notifications 5 and 9 leave [5, 9].
                            remainingIds.remove(id);
                        }
                    }
                    // The pruned ids replace the queue's list before serializing, so the request
                    // carries only ids that still have a stored notification, in their original
                    // order.
                    queue.setIds(kotlin.collections.CollectionsKt.toMutableList(remainingIds));
                    json = new com.google.gson.Gson().toJson(queue);
                }
                final RequestSigner signer = RequestSigner.defaultInstance;
                final String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                final RequestName specialNotificationsQueue = RequestName.getSpecialNotificationsQueue;
                // The same json goes to createApiCall and twice to buildAuthorizeUrlChecked,
                // together with the fixed label requestTemp, the default signer and the keyComms
                // text. The enqueued ServiceCallback receives the matched notifications, both
                // DAOs, the API, the authorization and the loaded handler.
                WorkUtils.createApiCall(authorizeApplication, specialNotificationsQueue, json,
                        WorkUtils.buildAuthorizeUrlChecked(authorizeApplication, json, "requestTemp", signer, specialNotificationsQueue, json, keyComms), httpServices)
                        .enqueue(new ServiceCallback(notificationInterface, notifications, onLoaded, context, errorMsg, specialNotificationDao, notificationQueueDao, httpServices, authorizeApplication));
                break;
            }
        }
    }

    /**
     * Arguments come in the order owner, target, value, extra, then kind; nothing is checked here,
     * so wrong types only surface when run() casts them.
     */
    public DispatchTask(final Object owner, final Object target, final Object value, final Object extra, final int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.extra = extra;
    }
}
