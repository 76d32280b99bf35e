/*
 * Runs, as one coroutine step, the start-up round of data requests for MainViewModel, one after
 * another in a single pass. Every request reads its API service, authorization object, DAOs and
 * shared preferences from the owner, so those must already be set when this job runs. Several
 * requests are built here directly. Each one pairs a request name with an empty JSON body, the
 * card id and a value derived from the authorization key. It is then wrapped in a Retrofit Call
 * with a string read from preferences and enqueued with a callback that receives the target DAO.
 * The rest go through helper methods given the same dependencies. Two requests depend on the
 * account: the user image needs one, and the CICO settings are skipped only for a light account.
 */
package app.beacon;

import android.content.Context;
import android.content.SharedPreferences;

import api.ImkaApi;

import app.api.callback.ApiCallback2;
import app.api.callback.RequestFactory;
import app.api.callback.ResponseCallback2;
import app.billing.RequestSigner;
import app.injection2.PaymentUtils;
import app.notifications.db.NotificationStatements;
import app.storage.OperatorDao3;
import app.storage.TrainStopDao;
import app.ticketing.BaseAccountRepository;
import app.device.CtaConverter;
import app.work.WorkUtils;
import app.vision.ComparisonHelpers;
import app.vision.GeneralUtils;
import app.vision.MiscUtils;
import app.vision.PlacesRequestSender;
import app.vision.RequestHelpers;
import app.vision.RequestSender;
import cico.CICOSettingsDao;
import settings.GetCICOSettingsDao;

import continuations.SuspendLambdaBase;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import proto.ApiHelpers;
import proto.BuildFlags;
import kotlin.Unit;

import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.enum_.RequestName;

import retrofit2.Call;

/**
 * Carries only the owner, context and function; create copies these three into a new instance for
 * each continuation.
 */
public final class InitialDataLoader extends SuspendLambdaBase implements Function1 {

    public final MainViewModel owner;
    public final Context context;
    /**
     * Passed unchanged to owner.fetchRalleVexHarvested as the last step.
     */
    public final Function function;

    public InitialDataLoader(MainViewModel viewModel, Context context, Function function, Continuation continuation) {
        super(1, continuation);
        this.owner = viewModel;
        this.context = context;
        this.function = function;
    }

    @Override
    public Continuation create(Continuation continuation) {
        return new InitialDataLoader(owner, context, function, continuation);
    }

