/*
 * One Retrofit callback class serves four wizard requests, chosen by mode: 0 parses a
 * purchase-attempt status, 1 a buy-product result, 2 a next-step response, and any other value an
 * educational-establishment response. Each branch parses the JSON body with Gson and maps its
 * result to an ErrorMsg. A non-zero code is posted to errorLiveData, and a code of 0 leads to the
 * payload being posted to dataLiveData. A failed pair check, an empty body or any transport
 * failure posts a communication-error ErrorMsg instead. Mode 1 builds its errors with true and 28
 * in place of false and 60, and also flags mapped errors with setBuyProduct.
 */
package app.api.callback;

import android.content.Context;

import androidx.lifecycle.c0_2;

import app.vision.ErrorMsgMapper;

import proto.pb_2;

import pc.ParamChecks;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.response.wizard.BuyProductResponse;
import pl.bralenor.mka.imka.response.wizard.GetPurchaseAttemptStatusResponse;
import pl.bralenor.mka.imka.response.wizard.GoEducationalEstablishmentResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepResponse;
import pl.bralenor.mka.imka.response.wizard.NextStepsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class WizardCallback implements Callback {
   /**
    * Fixed at construction. Any value outside 0 to 2 falls through to the default branch.
    */
   public final int mode;
   public final Context context;
   public final c0_2 errorLiveData;
   public final c0_2 dataLiveData;

   @Override
   public final void onResponse(Call call, Response response) {
      // mode selects which wizard response is parsed and what is posted on success
      switch (this.mode) {
         case 0: {
            c0_2 target;
            Object data;
            if (ParamChecks.checkNonNullPair(call, "call", response, "response") && response.body() != null) {
               GetPurchaseAttemptStatusResponse statusResponse = (GetPurchaseAttemptStatusResponse) new Gson().fromJson((JsonElement) response.body(), GetPurchaseAttemptStatusResponse.class);
               ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(statusResponse.getResult(), this.context);
               if (errorMsg.getCode() != 0) {
                  this.errorLiveData.k(errorMsg);
                  return;
               }
               target = this.dataLiveData;
               // Only the data part of the status response is posted, not the whole response.
               data = statusResponse.getData();
            } else {
               String message = this.context.getString(R.string.server_communication_error);
               pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
               data = new ErrorMsg(-1, message, null, 0, null, false, 60, null);
               target = this.errorLiveData;
            }
            // Both outcomes share this one post, with target and data chosen by the branch above.
            target.k(data);
            return;
         }
         case 1: {
            Object data;
            c0_2 target;
            if (ParamChecks.checkNonNullPair(call, "call", response, "response") && response.body() != null) {
               BuyProductResponse buyProductResponse = (BuyProductResponse) new Gson().fromJson((JsonElement) response.body(), BuyProductResponse.class);
               pb_2.j(buyProductResponse, "Gson().fromJson(response\u2026ductResponse::class.java)");
               // Mode 1 posts the whole BuyProductResponse on success, not just its data.
               data = buyProductResponse;
               ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(buyProductResponse.getResult(), this.context);
               // The flag is set before the code check, so every mapped error posted from this
               // branch carries it.
               errorMsg.setBuyProduct(true);
               if (errorMsg.getCode() != 0) {
                  this.errorLiveData.k(errorMsg);
                  return;
               }
               target = this.dataLiveData;
            } else {
               String message = this.context.getString(R.string.server_communication_error);
               pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
               // This error uses true and 28, the same form onFailure uses for mode 1.
               data = new ErrorMsg(-1, message, null, 0, null, true, 28, null);
               target = this.errorLiveData;
            }
            target.k(data);
            return;
         }
         case 2: {
            c0_2 target;
            Object data;
            if (ParamChecks.checkNonNullPair(call, "call", response, "response") && response.body() != null) {
               NextStepResponse nextStepResponse = (NextStepResponse) new Gson().fromJson((JsonElement) response.body(), NextStepResponse.class);
               pb_2.j(nextStepResponse, "Gson().fromJson(response\u2026StepResponse::class.java)");
               ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(nextStepResponse.getResult(), this.context);
               if (errorMsg.getCode() != 0) {
                  this.errorLiveData.k(errorMsg);
                  return;
               }
               target = this.dataLiveData;
               NextStepsResponse steps = nextStepResponse.getData();
               // A missing data block posts null to dataLiveData rather than an error. Otherwise
               // the step list itself is posted.
               data = steps != null ? steps.getSteps() : null;
            } else {
               String message = this.context.getString(R.string.server_communication_error);
               pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
               data = new ErrorMsg(-1, message, null, 0, null, false, 60, null);
               target = this.errorLiveData;
            }
            target.k(data);
            return;
         }
         default:
            if (ParamChecks.checkNonNullPair(call, "call", response, "response") && response.body() != null) {
               GoEducationalEstablishmentResponse nextStep = (GoEducationalEstablishmentResponse) new Gson().fromJson((JsonElement) response.body(), GoEducationalEstablishmentResponse.class);
               ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(nextStep.getResult(), this.context);
               if (errorMsg.getCode() != 0) {
                  this.errorLiveData.k(errorMsg);
               } else {
                  // This branch posts its data through i, while its errors still go through k.
                  this.dataLiveData.i(nextStep.getData());
               }
            } else {
               String message = this.context.getString(R.string.server_communication_error);
               pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
               ErrorMsg errorMsg = new ErrorMsg(-1, message, null, 0, null, false, 60, null);
               this.errorLiveData.k(errorMsg);
            }
            return;
      }
   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      pb_2.k(call, "call");
      pb_2.k(t, "t");
      int code = -1;
      // -2 marks a timeout, and every other transport failure keeps -1.
      if (t instanceof SocketTimeoutException) {
         code = -2;
      }

      String message = this.context.getString(R.string.server_communication_error);
      pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
      ErrorMsg errorMsg;
      // Mode 1 keeps its buy-product form here, so its errors look the same whether they come from
      // onResponse or onFailure.
      if (this.mode == 1) {
         errorMsg = new ErrorMsg(code, message, null, 0, null, true, 28, null);
      } else {
         errorMsg = new ErrorMsg(code, message, null, 0, null, false, 60, null);
      }
      this.errorLiveData.k(errorMsg);
   }

   /**
    * The argument order is context, error holder, data holder, mode. Swapping the two holders
    * would post errors as data.
    */
   public WizardCallback(Context context, c0_2 errorLiveData, c0_2 dataLiveData, int mode) {
      this.mode = mode;
      this.context = context;
      this.errorLiveData = errorLiveData;
      this.dataLiveData = dataLiveData;
   }
}
