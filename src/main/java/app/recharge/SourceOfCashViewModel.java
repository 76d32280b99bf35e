/*
 * View model that, at construction, reads the authorization application returned for 0 and the
 * cards LiveData from the repository's DAOs, and keeps the API service in httpServices.
 * messageState and messageData refer to the same c0_2 object, so either name reaches the same
 * state. progressState is a separate c0_2. The account lookup is called, but its result is not
 * kept.
 */
package app.recharge;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import proto.BuildFlags;

import app.ui.actions.LiveDataHolder;

import app.payment2.DaoBundle;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.PaymentMethod;

import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;

import api.ImkaApi;

public final class SourceOfCashViewModel extends ViewModel {
    public final c0_2 progressState;
    public final c0_2 messageState;
    public final c0_2 messageData;
    public final LiveDataHolder cashSupplyInfo;
    public final DaoBundle repository;
    public final ImkaApi httpServices;
    public boolean isRefreshing;
    public boolean isBusy;
    public OperatorsItem operatorsItem;
    public AuthorizeApplication authorizeApplication;
    public PaymentMethod paymentMethod;

    public SourceOfCashViewModel(DaoBundle sourceOfCashSupplyForWalletRepository, ImkaApi httpServices) {
        super();
        BuildFlags.checkNotNullParam(sourceOfCashSupplyForWalletRepository, "sourceOfCashSupplyForWalletRepository");
        BuildFlags.checkNotNullParam(httpServices, "httpServices");

        repository = sourceOfCashSupplyForWalletRepository;
        this.httpServices = httpServices;

        // Read once in the constructor, so the field reflects the stored application as it was
        // when the view model was created.
        authorizeApplication = ((AuthorizeApplicationDao2) sourceOfCashSupplyForWalletRepository.authorizeApplicationDao).getApplication(0);

        ((AccountDao2) sourceOfCashSupplyForWalletRepository.accountDao).getAccount();

        // cashSupplyInfo holds the holder returned by getAllCards, taken once at construction.
        cashSupplyInfo = sourceOfCashSupplyForWalletRepository.paymentCardDao.getAllCards();

        messageState = new c0_2();
        messageData = messageState;
        progressState = new c0_2();
    }

}
