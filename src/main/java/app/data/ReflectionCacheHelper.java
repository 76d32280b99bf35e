/*
 * Serves several unrelated roles through four untyped Object slots (first, second, cache and
 * random), whose contents depend on which constructor or kind initializer built the instance. Each
 * method casts the slots to the types its role needs. The roles are future callbacks with a
 * completer and a name, a required-field check for an ImageRecord, delete helpers that run a
 * shared statement inside a database transaction, a weighted endpoint picker with expiry maps, and
 * a reflective no-argument instance factory. Calling a method on an instance built for another
 * role fails with ClassCastException or NullPointerException.
 */
package app.data;

import app.work.WorkUtils;
import app.work.sqlite.BoundStatement;

import android.content.ComponentName;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Surface;

import androidx.appcompat.app.u_2;

import platform.PlatformInfo;

import com.google.common.collect.ImmutableList;

import app.parking.dao.ExecutorSource;

import app.vision.ResponseHeaders;
import app.vision.StateChecks;
import app.vision.LifecycleOwner;
import app.vision.InstanceAllocator;

import proto.FieldType;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.ui.actions.DatabaseHandle;

import app.dispatch.EmptyListHolder;

import app.service.ServiceCallback;

import async.PendingResult;

import callbacks.OwnerCallback;

import collection.HashedArrayMap;
import collection.LongKeyArray;

import concurrent.ResultCallback;

import futures.FutureCompleter;

import media.EndpointUrl;

import reflection.FallbackAllocator;
import reflection.InputStreamAllocator;
import reflection.InstanceSupplier;
import reflection.StreamClassAllocator;
import reflection.UnsafeClassAllocator;

import remote.ServiceWrapper;

import report.ImageRecord;

import schema.FieldDescriptor;

import solver.ObjectPool;
import solver.PooledVariable;

import sql.SharedStatement;

import text.TextUtil;

import app.camera.WaitingPaymentListener;
import app.camera.WalletDao;

public final class ReflectionCacheHelper implements ResultCallback, InstanceSupplier {
    /**
     * What each slot holds is set by the constructors and initByKind; no method checks that it
     * holds the type it casts to.
     */
    public Object first;
    public Object second;
    public Object cache;
    public Object random;

    public ReflectionCacheHelper(int kind) {
        initByKind(kind);
    }

    /**
     * Expects the slots set by the WalletDao constructor: second is the completer and cache is the
     * operation name. A CancellationException fails the completer with a WaitingPaymentListener
     * whose message is the name followed by " cancelled." and which keeps the original exception
     * as its cause. Any other error completes the completer with null instead of failing it.
     */
    @Override
    public final void onError(Throwable e) {
        if (e instanceof CancellationException) {
            StateChecks.check(null, ((FutureCompleter) second).fail(new WaitingPaymentListener(TextUtil.concat(new StringBuilder(), (String) cache, " cancelled."), e)));
        } else {
            ((FutureCompleter) second).complete(null);
        }
    }

    /**
     * Casting obj to Surface throws ClassCastException for any other result type. The completion
     * comes from propagating the pending result in first into the completer in second, on the
     * executor from ExecutorSource.
     */
    @Override
    public final void onSuccess(Object obj) {
        Surface surface = (Surface) obj;
        LifecycleOwner.propagate(true, (PendingResult) first, (FutureCompleter) second, ExecutorSource.executor());
    }

