package app.api.callback;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.storage.AccountDao;
import app.ui.ProfilePhotoTask;
import app.vision.CoroutineLauncher;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.SocketTimeoutException;

import kotlinx.coroutines.Dispatchers;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.StepValue;
import pl.bralenor.mka.imka.request.settings.NipRequest;
import pl.bralenor.mka.imka.response.Response;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The reply to setAccountNip. An accepted NIP is written to the stored account (when the whole
 * account is updated) and published with its step value on nip; a refusal, a reply without a body
 * or a failed call reaches errorMsg.
 */
public final class SetAccountNipCallback implements Callback<JsonElement> {
    public final Context context;
    public final c0_2 errorMsg;
    public final boolean shouldUpdateWholeAccount;
    public final AccountDao accountDao;
    public final NipRequest request;
    public final c0_2 nip;
    public final StepValue stepValue;

    public SetAccountNipCallback(Context context, c0_2 errorMsg, boolean shouldUpdateWholeAccount, AccountDao accountDao, NipRequest request, c0_2 nip, StepValue stepValue) {
        this.context = context;
        this.errorMsg = errorMsg;
        this.shouldUpdateWholeAccount = shouldUpdateWholeAccount;
        this.accountDao = accountDao;
        this.request = request;
        this.nip = nip;
        this.stepValue = stepValue;
    }

    @Override
    public void onResponse(Call<JsonElement> call, retrofit2.Response<JsonElement> response) {
        if (response.body() == null) {
            errorMsg.k(communicationError(-1));
            return;
        }
        Response reply = new Gson().fromJson(response.body(), Response.class);
        ErrorMsg error = ErrorMsgMapper.toErrorMsg(reply.getResult(), context);
        if (error.getCode() != 0) {
            errorMsg.k(error);
            return;
        }
        // The account row is written off the main thread; SaveNipContinuation then publishes the NIP.
        CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getIO()), null,
                new ProfilePhotoTask(new SaveNipContinuation(shouldUpdateWholeAccount, accountDao, request, nip, stepValue, null), null), 3);
    }

    @Override
    public void onFailure(Call<JsonElement> call, Throwable t) {
        errorMsg.k(communicationError(t instanceof SocketTimeoutException ? -2 : -1));
    }

    private ErrorMsg communicationError(int code) {
        return new ErrorMsg(code, context.getString(R.string.server_communication_error), null, 0, null, false, 60, null);
    }
}
