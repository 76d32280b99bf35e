// The parts of ApiHelpers.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs: fetchEvents calls PaymentUtils.buildRequest(authorizeApplication,
// requestName, json, signature), which no class has yet (events and the first load).

    public static final void fetchEvents(ImkaApi httpServices, AuthorizeApplication authorizeApplication, Context context, EventCategoriesDao eventCategoriesDao, SharedPreferences sharedPreferences, c0_2 eventsResponse) {
        PreconditionsUtil.checkNotNullParam(httpServices, "httpServices");
        PreconditionsUtil.checkNotNullParam(authorizeApplication, "authorizeApplication");
        PreconditionsUtil.checkNotNullParam(context, "context");
        PreconditionsUtil.checkNotNullParam(eventCategoriesDao, "eventCategoriesDao");
        PreconditionsUtil.checkNotNullParam(sharedPreferences, "sharedPreferences");
        Date date = new Date();
        // Formats in the device's default time zone with no offset, for example
        // "2024-01-31T13:05:09". A new formatter is made per call because SimpleDateFormat is not
        // thread-safe.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String dateTime = simpleDateFormat.format(date);
        PreconditionsUtil.checkNotNullWithSuffix(dateTime, "format.format(date)");
        EventsRequest eventsRequest = new EventsRequest(dateTime);
        JsonSerializer jsonSerializer = new JsonSerializer();
        String json = jsonSerializer.toJson(eventsRequest);
        RequestSigner requestSigner = RequestSigner.DEFAULT;
        String keyComms = String.valueOf(authorizeApplication.getKeyComms());
        RequestName requestName = RequestName.getEvents;
        String signature = WorkUtils.buildAuthorizeUrlChecked(
                authorizeApplication,
                json,
                "requestTemp",
                requestSigner,
                requestName,
                json,
                keyComms
        );
        ApiCallback2 callback = new ApiCallback2(
                eventsResponse, eventCategoriesDao, context, sharedPreferences
        );
        // A missing "getEvents" preference is sent as an empty string.
        RequestFactory.createCall(
                httpServices,
                PaymentUtils.buildRequest(authorizeApplication, requestName, json, signature),
                String.valueOf(sharedPreferences.getString("getEvents", ""))
        ).enqueue(callback);
    }

