package app.viewmodel;

import androidx.lifecycle.LiveData;

import api.ImkaApi;

import app.beacon.PurchaseViewModel;
import app.di3.CicoStore;

import kotlin.UninitializedPropertyAccessException;

import proto.PreconditionsUtil;

/**
 * View model of a recent connection's start screen (CICODetailsActivity), written from its
 * callers: the CICO store the course is kept in and the stored authorization type read from, the
 * current profile's display the screen observes (_resultLiveData), and whether the direction is
 * reversed. The course the screen starts and the direction's text are read from properties that
 * nothing sets: their reads, as R8 left them (each call is followed by {@code throw null}),
 * throw.
 */
public final class CICODetailsViewModel extends PurchaseViewModel {
    public final CicoStore store;
    public final LiveData _resultLiveData;
    public boolean reversedDirection;

    public CICODetailsViewModel(CicoStore store, ImkaApi httpServices) {
        super(store, httpServices);
        PreconditionsUtil.checkNotNullParam(store, "repository");
        this.store = store;
        this._resultLiveData = currentProfileLive;
    }

    /** The read of the started course, a property nothing sets. */
    public static void fetchInitSettings() {
        throw new UninitializedPropertyAccessException();
    }

    /** The read of the direction's text, a property nothing sets. */
    public static void getDirectionText() {
        throw new UninitializedPropertyAccessException();
    }
}
