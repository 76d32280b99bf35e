/*
 * Runs the user actions of PurchaseHistoryDetailsActivity, with one class serving several
 * no-argument callbacks chosen by label. Label 0 builds the details view model, label 1 closes the
 * screen, label 2 asks for the purchase proof, and any other label handles the invoice action.
 * That action reads the purchase stored in the view model. An already invoiced purchase goes
 * straight to the proof request; otherwise a signed getInvoiceData call is queued and its response
 * is handled asynchronously. PurchaseHistoryDetailsCallback unblocks the same progressbar view
 * when it handles a GetInvoiceDataResponse.
 */
package app.billing.ui;

import app.billing.RequestSigner;
import api.ImkaApi;
import app.api.callback.ApiResponseCallback;
import app.api.callback.RequestFactory;
import app.di.ApplicationDaos;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import androidx.lifecycle.ViewModelProvider;

import android.content.SharedPreferences;
import android.widget.RelativeLayout;

import androidx.lifecycle.c0_2;

import proto.PreconditionsUtil;

import network.NetworkChecker;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.PurchaseHistory;
import pl.bralenor.mka.imka.enum_.PurchaseHistoryTransactionStatusEnum;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity;

import app.injection2.PaymentUtils;

import app.work.WorkUtils;

import kotlin.Unit;

import res.ViewIds;

import viewmodels.PurchaseHistoryDetailsViewModel;

public final class PurchaseHistoryDetailsHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int label;
    public final pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity activity;

    public PurchaseHistoryDetailsHandler(PurchaseHistoryDetailsActivity purchaseHistoryDetailsActivity, int i) {
        super(0);
        this.label = i;
        this.activity = purchaseHistoryDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.label;
        pl.bralenor.mka.imka.ui.purchaseHistory.PurchaseHistoryDetailsActivity purchaseHistoryDetailsActivity = this.activity;
        switch (i) {
            case 0:
                // A fresh ViewModelProvider is made on each call, but it is scoped to the
                // activity, so repeated calls return the instance the activity already stores
                // rather than a new one.
                return (PurchaseHistoryDetailsViewModel) new ViewModelProvider(purchaseHistoryDetailsActivity, purchaseHistoryDetailsActivity.getViewModelFactory()).get(PurchaseHistoryDetailsViewModel.class);
            case 1:
                purchaseHistoryDetailsActivity.finish();
                break;
            case 2:
                PurchaseHistoryDetailsActivity.requestPurchaseProof(purchaseHistoryDetailsActivity);
                break;
            default:
                PurchaseHistory purchaseHistory = purchaseHistoryDetailsActivity.getPurchaseViewModel().purchaseHistory;
                if (purchaseHistory != null) {
                    // Invoiced purchases skip the network call and use the same proof request as
                    // label 2.
                    if (PreconditionsUtil.equalsNullable(purchaseHistory.getStatusId(), PurchaseHistoryTransactionStatusEnum.INVOICED.getValue())) {
                        PurchaseHistoryDetailsActivity.requestPurchaseProof(purchaseHistoryDetailsActivity);
                    } else {
                        // With no network nothing happens: the UI is not blocked and no request is
                        // sent.
                        if (NetworkChecker.isNetworkAvailable(purchaseHistoryDetailsActivity, false, false, 6)) {
                            // The UI is blocked only after the network check passes, so the
                            // no-network path never leaves the progress bar showing.
                            purchaseHistoryDetailsActivity.blockUI((RelativeLayout) purchaseHistoryDetailsActivity.findCachedView(ViewIds.progressbar));
                            PurchaseHistoryDetailsViewModel purchaseViewModel = purchaseHistoryDetailsActivity.getPurchaseViewModel();
                            // getClass() dereferences the view model, so a null one fails here
                            // with a NullPointerException before any of its fields are read.
                            purchaseViewModel.getClass();
                            ImkaApi imkaApi = purchaseViewModel.httpServices;
                            AuthorizeApplication authorizeApplication = purchaseViewModel.authorizeApplication;
                            ApplicationDaos applicationDaos = purchaseViewModel.daos;
                            SharedPreferences sharedPreferences = applicationDaos.sharedPreferences;
                            c0_2 invoicesDataLive = purchaseViewModel.invoicesDataLive;
                            InvoiceCompanyRepository invoiceCompanyRepository = applicationDaos.invoiceCompanyDao;
                            InvoicePersonRepository invoicePersonRepository = applicationDaos.invoicePersonDao;
                            c0_2 invoicesDataResponse = purchaseViewModel.invoicesDataResponse;
                            // Every dependency taken from the view model and its ApplicationDaos
                            // is checked before any request object is built.
                            PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
                            PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
                            PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
                            PreconditionsUtil.checkNotNullParam(invoiceCompanyRepository, "invoiceCompanyDao");
                            PreconditionsUtil.checkNotNullParam(invoicePersonRepository, "invoicePersonDao");
                            PreconditionsUtil.checkNotNullParam(invoicesDataResponse, "invoicesDataResponse");
                            // Signed invoice data request with an empty JSON payload.
                            RequestSigner requestSigner = RequestSigner.defaultInstance;
                            String keyComms = String.valueOf(authorizeApplication.getKeyComms());
                            RequestName requestName = RequestName.getInvoiceData;
                            // The authorize URL is built from the application record, the shared
                            // RequestSigner, the request name, the same "{}" body and the
                            // getKeyComms() value turned into a string, and PaymentUtils wraps it
                            // into the request. The value stored under the preference key
                            // getInvoiceData goes to createCall as its third argument. The queued
                            // ApiResponseCallback receives the activity, both live data holders,
                            // both invoice repositories and the preferences.
                            RequestFactory.createCall(imkaApi, PaymentUtils.buildCardRequest(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, requestSigner, requestName, "{}", keyComms)), String.valueOf(sharedPreferences.getString("getInvoiceData", ""))).enqueue(new ApiResponseCallback(purchaseHistoryDetailsActivity, invoicesDataLive, invoicePersonRepository, invoiceCompanyRepository, sharedPreferences, invoicesDataResponse));
                        }
                    }
                } else {
                    // Without a stored purchase the call ends here, through the lateinit error
                    // helper or the throw after it.
                    PreconditionsUtil.throwLateinitError("purchaseHistory");
                    throw null;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