    /**
     * Reads first as base address, second as size, cache as name and random as an optional extra
     * string. The three required slots are all checked before throwing, so the message lists every
     * missing one. Example: with first and cache null and second set, the missing list grows from
     * " baseAddress" to " baseAddress name".
     */
    public final ImageRecord build() {
        String missing = (Long) first == null ? " baseAddress" : "";
        if (((Long) second) == null) {
            missing = WorkUtils.concat(missing, " size");
        }
        if (((String) cache) == null) {
            missing = WorkUtils.concat(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(WorkUtils.concat("Missing required properties:", missing));
        }
        return new ImageRecord((Long) first, (Long) second, (String) cache, (String) random);
    }

    /**
     * Needs the DatabaseHandle constructor, where cache holds the statement source. The single
     * placeholder gets SQL NULL for a null name and the string otherwise. The finally block ends
     * the transaction and returns the statement even when the delete throws.
     */
    public final void deleteByName(String str) {
        ((DatabaseHandle) first).assertAccessAllowed();
        BoundStatement statement = ((SharedStatement) cache).acquire();
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        ((DatabaseHandle) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DatabaseHandle) first).setTransactionSuccessful();
        } finally {
            ((DatabaseHandle) first).endTransaction();
            ((SharedStatement) cache).release(statement);
        }
    }

    /**
     * Follows the same transaction and release pattern as deleteByName, but takes its statement
     * from random and binds nothing.
     */
    public final void deleteAll() {
        ((DatabaseHandle) first).assertAccessAllowed();
        BoundStatement statement = ((SharedStatement) random).acquire();
        ((DatabaseHandle) first).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((DatabaseHandle) first).setTransactionSuccessful();
        } finally {
            ((DatabaseHandle) first).endTransaction();
            ((SharedStatement) random).release(statement);
        }
    }

    /**
     * Requires the Random-based slots: first maps addresses to expiry times, second maps
     * priorities to expiry times, cache remembers the pick made for each group, and random drives
     * the draw. With zero or one candidates left after filtering, the result is null or that
     * single candidate.
     */
    public final EndpointUrl selectWeighted(ImmutableList candidates) {
        EndpointUrl selected;
        ArrayList available = filterUncached(candidates);
        if (available.size() < 2) {
            selected = (EndpointUrl) ResponseHeaders.getFirst(available, null);
        } else {
            // The comparator decides the order; the leading run of candidates that share the first
            // candidate's priority forms the group the pick is made from.
            Collections.sort(available, new EmptyListHolder(7));
            ArrayList group = new ArrayList();
            int priority = ((EndpointUrl) available.get(0)).priority;
            for (int i = 0; i < available.size(); i++) {
                EndpointUrl candidate = (EndpointUrl) available.get(i);
                if (priority != candidate.priority) {
                    // A lone candidate in the first priority group is returned at once, without
                    // reading or filling the cache.
                    if (group.size() == 1) {
                        return (EndpointUrl) available.get(0);
                    }
                    break;
                } else {
                    group.add(new Pair(candidate.address, Integer.valueOf(candidate.weight)));
                }
            }
            // The key is the list of (address, weight) pairs. A group with the same members and
            // weights in the same order gets the same pick back, and a change in any weight makes
            // a new key.
            selected = (EndpointUrl) ((Map) cache).get(group);
            if (selected == null) {
                // Weighted random pick within the first priority group; the pick is remembered per group.
                List groupCandidates = available.subList(0, group.size());
                int totalWeight = 0;
                for (int i = 0; i < groupCandidates.size(); i++) {
                    totalWeight += ((EndpointUrl) groupCandidates.get(i)).weight;
                }
                // Example: weights 3 and 1 give totalWeight 4 and a target from 0 to 3. Targets 0
                // to 2 stop at the first candidate (cumulative 3), and target 3 stops at the
                // second (cumulative 4). Random.nextInt throws IllegalArgumentException if the
                // weights sum to zero or less.
                int target = ((Random) random).nextInt(totalWeight);
                int cumulative = 0;
                int index = 0;
                while (true) {
                    if (index >= groupCandidates.size()) {
                        selected = (EndpointUrl) ResponseHeaders.getLast(groupCandidates);
                        break;
                    }
                    selected = (EndpointUrl) groupCandidates.get(index);
                    cumulative += selected.weight;
                    if (target < cumulative) {
                        break;
                    }
                    index++;
                }
                ((Map) cache).put(group, selected);
            }
        }
        return selected;
    }

    /**
     * Needs the FieldDescriptor constructor: first is the allocator chosen there and second is the
     * class to allocate. Any failure is rethrown as a RuntimeException that names the type held in
     * cache, with the original exception as its cause.
     */
    @Override
    public final Object createInstance() {
        try {
            return ((InstanceAllocator) first).newInstance((Class) second);
        } catch (Exception e) {
            Type type = (Type) cache;
            StringBuilder message = WorkUtils.newStringBuilder("Unable to invoke no-args constructor for ");
            message.append(type);
            message.append(". Registering an InstanceCreator with Gson for this type may fix this problem.");
            throw new RuntimeException(message.toString(), e);
        }
    }

    public ReflectionCacheHelper(FieldDescriptor fieldDescriptor, Class cls, Type type) {
        InstanceAllocator allocator;
        this.random = fieldDescriptor;
        this.second = cls;
        this.cache = type;
        // Uses the first instance allocation strategy the runtime supports.
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = unsafeClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            // allocateInstance is invoked on the object read from the static theUnsafe field,
            // which is why get receives null.
            allocator = new UnsafeClassAllocator(unsafeClass.getMethod("allocateInstance", Class.class), declaredField.get(null));
        } catch (Exception e) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                // The constructor id is looked up once, for Object.class, and the allocator keeps
                // it for its later newInstance calls.
                int constructorId = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                allocator = new StreamClassAllocator(declaredMethod2, constructorId);
            } catch (Exception e1) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    allocator = new InputStreamAllocator(declaredMethod3);
                } catch (Exception e2) {
                    // Reached only when all three reflective lookups have thrown.
                    allocator = new FallbackAllocator();
                }
            }
        }
        this.first = allocator;
    }

    /**
     * The slots hold a fresh plain Object, the wrapper, the callback and the component name, in
     * that order.
     */
    public ReflectionCacheHelper(ServiceWrapper serviceWrapper, ServiceCallback serviceCallback, ComponentName componentName) {
        this.first = new Object();
        this.second = serviceWrapper;
        this.cache = serviceCallback;
        this.random = componentName;
    }

    /**
     * The callback is registered with owner before first gets its HashSet, so any code that runs
     * inside owner.p still sees first as null.
     */
    public ReflectionCacheHelper(u_2 owner, FieldDescriptor fieldDescriptor) {
        this.second = fieldDescriptor;
        this.cache = owner;
        OwnerCallback callback = new OwnerCallback(this, 0);
        this.random = callback;
        owner.p(callback);
        this.first = new HashSet();
    }

    public ReflectionCacheHelper(FieldType fieldType, Object obj, FieldType fieldType2, Object obj2) {
        this.first = fieldType;
        this.second = obj;
        this.cache = fieldType2;
        this.random = obj2;
    }

    public ReflectionCacheHelper(Random random) {
        initWithRandom(random);
    }

    /**
     * Sets the slots used by deleteByName and deleteAll: cache and random hold the two statement
     * sources (kinds 0 and 1), both built on the same handle that is stored in first.
     */
    public ReflectionCacheHelper(DatabaseHandle databaseHandle) {
        this.first = databaseHandle;
        this.second = new PaymentMethodLoader(this, databaseHandle, 4);
        this.cache = new ContextHolder(databaseHandle, 0);
        this.random = new ContextHolder(databaseHandle, 1);
    }

    public ReflectionCacheHelper(WalletDao walletDao, PendingResult pendingResult, FutureCompleter completer, String str) {
        this.random = walletDao;
        this.first = pendingResult;
        this.second = completer;
        this.cache = str;
    }

    /**
     * Keeps the later of the stored time and the new time, so this method can push an expiry out
     * but never pulls it in. Example: stored 500 with new 300 leaves 500, while new 800 replaces
     * it.
     */
    public static void putWithMaxTime(Object key, long time, Map map) {
        if (map.containsKey(key)) {
            Long existing = (Long) map.get(key);
            int sdkVersion = PlatformInfo.sdkVersion;
            time = Math.max(time, existing.longValue());
        }
        map.put(key, Long.valueOf(time));
    }

    /**
     * Keys are collected first and removed afterwards, so the map is not changed while its entry
     * set is being iterated. An entry whose time equals now counts as expired: with now at 1000,
     * values 1000 and 900 are removed and 1001 stays.
     */
    public static void evictExpired(long now, Map map) {
        ArrayList expired = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (((Long) entry.getValue()).longValue() <= now) {
                expired.add(entry.getKey());
            }
        }
        for (int i = 0; i < expired.size(); i++) {
            map.remove(expired.get(i));
        }
    }

    /**
     * Both maps are purged against one elapsedRealtime reading. A candidate is then kept only if
     * its address is not in first and its priority is not in second, so blocking a priority hides
     * every endpoint that shares it.
     */
    public final ArrayList filterUncached(ImmutableList candidates) {
        long now = SystemClock.elapsedRealtime();
        evictExpired(now, (Map) this.first);
        evictExpired(now, (Map) this.second);
        ArrayList available = new ArrayList();
        for (int i = 0; i < candidates.size(); i++) {
            EndpointUrl candidate = (EndpointUrl) candidates.get(i);
            if (!((Map) this.first).containsKey(candidate.address) && !((Map) this.second).containsKey(candidate.priority)) {
                available.add(candidate);
            }
        }
        return available;
    }

    /**
     * Kind 4 fills all four slots with empty collections, and kind 5 sets an empty list and an
     * empty string. Kind 6 calls initWithRandom with a new Random, and kind 9 leaves every slot
     * null. Any other kind builds three ObjectPool(256, 0) instances plus a 32-element
     * PooledVariable array.
     */
    private void initByKind(int kind) {
        if (kind == 4) {
            this.first = new HashedArrayMap();
            this.second = new SparseArray();
            this.cache = new LongKeyArray();
            this.random = new HashedArrayMap();
            return;
        }
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 9) {
                    this.first = new ObjectPool(256, 0);
                    this.second = new ObjectPool(256, 0);
                    this.cache = new ObjectPool(256, 0);
                    this.random = new PooledVariable[32];
                    return;
                }
                return;
            }
            initWithRandom(new Random());
            return;
        }
        this.first = null;
        this.second = new ArrayList();
        this.cache = null;
        this.random = "";
    }

    /**
     * Sets up the state read by selectWeighted and filterUncached: three empty HashMaps plus the
     * given Random.
     */
    private void initWithRandom(Random random) {
        this.cache = new HashMap();
        this.random = random;
        this.first = new HashMap();
        this.second = new HashMap();
    }
}
