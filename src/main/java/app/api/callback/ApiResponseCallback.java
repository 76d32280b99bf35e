/*
 * Handles the outcome of one Retrofit call for one of four requests, picked by the constructor:
 * invoice data, payments, the account, or parked vehicles. The fields dataX, dataY and dataZ hold
 * different objects for each request, and the branches of onFailure and onResponse cast them back
 * to what their own constructor stored. On a good response the JSON body is parsed with Gson and
 * its result is mapped to an ErrorMsg. For invoices, the account and parked vehicles, new data is
 * then stored, partly in the background, along with the ETag header, while observers receive the
 * data and a status. Failures are reported in a shape that depends on the request, and for the
 * account not at all.
 */
package app.api.callback;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.c0_2;

import app.parking.dao.ActiveParkingDao;
import app.parking.dao.VehiclesDao;
import app.storage.AccountDao;
import app.storage.AccountDao2;
import app.storage.PaymentsItemDao;
import app.invoice2.InvoiceCompanyRepository;
import app.invoice2.InvoicePersonRepository;
import app.ui.CallbackAdapter;
import app.ui.DatabaseTask;
import app.ui.FunctionAdapter;
import app.ui.PostJourneyBlock;
import app.ui.ReplaceAllEntriesTask;
import app.sync.SyncTask;
import app.dispatch2.AppDispatchers;
import kotlinx.coroutines.GlobalScope;
import app.vision.CoroutineLauncher;
import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;
import android.text.TextUtils;

import app.checks.ParamChecks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kh.a_2;

import java.net.SocketTimeoutException;
import java.util.List;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.response.AccountResponse;
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataResponse;
import pl.bralenor.mka.imka.response.billing.Invoices;
import pl.bralenor.mka.imka.response.spp.SppParkedVehicles;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesResponse;
import pl.bralenor.mka.imka.response.spp.SppParkedVehiclesWithError;
import android.app.Activity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance serves one request. callbackType is fixed in the constructor and picks the branch
 * in both callbacks, so a constructor and its branches must agree on what dataX, dataY and dataZ
 * hold.
 */
public final class ApiResponseCallback implements Callback {
    /**
     * Set to 3, 2, 1 or 0 by the four constructors; any value other than 0 to 2 falls into the
     * default branches, which treat the fields as the parked-vehicle set.
     */
    public final int callbackType;
    public final Context context;
    /**
     * Receives ErrorMsg status objects in types 0, 2 and 3, where it is null-checked before each
     * use; in type 1 it is handed on to the payments save.
     */
    public final c0_2 liveData;
    /**
     * Per type: invoice-data observer (0), success callback (1), AccountDao (2), observer of
     * stored parkings with an error (3).
     */
    public final Object dataX;
    /**
     * Per type: InvoicePersonRepository (0), error callback (1), VehiclesDao (2), ActiveParkingDao
     * (3).
     */
    public final Object dataY;
    /**
     * Per type: InvoiceCompanyRepository (0), PaymentsItemDao (1), RequestName used as the ETag
     * preference key (2), parked-vehicles response observer (3).
     */
    public final Object dataZ;
    public final SharedPreferences preferences;

    /**
     * Type 3, parked vehicles. dataY must be non-null because every error path calls
     * loadActiveParkings on it; the three observers may be null.
     */
    public ApiResponseCallback(Context context, c0_2 liveData, c0_2 dataX, ActiveParkingDao dataY, c0_2 dataZ, SharedPreferences preferences) {
        this.callbackType = 3;
        this.context = context;
        this.liveData = liveData;
        this.dataX = dataX;
        this.dataY = dataY;
        this.dataZ = dataZ;
        this.preferences = preferences;
    }

    /**
     * Type 2, account. requestName.name() becomes the preferences key under which the response
     * ETag is stored.
     */
    public ApiResponseCallback(Context context, AccountDao accountDao, VehiclesDao vehiclesDao, SharedPreferences preferences, RequestName requestName, c0_2 liveData) {
        this.callbackType = 2;
        this.context = context;
        this.dataX = accountDao;
        this.dataY = vehiclesDao;
        this.preferences = preferences;
        this.dataZ = requestName;
        this.liveData = liveData;
    }

