/*
 * Keeps the state for waiting on card verification: the API client, the repository, the stored
 * authorize application, and a status object that callers can read through either of two fields.
 */
package app.beacon;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;

import api.ImkaApi;

import io.reactivex.disposables.Disposable;
import app.storage.AuthorizeApplicationDao2;
import app.ticketing.PaymentStorageHolder;

public final class WaitingForCardVerificationViewModel extends ViewModel {
    public final c0_2 cardVerificationStatus;
    public final ImkaApi httpServices;
    public final c0_2 cardVerificationStatusUpdates;
    public final PaymentStorageHolder waitingForCardVerificationRepository;
    public AuthorizeApplication authorizeApplication;
    public Disposable cardVerificationState;
    public boolean isCardVerified;

    public WaitingForCardVerificationViewModel(ImkaApi httpServices, PaymentStorageHolder waitingForCardVerificationRepository) {
        super();
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(waitingForCardVerificationRepository, "waitingForCardVerificationRepository");
        this.httpServices = httpServices;
        this.waitingForCardVerificationRepository = waitingForCardVerificationRepository;
        // Loaded once at construction through the DAO with argument 0; nothing here reloads it
        // later.
        this.authorizeApplication = ((AuthorizeApplicationDao2) waitingForCardVerificationRepository.authorizeApplicationDao).getAuthorizeApplication(0);
        this.cardVerificationStatus = new c0_2();
        // Both fields refer to the same object, so a change made through one is seen through the
        // other.
        this.cardVerificationStatusUpdates = this.cardVerificationStatus;
    }
}
