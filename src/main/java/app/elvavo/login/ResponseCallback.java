/*
 * Handles the reply to each step of the login chain and starts the next step, so requests run in a
 * fixed order: authorize, confirm collected keys, account data, owned tickets, then operators,
 * parkings and wallets side by side. Each instance is bound to one LoginViewModel and Context. It
 * reads the model's repository, API service and current AuthorizeApplication, and posts
 * ErrorHolder values to the model's mutableResult. Replies are parsed from the JSON body with
 * Gson, checked through ErrorMsgMapper, and stored through the repository's DAOs on background
 * schedulers or coroutines. Up to the account-data step, a failed reply posts an error and ends
 * the chain; the tickets reply sends the last three requests before it is checked.
 */
package app.elvavo.login;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.ui.CallbackAdapter;
import app.ui.PostJourneyBlock;
import app.ui.FunctionAdapter;
import app.ui.UpdateTicketsCoroutine;
import app.ui.ReplaceAllEntriesTask;

import app.api.callback.RequestFactory;

import app.work2.BackgroundActionTask;

import io.reactivex.Observable;

import app.billing.RequestSigner;

import com.facebook.login.r_2;

import app.vision.ComparisonHelpers;
import app.vision.ErrorMsgMapper;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.vision.kb_2;

import handlers.UiActions;

import api.ImkaApi;

import java.net.SocketTimeoutException;
import java.util.Date;
import java.util.List;

import app.wizard.JourneyUtils;

import app.parking.dao2.ParkingDaoImpl;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.IMKATicket;
import pl.bralenor.mka.imka.entity.OperatorsItem;
import pl.bralenor.mka.imka.entity.OperatorsList;
import pl.bralenor.mka.imka.entity.Reminder;
import pl.bralenor.mka.imka.entity.WalletsList;
import pl.bralenor.mka.imka.entity.parking.ParkingList;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.request.wizard.ConfirmCollectedKeysRequest;
import pl.bralenor.mka.imka.response.AccountResponse;
import pl.bralenor.mka.imka.response.GetOperatorsResponse;
import pl.bralenor.mka.imka.response.GetParkingsResponse;
import pl.bralenor.mka.imka.response.LoginResponse;
import pl.bralenor.mka.imka.response.WalletResponse;
import pl.bralenor.mka.imka.response.ticket.TicketsOwnedResponse;

import repository.LoginRepository;

import app.work.WorkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.storage.AccountDao;
import app.storage.OperatorDao3;
import app.storage.ReminderDao;
import app.storage.TicketDao;
import app.storage.WalletDao;

import app.sync.SyncTask;

import kotlinx.coroutines.GlobalScope;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import ui.ETagUtils;

import util.ParamChecks;

import app.parking.dao.VehiclesDao;

import io.reactivex.schedulers.Schedulers;

/**
 * Retrofit callback used by the login flow. {@code kind} selects the handled request:
 * 0 authorize application, 1 confirm collected keys, 2 account data, 3 owned tickets,
 * 4 operators, 5 parkings, any other value wallets.
 */
public final class ResponseCallback implements Callback {
  /**
   * Set by the request that created this callback; both switches dispatch on it. Any value outside
   * 0 to 5 takes the wallets branch, as the 6 passed from the tickets step does.
   */
  public final int kind;
  public final Context context;

  /**
   * Sets the same fields as the other constructor with the first two parameters swapped; only the
   * parkings and wallets requests use this order.
   */
  public ResponseCallback(Context context, LoginViewModel loginViewModel, int i) {
    this.kind = i;
    this.context = context;
    this.viewModel = loginViewModel;
  }

  /**
   * Every branch reads this model's fields and posts to its mutableResult; callbacks for later
   * steps are created with this same model, so the whole chain shares one state.
   */
  public final LoginViewModel viewModel;

  /**
   * Used for kinds 0 to 4.
   */
  public ResponseCallback(LoginViewModel loginViewModel, Context context, int i) {
    this.kind = i;
    this.viewModel = loginViewModel;
    this.context = context;
  }

