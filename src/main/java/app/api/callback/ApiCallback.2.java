// The parts of ApiCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServiceDetailsResponse;
import pl.bralenor.mka.imka.response.cico.GetCICOTransportServicesResponse;

// ---- members ----
// (original line 185)     public final void onResponse(Call call, Response response) {
            case 1:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    GetCICOTransportServiceDetailsResponse cicoTransportResponse = new Gson().fromJson((JsonElement) response.body(), GetCICOTransportServiceDetailsResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(cicoTransportResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        successData.i(cicoTransportResponse.getData());
                    } else {
                        // The error is rebuilt from code and message only, so no other field of
                        // the mapped ErrorMsg is forwarded. Modes 2, 3, 9, 13 and 14 do the same.
                        errorData.k(new ErrorMsg(errorMsgYearMonthDay.getCode(), errorMsgYearMonthDay.getMsg(), null, 0, null, false, 60, null));
                    }
                } else {
                    String string2 = context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsgPhoneAuthDetails = new ErrorMsg(-1, string2, null, 0, null, false, 60, null);
                    errorData.k(errorMsgPhoneAuthDetails);
                }
                return;
            case 3:
                if (ResponseChecks.isSuccessful(call, "call", response, "response") && response.body() != null) {
                    GetCICOTransportServicesResponse transportServiceResponse = new Gson().fromJson((JsonElement) response.body(), GetCICOTransportServicesResponse.class);
                    errorMsgYearMonthDay = ResultErrorMapper.toErrorMsg(transportServiceResponse.getResult(), context);
                    if (errorMsgYearMonthDay.getCode() == 0) {
                        // Only the transport items are posted. A response without data posts null.
                        mutableLiveData = successData;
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
