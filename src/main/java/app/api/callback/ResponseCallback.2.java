// The parts of ResponseCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import pl.bralenor.mka.imka.entity.LanriTraAndMsgResponse;
import pl.bralenor.mka.imka.response.map.GetTransportLocationDetailsResponse;
import pl.bralenor.mka.imka.response.map.TransportLocationDetails;
import pl.bralenor.mka.imka.response.map.TransportLocationDetailsResponseErrorMsg;
import pl.bralenor.mka.imka.ui.MainActivity;

// ---- members ----
    /**
     * Fixes callbackType at 5, which has no case of its own, so this instance always takes the
     * default card branch.
     */
    public ResponseCallback(MainActivity activity, c0_2 liveData) {
        this.callbackType = 5;
        this.liveData = liveData;
        this.context = activity;
    }

// (original line 85)     public void onFailure(Call call, Throwable t) {
            // Type 2 wraps the error in a transport-details result and hands it to liveData.i
            // instead of liveData.k, matching the success path of the same type.
            case 2:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");

                // -2 -> connection timeout error code, -1 -> generic communication error
                int errorCode3 = t instanceof java.net.SocketTimeoutException ? -2 : -1;

                String errorMessage3 = context.getString(R.string.server_communication_error);
                PreconditionsUtil.checkNotNullWithSuffix(errorMessage3, "context.getString(R.stri\u2026rver_communication_error)");
                ErrorMsg errorMessage4 = new ErrorMsg(errorCode3, errorMessage3, null, 0, null, false, 60, null);
                liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMessage4, 1, null));
                break;
            // The card branch ignores the exception type and always reports the card download
            // error, with no timeout distinction.
            default:
                PreconditionsUtil.checkNotNullParam(call, "call");
                PreconditionsUtil.checkNotNullParam(t, "t");
                c0_2 liveData = this.liveData;
                String errorMessage5 = context.getString(R.string.error_download_kk_card);

                ErrorMessage errorMessage6 = new ErrorMessage(errorMessage5);
                liveData.k(new LanriTraAndMsgResponse(null, errorMessage6, 1, null));
                break;


// (original line 172)     public void onResponse(Call call, Response response) {
                case 2: {
                    // Type 2 also requires a non-null body before deserializing; otherwise it
                    // falls to the generic -1 error.
                    if (ParamChecks.areNotNull(call, "call", response, "response") && response.body() != null) {

                        GetTransportLocationDetailsResponse transportLocationDetailsResponse = (GetTransportLocationDetailsResponse) new JsonSerializer().fromJson((JsonElement) response.body(), GetTransportLocationDetailsResponse.class);

                        ErrorMsg errorMsgTransport = ErrorMsgMapper.toErrorMsg(transportLocationDetailsResponse.getResult(), context);
                        // Code 0 passes the location data together with its ErrorMsg; any other
                        // code passes null data with the error.
                        if (errorMsgTransport.getCode() == 0) {
                            c0_2 liveData = this.liveData;
                            TransportLocationDetails transportLocationDetails = transportLocationDetailsResponse.getData();

                            liveData.i(new TransportLocationDetailsResponseErrorMsg(transportLocationDetails, errorMsgTransport));
                        } else {
                            this.liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMsgTransport, 1, null));
                        }
                    } else {
                        String errorMsg = context.getString(R.string.server_communication_error);
                        PreconditionsUtil.checkNotNullWithSuffix(errorMsg, "context.getString(R.stri\u2026rver_communication_error)");
                        ErrorMsg errorMsg1 = new ErrorMsg(-1, errorMsg, null, 0, null, false, 60, null);
                        this.liveData.i(new TransportLocationDetailsResponseErrorMsg(null, errorMsg1, 1, null));
                    }

                    break;
                }
                default: {
                    PreconditionsUtil.checkNotNullParam(call, "call");
                    PreconditionsUtil.checkNotNullParam(response, "response");
                    c0_2 liveData = this.liveData;
                    // A null body is reported as missing card permission before the HTTP status is
                    // looked at.
                    if (response.body() == null) {
                        String str5 = context.getString(R.string.no_permission_for_kk_card);
                        ErrorMessage errorMessage9 = new ErrorMessage(str5);
                        liveData.k(new LanriTraAndMsgResponse(null, errorMessage9, 1, null));
                    } else if (response.isSuccessful()) {
                        Object obj1 = new JsonSerializer().fromJson((JsonElement) response.body(), LanriTraResponse.class);
                        PreconditionsUtil.checkNotNullWithSuffix(obj1, "Gson().fromJson(response\u2026CardResponse::class.java)");
                        LanriTraResponse LanriTraResponse = (LanriTraResponse) obj1;
                        if (LanriTraResponse.getContract() != null) {
                            this.liveData.k(new LanriTraAndMsgResponse(LanriTraResponse, null, 2, null));
                            return;
                        }
                        c0_2 liveData2 = this.liveData;
                        String str6 = context.getString(R.string.error_download_kk_card);

                        ErrorMessage errorMessage7 = new ErrorMessage(str6);
                        liveData2.k(new LanriTraAndMsgResponse(null, errorMessage7, 1, null));
                    } else {
                        c0_2 liveData2 = this.liveData;
                        String str7 = context.getString(R.string.error_download_kk_card);
                        ErrorMessage errorMessage8 = new ErrorMessage(str7);
                        liveData2.k(new LanriTraAndMsgResponse(null, errorMessage8, 1, null));
                    }

                    break;
                }
