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
