/*
 * Reconciles a batch of scanned beacons with the service's in-memory cache and database, then asks
 * the server for the course of each newly seen TI beacon. invokeSuspend runs the whole pass
 * without suspending, guarded by the service's isStarted flag, so a pass that starts while another
 * is running skips everything. Beacons whose cached entry already has a non-zero flag, or whose
 * stop is unchanged, only update stops or timestamps and are saved through the DAO. All other
 * beacons get flag 1, replace the cache entry and go on to the course request step. create and
 * invoke follow the coroutine lambda pattern: invoke builds a fresh copy bound to the given
 * continuation and runs it with Unit as the result.
 */
package app.beacon3;

import android.content.Context;

import app.billing.RequestSigner;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import beacon.db.BeaconExtDao;

import kotlin.jvm.functions.Function1;

import api.ImkaApi;

import app.injection2.PaymentUtils;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.JsonElement;
import com.google.gson.Gson;

import app.api.callback.RequestFactory;

import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.enum_.CicoDevice;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.request.Request;
import pl.bralenor.mka.imka.request.cico.CICOBeaconCourseRequest;
import pl.bralenor.mka.imka.request.cico.CicoCourseRequest;
import pl.bralenor.mka.imka.response.cico.CICOBeaconCourseResponse;
import pl.bralenor.mka.imka.response.cico.CourseData;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.service.BeaconService;

import proto.PreconditionsUtil;

import retrofit2.Response;

import suspension.SuspendLambdaBase;

import app.vision.ErrorMsgMapper;
import app.vision.GeneralUtils;

import app.work.WorkUtils;

public final class BeaconSyncCoroutine extends SuspendLambdaBase implements Function1 {

    public final BeaconService service;
    /**
     * Raw list of scanned beacons; each element is cast to BeaconEntityExt in invokeSuspend, so
     * any other element type throws ClassCastException.
     */
    public final ArrayList beacons;
    public final Context context;

