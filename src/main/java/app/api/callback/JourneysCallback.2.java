// The parts of JourneysCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import steps.NextStepsStore;

// ---- members ----
// (original line 95)     public final void onResponse(Call call, Response response) {
            default:
                {
                    c0_2 target;
                    if (ResponseChecks.isSuccessful(call, "call", response, "response")) {
                        // Type 1 does not check the body for null. A null parse result fails the
                        // non-null check below.
                        Object parsed = new Gson().fromJson((JsonElement) response.body(), NextStepResponse.class);
                        NullChecks.checkNotNullExpressionValue(parsed, "Gson().fromJson(response\u2026StepResponse::class.java)");
                        NextStepResponse stepResponse = (NextStepResponse) parsed;
                        ErrorMsg msg = ErrorMsgMapper.toErrorMsg(stepResponse.getResult(), context);
                        if (msg.getCode() != 0) {
                            // Code 9 is always posted; other error codes only with showErrors.
                            if (!showErrors && msg.getCode() != 9) {
                                return;
                            }
                            errorLiveData.k(msg);
                            return;
                        }
                        NextStepsResponse data = stepResponse.getData();
                        if (data != null) {
                            // Steps are stored before any live data is updated, and even when
                            // successLiveData is null.
                            NextStepsStore.saveSteps(data, (OrganizatorDao) dao, null, 4);
                        }
                        target = successLiveData;
                        if (target == null) {
                            return;
                        }
                        NextStepsResponse stepsData = stepResponse.getData();
                        if (stepsData != null) {
                            // Stays null when the response had no data, and null is then posted as
                            // the steps.
                            value = stepsData.getSteps();
                        }
                    } else {
                        // A failed HTTP response is silent unless showErrors is set.
                        if (!showErrors) {
                            return;
                        }
                        String string = context.getString(R.string.server_communication_error);
                        NullChecks.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rver_communication_error)");
                        value = new ErrorMsg(-1, string, null, 0, null, false, 60, null);
                        target = errorLiveData;
                    }
                    target.k(value);
                    return;
                }

    public JourneysCallback(boolean showErrors, Context context, c0_2 errorLiveData, c0_2 successLiveData, OrganizatorDao organizatorDao) {
        type = 1;
        this.showErrors = showErrors;
        this.context = context;
        this.errorLiveData = errorLiveData;
        this.successLiveData = successLiveData;
        dao = organizatorDao;
    }
