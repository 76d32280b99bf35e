/*
 * One adapter class that implements many single-method callback interfaces, where the int kind
 * picks the behaviour and the Object target holds the object that behaviour casts to and forwards
 * to. apply sends kinds 0 to 7 into applyArgs, which spreads an argument array over a fixed-arity
 * mapper, and handles class casting, list sorting and a combiner itself. accept switches on kind
 * between running an action, wrapping an error and emitting a value. The breadcrumb path needs
 * registerBreadcrumbHandler to store a receiver in target before deliverWithKey can forward
 * analytics events as JSON. Any other method expects target to already hold its own type, or the
 * cast throws ClassCastException.
 */
package analytics.bridge;

import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.b4_2;

import com.google.android.gms.internal.mlkit_vision_text_common.zzse;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;

import app.dispatch.ResourceHolder;
import app.vision.ActivityKeyTwentyTwo;
import app.vision.LoggerComponent;
import app.vision.RecognizerConfig;
import app.vision.SourceProvider;
import app.vision.StorageComponent;

import combine.CombineOperator;

import completion.CompletionSource;

import crashreport.BreadcrumbReceiver;
import crashreport.BreadcrumbTask;
import crashreport.CrashController;
import crashreport.CrashCore;

import emission.Emitter;
import emission.Notifications;

import holders.ValueHolder;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;

import listeners.Callback2;

import modules.ModuleCheck;

import org.json.JSONException;
import org.json.JSONObject;

import placeholders.Placeholders;

import text.Texts;

import textresult.MappedElement;

import views.LayoutDirections;
import views.WindowInsetsHelper;

import wear.ListenerRef;
import wear.ResultSink;

import wrappers.CompletionWrapper;

