/*
 * Receives the reply to the NIP settings call and turns it into an ErrorMsg for errorLiveData. On
 * success it also starts SaveNipContinuation on an IO coroutine, with the request and flags this
 * callback was built with. A network failure, a failed parameter check or an empty body yields the
 * server-communication error instead, with code -2 for a timeout and -1 otherwise.
 */
package app.api.callback;

import android.content.Context;

import app.checks.ParamChecks;
import app.storage.AccountDao;
import app.ui.PostJourneyBlock;
import app.vision.ErrorMsgMapper;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.settings.NipRequest;
import pl.bralenor.mka.imka.response.settings.SetCICOSettingsResponse;
import pl.bralenor.mka.imka.ui.BasedActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SetAccountNipCallback implements Callback {
    public final Context context;
    public final androidx.lifecycle.c0_2 errorLiveData;
    /**
     * forceSave, request, resultLiveData and stepValue are only handed on to SaveNipContinuation;
     * this class reads none of them itself.
     */
    public final boolean forceSave;
    public final AccountDao settingsRepository;
    public final NipRequest request;
    public final androidx.lifecycle.c0_2 resultLiveData;
    public final StepValue stepValue;

    public SetAccountNipCallback(BasedActivity context, androidx.lifecycle.c0_2 errorLiveData, boolean forceSave,
            AccountDao settingsRepository, NipRequest request, androidx.lifecycle.c0_2 resultLiveData,
            StepValue stepValue) {
        this.context = context;
        this.errorLiveData = errorLiveData;
        this.forceSave = forceSave;
        this.settingsRepository = settingsRepository;
        this.request = request;
        this.resultLiveData = resultLiveData;
        this.stepValue = stepValue;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // A socket timeout is told apart from other failures by code -2 rather than -1. Either way
        // the message is the same server error string.
        int errorCode = t instanceof SocketTimeoutException ? -2 : -1;
        String string = context.getString(R.string.server_communication_error);
        ErrorMsg error = new ErrorMsg(errorCode, string, null, 0, null, false, 60, null);
        errorLiveData.k(error);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The body is the raw JSON element, parsed here into SetCICOSettingsResponse. Its result
        // is then mapped to an ErrorMsg with localized text.
        if (ParamChecks.checkNamedPair(call, "call", response, "response") && response.body() != null) {
            ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(((SetCICOSettingsResponse) new com.google.gson.Gson()
                    .fromJson((com.google.gson.JsonElement) response.body(), SetCICOSettingsResponse.class)).getResult(), context);
            // Code 0 means success, and only then does the save run. It runs off the main thread
            // on the IO dispatcher, and this callback does not wait for it.
            if (errorMsg.getCode() == 0) {
                SaveNipContinuation block = new SaveNipContinuation(forceSave, settingsRepository, request,
                        resultLiveData, stepValue, null);
                // Runs the follow-up work in a new coroutine scope.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PostJourneyBlock(block, null));
            }
            // The mapped message is sent in every case, including code 0, so observers must treat
            // code 0 as success rather than as an error.
            errorLiveData.k(errorMsg);
        } else {
            String string = context.getString(R.string.server_communication_error);
            errorLiveData.k(new ErrorMsg(-1, string, null, 0, null, false, 60, null));
        }
    }
}
