/*
 * Converts wizard step data between JSON and model lists with Gson, folds a history of step
 * responses into a next-step request, and posts a notification that opens a given activity. The
 * JSON helpers are static and keep no state; buildNextStepRequest and showNotification are
 * synchronized instance methods reached through the shared instances below. buildNextStepRequest
 * reads each response's level: an operator-level response opens a new operator entry, and every
 * other response adds its product requests to the entry opened last.
 */
package app.wizard;

import com.google.gson.Gson;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import app.ui.NotificationHelper;

import pl.bralenor.mka.imka.db.converters.StepResponseListType;
import pl.bralenor.mka.imka.db.converters.StepValueListType;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.LevelType;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import app.ticket.ui.TicketUiHelper;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;

public final class WizardUtils {

    /**
     * Each shared instance is a separate object, so the synchronized methods lock per instance and
     * calls through two different instances are not serialized against each other.
     */
    public static final WizardUtils defaultInstance = new WizardUtils();

    public static final WizardUtils notifier = new WizardUtils();

    public static final WizardUtils sessionInstance = new WizardUtils();

    public static final WizardUtils wizardInstance = new WizardUtils();

    public static final WizardUtils historyInstance = new WizardUtils();

    public WizardUtils() {
    }

    /**
     * A null input gives an empty list, not null; any other string goes straight to Gson with the
     * list type from StepValueListType.
     */
    public static List parseStepValues(String json) {
        if (json == null) {
            return Collections.emptyList();
        }
        Type type = new StepValueListType().getType();
        return (List) new Gson().fromJson(json, type);
    }

    /**
     * Unlike parseStepValues, a null input yields null rather than an empty value, so callers must
     * check the result.
     */
    public static CDMWizzardStepResponse parseStepResponse(String json) {
        if (json == null) {
            return null;
        }
        Type type = new StepResponseListType().getType();
        return (CDMWizzardStepResponse) new Gson().fromJson(json, type);
    }


    /**
     * Order matters: a non-operator response attaches to the most recently added operator entry.
     * The first response seen in any non-null inner list must therefore be operator-level, or
     * get(size - 1) runs on an empty list and throws. Example: history [[operator A, product x],
     * [product y]] yields one entry for A whose steps hold x's requests followed by y's.
     */
    public synchronized CDMWizzardNextStepRequest buildNextStepRequest(List historyStepResponses) {
        TransactionType type = TransactionType.SINGLE_TICKET;
        ArrayList initialOpSteps = new ArrayList<>();
        CDMWizzardNextStepRequest request = new CDMWizzardNextStepRequest(type, initialOpSteps, null, null, 12, null);
        Iterator iterator = historyStepResponses.iterator();
        while (iterator.hasNext()) {
            List stepResponses = (List) iterator.next();
            if (stepResponses != null) {
                for (CDMWizzardStepResponse response : (List<CDMWizzardStepResponse>) stepResponses) {
                    // A null response compares as a null level, so it takes the non-operator path,
                    // where it adds nothing but still gives the last entry a steps list.
                    if (Objects.equals(response != null ? response.getLevel() : null, LevelType.OPERATOR.getValue())) {
                        ArrayList<CDMOperatorSteps> opSteps = request.getOpSteps();
                        ArrayList steps = new ArrayList<>();
                        List<CDMWizzardStepItemResponse> items = response.getItems();
                        CDMWizzardStepItemResponse firstItem;
                        String label;
                        // Label and value both come from the first item only; a non-null but empty
                        // items list makes get(0) throw.
                        if (items != null && (firstItem = items.get(0)) != null) {
                            label = firstItem.getLabel();
                        } else {
                            label = null;
                        }
                        String value = null;
                        List<CDMWizzardStepItemResponse> valueItems = response.getItems();
                        if (valueItems != null) {
                            CDMWizzardStepItemResponse valueItem = valueItems.get(0);
                            if (valueItem != null) {
                                value = valueItem.getValue();
                            }
                        }
                        opSteps.add(new CDMOperatorSteps(steps, label, value, null, null, 24, null));
                        continue;
                    }

                    // Steps below an operator are appended to the latest operator entry.
                    ArrayList productRequests;
                    if (response != null) {
                        productRequests = TicketUiHelper.defaultInstance.buildProductRequests(response);
                    } else {
                        productRequests = null;
                    }
                    ArrayList currentSteps = null;
                    CDMOperatorSteps lastOperator = request.getOpSteps().get(request.getOpSteps().size() - 1);
                    if (lastOperator != null) {
                        currentSteps = lastOperator.getSteps();
                    }
                    // A null steps list is replaced with an empty one so the addAll below has a
                    // list to add to.
                    if (currentSteps == null) {
                        CDMOperatorSteps emptyOperator = request.getOpSteps().get(request.getOpSteps().size() - 1);
                        if (emptyOperator != null) {
                            emptyOperator.setSteps(new ArrayList<>());
                        }
                    }
                    if (productRequests != null) {
                        CDMOperatorSteps targetOperator = request.getOpSteps().get(request.getOpSteps().size() - 1);
                        if (targetOperator != null) {
                            ArrayList targetSteps = targetOperator.getSteps();
                            if (targetSteps != null) {
                                targetSteps.addAll(productRequests);
                            }
                        }
                    }
                }
            }
        }
        return request;
    }

    /**
     * Null and empty lists both map to an empty string rather than "[]".
     */
    public static String toJson(List list) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        return new Gson().toJson(list);
    }

    public synchronized void showNotification(Context context, long itemId, String title, String message,
                                              Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        boolean hasKey = !"si_id".isEmpty();
        if (hasKey) {
            intent.putExtra("si_id", itemId);
        }

        // The incremented counter is both the PendingIntent request code and the notification id,
        // so each call gets its own pending intent and does not replace the previous notification.
        // For example, a counter of 5 gives code and id 6. This static field is guarded only by
        // the lock of the instance making the call.
        int counter = NotificationHelper.requestCounter + 1;
        NotificationHelper.requestCounter = counter;
        // FLAG_ONE_SHOT | FLAG_IMMUTABLE
        PendingIntent activity = PendingIntent.getActivity(context, counter, intent, 1140850688);

        NotificationHelper helper = new NotificationHelper(context);
        Notification.Builder builder = helper.getNotificationBuilder(title, message, activity);
        helper.notificationManager.notify(counter, builder.build());
    }
}
