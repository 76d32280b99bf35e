// The onResponse case of ActivationCallback whose reply goes to a part not built yet (push-topic
// registration), moved here with the imports only it uses.
import app.ui.CardConstants;
import com.google.firebase.messaging.FirebaseMessaging;

            case 2:
                if (ParamChecks.checkCallResponse(call, "call", response, "response")) {
                    // Both calls run before the body is parsed, so they happen whatever result
                    // code the server returns.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(CardConstants.FCM_TOPIC);
                    FirebaseMessaging.getInstance().subscribeToTopic(CardConstants.FCM_TOPIC);
                    Object fromJson2 = new Gson().fromJson((JsonElement) response.body(), pl.bralenor.mka.imka.response.Response.class);
                    pb_2.j(fromJson2, "Gson().fromJson(response\u2026(), Response::class.java)");
                    Integer code = ((pl.bralenor.mka.imka.response.Response) fromJson2).getResult().getCode();
                    // Only a code of 0 stores the token and language and disposes; otherwise the
                    // disposable is left untouched.
                    if (code != null && code.intValue() == 0) {
                        // Token and language are written in two separate edits.
                        SharedPreferences.Editor putString = ((SharedPreferences) this.extra).edit().putString("fcm_token", ((SendRegistrationId) this.source).getRegistrationId());
                        if (putString != null) {
                            putString.apply();
                        }
                        ((SharedPreferences) this.extra).edit().putString("language", RequestFactory.currentLanguage()).apply();
                        Disposable disposable = (Disposable) this.target;
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }
                return;