    /**
     * Type 1, payments. On failure or an empty body both callbacks run one after the other,
     * onSuccess first, then onErrorCallback.
     */
    public ApiResponseCallback(a_2 onSuccess, a_2 onErrorCallback, Context context, c0_2 liveData, PaymentsItemDao paymentsItemDao, SharedPreferences preferences) {
        this.callbackType = 1;
        this.dataX = onSuccess;
        this.dataY = onErrorCallback;
        this.context = context;
        this.liveData = liveData;
        this.dataZ = paymentsItemDao;
        this.preferences = preferences;
    }

    /**
     * Type 0, invoice data. invoiceLiveData lands in dataX and must be non-null for successful
     * responses, where it is used without a check.
     */
    public ApiResponseCallback(Activity activity, c0_2 liveData, InvoicePersonRepository invoicePersonDao, InvoiceCompanyRepository invoiceCompanyDao, SharedPreferences preferences, c0_2 invoiceLiveData) {
        this.callbackType = 0;
        this.context = activity;
        this.liveData = liveData;
        this.dataY = invoicePersonDao;
        this.dataZ = invoiceCompanyDao;
        this.preferences = preferences;
        this.dataX = invoiceLiveData;
    }

    /**
     * Called by Retrofit when the call throws instead of producing a response. A
     * SocketTimeoutException maps to code -2, and any other Throwable, such as an
     * UnknownHostException, maps to -1.
     */
    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable t) {
        int timeoutCode;
        int type = this.callbackType;
        // Preset for the timeout case; the default branch lowers it to -1 for other errors before
        // building the response object.
        timeoutCode = -2;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                int code = t instanceof SocketTimeoutException ? -2 : -1;
                String s = this.context.getString(R.string.server_communication_error);
                Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.stri…rver_communication_error)");
                // Both codes carry the same communication-error text, so only the code tells a
                // timeout apart.
                ErrorMsg errorMsg = new ErrorMsg(code, s, null, 0, null, false, 60, null);
                c0_2 mutableLiveData = this.liveData;
                if (mutableLiveData != null) {
                    mutableLiveData.k(errorMsg);
                    break;
                }
                break;
            case 1:
                // Payments: no ErrorMsg is built; both callbacks run, matching the empty-body path
                // in onResponse.
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ((a_2) this.dataX).a();
                ((a_2) this.dataY).a();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Account failures post nothing, so no observer gets an update for this call.
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Parked vehicles: three observers are fed, with the status, the locally stored
                // parkings paired with the error, and an empty response carrying the code.
                boolean isTimeout = t instanceof SocketTimeoutException;
                int code2 = t instanceof SocketTimeoutException ? -2 : -1;
                String s2 = this.context.getString(R.string.server_communication_error);
                Intrinsics.checkNotNullExpressionValue(s2, "context.getString(R.stri…rver_communication_error)");
                ErrorMsg errorMsg2 = new ErrorMsg(code2, s2, null, 0, null, false, 60, null);
                c0_2 mutableLiveData2 = this.liveData;
                if (mutableLiveData2 != null) {
                    mutableLiveData2.k(errorMsg2);
                }
                c0_2 mutableLiveData3 = (c0_2) this.dataX;
                if (mutableLiveData3 != null) {
                    // The stored list is read from the DAO on the thread running this callback.
                    mutableLiveData3.k(new SppParkedVehiclesWithError(((ActiveParkingDao) this.dataY).loadActiveParkings(), errorMsg2));
                }
                c0_2 mutableLiveData4 = (c0_2) this.dataZ;
                if (mutableLiveData4 != null) {
                    if (!isTimeout) {
                        // Recomputes the same -2 or -1 as code2 for the response object.
                        timeoutCode = -1;
                    }
                    mutableLiveData4.k(new SppParkedVehiclesResponse(null, null, Integer.valueOf(timeoutCode), 3, null));
                }
                break;
        }
    }

    /**
     * Dispatches on callbackType. Types 0 and 3 wrap their work in try/catch and turn any
     * exception into a -1 communication error; type 1 leaves parsing to AcceptablePaymentsSaver.
     */
    @Override // retrofit2.Callback
    public final void onResponse(Call call, final Response response) {
        int type = this.callbackType;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    // isSuccessful covers 2xx codes only, so a 304 is not taken here and reaches
                    // the next branch.
                    if (response.isSuccessful() && response.body() != null) {
                        // The header may be absent, in which case null is passed on to the save
                        // task.
                        String eTag = response.headers().get("ETag");
                        GetInvoiceDataResponse getInvoiceDataResponse = (GetInvoiceDataResponse) new Gson().fromJson((JsonElement) response.body(), GetInvoiceDataResponse.class);
                        // Code 0 is the success path; any other code is replaced below by a
                        // generic -1 error instead of the mapped text.
                        ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(getInvoiceDataResponse.getResult(), this.context);
                        if (errorMsg.getCode() != 0) {
                            String s = this.context.getString(R.string.server_communication_error);
                            Intrinsics.checkNotNullExpressionValue(s, "context.getString(R.stri…rver_communication_error)");
                            ErrorMsg errorMsg2 = new ErrorMsg(-1, s, null, 0, null, false, 60, null);
                            c0_2 mutableLiveData = this.liveData;
                            if (mutableLiveData != null) {
                                mutableLiveData.k(errorMsg2);
                                break;
                            }
                        } else {
                            Invoices data = getInvoiceDataResponse.getData();
                            InvoicePersonRepository invoicePersonDao = (InvoicePersonRepository) this.dataY;
                            InvoiceCompanyRepository invoiceCompanyDao = (InvoiceCompanyRepository) this.dataZ;
                            SharedPreferences sharedPreferences = this.preferences;
                            Intrinsics.checkNotNullParameter(invoicePersonDao, "invoicePersonDao");
                            Intrinsics.checkNotNullParameter(invoiceCompanyDao, "invoiceCompanyDao");
                            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                            // The save runs on Schedulers.io() and is observed on the main
                            // thread. The live data below are updated without waiting for it.
                            Observable ticker = Observable.fromCallable(new DatabaseTask(invoicePersonDao, invoiceCompanyDao, data, eTag, sharedPreferences, "getInvoiceData", 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            FunctionAdapter journeyHandler = FunctionAdapter.INSTANCE_0;
                            ticker.subscribe(new CallbackAdapter(journeyHandler, 18));
                            c0_2 mutableLiveData2 = this.liveData;
                            if (mutableLiveData2 != null) {
                                mutableLiveData2.k(errorMsg);
                            }
                            ((c0_2) this.dataX).i(getInvoiceDataResponse);
                            break;
                        }
                    } else if (response.code() == 304) {
                        Object cachedResponse = new Gson().fromJson((JsonElement) response.body(), GetInvoiceDataResponse.class);
                        if (cachedResponse != null) {
                            ((c0_2) this.dataX).i((GetInvoiceDataResponse) cachedResponse);
                        }
                        String okString = this.context.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(okString, "context.getString(R.string.ok)");
                        ErrorMsg okMsg = new ErrorMsg(0, okString, null, 0, null, false, 60, null);
                        c0_2 statusLiveData = this.liveData;
                        if (statusLiveData != null) {
                            statusLiveData.k(okMsg);
                        }
                    } else {
                        // Any other status, for example 500, becomes a -1 error with no detail
                        // taken from the response.
                        String errorString = this.context.getString(R.string.server_communication_error);
                        Intrinsics.checkNotNullExpressionValue(errorString, "context.getString(R.stri…rver_communication_error)");
                        ErrorMsg errorMsg3 = new ErrorMsg(-1, errorString, null, 0, null, false, 60, null);
                        c0_2 resultLiveData2 = this.liveData;
                        if (resultLiveData2 != null) {
                            resultLiveData2.k(errorMsg3);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A Gson parse error or any other exception here yields the same -1 error as a
                    // bad status.
                    String serverCommunicationError = this.context.getString(R.string.server_communication_error);
                    Intrinsics.checkNotNullExpressionValue(serverCommunicationError, "context.getString(R.stri…rver_communication_error)");
                    ErrorMsg errorMsg4 = new ErrorMsg(-1, serverCommunicationError, null, 0, null, false, 60, null);
                    c0_2 resultLiveData3 = this.liveData;
                    if (resultLiveData3 != null) {
                        resultLiveData3.k(errorMsg4);
                        break;
                    }
                }
                break;
            case 1:
                // Only a present body goes to the background save, which receives both callbacks
                // along with the DAO, preferences and liveData.
                if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {
                    Context context = this.context;
                    c0_2 resultLiveData = this.liveData;
                    PaymentsItemDao dao = (PaymentsItemDao) this.dataZ;
                    SharedPreferences sharedPreferences2 = this.preferences;
                    a_2 onSuccess = (a_2) this.dataX;
                    a_2 onErrorCallback = (a_2) this.dataY;
                    PostJourneyBlock journeycheckoutTask = new PostJourneyBlock(new AcceptablePaymentsSaver(response, context, resultLiveData, dao, sharedPreferences2, onSuccess, onErrorCallback, null), null);
                    // Launched on the app's background dispatcher; this method returns without
                    // waiting for it.
                    CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.backgroundDispatcher), null, journeycheckoutTask, 3);
                    break;
                } else {
                    ((a_2) this.dataX).a();
                    ((a_2) this.dataY).a();
                    break;
                }
            case 2:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                // Non-2xx or empty responses, including 304, fall through with no update at all.
                if (response.body() != null && response.isSuccessful()) {
                    String eTag2 = response.headers().get("ETag");
                    Object parsed = new Gson().fromJson((JsonElement) response.body(), AccountResponse.class);
                    Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(response…ountResponse::class.java)");
                    AccountResponse accountResponse = (AccountResponse) parsed;
                    ErrorMsg errorMsg5 = ErrorMsgMapper.toErrorMsg(accountResponse.getResult(), this.context);
                    if (errorMsg5.getCode() == 0) {
                        // The cast needs the supplied AccountDao to be an AccountDao2, or a
                        // ClassCastException is thrown.
                        AccountDao2 dao2 = (AccountDao2) ((AccountDao) this.dataX);
                        Account cache = dao2.getAccount();
                        Account account = accountResponse.getData().getAccount();
                        // The server account replaces the stored one, but the photo is carried
                        // over from the cached copy; with no cached account the photo becomes
                        // null.
                        account.setPhoto(cache != null ? cache.getPhoto() : null);
                        ((AccountDao2) ((AccountDao) this.dataX)).insertAccount(account);
                        VehiclesDao vehiclesDao = (VehiclesDao) this.dataY;
                        List<VehiclesItem> vehicles = account.getVehicles();
                        Intrinsics.checkNotNullParameter(vehiclesDao, "vehicleDao");
                        // The vehicle list is replaced in GlobalScope, so that job is not tied to
                        // the caller and may finish after this method returns.
                        CoroutineLauncher.launch(GlobalScope.INSTANCE, null, new ReplaceAllEntriesTask(vehiclesDao, vehicles, null), 3);
                        // The ETag is written only when non-empty, keyed by the RequestName
                        // constant's name; apply() saves it asynchronously.
                        if (!TextUtils.isEmpty(eTag2)) {
                            this.preferences.edit().putString(((RequestName) this.dataZ).name(), eTag2).apply();
                        }
                    }
                    // Runs for both outcomes, so the observer receives either the code-0 result or
                    // the mapped server error, through i rather than the k used by the other
                    // types.
                    c0_2 mutableLiveData3 = this.liveData;
                    if (mutableLiveData3 != null) {
                        mutableLiveData3.i(errorMsg5);
                        break;
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        String eTag3 = response.headers().get("ETag");
                        SppParkedVehiclesResponse sppParkedVehiclesResponse = (SppParkedVehiclesResponse) new Gson().fromJson((JsonElement) response.body(), SppParkedVehiclesResponse.class);
                        ErrorMsg errorMsg6 = ErrorMsgMapper.toErrorMsg(sppParkedVehiclesResponse.getResult(), this.context);
                        // On a server-side error, the mapped error, an empty response with code -1
                        // and the stored parkings are all posted, so local data stays available.
                        if (errorMsg6.getCode() != 0) {
                            c0_2 mutableLiveData4 = this.liveData;
                            if (mutableLiveData4 != null) {
                                mutableLiveData4.k(errorMsg6);
                            }
                            c0_2 mutableLiveData5 = (c0_2) this.dataZ;
                            if (mutableLiveData5 != null) {
                                mutableLiveData5.k(new SppParkedVehiclesResponse(null, null, -1, 3, null));
                            }
                            c0_2 mutableLiveData6 = (c0_2) this.dataX;
                            if (mutableLiveData6 != null) {
                                mutableLiveData6.k(new SppParkedVehiclesWithError(((ActiveParkingDao) this.dataY).loadActiveParkings(), errorMsg6));
                                break;
                            }
                        } else {
                            ActiveParkingDao activeParkingDao = (ActiveParkingDao) this.dataY;
                            SppParkedVehicles lisData = sppParkedVehiclesResponse.getData();
                            // A missing data block gives a null list, which both the sync task and
                            // the observer receive.
                            List lisItems = lisData != null ? lisData.getParkingActiveList() : null;
                            SharedPreferences sharedPreferences3 = this.preferences;
                            Intrinsics.checkNotNullParameter(activeParkingDao, "parkingActiveDao");
                            Intrinsics.checkNotNullParameter(sharedPreferences3, "sharedPreferences");
                            // Saved under the "getSppParkedVehicles" key on Schedulers.io() and
                            // observed on the main thread; the observers below do not wait for it.
                            Observable ticker2 = Observable.fromCallable(new SyncTask(activeParkingDao, lisItems, eTag3, sharedPreferences3, "getSppParkedVehicles", 4)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            FunctionAdapter functionAdapter = FunctionAdapter.instance;
                            ticker2.subscribe(new com.facebook.login.r_2(functionAdapter, 25));
                            c0_2 mutableLiveData7 = (c0_2) this.dataX;
                            if (mutableLiveData7 != null) {
                                SppParkedVehicles lisData2 = sppParkedVehiclesResponse.getData();
                                mutableLiveData7.k(new SppParkedVehiclesWithError(lisData2 != null ? lisData2.getParkingActiveList() : null, errorMsg6));
                            }
                            // Stamps the HTTP status, for example 200, onto the parsed object
                            // before it goes to the response observer.
                            sppParkedVehiclesResponse.setCode(response.code());
                            c0_2 mutableLiveData8 = (c0_2) this.dataZ;
                            if (mutableLiveData8 != null) {
                                mutableLiveData8.k(sppParkedVehiclesResponse);
                                break;
                            }
                        }
                    } else if (response.code() == 304) {
                        String string = this.context.getString(R.string.ok);
                        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.ok)");
                        ErrorMsg errorMsg7 = new ErrorMsg(0, string, null, 0, null, false, 60, null);
                        c0_2 mutableLiveData9 = this.liveData;
                        if (mutableLiveData9 != null) {
                            mutableLiveData9.k(errorMsg7);
                        }
                        c0_2 mutableLiveData10 = (c0_2) this.dataZ;
                        if (mutableLiveData10 != null) {
                            mutableLiveData10.k(new SppParkedVehiclesResponse(null, null, Integer.valueOf(response.code()), 3, null));
                        }
                        c0_2 mutableLiveData11 = (c0_2) this.dataX;
                        if (mutableLiveData11 != null) {
                            mutableLiveData11.k(new SppParkedVehiclesWithError(((ActiveParkingDao) this.dataY).loadActiveParkings(), errorMsg7));
                            break;
                        }
                    } else {
                        // Other statuses put the HTTP code, for example 500, into the response
                        // object, while the status ErrorMsg uses -1.
                        String string2 = this.context.getString(R.string.server_communication_error);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.stri…rver_communication_error)");
                        ErrorMsg errorMsg8 = new ErrorMsg(-1, string2, null, 0, null, false, 60, null);
                        c0_2 mutableLiveData12 = this.liveData;
                        if (mutableLiveData12 != null) {
                            mutableLiveData12.k(errorMsg8);
                        }
                        c0_2 mutableLiveData13 = (c0_2) this.dataZ;
                        if (mutableLiveData13 != null) {
                            mutableLiveData13.k(new SppParkedVehiclesResponse(null, null, Integer.valueOf(response.code()), 3, null));
                        }
                        c0_2 mutableLiveData14 = (c0_2) this.dataX;
                        if (mutableLiveData14 != null) {
                            mutableLiveData14.k(new SppParkedVehiclesWithError(((ActiveParkingDao) this.dataY).loadActiveParkings(), errorMsg8));
                            break;
                        }
                    }
                } catch (Exception e) {
                    // The catch reports response.code(), so a parse failure on a 200 response
                    // yields an empty response object with code 200 next to a -1 error.
                    String string3 = this.context.getString(R.string.server_communication_error);
                    Intrinsics.checkNotNullExpressionValue(string3, "context.getString(R.stri…rver_communication_error)");
                    ErrorMsg errorMsg9 = new ErrorMsg(-1, string3, null, 0, null, false, 60, null);
                    c0_2 resultLiveData4 = this.liveData;
                    if (resultLiveData4 != null) {
                        resultLiveData4.k(errorMsg9);
                    }
                    c0_2 mutableLiveData15 = (c0_2) this.dataZ;
                    if (mutableLiveData15 != null) {
                        mutableLiveData15.k(new SppParkedVehiclesResponse(null, null, Integer.valueOf(response.code()), 3, null));
                    }
                    c0_2 dataLiveData2 = (c0_2) this.dataX;
                    if (dataLiveData2 != null) {
                        dataLiveData2.k(new SppParkedVehiclesWithError(((ActiveParkingDao) this.dataY).loadActiveParkings(), errorMsg9));
                        break;
                    }
                }
                break;
        }
    }
}