public final class CallbackAdapter implements apicalls.Observer, apicalls.ClientCall, support.Callback, com.google.android.material.button.b_2, app.callback.BundleStringCallback, crashlytics.BreadcrumbHandler,
        SourceProvider, Callback2, io.reactivex.functions.Consumer, functions.Mapper {
    /**
     * Selects which branch apply, applyArgs and the one-argument accept take; the other methods
     * ignore it.
     */
    public int kind;
    /**
     * Object the chosen behaviour casts and delegates to; its required type depends on kind or on
     * which interface method is called.
     */
    public Object target;

    /**
     * Only kinds 12 and 16 get an initial target (a shared placeholder and an empty HashSet);
     * every other kind leaves target null until it is assigned.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        if (kind != 12) {
            if (kind != 16) {
                return;
            }
            this.target = new HashSet<>();
            return;
        }
        this.target = Placeholders.empty;
    }

    /**
     * Stores the toggle group as target under kind 3.
     */
    public CallbackAdapter(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 3);
    }

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void reset() {
    }

    /**
     * Kinds 0 to 7 need obj to be an Object[] whose length matches the mapper in target; kinds 10
     * and up, and any negative kind, fall to the combiner branch.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return applyArgs((Object[]) obj);
            case 1:
                return applyArgs((Object[]) obj);
            case 2:
                return applyArgs((Object[]) obj);
            case 3:
                return applyArgs((Object[]) obj);
            case 4:
                return applyArgs((Object[]) obj);
            case 5:
                return applyArgs((Object[]) obj);
            case 6:
                return applyArgs((Object[]) obj);
            case 7:
                return applyArgs((Object[]) obj);
            case 8:
                // Class.cast returns obj unchanged, or throws ClassCastException when obj is not
                // an instance of the target class (null passes).
                return ((Class) this.target).cast(obj);
            case 9:
                // Sorts the caller's list in place and returns that same instance, so the caller
                // sees the new order either way.
                List list = (List) obj;
                Collections.sort(list, (Comparator) this.target);
                return list;
            default:
                // The combiner is called with a one-element array that holds only obj, and a null
                // result makes checkNotNull fail with the given message.
                Object combined = ((CombineOperator) this.target).combiner.apply(new Object[]{obj});
                ActivityKeyTwentyTwo.checkNotNull(combined, "The combiner returned a null value");
                return combined;
        }
    }

    @Override
    public final Object transform(Object obj) {
        // The mapped element keeps both the source element and the target matrix.
        Matrix matrix = (Matrix) this.target;
        zzse element = (zzse) obj;
        float y = element.Y;
        return new MappedElement(element, matrix);
    }

    @Override
    public final void deliverWithKey(Bundle bundle, String str) {
        BreadcrumbReceiver receiver = (BreadcrumbReceiver) this.target;
        if (receiver != null) {
            try {
                String eventToJson = eventToJson(bundle, str);
                CrashCore core = receiver.core;
                core.getClass();
                CrashController controller = core.controller;
                // The breadcrumb timestamp is the time elapsed since the core started, not
                // wall-clock time, and the "$A$:" prefix marks the JSON as an analytics event; the
                // write runs on the controller's worker, not on the caller.
                controller.worker.submit(new BreadcrumbTask(controller, System.currentTimeMillis() - core.startTime, "$A$:" + eventToJson));
            } catch (JSONException e) {
                // An event whose parameters JSON cannot take is dropped with a warning, and no
                // breadcrumb is written.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ListenerRef listenerRef = (ListenerRef) this.target;
        ServiceClient client = (ServiceClient) obj;
        CompletionWrapper wrapper = new CompletionWrapper((CompletionSource) obj2);
        client.dispatcher.dispatch(client, wrapper, listenerRef);
    }

    /**
     * Copies every bundle entry into a parameters object, then nests it beside the event name; for
     * a bundle {a: 1} and name "x" the result is a JSON object with name "x" and parameters
     * {"a":1}, though key order in the text is not fixed.
     */
    public static String eventToJson(Bundle bundle, String str) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            parameters.put(key, bundle.get(key));
        }
        event.put("name", str);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final void sendTo(Object obj) {
        ((ResultSink) obj).deliver((zzfj) this.target);
    }

    /**
     * Kind 0 takes 2 arguments and kinds 1 to 6 take kind + 2, so kind 3 needs 5; any other kind
     * falls to the 9-argument branch. A wrong length throws IllegalArgumentException, e.g. 4
     * arguments under kind 3 give "Array of size 5 expected but got 4".
     */
    public final Object applyArgs(Object[] args) {
        switch (this.kind) {
            case 0:
                if (args.length == 2) {
                    return ((functions.BiMapper) this.target).apply(args[0], args[1]);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 2 expected but got ").append(args.length).toString());
            case 1: {
                if (args.length == 3) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    return ((functions.Mapper3) this.target).apply(first, second, third);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 3 expected but got ").append(args.length).toString());
            }
            case 2: {
                if (args.length == 4) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    return ((functions.Mapper4) this.target).apply(first, second, third, fourth);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 4 expected but got ").append(args.length).toString());
            }
            case 3: {
                if (args.length == 5) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    Object fifth = args[4];
                    return ((functions.Mapper5) this.target).apply(first, second, third, fourth, fifth);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 5 expected but got ").append(args.length).toString());
            }
            case 4: {
                if (args.length == 6) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    Object fifth = args[4];
                    Object sixth = args[5];
                    return ((functions.Mapper6) this.target).apply(first, second, third, fourth, fifth, sixth);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 6 expected but got ").append(args.length).toString());
            }
            case 5: {
                if (args.length == 7) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    Object fifth = args[4];
                    Object sixth = args[5];
                    Object seventh = args[6];
                    return ((functions.Mapper7) this.target).apply(first, second, third, fourth, fifth, sixth, seventh);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 7 expected but got ").append(args.length).toString());
            }
            case 6: {
                if (args.length == 8) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    Object fifth = args[4];
                    Object sixth = args[5];
                    Object seventh = args[6];
                    Object eighth = args[7];
                    return ((functions.Mapper8) this.target).apply(first, second, third, fourth, fifth, sixth, seventh, eighth);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 8 expected but got ").append(args.length).toString());
            }
            default: {
                if (args.length == 9) {
                    Object first = args[0];
                    Object second = args[1];
                    Object third = args[2];
                    Object fourth = args[3];
                    Object fifth = args[4];
                    Object sixth = args[5];
                    Object seventh = args[6];
                    Object eighth = args[7];
                    Object ninth = args[8];
                    return ((functions.Mapper9) this.target).apply(first, second, third, fourth, fifth, sixth, seventh, eighth, ninth);
                }
                throw new IllegalArgumentException(Texts.builder("Array of size 9 expected but got ").append(args.length).toString());
            }
        }
    }

    @Override
    public final ResourceHolder getSource() {
        b4_2 builder = new b4_2(5, 0);
        // The storage component depends on whether ModuleCheck reports the thick module as
        // available, so the result can differ between devices.
        StorageComponent storageComponent = ModuleCheck.isThickAvailable() ? StorageComponent.TYPE_THICK : StorageComponent.TYPE_THIN;
        RecognizerConfig config = (RecognizerConfig) this.target;
        builder.d = storageComponent;
        // The target config reaches the logger component only through this holder.
        ValueHolder holder = new ValueHolder(27, 0);
        holder.value = config;
        builder.f = new LoggerComponent(holder);
        return new ResourceHolder(builder, 0);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 13:
                ((functions.RunAction) this.target).run();
                return;
            case 14:
                ((io.reactivex.functions.Consumer) this.target).accept(Notifications.error((Throwable) obj));
                return;
            default:
                ((Emitter) this.target).onNext(obj);
                return;
        }
    }

    @Override
    public final boolean dismissView(View view) {
        boolean rightToLeft;
        // When the behaviour's check rejects the view, the view is left as it is and false is
        // returned.
        if (!((SwipeDismissBehavior) this.target).s(view)) {
            return false;
        }
        WeakHashMap animators = WindowInsetsHelper.animatorMap;
        if (LayoutDirections.getLayoutDirection(view) == 1) {
            rightToLeft = true;
        } else {
            rightToLeft = false;
        }
        int direction = ((SwipeDismissBehavior) this.target).e;
        // Direction 0 under right-to-left layout, or direction 1 under left-to-right, slides the
        // view toward the start edge; e.g. a 200-pixel-wide view with direction 0 moves by -200
        // when the layout direction is 1 and by +200 otherwise.
        boolean towardsStart = (direction == 0 && rightToLeft) || (direction == 1 && !rightToLeft);
        int width = view.getWidth();
        if (towardsStart) {
            width = -width;
        }
        view.offsetLeftAndRight(width);
        // The view is moved a full width and made invisible before the listener runs, so the
        // listener sees it already dismissed.
        view.setAlpha(0.0F);
        androidx.fragment.app.s_2 listener = ((SwipeDismissBehavior) this.target).b;
        if (listener != null) {
            listener.r(view);
        }
        return true;
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbReceiver receiver) {
        this.target = receiver;
        // The confirmation is logged only when debug level (3) is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }
}