  /**
   * Kinds 0 to 4 post an error with the generic server-communication text; parkings and wallets
   * failures are dropped without reaching the result holder.
   */
  @Override public final void onFailure(Call call, Throwable e) {
    switch (this.kind) {
      case 0:
        c0_2 resultLive = this.viewModel.mutableResult;
        // A timeout is reported as code -2 and any other transport failure as -1, so observers can
        // tell them apart; for example a SocketTimeoutException on the account-data call posts
        // code -2.
        int intOf = e instanceof SocketTimeoutException ? -2 : -1;
        String string = this.context.getString(R.string.server_communication_error);
        // Every ErrorMsg in this class passes the same fixed values after the text; only the code
        // and text vary.
        ErrorMsg errorMsg = new ErrorMsg(intOf, string, null, 0, null, false, 60, null);
        resultLive.k(new ErrorHolder(errorMsg));
        return;
      case 1:
        c0_2 resultLive2 = this.viewModel.mutableResult;
        int intOf2 = e instanceof SocketTimeoutException ? -2 : -1;
        String string2 = this.context.getString(R.string.server_communication_error);
        ErrorMsg errorMsg2 = new ErrorMsg(intOf2, string2, null, 0, null, false, 60, null);
        resultLive2.k(new ErrorHolder(errorMsg2));
        return;
      case 2:
        c0_2 resultLive3 = this.viewModel.mutableResult;
        int intOf3 = e instanceof SocketTimeoutException ? -2 : -1;
        String string3 = this.context.getString(R.string.server_communication_error);
        ErrorMsg errorMsg3 = new ErrorMsg(intOf3, string3, null, 0, null, false, 60, null);
        resultLive3.k(new ErrorHolder(errorMsg3));
        return;
      case 3:
        c0_2 resultLive4 = this.viewModel.mutableResult;
        int intOf4 = e instanceof SocketTimeoutException ? -2 : -1;
        String string4 = this.context.getString(R.string.server_communication_error);
        ErrorMsg errorMsg4 = new ErrorMsg(intOf4, string4, null, 0, null, false, 60, null);
        resultLive4.k(new ErrorHolder(errorMsg4));
        return;
      case 4:
        c0_2 resultLive5 = this.viewModel.mutableResult;
        int intOf5 = e instanceof SocketTimeoutException ? -2 : -1;
        String string5 = this.context.getString(R.string.server_communication_error);
        ErrorMsg errorMsg5 = new ErrorMsg(intOf5, string5, null, 0, null, false, 60, null);
        resultLive5.k(new ErrorHolder(errorMsg5));
        return;
      // Nothing is posted here or in the default branch, so a failed parkings or wallets load
      // never surfaces to the observer.
      case 5:
        return;
      default:
        return;
    }
  }

