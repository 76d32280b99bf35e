/*
 * Runtime checks and small builders for the code around it: casts to Kotlin function and mutable
 * collection types that fail with a ClassCastException, overflow-checked long arithmetic, an
 * inclusive index range check, set builders, and helpers that mark a state holder or attach to and
 * resubscribe a SafeObservable. Every failing check goes through throwClassCast or throws an
 * ArithmeticException or OutOfRangeException itself. The methods keep no state between calls.
 */
package proto;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.lifecycle.c0_2;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import api.ImkaApi;
import app.billing.RequestSigner;
import app.api.callback.ApiCallback;
import app.api.callback.ApiCallback2;
import app.api.callback.RequestFactory;
import collections.ByteArrays;
import collections.EmptySetHolder;
import events.EventCategoriesDao;
import app.datetime.Descriptor;
import app.datetime.OutOfRangeException;
import app.dispatch2.ObserverOptions;
import app.dispatch2.SafeObservable;
import app.dispatch2.SourceObservable;
import app.dispatch2.Subscription;
import app.dispatch2.SubscriptionBuilder;
import errors.NoWhenBranchException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.injection2.PaymentUtils;
import json.JsonSerializer;
import lambdas.FunctionWithArity;
import markers.KMappedMarker;
import markers.KMutableCollection;
import markers.KMutableList;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import state.StateData;
import state.StateHolder;
import app.storage.DbUtil;
import app.work.WorkUtils;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.event.BuyTicketEventRequest;
import pl.bralenor.mka.imka.request.event.EventsRequest;

/**
 * Members R8 merged into ApiHelpers that serve only library internals (Kotlin's TypeIntrinsics casts
 * and collection builders, Math exact arithmetic, a protobuf enum's forNumber, a date-time range
 * check, an observable's state and subscription helpers). Moved here unchanged; this file stays out
 * of the build, and ApiHelpers keeps the app's own members.
 */
abstract class ApiHelpersLibraryParts {

    /** Throws a ClassCastException unless the function takes exactly two arguments. */
    public static void checkFunction2(Function2 function2) {
        if (function2 != null) {
            // The arity comes from FunctionWithArity when the object reports it; otherwise a
            // Function0 counts as 0, a Function1 as 1, and any other object is taken as 2.
            int arity = function2 instanceof FunctionWithArity ? ((FunctionWithArity) function2).getArity()
                    : function2 instanceof Function0 ? 0 : function2 instanceof Function1 ? 1 : 2;
            if (arity != 2) {
                throwClassCast(function2, "kotlin.jvm.functions.Function2");
                // throwClassCast always throws, so this line is never reached; it only tells the
                // language that the branch ends here.
                throw null;
            }
        }
    }

    public static final StateHolder markAndReturn(StateHolder stateHolder) {
        StateData stateData = stateHolder.data;
        // The data is prepared before it is marked, and the same holder is returned so the call
        // can be chained.
        stateData.prepare();
        stateData.marked = true;
        return stateHolder;
    }

    public static void resubscribeSource(SourceObservable sourceObservable) {
        // Any SourceObservable that is not a SafeObservable fails here with a ClassCastException.
        SafeObservable safeObservable = (SafeObservable) sourceObservable;
        safeObservable.handle(new SubscriptionBuilder(safeObservable.current(), null, safeObservable));
    }

    public static Collection asMutableCollection(Collection collection) {
        // A collection marked as Kotlin read-only without the mutable marker is refused; plain
        // Java collections pass unchecked.
        if (collection instanceof KMappedMarker && !(collection instanceof KMutableCollection)) {
            throwClassCast(collection, "kotlin.collections.MutableCollection");
            throw null;
        }
        return collection;
    }

    public static List asMutableList(List list) {
        if (list instanceof KMappedMarker && !(list instanceof KMutableList)) {
            throwClassCast(list, "kotlin.collections.MutableList");
            throw null;
        }
        return list;
    }

