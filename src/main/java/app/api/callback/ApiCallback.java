/*
 * Turns Retrofit responses into values or ErrorMsg objects and posts them to one of two observable
 * holders, with an integer mode choosing the response class and the routing. Nearly every
 * onResponse branch first requires ResponseChecks.isSuccessful and a non-null body, parses the
 * JsonElement body with Gson, maps its Result through ResultErrorMapper.toErrorMsg and treats code
 * 0 as success. Success payloads usually go to successData and ErrorMsg values to errorData, but
 * modes 6, 7, 18, 19 and 20 swap the two, and some modes post nothing for some outcomes. onFailure
 * applies the same mode-based routing to transport failures. The three private handlers carry the
 * logic for modes 27, 28 and every mode without its own case, and the instance holds only final
 * fields set once in the constructor.
 */
package app.api.callback;

import android.content.Context;

import androidx.lifecycle.c0_2;

import checks.ResponseChecks;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import common.ResultErrorMapper;

import kotlinx.coroutines.Dispatchers;
import app.dispatch2.AppDispatchers;

import java.io.Reader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.ResponseBody;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.TrainStop;
import pl.bralenor.mka.imka.response.AddPaymentCardData;
import pl.bralenor.mka.imka.response.AddPaymentCardResponse;
import pl.bralenor.mka.imka.response.CloseAccountResponse;
import pl.bralenor.mka.imka.response.MyErrorMessage;
import pl.bralenor.mka.imka.response.PayWithCardResponse;
import pl.bralenor.mka.imka.response.PayWithCardResponseData;
import pl.bralenor.mka.imka.response.Result;
import pl.bralenor.mka.imka.response.TransactionStatusResponse;
import pl.bralenor.mka.imka.response.UpdatePaymentCardResponse;
import pl.bralenor.mka.imka.response.billing.GetInvoiceDataGUSResponse;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceInfoResponse;
import pl.bralenor.mka.imka.response.event.BuyTicketsEventResponse;
import pl.bralenor.mka.imka.response.map.GetTransportLocationsResponse;
import pl.bralenor.mka.imka.response.map.TransportLocationList;
import pl.bralenor.mka.imka.response.planner.GetJourneyResponse;
import pl.bralenor.mka.imka.response.planner.GetSearchPlaceLocationsResponse;
import pl.bralenor.mka.imka.response.planner.Locations;
import pl.bralenor.mka.imka.response.planner.LocationsItem;
import pl.bralenor.mka.imka.response.planner.SetJourneyResponse;
import pl.bralenor.mka.imka.response.planner.StopsItem;
import pl.bralenor.mka.imka.response.schedule.Data;
import pl.bralenor.mka.imka.response.schedule.GetTimeTableResponse;
import pl.bralenor.mka.imka.response.schedule.GetTransportServiceDetailsResponse;
import pl.bralenor.mka.imka.response.schedule.GetTransportServicesResponse;
import pl.bralenor.mka.imka.response.spp.BuySppResponse;
import pl.bralenor.mka.imka.response.spp.SppParkingResponse;
import pl.bralenor.mka.imka.response.spp.StopParkingResponse;
import pl.bralenor.mka.imka.response.ticket.GetRalleVexDistributionResponse;
import pl.bralenor.mka.imka.response.ticket.GetSubscriptionDetailsResponse;
import pl.bralenor.mka.imka.response.ticket.LockTicket;
import pl.bralenor.mka.imka.response.ticket.LockTicketResponse;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepItemResponse;
import pl.bralenor.mka.imka.response.wizard.GoCarrierStopsItemsResponse;
import pl.bralenor.mka.imka.response.wizard.GoCarrierStopsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.PostJourneyBlock;
import app.ui.PostJourneyBlock;
import pl.bralenor.mka.imka.response.event.GetProductsEventToPurchaseResponse;

/**
 * Retrofit callback whose parsing of the JSON body and choice of target live data depend on {@code mode}.
 */
