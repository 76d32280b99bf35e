// onResponse cases of ActivationCallback whose replies go to parts not built yet (parkings sync,
// push-topic registration, SPP exclusions), moved here unchanged with the imports only they use.
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.SppExclusionDao;
import app.parking.dao2.ParkingDaoImpl;
import app.ui.CardConstants;
import app.ui.PostJourneyBlock;
import com.google.firebase.messaging.FirebaseMessaging;
import app.vision.cb_2;
import app.vision.kb_2;

            case 0:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    cb_2.d(kb_2.a(th.c0_2.b), null, new PostJourneyBlock(new ParkingsSync(response, (Context) this.source, (ParkingDaoImpl) this.target, (SharedPreferences) this.extra, null), null), 3);
                    return;
                }
                return;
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
            case 3:
                if (ParamChecks.checkCallResponse(call, "call", response, "response") && response.body() != null) {
                    // Both exclusion DAOs go to one block, so global and SPP exclusions are cached
                    // from the same response.
                    cb_2.d(kb_2.a(th.c0_2.b), null, new PostJourneyBlock(new CacheSppExclusions(response, (GlobalExclusionDaoImpl) this.source, (SppExclusionDao) this.target, (SharedPreferences) this.extra, null), null), 3);
                    return;
                }
                return;