    public BeaconSyncCoroutine(BeaconService service, ArrayList beacons, Context context, Continuation completion) {
        super(1, completion);
        this.service = service;
        this.beacons = beacons;
        this.context = context;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows when the resumed result carries a failure, before any service state is touched.
        GeneralUtils.throwIfFailed($result);
        BeaconService service = this.service;
        // isStarted is set here and cleared at the end, so a batch arriving while this one runs
        // returns Unit without touching the cache or database.
        if (!service.isStarted) {
            service.isStarted = true;
            ArrayList<BeaconEntityExt> list = new ArrayList<>();

            for (Object element : this.beacons) {
                BeaconEntityExt beacon = (BeaconEntityExt) element;
                // The cache is keyed by relation, so a scanned beacon is matched to the entry
                // stored for the same relation, whatever its stop.
                BeaconEntityExt globalBeacon = (BeaconEntityExt) service.cache.get(beacon.getRelation());
                if (globalBeacon != null) {
                    // A cached entry with a non-zero flag (1 while pending, 2 after a course
                    // reply) only takes the new stops; its course is not requested again.
                    if (globalBeacon.getFlag() != 0) {
                        globalBeacon.setCurrentStop(beacon.getCurrentStop());
                        globalBeacon.setNextStop(beacon.getNextStop());
                        BeaconEntityExt tracked = service.beaconEntity;
                        // When the service tracks a beacon, only a tracked beacon with the same
                        // relation is updated and stored, with the current time. A tracked beacon
                        // on another relation means nothing is stored for this scan.
                        if (tracked != null) {
                            if (tracked.getRelation() == globalBeacon.getRelation()) {
                                if (service.beaconEntity != null) {
                                    service.beaconEntity.setCurrentStop(beacon.getCurrentStop());
                                }
                                if (service.beaconEntity != null) {
                                    service.beaconEntity.setNextStop(beacon.getNextStop());
                                }
                                if (service.beaconEntity != null) {
                                    service.beaconEntity.setLastTime(new Date().getTime());
                                }
                                BeaconExtDao dao = service.getBeaconEntityExtDao();
                                BeaconEntityExt current = service.beaconEntity;
                                // Throws if the tracked beacon became null between the checks
                                // above and the insert.
                                PreconditionsUtil.checkNotNull(current);
                                dao.insert(current);
                            }
                            continue;
                        }
                        // With no tracked beacon, the cached entry keeps the new stops, takes the
                        // scan's time and is written back.
                        globalBeacon.setLastTime(beacon.getLastTime());
                        service.getBeaconEntityExtDao().insert(globalBeacon);
                        continue;
                    }
                    // A flag-0 entry at the same stop only refreshes its time; a different stop
                    // falls through and is treated as new. Example: cached stop 5 and scanned stop
                    // 5 gives a timestamp update only, while scanned stop 6 gives flag 1 and a
                    // course request.
                    if (globalBeacon.getCurrentStop() == beacon.getCurrentStop()) {
                        globalBeacon.setLastTime(beacon.getLastTime());
                        service.getBeaconEntityExtDao().insert(globalBeacon);
                        continue;
                    }
                }
                // new beacon or a known one that moved to another stop
                beacon.setFlag(1);
                list.add(beacon);
                // The scanned object replaces the cache entry, so the next batch finds flag 1 and
                // the new stop for this relation.
                service.cache.put(beacon.getRelation(), beacon);
            }

            ArrayList<BeaconEntityExt> tiBeacons = new ArrayList<>();
            for (BeaconEntityExt beacon : list) {
                if (beacon.getDeviceType() == CicoDevice.TI.getValue()) {
                    tiBeacons.add(beacon);
                }
            }

            ArrayList<BeaconEntityExt> tbusBeacons = new ArrayList<>();
            for (BeaconEntityExt beacon : list) {
                if (beacon.getDeviceType() == CicoDevice.TBUS.getValue()) {
                    tbusBeacons.add(beacon);
                }
            }

            // Only TI beacons get course requests and are added to service.items.
            if (!tiBeacons.isEmpty()) {
                Context context = this.context;
                for (BeaconEntityExt beacon : tiBeacons) {
                    // Beacons without a UUID get no request and keep flag 1, but are still
                    // appended to service.items below.
                    if (beacon.getUuid() != null) {
                        long relation = beacon.getRelation();
                        long currentStop = beacon.getCurrentStop();
                        String deviceId = String.valueOf(beacon.getDeviceId());
                        new CicoCourseRequest(relation, currentStop, deviceId);
                        String uuid = beacon.getUuid();
                        PreconditionsUtil.checkNotNull(uuid);
                        // The request body is only the beacon UUID, serialized to JSON with Gson.
                        CICOBeaconCourseRequest courseRequest = new CICOBeaconCourseRequest(uuid);
                        String json = new Gson().toJson(courseRequest);
                        RequestSigner signer = RequestSigner.defaultInstance;
                        AuthorizeApplication application = service.authorizeApplication;
                        CoursesItem course = null;
                        // authorizeApplication is a lateinit field; each read is checked so a
                        // missing value raises the lateinit error rather than a
                        // NullPointerException.
                        if (application == null) {
                            PreconditionsUtil.throwLateinitError("authorizeApplication");
                            throw null;
                        }
                        String keyComms = String.valueOf(application.getKeyComms());
                        RequestName requestName = RequestName.getCICOBeaconCourse;
                        AuthorizeApplication signingApplication = service.authorizeApplication;
                        if (signingApplication == null) {
                            PreconditionsUtil.throwLateinitError("authorizeApplication");
                            throw null;
                        }
                        // The JSON body, the application's communication key and the request name
                        // feed the authorization string, which is then placed with the body into
                        // the request envelope.
                        String authorization = WorkUtils.buildAuthorizeUrlChecked(signingApplication, json, "requestTemp", signer, requestName, json, keyComms);
                        AuthorizeApplication requestApplication = service.authorizeApplication;
                        if (requestApplication == null) {
                            PreconditionsUtil.throwLateinitError("authorizeApplication");
                            throw null;
                        }
                        Request request = PaymentUtils.buildCardRequest(requestApplication, requestName, json, authorization);
                        try {
                            ImkaApi httpServices = service.dispatcher;
                            if (httpServices == null) {
                                PreconditionsUtil.throwLateinitError("httpServices");
                                throw null;
                            }
                            // execute() performs the HTTP call synchronously on the thread running
                            // this coroutine.
                            Response response = RequestFactory.createCall(httpServices, request).execute();
                            // Flag 0 once the call returns and 2 with a body. A later batch then
                            // compares stops (0) or refreshes them (2). If the call or the parsing
                            // throws, the flag is 0.
                            beacon.setFlag(0);
                            // Flag 2 is set for any successful reply with a body, even when the
                            // result below maps to a non-zero code.
                            if (response.isSuccessful() && response.body() != null) {
                                beacon.setFlag(2);
                                CICOBeaconCourseResponse courseResponse = (CICOBeaconCourseResponse) new Gson()
                                        .fromJson((JsonElement) response.body(), CICOBeaconCourseResponse.class);
                                // Only a result mapping to code 0 saves the beacon; a reply
                                // without data still saves it, with a null course.
                                if (ErrorMsgMapper.toErrorMsg(courseResponse.getResult(), context).getCode() == 0) {
                                    CourseData data = courseResponse.getData();
                                    if (data != null) {
                                        course = data.getCourse();
                                    }
                                    beacon.setCourse(course);
                                    service.getBeaconEntityExtDao().insert(beacon);
                                }
                            }
                        } catch (Exception e) {
                            // request and parsing errors leave flag 0, as an unsuccessful reply does
                            beacon.setFlag(0);
                        }
                        service.isStarted = false;
                    }
                }
                // Every TI beacon in this batch, answered or not, is appended to service.items.
                service.items.addAll(tiBeacons);
            }
            // Clears the guard so the next batch can run.
            this.service.isStarted = false;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Copies the captured service, beacons and context into a new instance bound to the given
        // continuation.
        return new BeaconSyncCoroutine(this.service, this.beacons, this.context, completion);
    }

    @Override
    public final Object invoke(Object value) {
        // The copy runs at once with Unit as the prior result, so throwIfFailed passes; since the
        // body never suspends, Unit is returned.
        BeaconSyncCoroutine coroutine = (BeaconSyncCoroutine) this.create((Continuation) value);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
