/*
 * Shows the user's payment cards and, when the account allows it, organizer wallets, and handles
 * the screens opened from here. onCreate requests acceptable payments and payment cards when a
 * connection is available. It sets up the two lists, sends a PKT wizard request for organizers,
 * and registers LiveData observers whose PaymentMethodsCallback handlers react to view model
 * updates. onActivityResult branches on the request code to add a card, open settings for returned
 * cards, delete a card locally or reload the list. The view model's isLoading field holds the
 * set_parking_payment_method extra. It is forwarded to the settings screen and closes this screen
 * after a 1002 result.
 */
package pl.bralenor.mka.imka.ui.settings;

import app.beacon.PaymentMethodsViewModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MultiViewTypeAdapter;
import adapter.OrganizerInteraction;
import adapter.PaymentCardInteraction;

import app.vision.MiscUtils;

import app.payments.PaymentMethodsCallback;
import app.payments.PaymentMethodsFunction;

import checks.BuildFlags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import network.NetworkChecker;

import androidx.sqlite.db.SupportSQLiteStatement;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.Account;
import pl.bralenor.mka.imka.entity.AuthorizeApplication;
import pl.bralenor.mka.imka.entity.PaymentCard;
import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;
import pl.bralenor.mka.imka.enum_.RequestName;
import pl.bralenor.mka.imka.enum_.TransactionType;
import pl.bralenor.mka.imka.request.wizard.CDMWizzardNextStepRequest;
import pl.bralenor.mka.imka.ui.BasedActivity;

import app.ui.UiUtils;

import app.storage.PaymentMethodDaoImpl;

import app.ticketing.PaymentRepository;

import app.api.callback.NextStepCallback;
import app.api.callback.ServiceUtils;

import app.work.WorkUtils;

import app.billing.RequestSigner;

import app.planner.ObserverWrapper;

import api.ImkaApi;

import com.google.gson.Gson;