public final class ApiCallback implements Callback {
    /**
     * Selects the branch in both onResponse and onFailure. Values 0 to 28 and 80 have their own
     * cases in onResponse, and any other value, such as 29 or a negative number, goes to
     * handleCarrierStops. Because the field is final, one instance always handles one kind of
     * request, and the same value must be passed for the response and failure paths to agree.
     */
    public final int mode;
    /**
     * Used only to read the server_communication_error string and as the second argument of
     * ResultErrorMapper.toErrorMsg, so the mapped messages depend on it as well.
     */
    public final Context context;
    /**
     * Receives ErrorMsg values in most modes. In modes 6, 7, 18, 19 and 20 it receives the parsed
     * success payload instead, and in mode 8 it receives the location list.
     */
    public final c0_2 errorData;
    /**
     * Receives success payloads in most modes. In modes 6, 7, 18, 19 and 20 it receives the
     * ErrorMsg, including the one built by onFailure, and in mode 8 it receives the ErrorMsg for
     * result code 9.
     */
    public final c0_2 successData;

    /**
     * The parameter order puts errorData before successData and mode last. Swapping the two
     * holders at a call site swaps success and error delivery for every mode at once.
     */
    public ApiCallback(Context context, c0_2 errorData, c0_2 successData, int mode) {
        this.mode = mode;
        this.context = context;
        this.errorData = errorData;
        this.successData = successData;
    }

