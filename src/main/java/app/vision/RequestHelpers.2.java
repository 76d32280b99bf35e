// The parts of RequestHelpers.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import app.api.callback.JourneysCallback;
import app.storage.OrganizatorDao;

// ---- members ----
    // Bit 0x20 of defaults drops responseData, bit 0x40 sets the callback flag.
    public static void fetchFirstStep(ImkaApi httpServices, AuthorizeApplication authorizeApplication, OrganizatorDao organizatorDao, androidx.lifecycle.c0_2 errorMsg, Context context, androidx.lifecycle.c0_2 responseData, int defaults) {
        // The mask is applied before the null checks, and responseData is never checked, so it may
        // be null here.
        if ((defaults & 32) != 0) {
            responseData = null;
        }
        boolean callbackFlag = (defaults & 64) != 0;
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(organizatorDao, "organizatorDao");
        PreconditionsUtil.checkNotNullParam(errorMsg, "_errorMsg");
        PreconditionsUtil.checkNotNullParam(context, "context");
        RequestSigner requestSigner = RequestSigner.INSTANCE;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName requestName = RequestName.goFirstStep;
        // The first step sends an empty JSON object both for signing and as the request.
        WorkUtils.createApiCall(authorizeApplication, requestName, "{}", WorkUtils.buildAuthorizeUrl(authorizeApplication, requestSigner, requestName, "{}", keyComms), httpServices).enqueue(new JourneysCallback(callbackFlag, context, errorMsg, responseData, organizatorDao));
    }
