package history;

import androidx.lifecycle.ViewModel;

import app.session.SessionStore;

import proto.PreconditionsUtil;

/**
 * View model of the check-in/check-out history screen, built by the graph over the session store.
 * The screen reads nothing from it yet: its trip list starts empty.
 */
public final class CicoHistoryViewModel extends ViewModel {
    public final SessionStore repository;

    public CicoHistoryViewModel(SessionStore repository) {
        PreconditionsUtil.checkNotNullParam(repository, "repository");
        this.repository = repository;
    }
}