  /**
   * Branches validate differently: kinds 0, 1, 4, 5 and the default use ParamChecks.checkResponse,
   * kind 2 tests isSuccessful and a non-null body, and kind 3 parses the body before any status
   * check.
   */
  @Override public final void onResponse(Call call, Response response) {
    switch (this.kind) {
      case 0:
        c0_2 resultLive;
        ErrorHolder errorHolder;
        // A null body is handled like a failed check and ends in the code -1 error below.
        if (ParamChecks.checkResponse(call, "call", response, "response") && response.body() != null) {
          LoginResponse loginResponse = (LoginResponse) new Gson().fromJson((JsonElement) response.body(), LoginResponse.class);
          ErrorMsg errorMsg3 = ErrorMsgMapper.toErrorMsg(loginResponse.getResult(), this.context);
          // A mapped code of 0 means success; any other code is posted as the mapped ErrorMsg
          // itself, keeping its text, unlike the confirm, account and tickets steps, which replace
          // the text with the generic message.
          if (errorMsg3.getCode() == 0) {
            ReminderDao reminderDao = this.viewModel.loginRepository.reminderDao;
            // The Reminder is inserted with the current time in milliseconds before the data
            // check, so it is written even when the reply carries no AuthorizeApplication.
            reminderDao.insert(new Reminder(1, new Date().getTime(), false, 0));
            if (loginResponse.getData() != null) {
              // This must come first: the lines below read authorizeApplication back from the
              // model to build the confirm request, and saveAuthorizeApplication assigns that
              // field before its asynchronous save.
              this.viewModel.saveAuthorizeApplication(loginResponse.getData());
              final LoginViewModel loginViewModel = this.viewModel;
              Context context = this.context;
              AuthorizeApplication authorizeApplication = loginViewModel.authorizeApplication;
              // The user id is sent as a string together with this device's id.
              String valueOf = String.valueOf(authorizeApplication.getUserId());
              String deviceId = RequestFactory.getDeviceId(context);
              ConfirmCollectedKeysRequest confirmCollectedKeysRequest = new ConfirmCollectedKeysRequest(valueOf, deviceId);
              Request request = RequestFactory.buildRequest(RequestName.ConfirmCollectedKeys, JourneyUtils.toJson2(confirmCollectedKeysRequest), "", "");
              // Kind 1 routes the reply to the confirm branch, which continues the chain.
              RequestFactory.createCall(loginViewModel.httpServices, request).enqueue(new ResponseCallback(loginViewModel, context, 1));
              return;
            }
            // Success without data ends the chain without posting anything to the result holder.
            return;
          }
          resultLive = this.viewModel.mutableResult;
          errorHolder = new ErrorHolder(errorMsg3);
        } else {
          resultLive = this.viewModel.mutableResult;
          // Reached when the check fails or the body is null; reported as code -1.
          String string = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
          errorHolder = new ErrorHolder(errorMsg);
        }
        resultLive.k(errorHolder);
        return;
      case 1:
        // Only checkResponse guards this branch; the body is parsed as the base Response type
        // because only its result is used.
        if (!ParamChecks.checkResponse(call, "call", response, "response")) {
          c0_2 resultLive2 = this.viewModel.mutableResult;
          String string3 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg4 = new ErrorMsg(-1, string3, null, 0, null, false, 60, null);
          resultLive2.k(new ErrorHolder(errorMsg4));
        } else {
          pl.bralenor.mka.imka.response.Response backendResponse = (pl.bralenor.mka.imka.response.Response) new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
          ErrorMsg errorMsg5 = ErrorMsgMapper.toErrorMsg(backendResponse.getResult(), this.context);
          if (errorMsg5.getCode() == 0) {
            // On success the chain moves on to account data, which relies on the
            // authorizeApplication saved in the kind 0 step.
            this.viewModel.fetchAccountData(this.context);
          } else {
            c0_2 resultLive3 = this.viewModel.mutableResult;
            int code = errorMsg5.getCode();
            String string4 = this.context.getString(R.string.server_communication_error);
            // The backend code is kept but its text is replaced with the generic
            // server-communication message.
            ErrorMsg errorMsg6 = new ErrorMsg(code, string4, null, 0, null, false, 60, null);
            resultLive3.k(new ErrorHolder(errorMsg6));
          }
        }
        return;
      case 2:
        c0_2 resultLive4;
        ErrorHolder errorHolder2;
        // Both a body and a 2xx status are required; otherwise code -1 is posted.
        if (response.body() != null && response.isSuccessful()) {
          AccountResponse accountResponse = (AccountResponse) new Gson().fromJson((JsonElement) response.body(), AccountResponse.class);
          ErrorMsg errorMsg8 = ErrorMsgMapper.toErrorMsg(accountResponse.getResult(), this.context);
          if (errorMsg8.getCode() == 0) {
            String eTag = response.headers().get("ETag");
            // The ETag is saved under GetAccountData only when ETagUtils does not treat it as
            // empty; otherwise the stored value is left as it was.
            if (!ETagUtils.isEmptyTag(eTag)) {
              ParamChecks.putString(this.viewModel.loginRepository.sharedPreferences, "GetAccountData", eTag);
            }
            Account account = accountResponse.getData().getAccount();
            LoginRepository loginRepository = this.viewModel.loginRepository;
            AccountDao accountDao = loginRepository.accountRoomData;
            VehiclesDao vehicleDao = loginRepository.vehicleDao;
            // Account and vehicles are written through BackgroundActionTask on the io scheduler
            // and observed on the main thread, so this callback goes on before the write finishes.
            Observable subscribe = Observable.fromCallable(new BackgroundActionTask(accountDao, account, vehicleDao, 2)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            UiActions op = UiActions.accountAction;
            subscribe.subscribe(new r_2(op, 23));
            List<VehiclesItem> vehicles = account.getVehicles();
            VehiclesDao vehicleRoomRepository = this.viewModel.loginRepository.vehicleDao;
            // The vehicle list is also replaced through ReplaceAllEntriesTask in a GlobalScope
            // coroutine, so that work is not cancelled with the model.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReplaceAllEntriesTask(vehicleRoomRepository, vehicles, null));
            // Success is signalled as an ErrorHolder whose ErrorMsg has code 0 and empty text, the
            // same shape failures use, so observers tell the two apart by the code. It is posted
            // before the image and tickets requests start.
            c0_2 resultLive5 = this.viewModel.mutableResult;
            String string6 = "";
            ErrorMsg errorMsg9 = new ErrorMsg(0, string6, null, 0, null, false, 60, null);
            resultLive5.k(new ErrorHolder(errorMsg9));
            LoginViewModel loginViewModel2 = this.viewModel;
            Context context2 = this.context;
            c0_2 resultLive6 = loginViewModel2.mutableResult;
            ErrorMsg errorMsg10 = new ErrorMsg(0, string6, null, 0, null, false, 60, null);
            resultLive6.k(new ErrorHolder(errorMsg10));
            ImkaApi httpServices = loginViewModel2.httpServices;
            AuthorizeApplication authorizeApplication2 = loginViewModel2.authorizeApplication;
            LoginRepository loginRepository2 = loginViewModel2.loginRepository;
            // The user image request gets the repository's account DAO and preferences rather than
            // a ResponseCallback, so its outcome does not come back through this class.
            RequestFactory.requestUserImage(context2, httpServices, authorizeApplication2, loginRepository2.accountRoomData, loginRepository2.sharedPreferences, RequestName.getUserImageBinary);
            ImkaApi httpServices2 = loginViewModel2.httpServices;
            AuthorizeApplication authorizeApplication3 = loginViewModel2.authorizeApplication;
            // The tickets request takes null as its last argument, and its reply goes to kind 3.
            RequestFactory.getTickets(httpServices2, authorizeApplication3, null).enqueue(new ResponseCallback(loginViewModel2, context2, 3));
            return;
          }
          // A non-zero account code is posted with the generic text, as in the confirm step.
          resultLive4 = this.viewModel.mutableResult;
          int code7 = errorMsg8.getCode();
          String string12 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg16 = new ErrorMsg(code7, string12, null, 0, null, false, 60, null);
          errorHolder2 = new ErrorHolder(errorMsg16);
        } else {
          resultLive4 = this.viewModel.mutableResult;
          String string5 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg7 = new ErrorMsg(-1, string5, null, 0, null, false, 60, null);
          errorHolder2 = new ErrorHolder(errorMsg7);
        }
        resultLive4.k(errorHolder2);
        return;
      case 3:
        // Parsing happens before the status check, and the three follow-up requests below are sent
        // whatever this reply contains.
        TicketsOwnedResponse ticketsOwnedResponse = (TicketsOwnedResponse) new Gson().fromJson((JsonElement) response.body(), TicketsOwnedResponse.class);
        ErrorMsg errorMsg17 = ticketsOwnedResponse == null ? null : ErrorMsgMapper.toErrorMsg(ticketsOwnedResponse.getResult(), this.context);
        LoginViewModel loginViewModel3 = this.viewModel;
        Context context4 = this.context;
        ImkaApi httpServices3 = loginViewModel3.httpServices;
        AuthorizeApplication authorizeApplication4 = loginViewModel3.authorizeApplication;
        RequestName requestName = RequestName.getOperators;
        RequestSigner requestSigner = RequestSigner.defaultInstance;
        // The operators and wallets calls carry a URL from WorkUtils.buildAuthorizeUrl, built from
        // the AuthorizeApplication, the default RequestSigner, the request name, an empty JSON
        // object body and getKeyComms as a string; the same body goes into createApiCall.
        WorkUtils.createApiCall(authorizeApplication4, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication4, requestSigner, requestName, "{}", String.valueOf(authorizeApplication4.getKeyComms())), httpServices3).enqueue(new ResponseCallback(loginViewModel3, context4, 4));
        final LoginViewModel loginViewModel4 = this.viewModel;
        Context context5 = this.context;
        ImkaApi httpServices4 = loginViewModel4.httpServices;
        AuthorizeApplication authorizeApplication5 = loginViewModel4.authorizeApplication;
        // Parkings use their own helper with an empty string argument and the swapped-argument
        // constructor with kind 5.
        ComparisonHelpers.getParkings(httpServices4, authorizeApplication5, "").enqueue(new ResponseCallback(context5, loginViewModel4, 5));
        final LoginViewModel loginViewModel5 = this.viewModel;
        Context context6 = this.context;
        ImkaApi httpServices5 = loginViewModel5.httpServices;
        AuthorizeApplication authorizeApplication6 = loginViewModel5.authorizeApplication;
        String string13 = String.valueOf(authorizeApplication6.getKeyComms());
        RequestName requestName2 = RequestName.GetWalletsData;
        RequestSigner requestSigner2 = RequestSigner.defaultInstance;
        // Kind 6 has no case of its own, so its reply lands in the default, wallets, branch.
        WorkUtils.createApiCall(authorizeApplication6, requestName2, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication6, requestSigner2, requestName2, "{}", string13), httpServices5).enqueue(new ResponseCallback(context6, loginViewModel5, 6));
        // A non-2xx status posts code -1 even though the follow-up requests have already been
        // sent.
        if (!response.isSuccessful()) {
          c0_2 resultLive12 = this.viewModel.mutableResult;
          String string14 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg18 = new ErrorMsg(-1, string14, null, 0, null, false, 60, null);
          resultLive12.k(new ErrorHolder(errorMsg18));
        } else if (errorMsg17.getCode() == 0) {
          // The tickets ETag is passed to UpdateTicketsCoroutine with the preferences key
          // getTickets, together with the ticket DAO and the ticket data.
          String ticketsETag = response.headers().get("ETag");
          // Without ticket data nothing is stored and nothing is posted.
          if (ticketsOwnedResponse.getData() != null) {
            LoginRepository loginRepository3 = this.viewModel.loginRepository;
            IMKATicket imkaTicket = ticketsOwnedResponse.getData();
            TicketDao ticketDao = loginRepository3.ticketDao;
            SharedPreferences ticketPreferences = loginRepository3.sharedPreferences;
            UpdateTicketsCoroutine updateTickets = new UpdateTicketsCoroutine(ticketDao, imkaTicket, ticketsETag, ticketPreferences, "getTickets", null);
            // The coroutine is launched without waiting, wrapped in PostJourneyBlock, so this
            // callback returns before the tickets are stored.
            BuildersKt.launch(kb_2.a(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PostJourneyBlock(updateTickets, null));
          }
        } else {
          // The backend code is kept with the generic text, as in the account step.
          c0_2 resultLive13 = this.viewModel.mutableResult;
          int code8 = errorMsg17.getCode();
          String string15 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg19 = new ErrorMsg(code8, string15, null, 0, null, false, 60, null);
          resultLive13.k(new ErrorHolder(errorMsg19));
        }
        return;
      case 4:
        // A failed checkResponse is reported as code -1.
        if (!ParamChecks.checkResponse(call, "call", response, "response")) {
          c0_2 resultLive14 = this.viewModel.mutableResult;
          String string16 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg20 = new ErrorMsg(-1, string16, null, 0, null, false, 60, null);
          resultLive14.k(new ErrorHolder(errorMsg20));
        } else if (String.valueOf(response.body()).length() > 0) {
          GetOperatorsResponse getOperatorsResponse = (GetOperatorsResponse) new Gson().fromJson((JsonElement) response.body(), GetOperatorsResponse.class);
          ErrorMsg errorMsg21 = ErrorMsgMapper.toErrorMsg(getOperatorsResponse.getResult(), this.context);
          if (errorMsg21.getCode() == 0) {
            // Success without data stores nothing and posts nothing.
            if (getOperatorsResponse.getData() != null) {
              LoginRepository loginRepository4 = this.viewModel.loginRepository;
              OperatorsList operatorsList = getOperatorsResponse.getData();
              OperatorDao3 operatorDao = loginRepository4.operatorDao;
              List<OperatorsItem> operators = operatorsList.getOperators();
              SharedPreferences sharedPreferences = loginRepository4.sharedPreferences;
              // SyncTask stores the operator list through OperatorDao3 on the io scheduler, with
              // getOperatorsnew as its preferences key, and the result is observed on the main
              // thread.
              Observable subscribe2 = Observable.fromCallable(new SyncTask(operatorDao, operators, null, sharedPreferences, "getOperatorsnew", 14)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
              UiActions op2 = UiActions.operatorsAction;
              subscribe2.subscribe(new CallbackAdapter(op2, 14));
            }
          } else {
            // The mapped ErrorMsg is posted unchanged here, keeping its own text.
            this.viewModel.mutableResult.k(new ErrorHolder(errorMsg21));
          }
        } else {
          c0_2 resultLive15 = this.viewModel.mutableResult;
          String string17 = this.context.getString(R.string.server_communication_error);
          ErrorMsg errorMsg22 = new ErrorMsg(-1, string17, null, 0, null, false, 60, null);
          resultLive15.k(new ErrorHolder(errorMsg22));
        }
        return;
      case 5:
        // Parkings are stored only when the check passes, the body is present, the code is 0 and
        // the data is not null; in every other case this branch returns without posting.
        if (ParamChecks.checkResponse(call, "call", response, "response") && response.body() != null) {
          GetParkingsResponse getParkingsResponse = (GetParkingsResponse) new Gson().fromJson((JsonElement) response.body(), GetParkingsResponse.class);
          ErrorMsg errorMsg23 = ErrorMsgMapper.toErrorMsg(getParkingsResponse.getResult(), this.context);
          if (errorMsg23.getCode() == 0) {
            LoginRepository loginRepository5 = this.viewModel.loginRepository;
            ParkingList data = getParkingsResponse.getData();
            if (data != null) {
              ParkingDaoImpl dao = loginRepository5.parkingDao;
              SharedPreferences sharedPreferences2 = loginRepository5.sharedPreferences;
              Observable subscribe3 = Observable.fromCallable(new SyncTask(dao, data, null, sharedPreferences2, "GetParkings", 16)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
              UiActions op3 = UiActions.parkingsAction;
              subscribe3.subscribe(new CallbackAdapter(op3, 20));
            }
          }
        }
        return;
      default:
        // As with parkings, a failed check, missing body or non-zero code returns without posting.
        if (ParamChecks.checkResponse(call, "call", response, "response") && response.body() != null) {
          WalletResponse walletResponse = (WalletResponse) new Gson().fromJson((JsonElement) response.body(), WalletResponse.class);
          ErrorMsg errorMsg24 = ErrorMsgMapper.toErrorMsg(walletResponse.getResult(), this.context);
          if (errorMsg24.getCode() == 0) {
            LoginRepository loginRepository6 = this.viewModel.loginRepository;
            WalletsList data2 = walletResponse.getData();
            WalletDao dao2 = loginRepository6.walletDao;
            SharedPreferences sharedPreferences3 = loginRepository6.sharedPreferences;
            // SyncTask writes the wallets through WalletDao with the GetWalletsData key; its
            // result goes to a CallbackAdapter built with FunctionAdapter.INSTANCE_0 instead of a
            // UiActions value.
            Observable subscribe4 = Observable.fromCallable(new SyncTask(dao2, data2, null, sharedPreferences3, "GetWalletsData", 8)).subscribeOn(Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            FunctionAdapter op4 = FunctionAdapter.INSTANCE_0;
            subscribe4.subscribe(new CallbackAdapter(op4, 2));
          }
        }
        return;
    }
  }
}
