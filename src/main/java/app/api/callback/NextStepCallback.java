/*
 * A Retrofit callback that parses a non-null JSON body into a NextStepResponse with Gson and
 * passes it to the liveData holder through i. A failed check, an empty body or a transport failure
 * produces no post at all, so observers get nothing in those cases.
 */
package app.api.callback;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import pc.ParamChecks;

import pl.bralenor.mka.imka.response.wizard.NextStepResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class NextStepCallback implements Callback {
   public final c0_2 liveData;

   @Override
   public final void onResponse(Call call, Response response) {
      // body() is checked first so Gson is never handed a null element.
      if (ParamChecks.checkNonNullPair(call, "call", response, "response") && response.body() != null) {
         NextStepResponse nextStepResponse = (NextStepResponse) new Gson().fromJson((JsonElement) response.body(), NextStepResponse.class);
         pb_2.j(nextStepResponse, "Gson().fromJson(response\u2026StepResponse::class.java)");
         this.liveData.i(nextStepResponse);
      }

   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      pb_2.k(call, "call");
      pb_2.k(t, "t");
   }

   public NextStepCallback(c0_2 liveData) {
      this.liveData = liveData;
   }
}
