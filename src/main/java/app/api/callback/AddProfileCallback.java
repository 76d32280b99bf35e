/*
 * Handles the Retrofit result of sending a profile to the server. On a success code it starts a
 * ProfileDeleteTask with profileDao and the profile on the RxJava io scheduler and observes the
 * result on the Android main thread. Network failures and unusable responses become an ErrorMsg
 * built from the server_communication_error string, which is handed to errorLiveData. Server-side
 * errors mapped by ErrorMsgMapper are handed over unchanged. The mode field, fixed at
 * construction, picks the add path or the edit path: the add path first copies the new id from the
 * response into the profile, and the edit path treats master profiles differently.
 */
package app.api.callback;

import android.content.Context;

import app.db.ProfileDao;
import app.ui.CallbackAdapter;
import app.ui.FunctionAdapter;
import app.ui.ProfileDeleteTask;
import app.util.ParamChecks;
import app.vision.ErrorMsgMapper;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.Profile;
import pl.bralenor.mka.imka.response.profile.AddUserResponse;
import pl.bralenor.mka.imka.ui.profilling.AddEditExtraProfileActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddProfileCallback
implements Callback {
    // 0: a new profile was added and gets the id from the response; any other value: an edited profile
    public final int mode;
    public final Context context;
    public final androidx.lifecycle.c0_2 errorLiveData;
    /**
     * Changed on the add path, where its id is overwritten with the server-assigned id before it
     * goes to the task.
     */
    public final Profile profile;
    public final ProfileDao profileDao;

    public AddProfileCallback(AddEditExtraProfileActivity addEditExtraProfileActivity, androidx.lifecycle.c0_2 mutableLiveData, Profile profile, ProfileDao profileDao, int mode) {
        this.mode = mode;
        this.context = addEditExtraProfileActivity;
        this.errorLiveData = mutableLiveData;
        this.profile = profile;
        this.profileDao = profileDao;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // A timeout gets code -2 and any other throwable gets -1, so observers can tell them
        // apart; the message text is the same for both.
        int n = throwable instanceof SocketTimeoutException ? -2 : -1;
        String string = this.context.getString(R.string.server_communication_error);
        ErrorMsg errorMsg = new ErrorMsg(n, string, null, 0, null, false, 60, null);
        this.errorLiveData.k(errorMsg);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only 0 selects the add path; every other mode value falls to default.
        switch (this.mode) {
            case 0:
                // When checkCallAndResponse returns false the body is not parsed, and a generic -1
                // error is handed to errorLiveData instead.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    // The body is cast to a Gson JsonElement and read again as AddUserResponse, so
                    // the Retrofit converter must produce a JsonElement; any other body type
                    // throws ClassCastException here.
                    AddUserResponse addUserResponse = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(addUserResponse.getResult(), this.context);
                    // Code 0 from ErrorMsgMapper means success; the success ErrorMsg travels into
                    // the task instead of being handed over here.
                    if (errorMsg.getCode() == 0) {
                        // Must come before the task is built, because the task receives this same
                        // profile object.
                        this.profile.setId(addUserResponse.getData().getId());
                        // Passes 1 as its last argument, as the non-master edit path does, and is
                        // observed through onSuccessHandler.
                        io.reactivex.Observable source = io.reactivex.Observable.fromCallable(new ProfileDeleteTask(this.profileDao, this.profile, this.errorLiveData, errorMsg, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        source.subscribe(new CallbackAdapter(FunctionAdapter.onSuccessHandler, 24));
                    } else {
                        this.errorLiveData.k(errorMsg);
                    }
                } else {
                    String string = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    this.errorLiveData.k(errorMsg);
                }
                return;
            default:
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    AddUserResponse addUserResponse = (AddUserResponse) new com.google.gson.Gson().fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(addUserResponse.getResult(), this.context);
                    if (errorMsg.getCode() == 0) {
                        // getMaster() returns a boxed Boolean, so the null check avoids an
                        // unboxing NullPointerException; null counts as not master.
                        if (this.profile.getMaster() != null && this.profile.getMaster()) {
                            // Master profiles pass 0 to the task and are observed by
                            // onMasterSavedHandler rather than onSuccessHandler.
                            io.reactivex.Observable source = io.reactivex.Observable.fromCallable(new ProfileDeleteTask(this.profileDao, this.profile, this.errorLiveData, errorMsg, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            source.subscribe(new CallbackAdapter(FunctionAdapter.onMasterSavedHandler, 19));
                        } else {
                            io.reactivex.Observable source = io.reactivex.Observable.fromCallable(new ProfileDeleteTask(this.profileDao, this.profile, this.errorLiveData, errorMsg, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                            source.subscribe(new CallbackAdapter(FunctionAdapter.onSuccessHandler, 24));
                        }
                    } else {
                        this.errorLiveData.k(errorMsg);
                    }
                } else {
                    String string = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    this.errorLiveData.k(errorMsg);
                }
                return;
        }
    }
}