import views.ViewIds;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PaymentMethodsActivity extends BasedActivity implements OrganizerInteraction, PaymentCardInteraction {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Assigned only when the organizer section is shown, so it stays null when there is no account
     * or for a light account without a T-purse.
     */
    public MultiViewTypeAdapter organizersAdapter;

    public MultiViewTypeAdapter paymentCardsAdapter;

    /**
     * Built on the first getPaymentViewModel call and then reused, so every call in this activity
     * works on the same view model instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(
            new PaymentMethodsFunction(this, 0)
    );

    public final PaymentMethodsViewModel getPaymentViewModel() {
        return (PaymentMethodsViewModel) viewModelLazy.getValue();
    }

    /**
     * Maps a view id to its View. Only views that were found are stored, so an id missing from the
     * layout is looked up again on every call.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Returns the cached view or falls back to findViewById and caches a non-null result. Before
     * setContentView it returns null and caches nothing, so it must only be used after the layout
     * is set.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = viewCache;
        Integer num = Integer.valueOf(i);
        View cachedView = (View) linkedHashMap.get(num);
        if (cachedView == null) {
            View findViewById = findViewById(i);
            if (findViewById != null) {
                linkedHashMap.put(num, findViewById);
                return findViewById;
            }
            return null;
        }
        return cachedView;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_methods);


        PaymentMethodsViewModel paymentViewModel = getPaymentViewModel();


        // The acceptable-payments request is only sent when a connection is available. Offline,
        // this step is skipped without an error.
        if (NetworkChecker.checkConnection(this, false, false, 4)) {
            ImkaApi httpServices = paymentViewModel.httpServices6;
            AuthorizeApplication authorizeApplication = paymentViewModel.authorizeApplication;
            PaymentRepository paymentMethodsRepository = paymentViewModel.paymentMethodsRepository;
            // Uses httpServices6, while the organizer wizard request below uses the view model's
            // httpServices field.
            ServiceUtils.requestAcceptablePayments(
                    httpServices,
                    authorizeApplication,
                    paymentMethodsRepository.sharedPreferences,
                    paymentMethodsRepository.acceptablePaymentsDao,
                    null,
                    com.facebook.login.h_2.Y,
                    com.facebook.login.h_2.Z,
                    this
            );
        }

        // Defaults to false when the extra is absent. The value is kept on the view model so
        // openPaymentSettings can forward it and the 1002 result branch can decide whether to
        // close the screen.
        boolean booleanExtra = getIntent().getBooleanExtra("set_parking_payment_method", false);
        getPaymentViewModel().isLoading = booleanExtra;
        // Without an account, the organizer list gets no adapter, no request and no observer; only
        // the payment card part below is set up.
        if (getPaymentViewModel().account != null) {
            Account account = paymentViewModel.account;
            BuildFlags.checkNotNull(account);
            // Light accounts without a T-purse get no organizer wallets
            boolean showOrganizers = true;
            // A non-light account always shows organizers; for a light account the T-purse flag
            // decides.
            if (account.isLight()) {
                Account account2 = paymentViewModel.account;
                BuildFlags.checkNotNull(account2);
                showOrganizers = account2.getTpurseImkalight();
            }
            if (showOrganizers) {
                RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.list_organizers_wallets);
                MultiViewTypeAdapter multiViewTypeAdapter = new MultiViewTypeAdapter(
                        (Context) this,
                        (OrganizerInteraction) this
                );
                organizersAdapter = multiViewTypeAdapter;
                recyclerView.setAdapter(multiViewTypeAdapter);


                // Vertical list: orientation 1 is RecyclerView VERTICAL, so the setOrientation
                // call repeats the constructor's value.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(null, 1, false);
                linearLayoutManager.setOrientation(1);
                ((RecyclerView) findCachedView(ViewIds.list_organizers_wallets)).setLayoutManager(linearLayoutManager);

                PaymentMethodsViewModel paymentMethodsViewModel = getPaymentViewModel();

                // The first wizard step is requested with an empty list of step values.
                ArrayList arrayList = new ArrayList();
                paymentMethodsViewModel.getClass();
                ImkaApi httpServices2 = paymentMethodsViewModel.httpServices;
                AuthorizeApplication authorizeApplication2 = paymentMethodsViewModel.authorizeApplication;
                TransactionType transactionType = TransactionType.PKT;
                c0_2 _nextStepResponse = paymentMethodsViewModel.nextStepResponse;
                RequestName requestName = RequestName.goNextStep;
                BuildFlags.checkNotNullParam(httpServices2, "httpServices");
                BuildFlags.checkNotNullParam(authorizeApplication2, "authorizeApplication");
                BuildFlags.checkNotNullParam(transactionType, "transactionType");
                BuildFlags.checkNotNullParam(_nextStepResponse, "_nextStepResponse");
                BuildFlags.checkNotNullParam(requestName, "requestName");


                CDMWizzardNextStepRequest cDMWizzardNextStepRequest = new CDMWizzardNextStepRequest(transactionType, arrayList, null, null, 12, null);

                // The same JSON string is both the request body and an input to buildAuthorizeUrl,
                // so it must be serialized once and not changed between the two uses.
                String json = new Gson().toJson(cDMWizzardNextStepRequest);
                BuildFlags.checkNotNullWithSuffix(json, "Gson().toJson(CDMWizzardNextStepRequest)");


                // The call is enqueued asynchronously, and its callback receives the
                // nextStepResponse holder. That holder's observer is registered further down in
                // onCreate, after this request is sent.
                WorkUtils.createApiCall(
                        authorizeApplication2,
                        requestName,
                        json,
                        WorkUtils.buildAuthorizeUrl(authorizeApplication2, RequestSigner.defaultInstance, requestName, json, String.valueOf(authorizeApplication2.getKeyComms())),
                        httpServices2
                ).enqueue(new NextStepCallback(_nextStepResponse));
                // This observer is registered only in the organizer branch, so organizatorPktData
                // changes are ignored when organizers are hidden.
                LiveData organizatorPktLive = getPaymentViewModel().organizatorPktData;


                organizatorPktLive.observe(
                        this,
                        new ObserverWrapper(
                                new PaymentMethodsCallback(this, 2),
                                17
                        )
                );
            }
        }

        // The connection is checked again before fetching payment cards. Offline, the card list
        // gets its adapter but no fetch is started here.
        if (NetworkChecker.checkConnection(this, false, false, 4)) {

            PaymentMethodsViewModel paymentMethodsViewModel2 = getPaymentViewModel();
            ImkaApi httpServices3 = paymentMethodsViewModel2.httpServices6;
            AuthorizeApplication authorizeApplication3 = paymentMethodsViewModel2.authorizeApplication;

            PaymentRepository paymentMethodsRepository2 = paymentMethodsViewModel2.paymentMethodsRepository;
            MiscUtils.getPaymentCards(
                    httpServices3,
                    authorizeApplication3,
                    this,
                    null,
                    paymentMethodsRepository2.paymentCardDao,
                    paymentMethodsRepository2.sharedPreferences,
                    null,
                    64
            );
        }
        // The card list is set up for every account, independent of the organizer branch.
        RecyclerView recyclerView3 = (RecyclerView) findCachedView(ViewIds.list_payment_cards);
        paymentCardsAdapter = new MultiViewTypeAdapter(
                (Context) this,
                (PaymentCardInteraction) this
        );

        recyclerView3.setAdapter(paymentCardsAdapter);


        // Vertical orientation again, set both in the constructor and by setOrientation.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(null, 1, false);
        linearLayoutManager2.setOrientation(1);
        ((RecyclerView) findCachedView(ViewIds.list_payment_cards)).setLayoutManager(linearLayoutManager2);


        // The back, add-card, g_pay and p_24 views each get a debounced click listener, each with
        // its own PaymentMethodsFunction index.
        ImageView imageView = (ImageView) findCachedView(ViewIds.iv_back);
        BuildFlags.checkNotNullWithSuffix(imageView, "iv_back");
        UiUtils.setDebouncedClickListener(
                imageView,
                new PaymentMethodsFunction(this, 1)
        );


        Button button = (Button) findCachedView(ViewIds.bt_add_card);
        BuildFlags.checkNotNullWithSuffix(button, "bt_add_card");
        UiUtils.setDebouncedClickListener(
                button,
                new PaymentMethodsFunction(this, 2)
        );


        LinearLayout linearLayout = (LinearLayout) findCachedView(ViewIds.g_pay);
        BuildFlags.checkNotNullWithSuffix(linearLayout, "g_pay");
        UiUtils.setDebouncedClickListener(
                linearLayout,
                new PaymentMethodsFunction(this, 3)
        );


        LinearLayout linearLayout2 = (LinearLayout) findCachedView(ViewIds.p_24);
        BuildFlags.checkNotNullWithSuffix(linearLayout2, "p_24");
        UiUtils.setDebouncedClickListener(
                linearLayout2,
                new PaymentMethodsFunction(this, 4)
        );

        // Scrolling of scroll_view is linked to the app_bar layout.
        NestedScrollView nestedScrollView = (NestedScrollView) findCachedView(ViewIds.scroll_view);
        BuildFlags.checkNotNullWithSuffix(nestedScrollView, "scroll_view");
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(ViewIds.app_bar);
        BuildFlags.checkNotNullWithSuffix(relativeLayout, "app_bar");
        attachNestedScrollListener(nestedScrollView, relativeLayout);

        // The four clickable views also get touch listeners, looked up again through the view
        // cache.
        UiUtils.setTouchListeners(
                (ImageView) findCachedView(ViewIds.iv_back),
                (Button) findCachedView(ViewIds.bt_add_card),
                (LinearLayout) findCachedView(ViewIds.g_pay),
                (LinearLayout) findCachedView(ViewIds.p_24)
        );

        // Every observer below is tied to this activity's lifecycle, so LiveData only delivers
        // while it is active and removes them when it is destroyed.
        PaymentMethodsViewModel _viewModel = getPaymentViewModel();

        LiveData paymentsItemData = _viewModel.paymentsItemData;
        paymentsItemData.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 0),
                        17
                )
        );

        getPaymentViewModel().nextStepResponse.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 5),
                        17
                )
        );
        LiveData organizatorLiveData = getPaymentViewModel().organizatorLiveData;

        organizatorLiveData.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 4),
                        17
                )
        );
        LiveData paymentsData = getPaymentViewModel().paymentsData;

        paymentsData.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 6),
                        17
                )
        );
        LiveData errorMsgLive = getPaymentViewModel().errorMsg;

        errorMsgLive.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 1),
                        17
                )
        );
        LiveData paymentsLiveData = getPaymentViewModel().paymentsLiveData;

        paymentsLiveData.observe(
                this,
                new ObserverWrapper(
                        new PaymentMethodsCallback(this, 3),
                        17
                )
        );

    }

    /**
     * Opens the operator payment settings screen for one card with request code 1002. Its result
     * is handled by the 1002 branch of onActivityResult. The parking flag and the type string go
     * along as extras.
     */
    public final void openPaymentSettings(PaymentCard paymentCard, String str) {
        Intent intent = new Intent(this, (Class<?>) PaymentSettingsForOperatorsActivity.class);
        intent.putExtra("paymentCard", paymentCard);
        PaymentMethodsViewModel paymentViewModel = getPaymentViewModel();
        intent.putExtra("set_parking_payment_method", paymentViewModel.isLoading);
        intent.putExtra("type", str);
        startActivityForResult(intent, 1002);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i == 26) {
            if (i2 == -1 && intent != null) {
                // For an added card, the returned token is passed on to the waiting-for-payment
                // flow with ADD_CARD and the view model's buyProduct.
                String stringExtra = intent.getStringExtra("token");
                PaymentMethodsViewModel _viewModel = getPaymentViewModel();
                this.openWaitingForPayment(stringExtra, null, _viewModel.buyProduct, PurchaseTransactionEnum.ADD_CARD, false, false, null, null);
                return;
            }
            return;
        }
        if (i == 30) {
            if (i2 == -1 && intent != null) {
                // A returned list of null or an empty list does nothing.
                Iterable parcelableArrayListExtra = intent.getParcelableArrayListExtra("cardList");
                if (parcelableArrayListExtra != null) {

                    // Open settings for every returned card not yet in the list
                    for (Object iterationValue : parcelableArrayListExtra) {
                        PaymentCard paymentCard = (PaymentCard) iterationValue;

                        Object d = getPaymentViewModel().paymentsData.getValue();
                        BuildFlags.checkNotNull(d);
                        // Membership uses PaymentCard equality against the current paymentsData
                        // list. Each returned card that is not yet listed opens its own settings
                        // screen, so two new cards start two 1002 requests.
                        if (!((List) d).contains(paymentCard)) {
                            openPaymentSettings(paymentCard, "");
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        if (i != 1002) {
            if (i != 1029) {
                return;
            }


            // Request 1029 only triggers a card reload, and only when a connection is available.
            if (NetworkChecker.checkConnection(this, false, false, 4)) {
                PaymentMethodsViewModel _viewModel2 = getPaymentViewModel();
                ImkaApi httpServices = _viewModel2.httpServices6;
                AuthorizeApplication authorizeApplication = _viewModel2.authorizeApplication;
                PaymentRepository paymentMethodsRepository = _viewModel2.paymentMethodsRepository;
                MiscUtils.getPaymentCards(
                        httpServices,
                        authorizeApplication,
                        this,
                        null,
                        paymentMethodsRepository.paymentCardDao,
                        paymentMethodsRepository.sharedPreferences,
                        null,
                        64
                );
                return;
            }
            return;
        }

        // A deleted card is removed from the local database
        if (BuildFlags.equalsNullable(intent != null ? Boolean.valueOf(intent.getBooleanExtra("delete", false)) : null, Boolean.TRUE)) {
            // A delete result without a card_id skips the database step but still reloads the list
            // below.
            String stringExtra2 = intent.getStringExtra("card_id");
            if (stringExtra2 != null) {
                PaymentMethodsViewModel _viewModel3 = getPaymentViewModel();
                PaymentRepository _repository = _viewModel3.paymentMethodsRepository;
                PaymentMethodDaoImpl paymentMethodDaoImpl = (PaymentMethodDaoImpl) _repository.paymentMethodDao;
                // A single compiled statement is acquired, bound with the card id at index 1 and
                // run inside a transaction. The finally block ends the transaction and returns the
                // statement even if executeUpdateDelete throws.
                paymentMethodDaoImpl.database.assertNotSuspendingTransaction();
                SupportSQLiteStatement acquire = paymentMethodDaoImpl.updateAdapter.acquire();
                acquire.bindString(1, stringExtra2);
                paymentMethodDaoImpl.database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    paymentMethodDaoImpl.database.setTransactionSuccessful();
                } finally {
                    paymentMethodDaoImpl.database.endTransaction();
                    paymentMethodDaoImpl.updateAdapter.release(acquire);
                }
            }
        }


        // The card list is reloaded after every 1002 result, whether or not a card was deleted and
        // whatever the result code.
        PaymentMethodsViewModel _viewModel4 = getPaymentViewModel();
        ImkaApi httpServices2 = _viewModel4.httpServices6;
        AuthorizeApplication authorizeApplication2 = _viewModel4.authorizeApplication;

        PaymentRepository _repository2 = _viewModel4.paymentMethodsRepository;
        MiscUtils.getPaymentCards(
                httpServices2,
                authorizeApplication2,
                this,
                null,
                _repository2.paymentCardDao,
                _repository2.sharedPreferences,
                null,
                64
        );


        // When the screen was opened to pick a parking payment method, it closes with RESULT_OK as
        // soon as the settings screen returns.
        if (getPaymentViewModel().isLoading) {
            setResult(-1);
            finish();
        }
    }
}
