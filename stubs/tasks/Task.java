// Stands in for com.google.android.gms.tasks.Task as the location callers name its members (extends it, handing every call on to the real task): addListener(activity, l) is addOnCompleteListener(activity, l), addListener(executor, l) and addSuccessListener(executor, l) addOnSuccessListener(executor, l), addCallback(l) and addFailureListener(l) addOnFailureListener(l).
package tasks;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;

import java.util.concurrent.Executor;

/**
 * Wraps a Play services task and forwards every listener, continuation and state query to it, so
 * the wrapper holds no result of its own; the short-named add methods register on the wrapped task
 * and return this wrapper, so calls to them can be chained.
 */
public class Task<T> extends com.google.android.gms.tasks.Task<T> {
    private final com.google.android.gms.tasks.Task<T> task;

    public Task(com.google.android.gms.tasks.Task<T> task) {
        this.task = task;
    }

    /** addOnCompleteListener(activity, listener) */
    @SuppressWarnings("unchecked")
    public Task<T> addListener(Activity activity, OnCompleteListener<? super T> listener) {
        task.addOnCompleteListener(activity, (OnCompleteListener<T>) listener);
        return this;
    }

    /** addOnSuccessListener(executor, listener) */
    public Task<T> addListener(Executor executor, OnSuccessListener<? super T> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    /** addOnSuccessListener(executor, listener) */
    public Task<T> addSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return addListener(executor, listener);
    }

    /** addOnFailureListener(listener) */
    public Task<T> addCallback(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    /** addOnFailureListener(listener) */
    public Task<T> addFailureListener(OnFailureListener listener) {
        return addCallback(listener);
    }

    /**
     * The library's add methods hand back the same task, but these overrides hand back the wrapped
     * task instead of this wrapper, so a chain that passes through one of them goes on against the
     * inner task and loses the short-named methods.
     */
    @Override
    public com.google.android.gms.tasks.Task<T> addOnCanceledListener(OnCanceledListener listener) {
        return task.addOnCanceledListener(listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        return task.addOnCanceledListener(activity, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return task.addOnCanceledListener(executor, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        return task.addOnCompleteListener(listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
        return task.addOnCompleteListener(activity, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return task.addOnCompleteListener(executor, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnFailureListener(OnFailureListener listener) {
        return task.addOnFailureListener(listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnFailureListener(Activity activity, OnFailureListener listener) {
        return task.addOnFailureListener(activity, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return task.addOnFailureListener(executor, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(activity, listener);
    }

    @Override
    public com.google.android.gms.tasks.Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        return task.addOnSuccessListener(executor, listener);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> continueWith(Continuation<T, R> continuation) {
        return task.continueWith(continuation);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> continueWith(Executor executor, Continuation<T, R> continuation) {
        return task.continueWith(executor, continuation);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> continueWithTask(Continuation<T, com.google.android.gms.tasks.Task<R>> continuation) {
        return task.continueWithTask(continuation);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> continueWithTask(Executor executor, Continuation<T, com.google.android.gms.tasks.Task<R>> continuation) {
        return task.continueWithTask(executor, continuation);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> onSuccessTask(SuccessContinuation<T, R> continuation) {
        return task.onSuccessTask(continuation);
    }

    @Override
    public <R> com.google.android.gms.tasks.Task<R> onSuccessTask(Executor executor, SuccessContinuation<T, R> continuation) {
        return task.onSuccessTask(executor, continuation);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public T getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return task.isCanceled();
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }
}
