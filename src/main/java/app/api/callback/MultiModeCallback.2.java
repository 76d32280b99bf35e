// The parts of MultiModeCallback.java that do not compile yet, unchanged and in their order; each moves back
// when its issue brings in what it needs.

// ---- imports ----
import app.work2.BackgroundActionTask;

// ---- members ----
// (original line 220)     public final void onResponse(Call call, Response response) {
            case 4:
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    AddUserResponse addUserResponse = (AddUserResponse) new ud.n_2().f((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    ErrorMsg errorMsg3 = ErrorMsgMapper.toErrorMsg(addUserResponse.getResult(), this.context);
                    if (errorMsg3.getCode() == 0) {
                        ((User) this.store).setId(addUserResponse.getData().getId());
                        UserRequest userRequest = new UserRequest(((User) this.store).getId(), ((User) this.store).getName(), ((User) this.store).getPicture(), ((User) this.store).getMaster(), ((User) this.store).getDiscounts(), ((User) this.store).getPictureType(), null, null, 192, null);
                        UserDao userDao = (UserDao) this.argument;
                        androidx.lifecycle.c0_2 addUserLiveData = (androidx.lifecycle.c0_2) this.extra;
                        io.reactivex.Observable.fromCallable(new BackgroundActionTask(userRequest, userDao, addUserLiveData, 3)).subscribeOn(vg.e_2.b).observeOn(cg.c_2.a()).subscribe(new CallbackAdapter(FunctionAdapter.ADD_USER, 21));
                        return;
                    }
                    ((androidx.lifecycle.c0_2) this.target).k(errorMsg3);
                    return;
                }
                String string3 = this.context.getString(R.string.server_communication_error);
                ((androidx.lifecycle.c0_2) this.target).k(new ErrorMsg(-1, string3, null, 0, null, false, 60, null));
                return;
            case 7:
                // Same flow as mode 6, but store already holds the UserRequest.
                if (!ParamChecks.checkCallAndResponse(call, "call", response, "response")) {
                    String string6 = this.context.getString(R.string.server_communication_error);
                    msg = new ErrorMsg(-1, string6, null, 0, null, false, 60, null);
                } else {
                    AddUserResponse addUserResponse4 = (AddUserResponse) new ud.n_2().f((com.google.gson.JsonElement) response.body(), AddUserResponse.class);
                    msg = ErrorMsgMapper.toErrorMsg(addUserResponse4.getResult(), this.context);
                    if (msg.getCode() == 0) {
                        UserRequest userRequest2 = (UserRequest) this.store;
                        UserDao userDao3 = (UserDao) this.argument;
                        androidx.lifecycle.c0_2 addUserLiveData2 = (androidx.lifecycle.c0_2) this.extra;
                        io.reactivex.Observable.fromCallable(new BackgroundActionTask(userRequest2, userDao3, addUserLiveData2, 3)).subscribeOn(vg.e_2.b).observeOn(cg.c_2.a()).subscribe(new CallbackAdapter(FunctionAdapter.ADD_USER, 21));
                        return;
                    }
                }
                ((androidx.lifecycle.c0_2) this.target).k(msg);
                return;
            case 8:
                // Parsing and saving are left to ProfilesResponseSaver in a PostJourneyBlock.
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context2 = this.context;
                    ProfileDao profileDao3 = (ProfileDao) this.argument;
                    SharedPreferences sharedPreferences2 = (SharedPreferences) this.store;
                    RequestName requestName = (RequestName) this.extra;
                    androidx.lifecycle.c0_2 profilesErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                    ProfilesResponseSaver profilesResponseSaver = new ProfilesResponseSaver(response, context2, profileDao3, sharedPreferences2, requestName, profilesErrorLiveData, null);
                    cb_2.d(kb_2.a(th.c0_2.b), null, new PostJourneyBlock(profilesResponseSaver, null), 3);
                    return;
                } else if (response.code() == 304) {
                    String string7 = this.context.getString(R.string.ok);
                    ErrorMsg errorMsg5 = new ErrorMsg(0, string7, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 profilesOkLiveData = (androidx.lifecycle.c0_2) this.target;
                    StopsAdapter stopsAdapter = new StopsAdapter(profilesOkLiveData, errorMsg5, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler = th.c0_2.a;
                    cb_2.d(kb_2.a(wh.l_2.a), null, new PostJourneyBlock(stopsAdapter, null), 3);
                    return;
                } else {
                    String string8 = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg6 = new ErrorMsg(-1, string8, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 profilesFailLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostErrorMsgLambda postErrorMsgLambda = new PostErrorMsgLambda(profilesFailLiveData, errorMsg6, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler2 = th.c0_2.a;
                    cb_2.d(kb_2.a(wh.l_2.a), null, new PostJourneyBlock(postErrorMsgLambda, null), 3);
                    return;
                }
            case 9:
                if (ParamChecks.checkCallAndResponse(call, "call", response, "response") && response.body() != null) {
                    Context context3 = this.context;
                    UserDao userDao4 = (UserDao) this.argument;
                    SharedPreferences sharedPreferences3 = (SharedPreferences) this.store;
                    RequestName requestName2 = (RequestName) this.extra;
                    androidx.lifecycle.c0_2 usersErrorLiveData = (androidx.lifecycle.c0_2) this.target;
                    UsersResponseSaver usersResponseSaver = new UsersResponseSaver(response, context3, userDao4, sharedPreferences3, requestName2, usersErrorLiveData, null);
                    cb_2.d(kb_2.a(th.c0_2.b), null, new PostJourneyBlock(usersResponseSaver, null), 3);
                    return;
                } else if (response.code() == 304) {
                    String string9 = this.context.getString(R.string.ok);
                    ErrorMsg errorMsg7 = new ErrorMsg(0, string9, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 usersOkLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostErrorMsg postErrorMsg = new PostErrorMsg(usersOkLiveData, errorMsg7, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler3 = th.c0_2.a;
                    cb_2.d(kb_2.a(wh.l_2.a), null, new PostJourneyBlock(postErrorMsg, null), 3);
                    return;
                } else {
                    String string10 = this.context.getString(R.string.server_communication_error);
                    ErrorMsg errorMsg8 = new ErrorMsg(-1, string10, null, 0, null, false, 60, null);
                    androidx.lifecycle.c0_2 usersFailLiveData = (androidx.lifecycle.c0_2) this.target;
                    PostActivationError postActivationError = new PostActivationError(usersFailLiveData, errorMsg8, null);
                    kotlinx.coroutines.CoroutineDispatcher defaultScheduler4 = th.c0_2.a;
                    cb_2.d(kb_2.a(wh.l_2.a), null, new PostJourneyBlock(postActivationError, null), 3);
                    return;
                }