    public static void throwClassCast(Object value, String targetType) {
        // For a String cast to Function2 the message reads "java.lang.String cannot be cast to
        // kotlin.jvm.functions.Function2", and a null value is shown as "null".
        String className = value == null ? "null" : value.getClass().getName();
        String message = WorkUtils.concat3(className, " cannot be cast to ", targetType);
        ClassCastException ex = new ClassCastException(message);
        PreconditionsUtil.sanitizeStackTrace(ApiHelpers.class.getName(), ex);
        throw ex;
    }


    public static long addExact(long value, long other) {
        long result = value + other;
        // Overflow happens only when both operands share a sign and the result's sign differs:
        // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, so value^result is negative while
        // value^other is not, and the call throws.
        if ((value ^ result) < 0L && (value ^ other) >= 0L) {
            throw new ArithmeticException("The calculation caused an overflow: " + value + " + " + other);
        }
        return result;
    }

    public static final Set setOfElements(Object... elements) {
        Set set;
        // No elements give the shared empty set, one element gives an immutable singleton, and
        // more give a LinkedHashSet that keeps the first order and collapses duplicates.
        if (elements.length > 0) {
            int length = elements.length;
            if(length == 0) {
                set = EmptySetHolder.INSTANCE;
            } else if(length != 1) {
                LinkedHashSet linkedSet = new LinkedHashSet(PreconditionsUtil.expandCapacity(elements.length));
                ByteArrays.addAll(linkedSet, elements);
                set = (Set)linkedSet;
            } else {
                set = Collections.singleton(elements[0]);
                PreconditionsUtil.checkNotNullWithSuffix(set, "singleton(element)");
            }
        } else {
            set = EmptySetHolder.INSTANCE;
        }

        return set;
    }

    public static int toIntExact(long value) {
        // 2147483647L passes unchanged; 2147483648L or anything below Integer.MIN_VALUE throws
        // instead of being truncated.
        if ((long)Integer.MIN_VALUE > value || value > (long)Integer.MAX_VALUE) {
            throw new ArithmeticException(WorkUtils.concat("Value cannot fit in an int: ", value));
        }
        return (int)value;
    }

    public static void checkRange(Descriptor descriptor, int index, int startIndex, int endIndex) {
        // Both bounds are inclusive: with start 1 and end 12, index 12 passes and index 13 throws.
        if (index < startIndex || index > endIndex) {
            throw new OutOfRangeException(descriptor.name(), index, startIndex, endIndex);
        }
    }
    public static int nextCode(int value) {
        // Each code listed maps to the next one, so 3 gives 4 and 16 gives 17; any code not
        // listed, 15 and negatives included, gives 0.
        switch (value) {
            case  0: return  1;
            case  1: return  2;
            case  2: return  3;
            case  3: return  4;
            case  4: return  5;
            case  5: return  6;
            case  6: return  7;
            case  7: return  8;
            case  8: return  9;
            case  9: return 10;
            case 10: return 11;
            case 11: return 12;
            case 12: return 13;
            case 13: return 14;
            case 14: return 15;
            case 16: return 17;
            default: return 0;
        }
    }

    public static final HashSet hashSetOfElements(Object... elements) {
        // An empty argument list still gives a new mutable HashSet, not the shared empty set that
        // setOfElements returns; element order is not kept.
        HashSet set = new HashSet<Object>(PreconditionsUtil.expandCapacity(elements.length));
        ByteArrays.addAll(set, elements);
        return set;
    }

    /** Bit 1 of flags resets runLastValue to false; bit 2 turns on the initial emission. */
    public static Subscription attach(SourceObservable sourceObservable, boolean runLastValue, ObserverOptions options, int flags) {
        if ((flags & 1) != 0) {
            runLastValue = false;
        }
        // With flags 3 the subscription attaches with runLastValue false and the initial emission
        // on, whatever runLastValue was passed in.
        boolean emitInitial = (flags & 2) != 0;
        return ((SafeObservable) sourceObservable).attach(runLastValue, emitInitial, options);
    }
}