    /**
     * Handles every mode without its own case. On result code 0 it turns each carrier stop item
     * into a TrainStop, using getValue as the short name and getLabel as the long name, and posts
     * the list to successData. Null items and items with a null value are skipped: three items,
     * one null and one with a null value, give a one-element list. A null data object or a null
     * stop list still posts an empty list.
     */
    private void handleCarrierStops(Call call, Response response) {
        if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
            // Gson throws JsonSyntaxException when the body does not fit the target class. Nothing
            // here catches it, so such a body ends the callback without any post, and the same
            // holds for every mode.
            GoCarrierStopsResponse carrierStopsResponse = new Gson().fromJson((JsonElement) response.body(), GoCarrierStopsResponse.class);
            ErrorMsg errorMsgCarrierStops = ResultErrorMapper.toErrorMsg(carrierStopsResponse.getResult(), context);
            // Code 0 from the mapper is the success signal used by every branch that calls
            // toErrorMsg.
            if (errorMsgCarrierStops.getCode() == 0) {
                ArrayList<TrainStop> trainStops = new ArrayList<>();
                ArrayList<String> trainStopsPositions = new ArrayList<>();
                GoCarrierStopsItemsResponse goCarrierStopsItemsResponse = carrierStopsResponse.getData();
                if (goCarrierStopsItemsResponse != null) {
                    List<CDMWizzardStepItemResponse> carrierStops = goCarrierStopsItemsResponse.getCarrierStops();
                    if (carrierStops != null) {
                        for (CDMWizzardStepItemResponse cdmWizzardStepItemResponse : carrierStops) {
                            if (cdmWizzardStepItemResponse != null) {
                                String name = cdmWizzardStepItemResponse.getValue();
                                if (name != null) {
                                    String longName = cdmWizzardStepItemResponse.getLabel();
                                    trainStops.add(new TrainStop(name, longName, null, null, null, null, 60, null));
                                }
                                String position = cdmWizzardStepItemResponse.getValue();
                                if (position != null) {
                                    trainStopsPositions.add(position);
                                }
                            }
                        }
                    }
                }
                // The list is posted even when empty, so observers see a success with no stops
                // rather than an error.
                successData.k(trainStops);
            } else {
                errorData.k(errorMsgCarrierStops);
            }
        } else {
            // Reached when ResponseChecks rejects the response or the body is null. Code -1 marks
            // a communication error and matches the code onFailure uses for any throwable other
            // than a timeout.
            String string = context.getString(R.string.server_communication_error);
            ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            errorData.k(errorMsg);
        }
    }

    /**
     * Serves mode 27 and behaves like case 26 and handleSubscriptionDetailsRetry. On code 0 the
     * whole parsed response, not only its data, goes to successData. errorData then receives the
     * mapped ErrorMsg whatever its code, so after a success both holders are updated, successData
     * first.
     */
    private void handleSubscriptionDetails(Call call, Response response) {
        if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
            GetSubscriptionDetailsResponse getSubscriptionDetailsResponse = new Gson().fromJson((JsonElement) response.body(), GetSubscriptionDetailsResponse.class);
            ErrorMsg errorMsgSubscriptionDetails = ResultErrorMapper.toErrorMsg(getSubscriptionDetailsResponse.getResult(), context);
            if (errorMsgSubscriptionDetails.getCode() == 0) {
                successData.k(getSubscriptionDetailsResponse);
            }
            // This post sits outside any else, so it also runs after a success and sends the
            // code-0 ErrorMsg to errorData.
            errorData.k(errorMsgSubscriptionDetails);
        } else {
            String string = context.getString(R.string.server_communication_error);
            ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            errorData.k(errorMsg);
        }
    }

    /**
     * Serves mode 28. Its body matches handleSubscriptionDetails and case 26 line for line, so a
     * change to one needs the same change to the other two.
     */
    private void handleSubscriptionDetailsRetry(Call call, Response response) {
        if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
            GetSubscriptionDetailsResponse getSubscriptionDetailsResponse = new Gson().fromJson((JsonElement) response.body(), GetSubscriptionDetailsResponse.class);
            ErrorMsg errorMsgSubscriptionDetails = ResultErrorMapper.toErrorMsg(getSubscriptionDetailsResponse.getResult(), context);
            if (errorMsgSubscriptionDetails.getCode() == 0) {
                successData.k(getSubscriptionDetailsResponse);
            }
            errorData.k(errorMsgSubscriptionDetails);
        } else {
            String string = context.getString(R.string.server_communication_error);
            ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
            errorData.k(errorMsg);
        }
    }

    /**
     * Each case ends with its own return. Some cases pick a holder and a value in each branch and
     * post them once at the end, while others post in place. Success payloads use i in modes 0 to
     * 3, 8 to 11 and 13 and use k in the other modes except 12, which hands success to a
     * coroutine. Every error value is posted with k.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        int i = mode;
        // errorMsgYearMonthDay and mutableLiveData are scratch locals reused by most cases. Each
        // case assigns them before reading them, so no value carries over between cases.
        ErrorMsg errorMsgYearMonthDay;
        c0_2 mutableLiveData;
        // Case labels are not in numeric order near the end: 80 sits between 26 and 27. default
        // catches every value not listed.
        switch (i) {
            case 0:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // The cast requires the Retrofit call to be declared with a JsonElement body;
                    // any other body type throws ClassCastException. Every mode casts the same
                    // way. A null body takes the communication error path.
                    Object invoiceDataGUS = new Gson().fromJson((JsonElement) response.body(), GetInvoiceDataGUSResponse.class);
                    GetInvoiceDataGUSResponse invoiceDataGUSResponse = (GetInvoiceDataGUSResponse) invoiceDataGUS;
                    // Invoice data: on code 0 the whole parsed response is posted, not only
                    // getData.
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(invoiceDataGUSResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.i(invoiceDataGUSResponse);
                    } else {
                        // When the server's Result has a description, it replaces the message the
                        // mapper produced before the post. A null Result or a null description
                        // keeps the mapped message.
                        Result result = invoiceDataGUSResponse.getResult();
                        if ((result != null ? result.getDescription() : null) != null) {
                            errorMsgYearMonthDay.setMsg(invoiceDataGUSResponse.getResult().getDescription());
                        }
                        errorData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                    errorData.k(errorMsg);
                }
                return;
            case 1:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Parses the same response class as mode 18 but routes normally: the service
                    // details go to successData.
                    GetTransportServiceDetailsResponse cicoTransportResponse = new Gson().fromJson((JsonElement) response.body(), GetTransportServiceDetailsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(cicoTransportResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.i(cicoTransportResponse.getData());
                    } else {
                        // The error is rebuilt from code and message only, so the rule enum that
                        // mode 15 copies from the mapped ErrorMsg is not passed on. Modes 2, 3, 9,
                        // 13 and 14 rebuild their errors the same way.
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string2 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails = new ErrorMsg(-1, string2, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails);
                }
                return;
            case 2:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Posts only the data part of the service info to successData and uses the
                    // same error rebuild as mode 1.
                    GetCICOTransportServiceInfoResponse transportServiceInfoResponse = new Gson().fromJson((JsonElement) response.body(), GetCICOTransportServiceInfoResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transportServiceInfoResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.i(transportServiceInfoResponse.getData());
                    } else {
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string3 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails2 = new ErrorMsg(-1, string3, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails2);
                }
                return;
            case 3:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    GetTransportServicesResponse transportServiceResponse = new Gson().fromJson((JsonElement) response.body(), GetTransportServicesResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transportServiceResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        // A null data object posts null rather than skipping the post, so
                        // successData observers must accept null in this mode. Mode 19 does the
                        // same with the holders swapped.
                        Data data = transportServiceResponse.getData();
                        mutableLiveData.i(data != null ? data.getTransportItems() : null);
                    } else {
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string4 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails3 = new ErrorMsg(-1, string4, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails3);
                }
                return;
            case 4:
                // The value to post is chosen in each branch and sent once at the end. A result
                // error posts in place and returns early, so the shared post does not run a second
                // time.
                Object trains3;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    BuyTicketsEventResponse trainsResponse = new Gson().fromJson((JsonElement) response.body(), BuyTicketsEventResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(trainsResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        trains3 = trainsResponse.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string5 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg2 = new ErrorMsg(-1, string5, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    trains3 = errorMsg2;
                }
                // Sends either the event data to successData or the communication ErrorMsg to
                // errorData, depending on which branch assigned the two locals.
                mutableLiveData.k(trains3);
                return;
            case 5:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // On code 0 only getData goes to successData, and a result error goes to
                    // errorData unchanged.
                    Object productToPurchase = new Gson().fromJson((JsonElement) response.body(), GetProductsEventToPurchaseResponse.class);
                    GetProductsEventToPurchaseResponse productToPurchaseResponse = (GetProductsEventToPurchaseResponse) productToPurchase;
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(productToPurchaseResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.k(productToPurchaseResponse.getData());
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string6 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails4 = new ErrorMsg(-1, string6, null, 0, null, false, 60, null);
                    c0_2 mutableLiveData7 = errorData;
                    CoroutineDispatcher coroutineContext = AppDispatchers.defaultDispatcher;
                    // This is the only mode where the communication error is not posted directly.
                    // It is wrapped in PostErrorSuspend inside PostJourneyBlock and launched on a
                    // scope over Dispatchers.getMain().
                    CoroutineLauncher.launch(GeneralUtils.createScope(Dispatchers.getMain()), null, new PostJourneyBlock(new PostErrorSuspend(mutableLiveData7, errorMsgPhoneAuthDetails4, null), null), 3);
                }
                return;
            case 6:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Modes 6 and 7 post the parsed data to errorData and every ErrorMsg,
                    // including the communication error, to successData. onFailure routes these
                    // two modes the same way, so the two holders keep consistent roles for them.
                    Object freeTicketResponse = new Gson().fromJson((JsonElement) response.body(), GetRalleVexDistributionResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(((GetRalleVexDistributionResponse) freeTicketResponse).getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        // The whole parsed distribution response is posted, not only its data.
                        errorData.k(freeTicketResponse);
                    } else {
                        successData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string7 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails5 = new ErrorMsg(-1, string7, null, 0, null, false, 60, null);
                    successData.k(errorMsgPhoneAuthDetails5);
                }
                return;
            case 7:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    Object lockTicket = new Gson().fromJson((JsonElement) response.body(), LockTicketResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(((LockTicketResponse) lockTicket).getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        LockTicket lockTicketData = ((LockTicketResponse) lockTicket).getData();
                        // Only the ticket lock inside the data is posted, or null when the data
                        // object is null.
                        errorData.k(lockTicketData != null ? lockTicketData.getTicketLock() : null);
                    } else {
                        successData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string8 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails6 = new ErrorMsg(-1, string8, null, 0, null, false, 60, null);
                    successData.k(errorMsgPhoneAuthDetails6);
                }
                return;
            case 8:
                // Posts the location list to errorData on code 0 and the ErrorMsg to successData
                // only when the code is 9. Other codes, a rejected response, a null body and, in
                // onFailure, any throwable all post nothing, so observers get no update in those
                // cases.
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    GetTransportLocationsResponse trainsResponse2 = new Gson().fromJson((JsonElement) response.body(), GetTransportLocationsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(trainsResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        c0_2 mutableLiveData11 = errorData;
                        TransportLocationList transportLocationList = trainsResponse2.getData();
                        // A null data object posts null.
                        mutableLiveData11.i(transportLocationList != null ? transportLocationList.getTransportLocationList() : null);
                    } else if (errorMsgYearMonthDay.getCode() == 9) {
                        successData.k(errorMsgYearMonthDay);
                    }
                }
                return;
            case 9:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // A new AddPaymentCardResponse built from the parsed Result and data is
                    // posted, rather than the parsed object itself.
                    AddPaymentCardResponse go3dSecureResponse = new Gson().fromJson((JsonElement) response.body(), AddPaymentCardResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(go3dSecureResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        c0_2 mutableLiveData12 = successData;
                        Result result9 = go3dSecureResponse.getResult();
                        AddPaymentCardData paymentCardData = go3dSecureResponse.getData();
                        mutableLiveData12.i(new AddPaymentCardResponse(result9, paymentCardData));
                    } else {
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string9 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails7 = new ErrorMsg(-1, string9, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails7);
                }
                return;
            case 10:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // The posted UpdatePaymentCardResponse is built from the parsed Result alone.
                    Object updatePaymentCardResponse = new Gson().fromJson((JsonElement) response.body(), UpdatePaymentCardResponse.class);
                    UpdatePaymentCardResponse go3dSecureResponse2 = (UpdatePaymentCardResponse) updatePaymentCardResponse;
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(go3dSecureResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        c0_2 mutableLiveData13 = successData;
                        Result result11 = go3dSecureResponse2.getResult();
                        mutableLiveData13.i(new UpdatePaymentCardResponse(result11));
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string10 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails8 = new ErrorMsg(-1, string10, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails8);
                }
                return;
            case 11:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // This mode does not use ResultErrorMapper. It tests the top-level response
                    // code, and on 0 it posts a new PayWithCardResponse with the same code and
                    // data. Any other code posts nothing.
                    Object payWithCardResponse = new Gson().fromJson((JsonElement) response.body(), PayWithCardResponse.class);
                    if (((PayWithCardResponse) payWithCardResponse).getResponseCode() == 0) {
                        c0_2 mutableLiveData14 = successData;
                        int responseCode = ((PayWithCardResponse) payWithCardResponse).getResponseCode();
                        PayWithCardResponseData payWithCardResponseData = ((PayWithCardResponse) payWithCardResponse).getData();
                        mutableLiveData14.i(new PayWithCardResponse(responseCode, payWithCardResponseData));
                    }
                } else {
                    // A rejected response is decoded from its error body into MyErrorMessage.
                    // Retrofit gives a successful HTTP response no error body, so a 2xx reply with
                    // a null body ends in the -1 branch below.
                    Gson gson = new Gson();
                    ResponseBody errorBody = response.errorBody();
                    // A missing error body is reported as a communication error with code -1.
                    if (errorBody == null) {
                        errorData.k(new ErrorMsg(-1, context.getString(R.string.server_communication_error), null, 0, null, false, 60, null));
                        return;
                    }
                    Objects.requireNonNull(errorBody);
                    Reader charStream = errorBody.charStream();
                    MyErrorMessage myError = gson.fromJson(charStream, MyErrorMessage.class);
                    // The ErrorMsg carries the HTTP status and reason phrase, for example 400 and
                    // its message, and puts the server's own code from the body in the fifth
                    // constructor argument.
                    int code = response.code();
                    String message = response.message();
                    ErrorMsg errorMsgYearMonthDay2 = new ErrorMsg(code, message, null, 0, myError.getCode(), false, 44, null);
                    errorData.k(errorMsgYearMonthDay2);
                }
                return;
            case 12:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // On code 0 the parsed journey and successData go to JourneyResponseCoroutine,
                    // launched on a scope over AppDispatchers.backgroundDispatcher. successData is
                    // then updated from that coroutine, not from this callback.
                    GetJourneyResponse journeyResponse = new Gson().fromJson((JsonElement) response.body(), GetJourneyResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(journeyResponse.getResult(), context);
                    int resultCode = errorMsgYearMonthDay.getCode();
                    if (resultCode == 0) {
                        c0_2 journeyDataCoroutine = successData;
                        CoroutineLauncher.launch(GeneralUtils.createScope(AppDispatchers.backgroundDispatcher), null, new PostJourneyBlock(new JourneyResponseCoroutine(journeyResponse, journeyDataCoroutine, null), null), 3);
                    } else if (errorMsgYearMonthDay.getCode() == 5 || errorMsgYearMonthDay.getCode() == 9) {
                        c0_2 mutableLiveData18 = errorData;
                        int code2 = errorMsgYearMonthDay.getCode();
                        String msg = errorMsgYearMonthDay.getMsg();
                        mutableLiveData18.k(new ErrorMsg(code2, msg, null, 0, null, false, 60, null));
                    }
                }
                return;
            case 13:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // On code 0 the search results are reshaped before the post. Stops and
                    // locations end up in the single locations list of the data object.
                    GetSearchPlaceLocationsResponse placesResponse = new Gson().fromJson((JsonElement) response.body(), GetSearchPlaceLocationsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(placesResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        // results holds the stops converted by parseStopsItemToLocationsItem
                        // first, then the existing locations. Null entries and null conversions
                        // are dropped, so 2 stops and 3 locations give a 5-item list with the
                        // stops at indices 0 and 1.
                        ArrayList<LocationsItem> results = new ArrayList<>();
                        Locations locations = placesResponse.getData();
                        if (locations != null) {
                            List<StopsItem> stops = locations.getStops();
                            if (stops != null) {
                                for (StopsItem stopsItem : stops) {
                                    if (stopsItem != null) {
                                        LocationsItem locationsItem = stopsItem.parseStopsItemToLocationsItem();
                                        if (locationsItem != null) {
                                            results.add(locationsItem);
                                        }
                                    }
                                }
                            }
                        }
                        Locations locations2 = placesResponse.getData();
                        if (locations2 != null) {
                            List<LocationsItem> locationsZone = locations2.getLocations();
                            if (locationsZone != null) {
                                for (LocationsItem locationsItem2 : locationsZone) {
                                    if (locationsItem2 != null) {
                                        results.add(locationsItem2);
                                    }
                                }
                            }
                        }
                        // The merged list replaces the data's locations before that same data
                        // object is posted. The stops list is left in place, so a stop appears in
                        // both lists afterwards.
                        Locations locations3 = placesResponse.getData();
                        if (locations3 != null) {
                            locations3.setLocations(results);
                        }
                        successData.i(placesResponse.getData());
                    } else {
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string11 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails9 = new ErrorMsg(-1, string11, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails9);
                }
                return;
            case 14:
                Object trains2;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Modes 14 and 15 both parse SetJourneyResponse and post only the journey id.
                    // They differ only in the ErrorMsg they build on a result error.
                    SetJourneyResponse journeyResponse2 = new Gson().fromJson((JsonElement) response.body(), SetJourneyResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(journeyResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        trains2 = journeyResponse2.getData().getJourneyId();
                    } else {
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                        return;
                    }
                } else {
                    String string12 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails10 = new ErrorMsg(-1, string12, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    trains2 = errorMsgPhoneAuthDetails10;
                }
                mutableLiveData.k(trains2);
                return;
            case 15:
                Object trains;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    SetJourneyResponse trainsResponse3 = new Gson().fromJson((JsonElement) response.body(), SetJourneyResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(trainsResponse3.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        trains = trainsResponse3.getData().getJourneyId();
                    } else {
                        // Unlike mode 14, the rebuilt ErrorMsg keeps the rule enum of the mapped
                        // one.
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), errorMsgYearMonthDay.getRuleEnum(), 0, null, false, 56, null));
                        return;
                    }
                } else {
                    String string13 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails11 = new ErrorMsg(-1, string13, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    trains = errorMsgPhoneAuthDetails11;
                }
                mutableLiveData.k(trains);
                return;
            case 16:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Same pattern as mode 0: the whole parsed response goes to successData on
                    // code 0. On a result error the server's description, when present, replaces
                    // the mapped message.
                    Object closeAccountResponse = new Gson().fromJson((JsonElement) response.body(), CloseAccountResponse.class);
                    CloseAccountResponse closeAccountResponse2 = (CloseAccountResponse) closeAccountResponse;
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(closeAccountResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.k(closeAccountResponse2);
                    } else {
                        if (closeAccountResponse2.getResult() != null && closeAccountResponse2.getResult().getDescription() != null) {
                            errorMsgYearMonthDay.setMsg(closeAccountResponse2.getResult().getDescription());
                        }
                        errorData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string14 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails12 = new ErrorMsg(-1, string14, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails12);
                }
                return;
            case 17:
                Object transaction;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Posts the transaction data on code 0 and the mapped ErrorMsg unchanged
                    // otherwise, with a single shared post for the success and communication-error
                    // branches.
                    TransactionStatusResponse transactionStatusResponse = new Gson().fromJson((JsonElement) response.body(), TransactionStatusResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transactionStatusResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        transaction = transactionStatusResponse.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string15 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails13 = new ErrorMsg(-1, string15, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    transaction = errorMsgPhoneAuthDetails13;
                }
                mutableLiveData.k(transaction);
                return;
            case 18:
                Object transportServiceDetails;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Parses the same class as mode 1 but with the holders swapped: the details go
                    // to errorData and every ErrorMsg goes to successData.
                    GetTransportServiceDetailsResponse transportServiceResponse2 = new Gson().fromJson((JsonElement) response.body(), GetTransportServiceDetailsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transportServiceResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = errorData;
                        transportServiceDetails = transportServiceResponse2.getData();
                    } else {
                        successData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string16 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails14 = new ErrorMsg(-1, string16, null, 0, null, false, 60, null);
                    mutableLiveData = successData;
                    transportServiceDetails = errorMsgPhoneAuthDetails14;
                }
                mutableLiveData.k(transportServiceDetails);
                return;
            case 19:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // The swapped counterpart of mode 3: the transport items, or null for a null
                    // data object, go to errorData, and the ErrorMsg goes to successData.
                    GetTransportServicesResponse transportServiceResponse3 = new Gson().fromJson((JsonElement) response.body(), GetTransportServicesResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transportServiceResponse3.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        c0_2 mutableLiveData17 = errorData;
                        Data data = transportServiceResponse3.getData();
                        mutableLiveData17.k(data != null ? data.getTransportItems() : null);
                    } else {
                        successData.k(errorMsgYearMonthDay);
                    }
                } else {
                    String string17 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails15 = new ErrorMsg(-1, string17, null, 0, null, false, 60, null);
                    successData.k(errorMsgPhoneAuthDetails15);
                }
                return;
            case 20:
                Object timeTableResponseData;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Timetable data goes to errorData, and the mapped or communication ErrorMsg
                    // goes to successData, as in modes 6, 7, 18 and 19.
                    GetTimeTableResponse timeTableResponse = new Gson().fromJson((JsonElement) response.body(), GetTimeTableResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(timeTableResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = errorData;
                        timeTableResponseData = timeTableResponse.getData();
                    } else {
                        successData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string18 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails16 = new ErrorMsg(-1, string18, null, 0, null, false, 60, null);
                    mutableLiveData = successData;
                    timeTableResponseData = errorMsgPhoneAuthDetails16;
                }
                mutableLiveData.k(timeTableResponseData);
                return;
            case 21:
                // Posts the purchase data to successData and returns at once. A result error and a
                // rejected response both fall through to one post of errorMsgYearMonthDay4 to
                // errorData.
                ErrorMsg errorMsgYearMonthDay4;
                c0_2 mutableLiveData2;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    BuySppResponse buySPPResponse = new Gson().fromJson((JsonElement) response.body(), BuySppResponse.class);
                    errorMsgYearMonthDay4 = ResultErrorMapper.toErrorMsg(buySPPResponse.getResult(), context);
                    if (errorMsgYearMonthDay4.getCode() == 0) {
                        successData.k(buySPPResponse.getData());
                        return;
                    }
                    mutableLiveData2 = errorData;
                } else {
                    mutableLiveData2 = errorData;
                    String string19 = context.getString(R.string.server_communication_error);
                    errorMsgYearMonthDay4 = new ErrorMsg(-1, string19, null, 0, null, false, 60, null);
                }
                mutableLiveData2.k(errorMsgYearMonthDay4);
                return;
            case 22:
                Object sippParkingResponseData3;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Modes 22, 23 and 24 have identical bodies: the SppParkingResponse data goes
                    // to successData, and the mapped or communication ErrorMsg goes to errorData.
                    SppParkingResponse sippParkingResponse4 = new Gson().fromJson((JsonElement) response.body(), SppParkingResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(sippParkingResponse4.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        sippParkingResponseData3 = sippParkingResponse4.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string20 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails17 = new ErrorMsg(-1, string20, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    sippParkingResponseData3 = errorMsgPhoneAuthDetails17;
                }
                mutableLiveData.k(sippParkingResponseData3);
                return;
            case 23:
                Object sippParkingResponseData2;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    SppParkingResponse sppParkingResponse = new Gson().fromJson((JsonElement) response.body(), SppParkingResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(sppParkingResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        sippParkingResponseData2 = sppParkingResponse.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string21 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails18 = new ErrorMsg(-1, string21, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    sippParkingResponseData2 = errorMsgPhoneAuthDetails18;
                }
                mutableLiveData.k(sippParkingResponseData2);
                return;
            case 24:
                Object sippParkingResponseData;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    SppParkingResponse sippParkingResponse3 = new Gson().fromJson((JsonElement) response.body(), SppParkingResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(sippParkingResponse3.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        sippParkingResponseData = sippParkingResponse3.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string22 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails19 = new ErrorMsg(-1, string22, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    sippParkingResponseData = errorMsgPhoneAuthDetails19;
                }
                mutableLiveData.k(sippParkingResponseData);
                return;
            case 25:
                Object stopParkingResponse;
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Same routing as modes 22 to 24, using StopParkingResponse.
                    StopParkingResponse stopParkingResponse2 = new Gson().fromJson((JsonElement) response.body(), StopParkingResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(stopParkingResponse2.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        mutableLiveData = successData;
                        stopParkingResponse = stopParkingResponse2.getData();
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                        return;
                    }
                } else {
                    String string23 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails20 = new ErrorMsg(-1, string23, null, 0, null, false, 60, null);
                    mutableLiveData = errorData;
                    stopParkingResponse = errorMsgPhoneAuthDetails20;
                }
                mutableLiveData.k(stopParkingResponse);
                return;
            case 26:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // An inline copy of handleSubscriptionDetails: errorData is posted after a
                    // success as well.
                    GetSubscriptionDetailsResponse subscriptionDetailsResponse = new Gson().fromJson((JsonElement) response.body(), GetSubscriptionDetailsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(subscriptionDetailsResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.k(subscriptionDetailsResponse);
                    }
                    errorData.k(errorMsgYearMonthDay);
                } else {
                    String string24 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails21 = new ErrorMsg(-1, string24, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails21);
                }
                return;
            case 80:
                // A parking bought (buySppOnTime, buySppForAmount, buySppOnStartStop): its DataBuy
                // goes to successData, routed as modes 22 to 24.
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    // Parses the same BuySppResponse as mode 21 and routes it the same way,
                    // posting in place instead of through shared locals.
                    BuySppResponse buySppResponse = new Gson().fromJson((JsonElement) response.body(), BuySppResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(buySppResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.k(buySppResponse.getData());
                    } else {
                        errorData.k(errorMsgYearMonthDay);
                    }
                } else {
                    errorData.k(new ErrorMsg(-1, context.getString(R.string.server_communication_error), null, 0, null, false, 60, null));
                }
                return;
            case 27:
                // Modes 27 and 28 delegate to handlers whose behaviour matches case 26.
                handleSubscriptionDetails(call, response);
                return;
            case 28:
                handleSubscriptionDetailsRetry(call, response);
                return;
            default:
                // Any value without a case, including modes outside 0 to 28 and 80, is treated as
                // a carrier stop request.
                handleCarrierStops(call, response);
                return;
        }
    }

    /**
     * Called by Retrofit when no response arrived, for example after a network error or a timeout.
     * Every branch that posts uses the generic server_communication_error string. Modes 8 and 12
     * post nothing, and mode 11 always uses code 10. Other modes use -2 for a timeout and -1 for
     * anything else, sent to successData in modes 6, 7, 18, 19 and 20 and to errorData elsewhere.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = mode;
        switch (i) {
            case 8:
            case 12:
                // Failures are ignored in these modes
                return;
            // The throwable's type is ignored here. Code 10 differs from the -1 that onResponse
            // uses for a missing error body in this mode.
            case 11: {
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg addMoneyError = new ErrorMsg(10, string, null, 0, null, false, 60, null);
                errorData.k(addMoneyError);
                return;
            }
            case 6:
            case 7:
            case 18:
            case 19:
            case 20: {
                // In these modes the error goes to the second live data
                int code = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg transportServiceDetailsResponse = new ErrorMsg(code, string, null, 0, null, false, 60, null);
                successData.k(transportServiceDetailsResponse);
                return;
            }
            // Covers every remaining mode, including 5. Its onResponse communication error goes
            // through a coroutine, but here the error is posted straight to errorData.
            default: {
                int code = !(t instanceof SocketTimeoutException) ? -1 : -2;
                String string = context.getString(R.string.server_communication_error);
                ErrorMsg errorMsg0 = new ErrorMsg(code, string, null, 0, null, false, 60, null);
                errorData.k(errorMsg0);
                return;
            }
        }
    }
}
