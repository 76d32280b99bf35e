/*
 * Only checks that a repository is passed: the constructor throws on null and keeps no reference
 * to it.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import app.ticketing.SessionRepository;

public final class WaitingPaymentsViewModel extends ViewModel {
    public WaitingPaymentsViewModel(SessionRepository waitingPaymentsRepository) {
        super();
        PreconditionsUtil.checkNotNullParam(waitingPaymentsRepository, "waitingPaymentsRepository");
    }
}
