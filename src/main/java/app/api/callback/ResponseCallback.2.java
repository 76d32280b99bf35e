// The parts of ResponseCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import pl.bralenor.mka.imka.entity.LanriTraAndMsgResponse;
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
