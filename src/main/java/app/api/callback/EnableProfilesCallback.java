/*
 * Handles the outcome of the Retrofit call for an EnableProfilesRequest, posting either an
 * ErrorMsg to the errorMsg holder or starting a database update and an account-data refresh.
 * onResponse parses the JSON body again with Gson into the app's Response type, and ErrorMsgMapper
 * turns its result into an ErrorMsg, where code 0 means success. On success a DatabaseTask runs on
 * the io scheduler with its result observed on the Android main thread. fetchAccountData is then
 * called right away, without waiting for that task. A null parse, a failed pair check and
 * transport failures post code -1, or -2 for a timeout, while server errors post the mapped code.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import io.reactivex.Observable;

import app.db.ProfileDao;
import app.db.UserDao;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.parking.dao.VehiclesDao;

import app.vision.ErrorMsgMapper;

import proto.pb_2;

import app.ui.FunctionAdapter;

import pc.ParamChecks;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.settings.EnableProfilesRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.ui.CallbackAdapter;
import app.ui.DatabaseTask;

import api.ImkaApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.storage.AccountDao;

import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;

public final class EnableProfilesCallback implements Callback {
   public final Context context;
   public final c0_2 errorMsg;
   public final ProfileDao profileDao;
   public final AccountDao accountDao;
   public final UserDao userDao;
   public final EnableProfilesRequest enableProfilesRequest;
   public final ImkaApi sessionStore;
   public final AuthorizeApplication authorizeApplication;
   public final SharedPreferences preferences;
   public final VehiclesDao navigator;

   @Override
   public final void onResponse(Call call, Response response) {
      // When checkNonNullPair returns false, the else branch below posts the generic communication
      // error with code -1.
      if (ParamChecks.checkNonNullPair(call, "call", response, "response")) {
         // Gson returns null here when the body is absent or is a JSON null, which the next check
         // turns into an error.
         pl.bralenor.mka.imka.response.Response responseObject = (pl.bralenor.mka.imka.response.Response) new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
         if (responseObject == null) {
            String message = this.context.getString(R.string.server_communication_error);
            // Code -1 carries the communication-error text, and the remaining arguments are the
            // same fixed set used for every generic error in this class.
            this.errorMsg.k(new ErrorMsg(-1, message, null, 0, null, false, 60, null));
            return;
         }
         pb_2.j(responseObject, "Gson().fromJson(response\u2026(), Response::class.java)");
         // The mapped code picks the branch: 0 starts the update, and any other value is posted as
         // the error.
         ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(responseObject.getResult(), this.context);
         if (errorMsg.getCode() == 0) {
            ProfileDao profileDao = this.profileDao;
            AccountDao accountDao = this.accountDao;
            UserDao userDao = this.userDao;
            EnableProfilesRequest request = this.enableProfilesRequest;
            c0_2 errorLiveData = this.errorMsg;
            pb_2.k(profileDao, "profileDao");
            pb_2.k(accountDao, "accountDao");
            pb_2.k(userDao, "userDao");
            pb_2.k(request, "enableProfilesRequest");
            pb_2.k(errorLiveData, "_errorMsg");
            // The task receives the error holder, the three DAOs, the mapped ErrorMsg and the
            // request. subscribeOn moves its work off this thread, so subscribe returns at once.
            Observable observable = Observable.fromCallable(new DatabaseTask(errorLiveData, accountDao, profileDao, userDao, errorMsg, request)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            FunctionAdapter handler = FunctionAdapter.INSTANCE_0;
            observable.subscribe(new CallbackAdapter(handler, 13));
            // Called straight after subscribing, so the account data fetch does not depend on the
            // database task having finished.
            RequestFactory.fetchAccountData(this.context, this.sessionStore, this.authorizeApplication, this.accountDao, this.preferences, RequestName.GetAccountData, this.navigator);
         } else {
            // A description from the server replaces the mapper's message, while the mapped code
            // stays as it was.
            if (responseObject.getResult().getDescription() != null) {
               errorMsg.setMsg(responseObject.getResult().getDescription());
            }

            this.errorMsg.k(errorMsg);
         }
      } else {
         String message = this.context.getString(R.string.server_communication_error);
         pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
         ErrorMsg errorMsg = new ErrorMsg(-1, message, null, 0, null, false, 60, null);
         this.errorMsg.k(errorMsg);
      }

   }

   @Override
   public final void onFailure(Call call, Throwable t) {
      pb_2.k(call, "call");
      pb_2.k(t, "t");
      int code = -1;
      // A timeout gets -2 so it stays distinguishable from other transport failures, which keep
      // -1.
      if (t instanceof SocketTimeoutException) {
         code = -2;
      }

      String message = this.context.getString(R.string.server_communication_error);
      pb_2.j(message, "context.getString(R.stri\u2026rver_communication_error)");
      ErrorMsg errorMsg = new ErrorMsg(code, message, null, 0, null, false, 60, null);
      this.errorMsg.k(errorMsg);
   }

   public EnableProfilesCallback(Context context, SharedPreferences preferences, c0_2 errorMsg, AccountDao accountDao, ProfileDao profileDao, UserDao userDao, VehiclesDao navigator, AuthorizeApplication authorizeApplication, ImkaApi sessionStore, EnableProfilesRequest enableProfilesRequest) {
      this.context = context;
      this.errorMsg = errorMsg;
      this.profileDao = profileDao;
      this.accountDao = accountDao;
      this.userDao = userDao;
      this.enableProfilesRequest = enableProfilesRequest;
      this.sessionStore = sessionStore;
      this.authorizeApplication = authorizeApplication;
      this.preferences = preferences;
      this.navigator = navigator;
   }
}
