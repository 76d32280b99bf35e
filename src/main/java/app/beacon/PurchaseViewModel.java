/*
 * Shared base for the purchase screens. At construction it reads the profile display, account and
 * authorization, and it sets up live sources for the current profile and the default account. It
 * exposes holders for errors, NIP, responses and the purchase wizard steps. Network calls post
 * into those holders through their callbacks. Each pair such as _errorMsg/errorMsg is one object:
 * the underscored name is for posting and the other is for observing. saveCurrentProfile writes to
 * the database directly, so it must not run on the main thread.
 */
package app.beacon;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.lifecycle.c0_2;
import androidx.lifecycle.ViewModel;

import app.api.callback.SetAccountNipCallback;

import app.db.CurrentProfileDao;

import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.storage.AuthorizeApplicationDao2;

import app.tasks.DialogShowListener;

import app.ticketing.BaseAccountRepository;

import app.ui.actions.LiveDataHolder;
import app.ui.actions.RoomStatement;

import app.vision.RequestHelpers;

import api.ImkaApi;

import com.google.gson.Gson;

import app.work.WorkUtils;

import proto.PreconditionsUtil;

import app.billing.RequestSigner;

import text.StringUtils;

import java.util.ArrayList;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Nip;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.entity.profile.CurrentProfile;
import pl.bralenor.mka.imka.entity.profile.ProfileDisplay;
import pl.bralenor.mka.imka.entity.wizard.CDMOperatorSteps;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.settings.NipRequest;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.response.wizard.BuyProduct;
import pl.bralenor.mka.imka.ui.BasedActivity;

public class PurchaseViewModel extends ViewModel {
    public TypedArray styledAttributes;
    public BuyProduct buyProduct;
    public CDMWizzardNextStepRequest nextStepRequest;
    public String operatorId;
    public String text;
    public final BaseAccountRepository baseRepository;
    public final ImkaApi httpServices;
    /**
     * Requests and callbacks post to _errorMsg. errorMsg is the same object, handed to observers.
     */
    public final c0_2 _errorMsg;
    public final c0_2 errorMsg;

    /** The errors under the name the operator-type screen's sheets observe them by. */
    public final c0_2 getErrorMsgLive() {
        return this.errorMsg;
    }
    public final c0_2 _nip;
    public final c0_2 nip;
    public ProfileDisplay profileDisplay;
    public Account account;
    public AuthorizeApplication authorizeApplication;
    public final c0_2 _responseData;
    public final c0_2 responseData;
    /** The request state the payment screens observe (PayAndSaveActivity); nothing in the code posts to it. */
    public final c0_2<String> statusData = new c0_2<>();
    public LiveDataHolder currentProfileLive;
    /**
     * The buyProduct pairs follow the same scheme. _buyProductGoNextStep has no public alias; it
     * receives the reply of goNextStep.
     */
    public final c0_2 _buyProductStatus;
    public final c0_2 buyProductStatus;
    public final c0_2 _buyProductStepSelection;
    public final c0_2 buyProductStepSelection;
    public final c0_2 _buyProductIdSteps;
    public final c0_2 buyProductIdSteps;
    public final c0_2 _buyProductGoNextStep;
    public LiveDataHolder defaultAccount;

    public PurchaseViewModel(BaseAccountRepository baseRepository, ImkaApi imkaApi) {
        PreconditionsUtil.checkNotNullParam(baseRepository, "baseRepository");
        PreconditionsUtil.checkNotNullParam(imkaApi, "httpServices");
        super();
        this.baseRepository = baseRepository;
        this.httpServices = imkaApi;
        this._errorMsg = new c0_2();
        this.errorMsg = this._errorMsg;
        this._nip = new c0_2();
        this.nip = this._nip;
        // These three fields hold what the DAOs returned at construction. Unlike
        // currentProfileLive and defaultAccount, they are not refreshed from the database
        // afterwards.
        this.profileDisplay = baseRepository.currentProfileDao.getProfileDisplay();
        this.account = ((AccountDao2) baseRepository.accountDao).getAccount();
        // requestOperatorSteps and submitNip both sign with this value. If it is null, the null
        // check in submitNip fails.
        this.authorizeApplication = ((AuthorizeApplicationDao2) baseRepository.authorizeApplicationDao).getApplication(0);
        this._responseData = new c0_2();
        this.responseData = this._responseData;
        CurrentProfileDao currentProfileDao = baseRepository.currentProfileDao;
        // getClass() only forces a NullPointerException if the DAO is null.
        currentProfileDao.getClass();
        // The query reads current_profile row 1 joined to its profile. saveCurrentProfile writes
        // that same id, 1.
        RoomStatement statement = RoomStatement.acquire(0, "SELECT * from current_profile,profile where currentProfileId = 1 AND profileId = profile.id");
        // The resulting LiveData is tied to both tables. Writes to either table, such as a profile
        // switch, can reach observers without building a new view model.
        this.currentProfileLive = currentProfileDao.database.invalidationTracker.createLiveData(new String[]{"current_profile", "profile"}, new DialogShowListener(currentProfileDao, 26, statement));
        this._buyProductStatus = new c0_2();
        this.buyProductStatus = this._buyProductStatus;
        this._buyProductStepSelection = new c0_2();
        this.buyProductStepSelection = this._buyProductStepSelection;
        this._buyProductIdSteps = new c0_2();
        this.buyProductIdSteps = this._buyProductIdSteps;
        this._buyProductGoNextStep = new c0_2();
        this.defaultAccount = baseRepository.observeAccount();
    }

