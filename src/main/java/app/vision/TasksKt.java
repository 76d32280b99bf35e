/*
 * Static helpers of three kinds: color math for alpha, blending, theme lookup and lightness; Task
 * helpers that build completed, failed, submitted or combined tasks and block for a result; and
 * small list and tri-state conversions. Both blocking waits register one TaskWaiter as success,
 * failure and cancel listener on the DIRECT executor, wait on it, and then hand the task to
 * getTaskResult, which turns its outcome into a value or an exception.
 */
package app.vision;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import builders.BuildableList;
import collections.ArrayCollectionView;
import collections.ByteArrays;
import collections.LocationDefaults;
import content.ColorCompat;
import content.ResourcesState;
import executors.DirectExecutor;
import graphics.ColorMath;
import app.bridge2.TaskRunner;
import proto.PreconditionsUtil;
import tasks.CancelListener;
import tasks.CancelListenerEntry;
import tasks.Request2;
import tasks.ResultKeys;
import com.google.android.gms.tasks.Task;
import tasks.TaskWaiter;
import tasks.WhenAllListener;
import app.storage.DbUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TasksKt {
    /**
     * Scales the color's existing alpha by alpha/255 with integer math, truncating; an alpha of
     * 200 and a factor of 128 give 200 * 128 / 255 = 100.
     */
    public static int applyAlpha(int color, int alpha) {
        int zAlpha = Color.alpha(color) * alpha / 255;
        return ColorMath.setAlphaComponent(color, zAlpha);
    }
    /**
     * Refuses to run on the main thread or a handler thread, then blocks with no time limit; a
     * task that is already complete returns at once, without any listener being added.
     */
    public static Object awaitResult(Request2 task) throws ExecutionException {
        DbUtil.checkNotMainThread("Must not be called on the main application thread");
        DbUtil.checkNotHandlerThread();
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        TaskWaiter waiter = new TaskWaiter();
        DirectExecutor resultKey = ResultKeys.DIRECT;
        task.addSuccessListener(resultKey, waiter);
        task.addFailureListener(resultKey, waiter);
        // Registering the cancel listener needs the Task type and its listenerQueue, so a Request2
        // that is not a Task fails this cast.
        Task rTask = (Task) task;
        CancelListenerEntry cancelEntry = new CancelListenerEntry(resultKey, (CancelListener) waiter);
        rTask.listenerQueue.add(cancelEntry);
        rTask.flushListeners();
        waiter.await();
        return getTaskResult(task);
    }

    /**
     * Same flow as awaitResult, but waits at most timeout in unit; a null task or unit throws
     * NullPointerException before any waiting starts.
     */
    public static Object awaitResultWithTimeout(Task task, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        DbUtil.checkNotMainThread("Must not be called on the main application thread");
        DbUtil.checkNotHandlerThread();
        if (task == null) {
            throw new NullPointerException("Task must not be null");
        }
        if (unit == null) {
            throw new NullPointerException("TimeUnit must not be null");
        }
        if (task.isComplete()) {
            return getTaskResult(task);
        }
        TaskWaiter waiter = new TaskWaiter();
        DirectExecutor resultKey = ResultKeys.DIRECT;
        task.addSuccessListener(resultKey, waiter);
        task.addFailureListener(resultKey, waiter);
        CancelListenerEntry cancelEntry = new CancelListenerEntry(resultKey, (CancelListener) waiter);
        task.listenerQueue.add(cancelEntry);
        task.flushListeners();

        // await returns false when the time runs out before the latch reaches zero, and that case
        // becomes a TimeoutException.
        boolean acquired = ((CountDownLatch) waiter.latch).await(timeout, unit);
        if (acquired) {
            return getTaskResult(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    /**
     * Scales the foreground alpha by alphaFactor with rounding and composites the result over the
     * background; an opaque foreground and a factor of 0.5 give Math.round(127.5) = 128.
     */
    public static int blendWithAlpha(int backgroundColor, float alphaFactor, int foregroundColor) {
        int zAlpha = Color.alpha(foregroundColor);
        int scaledAlpha = Math.round(zAlpha * alphaFactor);
        int blended = ColorMath.setAlphaComponent(foregroundColor, scaledAlpha);
        return ColorMath.compositeColors(blended, backgroundColor);
    }


    /**
     * A resolved attribute with a non-zero resourceId points at a color resource, loaded through
     * ColorCompat; a zero resourceId means the color sits inline in data. An unresolved attribute
     * yields defaultColor.
     */
    public static int resolveThemeColor(Context context, int attr, int defaultColor) {
        TypedValue typedValueAttr = RequestHelpers.resolveThemeAttribute(attr, context);
        if (typedValueAttr != null) {
            int typedValueColorInt = typedValueAttr.resourceId;
            if (typedValueColorInt != 0) {
                Object sharedState = ResourcesState.sharedState;
                return ColorCompat.getColor(context, typedValueColorInt);
            } else {
                return typedValueAttr.data;
            }
        } else {
            return defaultColor;
        }
    }

    /**
     * Makes the same choice between resourceId and inline data as resolveThemeColor, but the
     * lookup goes through requireThemeAttribute with the view's canonical class name, and there is
     * no default.
     */
    public static int resolveViewThemeColor(View view, int attr) {
        Context viewContext = view.getContext();
        String className = view.getClass().getCanonicalName();
        Context viewContext2 = view.getContext();
        TypedValue typedValueAttr = RequestHelpers.requireThemeAttribute(attr, viewContext2, className);
        int typedValueColorInt = typedValueAttr.resourceId;
        if (typedValueColorInt != 0) {
            Object sharedState = ResourcesState.sharedState;
            return ColorCompat.getColor(viewContext, typedValueColorInt);
        } else {
            return typedValueAttr.data;
        }
    }

    //    使用公式假设相对亮度 Y > 0.5 代表亮色
    public static boolean isLightColor(int color) {
//        检查透明色
        if (color == Color.TRANSPARENT) {
            // Only the value 0 matches here; other colors with zero alpha still go on to the
            // luminance test, since alpha is ignored below.
            return false;
        }
        // Converts the sRGB color to CIE XYZ in the per-thread buffer
        ThreadLocal tempArray = ColorMath.TEMP_ARRAY;
        // The buffer is created on a thread's first call and reused on later calls.
        double[] xyz = (double[]) tempArray.get();
        if (xyz == null) {
            xyz = new double[3];
            tempArray.set(xyz);
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        if (xyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Each channel is linearized: values under 0.04045 use the straight segment, the others
        // the 2.4 power curve, so 255 maps to 1.0.
        double redFraction = red / 255.0;
        double linearRed;
        if (redFraction < 0.04045) {
            linearRed = redFraction / 12.92;
        } else {
            linearRed = Math.pow((redFraction + 0.055) / 1.055, 2.4);
        }
        double greenFraction = green / 255.0;
        double linearGreen;
        if (greenFraction < 0.04045) {
            linearGreen = greenFraction / 12.92;
        } else {
            linearGreen = Math.pow((greenFraction + 0.055) / 1.055, 2.4);
        }
        double blueFraction = blue / 255.0;
        double linearBlue;
        if (blueFraction < 0.04045) {
            linearBlue = blueFraction / 12.92;
        } else {
            linearBlue = Math.pow((blueFraction + 0.055) / 1.055, 2.4);
        }
        xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
        double luminance = xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
        xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
        // Only Y decides: white gives 100 and counts as light, while pure red gives 21.26 and mid
        // gray 128 about 21.6, so both count as dark.
        return luminance / 100.0 > 0.5;
    }

    /**
     * A null or empty list yields a task already completed with null. Every element is checked for
     * null before any listener is added, so a list with a null leaves no task half-registered.
     */
    public static Task whenAllTasks(List tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                Request2 request2 = (Request2) iterator.next();
                if (request2 == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }
            Task task2 = new Task();
            WhenAllListener listener = new WhenAllListener(tasks.size(), task2);
            for (Object task : tasks) {
                DirectExecutor executor = ResultKeys.DIRECT;
                Request2 request2 = (Request2) task;
                request2.addSuccessListener(executor, listener);
                request2.addFailureListener(executor, listener);
                Task castTask = (Task) request2;
                CancelListenerEntry cancelEntry = new CancelListenerEntry(executor, (CancelListener) listener);
                castTask.listenerQueue.add(cancelEntry);
                castTask.flushListeners();
            }
            return task2;
        }
        return completedTask(null);
    }

    /**
     * Success gives the result, a canceled Task gives CancellationException, and anything else
     * wraps getException() in an ExecutionException; the cancel check comes before the exception
     * check.
     */
    public static Object getTaskResult(Request2 task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (((Task) task).canceled) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    public static final <T> ArrayList<T> arrayListOf(T... elements) {
        PreconditionsUtil.checkNotNullParam(elements, "elements");
        // An empty array gives a fresh empty ArrayList; otherwise the elements are copied into a
        // new ArrayList through an ArrayCollectionView.
        return elements.length == 0 ? new ArrayList<>() : new ArrayList(new ArrayCollectionView(elements, true));
    }

    /**
     * Marks the builder read-only and returns the same object; a builder whose root is set throws
     * IllegalStateException, and checkIsMutable runs before the flag is set.
     */
    public static final BuildableList freeze(BuildableList builder) {
        if (builder.root != null) {
            throw new IllegalStateException();
        }
        builder.checkIsMutable();
        builder.readOnly = true;
        return builder;
    }

    /**
     * The callable is handed to the executor inside a TaskRunner, and the task is returned once
     * execute returns.
     */
    public static <TResult> Task submitTask(Executor executor, Callable<TResult> callable) {
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        Task task = new Task();
        executor.execute(new TaskRunner(task, callable, 8));
        return task;
    }

    /**
     * Both factory methods return a new Task already set to its outcome: failedTask with the
     * exception, completedTask with the value, which may be null.
     */
    public static Task failedTask(Exception exception) {
        Task task = new Task();
        task.setException(exception);
        return task;
    }

    public static Task completedTask(Object resultValue) {
        Task task = new Task();
        task.setResult(resultValue);
        return task;
    }

    /**
     * Returns size - 1, so an empty list gives -1.
     */
    public static final <T> int lastIndexOf(List<? extends T> list) {
        PreconditionsUtil.checkNotNullParam(list, "<this>");
        return list.size() - 1;
    }

    public static final <T> List<T> singletonListOf(T element) {
        List<T> singletonList = Collections.singletonList(element);
        PreconditionsUtil.checkNotNullWithSuffix(singletonList, "singletonList(element)");
        return singletonList;
    }

    public static final <T> List<T> listOf(T... elements) {
        PreconditionsUtil.checkNotNullParam(elements, "elements");
        // An empty array gives the shared EMPTY_LIST; otherwise the list comes from
        // ByteArrays.asList over the same array.
        return elements.length > 0 ? ByteArrays.asList(elements) : LocationDefaults.EMPTY_LIST;
    }

    public static final <T> ArrayList<T> mutableListOf(T... elements) {
        PreconditionsUtil.checkNotNullParam(elements, "elements");
        return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new ArrayCollectionView(elements, true));
    }

    /**
     * Size 0 gives the shared EMPTY_LIST, size 1 a new singleton holding that element, and any
     * larger size the same list unchanged.
     */
    public static final List normalizeList(List list) {
        int size = list.size();
        if (size == 0) {
            return LocationDefaults.EMPTY_LIST;
        } else if (size != 1) {
            return list;
        } else {
            return singletonListOf(list.get(0));
        }
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /**
     * Maps null to -1, true to 1 and false to 0; fromTriStateByte reverses this, turning any byte
     * other than 0 or 1 into null.
     */
    public static byte toTriStateByte(Boolean bool) {
        int i = -1;
        if (bool != null) {
            if (bool) {
                return 1;
            } else {
                i = 0;
            }
        }
        return (byte) i;
    }

    public static Boolean fromTriStateByte(byte value) {
        return (value == 0) ? Boolean.FALSE : (value == 1 ? Boolean.TRUE : null);
    }
}