    @Override
    public Object invoke(Object obj) {
        // A new instance is bound to the continuation, run with Unit as input, and its result is
        // returned as is.
        return ((InitialDataLoader) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        GeneralUtils.throwIfFailed(result);

        MainViewModel viewModel = owner;
        Context context = this.context;
        // getClass() makes a null owner throw NullPointerException before any request starts.
        viewModel.getClass();
        BuildFlags.checkNotNullParam(context, "context");

        // Only the image request depends on this check; with a null account it is skipped, but
        // every later request still runs.
        if (viewModel.account != null) {
            ImkaApi httpServices3 = viewModel.httpServices3;
            AuthorizeApplication authorizeApplication = viewModel.authorizeApplication;
            BaseAccountRepository baseRepository = viewModel.mainRepository;
            RequestName getUserImageBinary = RequestName.getUserImageBinary;
            RequestFactory.requestUserImage(
                    context,
                    httpServices3,
                    authorizeApplication,
                    baseRepository.accountDao,
                    baseRepository.sharedPreferences,
                    getUserImageBinary
            );
        }

        // Account data is requested whether or not an account is loaded, and the vehicle DAO is
        // passed along with the account DAO.
        RequestFactory.fetchAccountData(
                context,
                owner.httpServices3,
                owner.authorizeApplication,
                owner.mainRepository.accountDao,
                owner.mainRepository.sharedPreferences,
                RequestName.GetAccountData,
                owner.mainRepository.vehicleDao
        );

        // This is the only request here that also receives the owner's ticketsLiveData, together
        // with the update-tickets DAO.
        CtaConverter.requestTickets(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                owner.mainRepository.ticketDao,
                owner.ticketsLiveData,
                owner.mainRepository.sharedPreferences,
                owner.discountInteraction,
                null,
                owner.mainRepository.updateTicketsDao,
                false
        );

        ImkaApi httpServices4 = owner.httpServices3;
        RequestName getProfiles = RequestName.getProfiles;
        // Profiles and profile users share one shape: request name, empty JSON body, the card id
        // as text, and the buildAuthorizeUrl value computed over the same name, body and key.
        String cardId = String.valueOf(owner.authorizeApplication.getCardId());
        String profilesBody = "{}";
        // This one defaultInstance is reused through the local by the profile-users, operators and
        // train-stop requests further down.
        RequestSigner requestSigner = RequestSigner.defaultInstance;
        String keyComms = String.valueOf(owner.authorizeApplication.getKeyComms());
        RequestSender.sendRequest(
                httpServices4,
                RequestFactory.buildRequest(
                        getProfiles,
                        profilesBody,
                        cardId,
                        WorkUtils.buildAuthorizeUrl(
                                owner.authorizeApplication,
                                requestSigner,
                                getProfiles,
                                profilesBody,
                                keyComms
                        )
                ),
                context,
                owner.mainRepository.profileDao,
                owner.mainRepository.sharedPreferences,
                getProfiles,
                null
        );

        ImkaApi httpServices5 = owner.httpServices3;
        RequestName getProfileUsers = RequestName.getProfileUsers;
        String cardId2 = String.valueOf(owner.authorizeApplication.getCardId());
        String profileUsersBody = "{}";
        String keyComms2 = String.valueOf(owner.authorizeApplication.getKeyComms());
        // Goes through sendRequestForUsers into the user DAO, not the profile DAO used just above.
        RequestSender.sendRequestForUsers(
                httpServices5,
                RequestFactory.buildRequest(
                        getProfileUsers,
                        profileUsersBody,
                        cardId2,
                        WorkUtils.buildAuthorizeUrl(
                                owner.authorizeApplication,
                                requestSigner,
                                getProfileUsers,
                                profileUsersBody,
                                keyComms2
                        )
                ),
                context,
                owner.mainRepository.userDao,
                owner.mainRepository.sharedPreferences,
                getProfileUsers,
                null
        );

        RequestFactory.fetchWallet(
                owner.httpServices3,
                owner.authorizeApplication,
                owner.mainRepository.walletDao,
                context,
                owner.mainRepository.sharedPreferences,
                null
        );

        ImkaApi httpServices6 = owner.httpServices3;
        RequestName getSocialGroup = RequestName.getSocialGroup;
        // The third argument is the string stored under the request's enum name, read with an
        // empty default.
        Call socialGroupCall = RequestFactory.createCall(
                httpServices6,
                RequestFactory.buildRequest(
                        getSocialGroup,
                        "{}",
                        String.valueOf(owner.authorizeApplication.getCardId()),
                        WorkUtils.buildAuthorizeUrl(
                                owner.authorizeApplication,
                                RequestSigner.defaultInstance,
                                getSocialGroup,
                                "{}",
                                String.valueOf(owner.authorizeApplication.getKeyComms())
                        )
                ),
                String.valueOf(owner.mainRepository.sharedPreferences.getString(getSocialGroup.name(), ""))
        );
        // enqueue returns at once; the response arrives later in the callback, which gets the
        // discount DAO and the same preferences.
        socialGroupCall.enqueue(new ApiCallback2(context, owner.mainRepository.discountDao, owner.mainRepository.sharedPreferences, getSocialGroup, 9));

        // These locals are read from the owner before the synchronized block, so the lock covers
        // only signing, building and enqueueing.
        ImkaApi operatorServices = owner.httpServices3;
        AuthorizeApplication operatorAuthorization = owner.authorizeApplication;
        OperatorDao3 operatorDao = owner.mainRepository.operatorDao;
        SharedPreferences operatorPreferences = owner.mainRepository.sharedPreferences;
        // The operators request is built and enqueued while holding the RequestFactory class lock
        synchronized (RequestFactory.class) {
            RequestName getOperators = RequestName.getOperators;
            // Here the signature is computed inline: composeRequest combines the request name,
            // card id and empty body, and sign applies the key as text. Other requests take this
            // argument from buildAuthorizeUrl instead.
            String signature = requestSigner.sign(
                    String.valueOf(operatorAuthorization.getKeyComms()),
                    requestSigner.composeRequest(getOperators, String.valueOf(operatorAuthorization.getCardId()), "{}")
            );
            // The stored string is read under the key getOperatorsnew, not under the enum name as
            // in the social-group request.
            Call operatorsCall = RequestFactory.createCall(
                    operatorServices,
                    RequestFactory.buildRequest(
                            getOperators,
                            "{}",
                            String.valueOf(operatorAuthorization.getCardId()),
                            signature
                    ),
                    String.valueOf(operatorPreferences.getString("getOperatorsnew", ""))
            );
            // The train-stop request below uses the same callback type, with its own DAO and a
            // different number.
            operatorsCall.enqueue(new ResponseCallback2(operatorDao, 1, operatorPreferences));
        }

        RequestHelpers.fetchFirstStep(
                owner.httpServices3,
                owner.authorizeApplication,
                owner.mainRepository.organizatorDao,
                owner.discountInteraction,
                context,
                null,
                32
        );

        // Parking data and parking statistics are two separate calls, and only the first one
        // receives shared preferences.
        ComparisonHelpers.loadParkingData(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                owner.mainRepository.parkingDao,
                owner.mainRepository.sharedPreferences
        );

        ComparisonHelpers.loadParkingStats(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                owner.mainRepository.parkingStatsDao
        );

        ApiHelpers.fetchEvents(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                owner.mainRepository.eventCategoriesDao,
                owner.mainRepository.sharedPreferences,
                null
        );

        ImkaApi trainStopServices = owner.httpServices3;
        AuthorizeApplication trainStopAuthorization = owner.authorizeApplication;
        TrainStopDao trainStopDao = owner.mainRepository.trainStopDao;
        SharedPreferences trainStopPreferences = owner.mainRepository.sharedPreferences;
        RequestName getTrainsStops = RequestName.GetTrainsStops;
        // Built with PaymentUtils.buildCardRequest instead of buildRequest and enqueued directly
        // without a local; its stored string comes from the key GetTrainsStopsnew.
        RequestFactory.createCall(
                trainStopServices,
                PaymentUtils.buildCardRequest(
                        trainStopAuthorization,
                        getTrainsStops,
                        "{}",
                        WorkUtils.buildAuthorizeUrl(
                                trainStopAuthorization,
                                requestSigner,
                                getTrainsStops,
                                "{}",
                                String.valueOf(trainStopAuthorization.getKeyComms())
                        )
                ),
                String.valueOf(trainStopPreferences.getString("GetTrainsStopsnew", ""))
        ).enqueue(new ResponseCallback2(trainStopDao, 2, trainStopPreferences));

        MiscUtils.getPaymentCards(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                null,
                owner.mainRepository.paymentCardDao,
                owner.mainRepository.sharedPreferences,
                null,
                72
        );

        // Active parking is loaded through the owner's own method, with its flag set to false.
        owner.loadActiveParking(context, false);

        // CICO settings are fetched when no account is loaded or the account is not a light one
        Account account = owner.account;
        // Worked cases: a null account makes the request; an account whose isLight() is true skips
        // it; an account whose isLight() is false makes it.
        if (account == null || !account.isLight()) {
            ImkaApi httpServices7 = owner.httpServices3;
            AuthorizeApplication authorizeApplication = owner.authorizeApplication;
            SharedPreferences sharedPreferences = owner.mainRepository.sharedPreferences;
            GetCICOSettingsDao getCICOSettingsDao = owner.mainRepository.getCICOSettingsDao;
            CICOSettingsDao cicoSettingsDao = owner.mainRepository.cicoSettingsDao;

            // These checks run only on this branch, before the key is read and the call is built.
            BuildFlags.checkNotNullParam(httpServices7, "httpServices");
            BuildFlags.checkNotNullParam(authorizeApplication, "authorizeApplication");
            BuildFlags.checkNotNullParam(context, "context");
            BuildFlags.checkNotNullParam(sharedPreferences, "sharedPreferences");
            BuildFlags.checkNotNullParam(getCICOSettingsDao, "getCICOSettingsDao");
            BuildFlags.checkNotNullParam(cicoSettingsDao, "cicoSettingsDao");

            String keyComms3 = String.valueOf(authorizeApplication.getKeyComms());
            RequestName getCICOSettings = RequestName.getCICOSettings;
            Call cicoSettingsCall = RequestFactory.createCall(
                    httpServices7,
                    PaymentUtils.buildCardRequest(
                            authorizeApplication,
                            getCICOSettings,
                            "{}",
                            WorkUtils.buildAuthorizeUrl(
                                    authorizeApplication,
                                    RequestSigner.defaultInstance,
                                    getCICOSettings,
                                    "{}",
                                    keyComms3
                            )
                    ),
                    sharedPreferences.getString("getCICOSettings", "")
            );
            // The callback receives both CICO DAOs and the preferences.
            cicoSettingsCall.enqueue(new ApiCallback2(context, getCICOSettingsDao, cicoSettingsDao, sharedPreferences, 10));
        }

        // Operator messages are requested in every account state, after the CICO decision has been
        // made.
        ImkaApi httpServices8 = owner.httpServices3;
        AuthorizeApplication authorizeApplication2 = owner.authorizeApplication;
        SharedPreferences sharedPreferences3 = owner.mainRepository.sharedPreferences;
        NotificationStatements operatorMessageDao = owner.mainRepository.operatorMessageDao;

        BuildFlags.checkNotNullParam(httpServices8, "httpServices");
        BuildFlags.checkNotNullParam(authorizeApplication2, "authorizeApplication");
        BuildFlags.checkNotNullParam(context, "context");
        BuildFlags.checkNotNullParam(sharedPreferences3, "sharedPreferences");
        BuildFlags.checkNotNullParam(operatorMessageDao, "operatorMessageDao");

        String keyComms4 = String.valueOf(authorizeApplication2.getKeyComms());
        RequestName getOperatorMessages = RequestName.getOperatorMessages;
        Call operatorMessagesCall = RequestFactory.createCall(
                httpServices8,
                PaymentUtils.buildCardRequest(
                        authorizeApplication2,
                        getOperatorMessages,
                        "{}",
                        WorkUtils.buildAuthorizeUrl(
                                authorizeApplication2,
                                RequestSigner.defaultInstance,
                                getOperatorMessages,
                                "{}",
                                keyComms4
                        )
                ),
                String.valueOf(sharedPreferences3.getString("getOperatorMessages", ""))
        );
        // The callback's first DAO slot is null here, whereas the social-group callback fills it
        // with the discount DAO.
        operatorMessagesCall.enqueue(new ApiCallback2(context, null, operatorMessageDao, sharedPreferences3, 2));

        // Active journeys are loaded with the owner's liveDataForHandler1 plus two null arguments.
        WorkUtils.loadActiveJourneys(
                owner.httpServices3,
                owner.authorizeApplication,
                context,
                owner.mainRepository.sharedPreferences,
                owner.mainRepository.journeysActiveDao,
                owner.liveDataForHandler1,
                null,
                null
        );

        owner.fetchRalleVexHarvested(context, function);

        // Returns as soon as every request has been started; the enqueued calls may complete after
        // this point.
        return Unit.INSTANCE;
    }
}
