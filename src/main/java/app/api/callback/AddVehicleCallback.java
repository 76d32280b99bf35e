/*
 * Handles the asynchronous reply to a Retrofit request that adds a vehicle (or, for variant 1, a
 * user response) and turns it into an ErrorMsg given to resultLiveData. The constructor fixes
 * variant, and both callbacks switch on it. On a usable reply whose mapped result code is 0, the
 * vehicle, its DAO, resultLiveData and the mapped ErrorMsg go to a DaoCallable run through RxJava.
 * Any other outcome builds or maps an ErrorMsg and gives it to resultLiveData straight away.
 */
package app.api.callback;

import android.content.Context;

import app.checks.ParamChecks;
import app.parking.dao.VehiclesDao;
import app.ui.DaoCallable;
import app.ui.FunctionAdapter;
import app.ui.CallbackAdapter;
import app.vision.ErrorMsgMapper;

import java.net.SocketTimeoutException;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.spp.VehiclesItem;
import pl.bralenor.mka.imka.response.profile.AddUserResponse;
import pl.bralenor.mka.imka.response.spp.AddVehicleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AddVehicleCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 and 1 have their own cases, and any other value
     * takes the default case.
     */
    public final int variant;
    public final Context context;
    public final androidx.lifecycle.c0_2 resultLiveData;
    /**
     * In case 0 this object is updated in place with the server id before it reaches DaoCallable.
     */
    public final VehiclesItem vehicle;
    public final VehiclesDao vehicleDao;

    public AddVehicleCallback(Context context, androidx.lifecycle.c0_2 resultLiveData, VehiclesItem vehicle,
            VehiclesDao vehicleDao, int variant) {
        this.variant = variant;
        this.context = context;
        this.resultLiveData = resultLiveData;
        this.vehicle = vehicle;
        this.vehicleDao = vehicleDao;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // All three cases build the same error, so the outcome of a failed call does not depend on
        // variant.
        switch (variant) {
            case 0: {
                // A SocketTimeoutException gives code -2, and any other Throwable gives -1.
                int errorCode = t instanceof SocketTimeoutException ? -2 : -1;
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg error = new ErrorMsg(errorCode, string, null, 0, null, false, 60, null);
                resultLiveData.k(error);
                return;
            }
            case 1: {
                int errorCode = t instanceof SocketTimeoutException ? -2 : -1;
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg error = new ErrorMsg(errorCode, string, null, 0, null, false, 60, null);
                resultLiveData.k(error);
                return;
            }
            default: {
                int errorCode = t instanceof SocketTimeoutException ? -2 : -1;
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg error = new ErrorMsg(errorCode, string, null, 0, null, false, 60, null);
                resultLiveData.k(error);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (variant) {
            case 0:
                // The body must be non-null as well as passing ParamChecks. Otherwise the else
                // branch reports a code -1 error, never -2, because no timeout is involved here.
                if (ParamChecks.checkNamedPair(call, "call", response, "response") && response.body() != null) {
                    AddVehicleResponse body = (AddVehicleResponse) new com.google.gson.Gson()
                            .fromJson((com.google.gson.JsonElement) response.body(), AddVehicleResponse.class);
                    // ErrorMsgMapper turns the server result into an ErrorMsg. Code 0 is the only
                    // value that takes the save path; every other code is handed on unchanged.
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(body.getResult(), context);
                    if (errorMsg.getCode() == 0) {
                        // Copies the server-assigned id onto the vehicle before it is handed to
                        // DaoCallable, so the object passed on carries that id. Only this case
                        // does so.
                        vehicle.setId(body.getData().getId());
                        // Saves the vehicle in the background and observes the result on the main thread.
                        io.reactivex.Observable single = io.reactivex.Observable.fromCallable(new DaoCallable(vehicleDao, vehicle, resultLiveData,
                                errorMsg, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        single.subscribe(new com.facebook.login.r_2(FunctionAdapter.INSTANCE_0, 26));
                    } else {
                        resultLiveData.k(errorMsg);
                    }
                } else {
                    String string = context.getString(R.string.server_communication_error);
                    ErrorMsg error = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    resultLiveData.k(error);
                }
                return;
            // Variant 1 parses the body as AddUserResponse rather than AddVehicleResponse, leaves
            // the vehicle id untouched and passes 1 as the last DaoCallable argument.
            case 1:
                if (ParamChecks.checkNamedPair(call, "call", response, "response") && response.body() != null) {
                    AddUserResponse body = (AddUserResponse) new com.google.gson.Gson()
                            .fromJson((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(body.getResult(), context);
                    if (errorMsg.getCode() == 0) {
                        io.reactivex.Observable single = io.reactivex.Observable.fromCallable(new DaoCallable(vehicleDao, vehicle, resultLiveData,
                                errorMsg, 1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        // Subscribes with a CallbackAdapter instead of the r_2 object used by the
                        // other two cases.
                        single.subscribe(new CallbackAdapter(FunctionAdapter.INSTANCE_0, 16));
                    } else {
                        resultLiveData.k(errorMsg);
                    }
                } else {
                    String string = context.getString(R.string.server_communication_error);
                    ErrorMsg error = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    resultLiveData.k(error);
                }
                return;
            // Any variant other than 0 or 1 parses an AddVehicleResponse like case 0 and passes 0
            // to DaoCallable, but does not copy the returned id onto the vehicle.
            default:
                if (ParamChecks.checkNamedPair(call, "call", response, "response") && response.body() != null) {
                    AddVehicleResponse body = (AddVehicleResponse) new com.google.gson.Gson()
                            .fromJson((com.google.gson.JsonElement) response.body(), AddVehicleResponse.class);
                    ErrorMsg errorMsg = ErrorMsgMapper.toErrorMsg(body.getResult(), context);
                    if (errorMsg.getCode() == 0) {
                        io.reactivex.Observable single = io.reactivex.Observable.fromCallable(new DaoCallable(vehicleDao, vehicle, resultLiveData,
                                errorMsg, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                        single.subscribe(new com.facebook.login.r_2(FunctionAdapter.INSTANCE_0, 26));
                    } else {
                        resultLiveData.k(errorMsg);
                    }
                } else {
                    String string = context.getString(R.string.server_communication_error);
                    ErrorMsg error = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    resultLiveData.k(error);
                }
                return;
        }
    }
}
