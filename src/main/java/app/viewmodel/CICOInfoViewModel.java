package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.ticketing.PreferencesStore;

import proto.PreconditionsUtil;

/**
 * View model of the CICO information screen (CICOInfoActivity), written from its callers: the
 * preferences where its "do not show again" is stored.
 */
public final class CICOInfoViewModel extends ViewModel {
    public final PreferencesStore preferenceStore;

    public CICOInfoViewModel(PreferencesStore preferenceStore) {
        PreconditionsUtil.checkNotNullParam(preferenceStore, "preferenceStore");
        this.preferenceStore = preferenceStore;
    }
}
