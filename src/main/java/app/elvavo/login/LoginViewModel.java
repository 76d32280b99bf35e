/*
 * Holds the login state and starts the login request chain. authorize sends the first request, and
 * ResponseCallback, bound to this model, handles each reply and calls back in to save data and
 * start the next request. The current AuthorizeApplication sits in a field that later requests
 * read and is persisted through the repository's DAO off the main thread. Results reach observers
 * through a single holder that the callbacks fill.
 */
package app.elvavo.login;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import app.ui.CallbackAdapter;

import app.api.callback.RequestFactory;

import io.reactivex.Observable;

import handlers.UiActions;

import api.ImkaApi;

import java.io.File;

import app.wizard.JourneyUtils;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.AuthorizeApplicationRequest;
import pl.bralenor.mka.imka.request.Request;

import repository.LoginRepository;

import app.storage.AuthorizeApplicationDao;

import tasks.DaoCallable;

import io.reactivex.schedulers.Schedulers;

public final class LoginViewModel extends ViewModel {
    public AuthorizeApplication authorizeApplication;
    public File cacheFile;
    /**
     * The constructor stores one object in both fields, so values ResponseCallback posts through
     * mutableResult are seen through result.
     */
    public final c0_2 result;
    public final c0_2 mutableResult;
    public final ImkaApi httpServices;
    public final LoginRepository loginRepository;
    public final void markNextActivity() {
        this.loginRepository.sharedPreferences
                .edit()
                .putInt("getNextActivity", 2)
                .apply();
    }

    public final void saveAuthorizeApplication(AuthorizeApplication authorizeApplication) {
        // Assigned before the asynchronous save so that code running right after, such as the
        // confirm-keys request in ResponseCallback, reads the new value at once.
        this.authorizeApplication = authorizeApplication;
        LoginRepository loginRepository = this.loginRepository;
        AuthorizeApplicationDao authorizeApplicationDao = loginRepository.authorizeApplicationDao;
        // DaoCallable runs on the io scheduler and its outcome reaches CallbackAdapter on the main
        // thread, so this method returns before the write completes.
        Observable subscribe = Observable.fromCallable(new DaoCallable(authorizeApplication, 5, authorizeApplicationDao))
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        UiActions op = UiActions.saveApplicationAction;
        subscribe.subscribe(new CallbackAdapter(op, 12));
    }

    public LoginViewModel(LoginRepository loginRepository, ImkaApi httpServices) {
        this.loginRepository = loginRepository;
        this.httpServices = httpServices;
        c0_2 liveData = new c0_2();
        this.mutableResult = liveData;
        this.result = this.mutableResult;
    }

    public final void fetchAccountData(Context context) {
        ImkaApi api = this.httpServices;
        AuthorizeApplication application = this.authorizeApplication;
        // Reads authorizeApplication, so it must already be set; in the login chain the authorize
        // reply sets it. Kind 2 routes the reply to the account-data branch.
        RequestFactory.getAccountData(api, application, "").enqueue(new ResponseCallback(this, context, 2));
    }

    /** Kotlin's authorize(context): the call without a code, as the restore of saved keys makes it. */
    public final void authorize(Context context) {
        authorize(context, null);
    }

    public final void authorize(Context context, String code) {
        // code may be null, as the one-argument overload passes; kind 0 sends the reply to the
        // authorize branch, which starts the rest of the chain.
        AuthorizeApplicationRequest authorizeRequest = new AuthorizeApplicationRequest(code, RequestFactory.getDeviceId(context));
        Request request = RequestFactory.buildRequest(RequestName.authorizeApplication, JourneyUtils.toJson2(authorizeRequest), "", "");
        RequestFactory.createCall(this.httpServices, request).enqueue(new ResponseCallback(this, context, 0));
    }
}