    public final void saveCurrentProfile(final long profileId) {
        CurrentProfileDao currentProfileDao = this.baseRepository.currentProfileDao;
        // Id 1 matches the row that currentProfileLive reads, so this upsert replaces the current
        // profile rather than adding a second one.
        CurrentProfile currentProfile = new CurrentProfile(1, profileId);
        // This check fails when called on the main thread, so callers must dispatch to a
        // background thread.
        currentProfileDao.database.assertNotMainThread();
        currentProfileDao.database.beginTransaction();
        // The insert and its success mark share one transaction. If insert throws,
        // setTransactionSuccessful is skipped, and endTransaction in finally ends the transaction
        // without committing.
        try {
            currentProfileDao.upsertAdapter.insert(currentProfile);
            currentProfileDao.database.setTransactionSuccessful();
        } finally {
            currentProfileDao.database.endTransaction();
        }
    }

    /**
     * Starts the purchase wizard for one operator. operatorId is kept on the view model, not in
     * the request. The request is kept in nextStepRequest for later steps.
     */
    public final void requestOperatorSteps(Context context, String operatorName, String operatorId) {
        PreconditionsUtil.checkNotNullParam(operatorId, "operatorId");
        PreconditionsUtil.checkNotNullParam(context, "context");
        this.operatorId = operatorId;
        ArrayList steps = new ArrayList<>();
        // The first step list holds one entry, carrying only operatorName and step number 0.
        steps.add(new CDMOperatorSteps(new ArrayList(), null, operatorName, null, Integer.valueOf(0)));
        CDMWizzardNextStepRequest request = this.nextStepRequest = new CDMWizzardNextStepRequest(TransactionType.PKT, steps, null,
                null);
        // The reply goes to _buyProductGoNextStep and failures go to _errorMsg.
        RequestHelpers.goNextStep(this.httpServices, this.authorizeApplication, request, context, this._buyProductGoNextStep, this._errorMsg);
    }

    /**
     * Sends or only publishes a NIP. Both paths strip every dash, so "123-456-32-18" becomes
     * "1234563218", and a null NIP stays null. With sendToServer the value is posted as
     * setAccountNip, and the reply goes to SetAccountNipCallback. That callback receives the
     * activity, the error holder, shouldUpdateWholeAccount, accountDao, the request, _nip and
     * stepValue. Without sendToServer, the value is only posted to _nip together with stepValue.
     */
    public final void submitNip(String nipValue, BasedActivity activity, boolean shouldUpdateWholeAccount, boolean sendToServer, StepValue stepValue) {
        String emptyNip = null;
        // Either sends the NIP (without dashes) to the server or only publishes it locally
        if (sendToServer) {
            NipRequest request = new NipRequest(nipValue != null ? StringUtils.replace(nipValue, "-", "") : emptyNip);
            ImkaApi api = this.httpServices;
            AuthorizeApplication application = this.authorizeApplication;
            c0_2 errorLiveData = this._errorMsg;
            AccountDao accountDao = this.baseRepository.accountDao;
            c0_2 nipLiveData = this._nip;
            PreconditionsUtil.checkNotNullParam(api, "httpServices");
            PreconditionsUtil.checkNotNullParam(application, "authorizeApplication");
            PreconditionsUtil.checkNotNullParam(errorLiveData, "errorMsg");
            PreconditionsUtil.checkNotNullParam(accountDao, "accountDao");
            PreconditionsUtil.checkNotNullParam(nipLiveData, "nip");
            // The same JSON string is both the request body and the input to the signed URL. If
            // they differed, the signature would not match the body.
            String json = new Gson().toJson(request);
            RequestSigner signer = RequestSigner.DEFAULT;
            String keyComms = String.valueOf(application.getKeyComms());
            RequestName setAccountNip = RequestName.setAccountNip;
            WorkUtils.createApiCall(application, setAccountNip, json,
                    WorkUtils.buildAuthorizeUrlChecked(application, json, "requestTemp", signer, setAccountNip, json, keyComms), api)
                    .enqueue(new SetAccountNipCallback(activity, errorLiveData, shouldUpdateWholeAccount, accountDao, request,
                            nipLiveData, stepValue));
        } else {
            // No request is made on this path; only observers of nip see the value.
            this._nip.i(new Nip(nipValue != null ? StringUtils.replace(nipValue, "-", "") : emptyNip, stepValue));
        }
    }

    /**
     * A null account counts as profiles disabled.
     */
    public final boolean isProfilesEnabled() {
        Account account = this.account;
        return account != null ? account.getProfilesEnabled() : false;
    }

}
