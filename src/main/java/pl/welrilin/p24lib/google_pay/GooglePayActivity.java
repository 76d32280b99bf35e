/*
 * Runs a Google Pay payment for another screen. onCreate shows a spinner, builds a wallet
 * PaymentDataRequest from the google_pay_params extra and the static lists in GooglePayConfig, and
 * launches it through an AutoResolveFragment given request code 777, the code onActivityResult
 * handles. On success the payment token is Base64-encoded, wrapped and handed to the
 * GooglePayCallback of the BasedActivity registered under the registrar_id extra, which also
 * receives this activity. Cancel finishes, and code 1 returns an error PaymentResult. executeTask
 * runs a TokenTask on the PaymentTask client, and showErrorDialog shows an alert with a single OK
 * button.
 */
package pl.welrilin.p24lib.google_pay;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.u_2;
import androidx.appcompat.app.w0_2;
import androidx.biometric.a0_2;
import androidx.emoji2.text.s_2;

import app.injection2.PaymentUtils;
import app.storage.DbUtil;
import app.support.MultiHandler;
import app.ui.handlers.BasedActivityBinding;
import app.bridge2.TypedAdapter;
import app.vision.PayFeatures;
import app.webview.PaymentTask;

import bank.strings.BankStrings;

import callbacks.GooglePayCallback;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.wallet.CardRequirements;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentMethodTokenizationParameters;
import com.google.android.gms.wallet.ShippingAddressRequirements;
import com.google.android.gms.wallet.TransactionInfo;

import dialog.CancelDialogListener;

import executor.ExecutorConfig;

import googlepay.ActivityRegistry;
import googlepay.ErrorCallback;
import googlepay.GooglePayConfig;
import googlepay.GooglePayParams;
import googlepay.PaymentCallback;
import googlepay.PaymentResult;
import googlepay.ResultCallback;
import googlepay.TokenTask;

import tasks.TaskOptionsBuilder;

import payments.PaymentsClientImpl;

import options.EnvironmentBuilder;

import codec.Base64Encoder;

import proto.BuildFlags;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.Objects;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.welrilin.p24lib.base.BaseWebActivity;

import autoresolve.AutoResolveFragment;
import autoresolve.ByteStream;
import autoresolve.GooglePayConstants;
import autoresolve.PaymentDataRequestCallback;
import autoresolve.PaymentsClientOptions;
import autoresolve.ResolveCallbackHandler;

public class GooglePayActivity extends BaseWebActivity implements PaymentCallback, ResultCallback, ErrorCallback {

    /**
     * Set in onCreate from the launch extras and required to be non-null again in
     * onActivityResult.
     */
    public GooglePayConfig config;
    /**
     * Created in onCreate with an ExecutorConfig whose first value is chosen by the sandbox flag;
     * executeTask relies on it.
     */
    public PaymentTask apiClient;

  @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until the wallet answers, a centered spinner is the only content: -1 is MATCH_PARENT and
        // gravity 17 is CENTER.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        linearLayout.setGravity(17);
        linearLayout.addView(new ProgressBar(this, null, android.R.attr.progressBarStyle));
        setContentView(linearLayout);
        w0_2 actionBar = (w0_2) u2();
        if (!actionBar.p) {
            actionBar.p = true;
            actionBar.m(false);
        }
        GooglePayParams googlePayParams = (GooglePayParams) getIntent().getSerializableExtra("google_pay_params");
      // Wallet environment 1 is production and 3 is test, picked by the sandbox flag.
      int environment = 1;
      if (googlePayParams.sandbox) {
        environment = 3;
      }  config = new GooglePayConfig(environment, googlePayParams.merchantId, googlePayParams.amount, googlePayParams.currency);
        apiClient = new PaymentTask(this, new ExecutorConfig(PaymentUtils.decrypt(googlePayParams.sandbox ? 128 : 127), 2));
    // This local shadows the field, and every step below reads it.
    GooglePayConfig config = this.config;
    Objects.requireNonNull(config);
    EnvironmentBuilder environmentBuilder = new EnvironmentBuilder();
    int environmentValue = config.environment;
    // Only 0, 1, 2, 3 and 23 pass, so a bad environment throws here before any client is made. The
    // values 1 and 3 set above always pass.
    if (environmentValue != 0 && environmentValue != 0 && environmentValue != 2 && environmentValue != 1 && environmentValue != 23 && environmentValue != 3) {
      throw new IllegalArgumentException(String.format(Locale.US, "Invalid environment value %d", Integer.valueOf(environmentValue)));
    }
    environmentBuilder.environment = environmentValue;
    PaymentsClientOptions paymentsClientOptions = new PaymentsClientOptions(environmentBuilder);
    PaymentsClientImpl paymentsClientImpl = new PaymentsClientImpl(this, paymentsClientOptions);
    u_2 transactionInfoBuilder = new u_2(new TransactionInfo());
    TypedAdapter cardRequirementsBuilder = new TypedAdapter(new CardRequirements(), 1);
    ((TransactionInfo) transactionInfoBuilder.g).b = 3;
    int amount = config.amount;
    // Amount is kept in hundredths of the currency unit.
    String price = new BigDecimal(amount).divide(new BigDecimal(100.0)).setScale(2, RoundingMode.HALF_EVEN).toString();
    // The string is the amount divided by 100 at two decimals: 1999 gives 19.99 and 500 gives
    // 5.00. HALF_EVEN has nothing to round, because dividing an integer by 100 is exact.
    TransactionInfo transactionInfo = (TransactionInfo) transactionInfoBuilder.g;
    transactionInfo.g = price;
    transactionInfo.r = config.currency;
    DbUtil.checkNotEmpty("currencyCode must be set!", transactionInfo.r);
    TransactionInfo transactionInfo2 = (TransactionInfo) transactionInfoBuilder.g;
    // Status 1 needs no price, 2 needs an estimated one and 3 a final one; any other value throws.
    // Since status is fixed at 3 above, the final-price check that follows is the one that
    // applies.
    int priceStatus = transactionInfo2.b;
    if (priceStatus != 1) {
      if (priceStatus != 2) {
        if (priceStatus != 3) {
          throw new IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!");
        }
      } else {
        DbUtil.checkNotEmpty("An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!", transactionInfo2.g);
      }
    }
    TransactionInfo transactionInfo3 = (TransactionInfo) transactionInfoBuilder.g;
    if (transactionInfo3.b == 3) {
      DbUtil.checkNotEmpty("An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!", transactionInfo3.g);
    }
      TransactionInfo build = (TransactionInfo) transactionInfoBuilder.g;
      // Gateway tokenization (type 1). The parameter bundle gets the gateway name under "gateway",
      // and the merchant id as a decimal string under the key from PaymentUtils.decrypt(126).
      // Empty names or values are rejected.
      ByteStream byteStream = new ByteStream(new PaymentMethodTokenizationParameters());

      ((PaymentMethodTokenizationParameters) byteStream.params).b = 1;
      String gateway = GooglePayConfig.gateway;
      DbUtil.checkNotEmpty("Tokenization parameter name must not be empty", "gateway");
      DbUtil.checkNotEmpty("Tokenization parameter value must not be empty", gateway);
      Bundle bundle = ((PaymentMethodTokenizationParameters) byteStream.params).g;
      bundle.putString("gateway", gateway);
      String parameterName = PaymentUtils.decrypt(126);
      String parameterValue = String.valueOf(config.merchantId);
      DbUtil.checkNotEmpty("Tokenization parameter name must not be empty", parameterName);
      DbUtil.checkNotEmpty("Tokenization parameter value must not be empty", parameterValue);
      Bundle bundle2 = ((PaymentMethodTokenizationParameters) byteStream.params).g;
      bundle2.putString(parameterName, parameterValue);
      Object paymentMethodTokenizationParameters = byteStream.params;

        PaymentDataRequest paymentDataRequest = new PaymentDataRequest();

        paymentDataRequest.g = false;
        paymentDataRequest.b = true;
        paymentDataRequest.t = true;

        MultiHandler shippingAddressRequirementsBuilder = new MultiHandler(new ShippingAddressRequirements());
        // Splitting "PL" on commas gives the one-element list [PL], so shipping addresses are
        // limited to that country code.
        Collection allowedCountryCodes = Arrays.asList("PL".split(","));
        ShippingAddressRequirements buildShippingHandler;
        if (allowedCountryCodes != null && !allowedCountryCodes.isEmpty()) {
            ShippingAddressRequirements shippingRequirements = (ShippingAddressRequirements) shippingAddressRequirementsBuilder.target;
            if (shippingRequirements.b == null) {
                shippingRequirements.b = new ArrayList<>();
            }
            ((ShippingAddressRequirements) shippingAddressRequirementsBuilder.target).b.addAll(allowedCountryCodes);
            buildShippingHandler = (ShippingAddressRequirements) shippingAddressRequirementsBuilder.target;
        } else {
            throw new IllegalArgumentException("allowedCountryCodes can't be null or empty! If you don't have restrictions, just leave it unset.");
        }
        paymentDataRequest.X = buildShippingHandler;
        paymentDataRequest.g0 = build;
        Collection allowedPaymentMethods = GooglePayConfig.allowedPaymentMethods;
        // The static payment-method and card-network lists must be non-empty. Each is appended to
        // a request field that is created on first use.
        DbUtil.checkArgument("allowedPaymentMethods can't be null or empty!", allowedPaymentMethods != null && !allowedPaymentMethods.isEmpty());
        if (paymentDataRequest.Y == null) {
            paymentDataRequest.Y = new ArrayList<>();
        }
        paymentDataRequest.Y.addAll(allowedPaymentMethods);

        Collection allowedCardNetworks = GooglePayConfig.allowedCardNetworks;
        DbUtil.checkArgument("allowedCardNetworks can't be null or empty! You must provide a valid value from WalletConstants.CardNetwork.", allowedCardNetworks != null && !allowedCardNetworks.isEmpty());
        CardRequirements cardRequirements = (CardRequirements) cardRequirementsBuilder.target;
        if (cardRequirements.b == null) {
            cardRequirements.b = new ArrayList<>();
        }
        ((CardRequirements) cardRequirementsBuilder.target).b.addAll(allowedCardNetworks);
        ((CardRequirements) cardRequirementsBuilder.target).g = true;
        ((CardRequirements) cardRequirementsBuilder.target).r = true;
        ((CardRequirements) cardRequirementsBuilder.target).t = 1;
        // The network list was filled just above, so this check holds whenever the emptiness test
        // before it passed.
        DbUtil.checkNotNull(((CardRequirements) cardRequirementsBuilder.target).b, "Allowed card networks must be non-empty! You can set it through addAllowedCardNetwork() or addAllowedCardNetworks() in the CardRequirements Builder.");
        paymentDataRequest.r = (CardRequirements) cardRequirementsBuilder.target;
        paymentDataRequest.Z = (PaymentMethodTokenizationParameters) paymentMethodTokenizationParameters;
        paymentDataRequest.h0 = true;
        // These request-level checks run only while i0 is unset. Because tokenization parameters
        // are set, transaction info must be too, and it was assigned from build above.
        if (paymentDataRequest.i0 == null) {
          DbUtil.checkNotNull(paymentDataRequest.Y, "Allowed payment methods must be set! You can set it through addAllowedPaymentMethod() or addAllowedPaymentMethods() in the PaymentDataRequest Builder.");
          DbUtil.checkNotNull(paymentDataRequest.r, "Card requirements must be set!");
          if (paymentDataRequest.Z != null) {
            DbUtil.checkNotNull(paymentDataRequest.g0, "Transaction info must be set if paymentMethodTokenizationParameters is set!");
          }
        }
        // The request is sent as an auto-resolving call with method key 23707 and
        // PayFeatures.feature. paymentsClientImpl.d returns the task that the handler below is
        // passed to.
        TaskOptionsBuilder taskOptionsBuilder = new TaskOptionsBuilder();
        taskOptionsBuilder.call = new PaymentDataRequestCallback(paymentDataRequest);
        taskOptionsBuilder.features = new Feature[]{PayFeatures.feature};
        taskOptionsBuilder.autoResolve = true;
        taskOptionsBuilder.methodKey = 23707;
        xa.s_2 task = paymentsClientImpl.d(1, taskOptionsBuilder.build());
        int resolveState = GooglePayConstants.resolveState;
        ResolveCallbackHandler resolveCallbackHandler = new ResolveCallbackHandler();
        // Each handler takes the next id from the shared counter and is stored under it in the
        // static callbacks map. It is then posted to run after resolveTimeout, and the same id
        // goes into the fragment's arguments and tag.
        resolveCallbackHandler.callId = ResolveCallbackHandler.counter.incrementAndGet();
        ResolveCallbackHandler.callbacks.put(resolveCallbackHandler.callId, resolveCallbackHandler);
        ResolveCallbackHandler.handler.postDelayed(resolveCallbackHandler, GooglePayConstants.resolveTimeout);
        task.a(resolveCallbackHandler);
        // A headless fragment, added by tag, carries the call id, request code 777 and the
        // initialization time; 777 is the code onActivityResult checks.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        int callId = resolveCallbackHandler.callId;
        Bundle bundle3 = new Bundle();
        bundle3.putInt("resolveCallId", callId);
        bundle3.putInt("requestCode", 777);
        bundle3.putLong("initializationElapsedRealtime", GooglePayConstants.initializationTime);
        AutoResolveFragment autoResolveFragment = new AutoResolveFragment();
        autoResolveFragment.setArguments(bundle3);
        String tagPrefix = String.valueOf("com.google.android.gms.wallet.AutoResolveHelper");
        int tagCallId = resolveCallbackHandler.callId;
        // The 11 extra characters fit any int with its sign, such as -2147483648. For call id 5,
        // the tag is the helper name followed by 5, built without regrowing.
        StringBuilder tagBuilder = new StringBuilder(tagPrefix.length() + 11);
        tagBuilder.append(tagPrefix);
        tagBuilder.append(tagCallId);
        String tag = tagBuilder.toString();
        fragmentTransaction.add(autoResolveFragment, tag).commit();
    }

  @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        GooglePayConfig googlePayConfig2 = this.config;
        Objects.requireNonNull(googlePayConfig2);
        // Only request 777 is handled. -1 (RESULT_OK) reads the payment, 0 (RESULT_CANCELED)
        // finishes, 1 finishes with an error PaymentResult built from the status, and any other
        // code is ignored.
        if (requestCode == 777) {
            if (resultCode != -1) {
                if (resultCode == 0) {
                    finish();
                    return;
                } else if (resultCode != 1) {
                    return;
                } else {
                    int resolveState = GooglePayConstants.resolveState;
                    // The Status comes from the auto-resolve extra, and its b value, as a string,
                    // becomes the text of the error result.
                    Status status = intent != null ? (Status) intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status") : null;
                    finishWithResult(new PaymentResult(String.valueOf(status.b), false, true));
                    return;
                }
            }
            // PaymentData arrives as marshalled bytes. The Parcel is rewound to position 0 before
            // createFromParcel reads it, and recycled afterwards.
            Parcelable.Creator<PaymentData> creator = PaymentData.CREATOR;
            byte[] byteArrayExtra = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
            SafeParcelable parcelable;
            if (byteArrayExtra == null) {
                parcelable = null;
            } else {
                DbUtil.requireNonNull(creator);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(byteArrayExtra, 0, byteArrayExtra.length);
                parcel.setDataPosition(0);
                parcelable = creator.createFromParcel(parcel);
                parcel.recycle();
            }
            // Token text from the payment data, as bytes in the platform default charset. A
            // zero-length token skips encoding and yields an empty string.
            byte[] bytes = ((PaymentData) parcelable).t.g.getBytes();
            // Base64-encode the payment token.
            if (bytes != null && bytes.length != 0) {
                Base64Encoder encoder = new Base64Encoder(0, Base64Encoder.lineSeparator);
                // The output size is checked first: each started group of 3 bytes gives 4
                // characters, so 100 bytes give 34 groups and 136 characters. With a positive line
                // length, one separator is added per started line, and totals above
                // Integer.MAX_VALUE throw.
                long encodedLength = (long) ((bytes.length + 3 - 1) / 3) * 4;
                int lineLength = encoder.lineLength;
                if (lineLength > 0) {
                    long lineLengthLong = lineLength;
                    encodedLength += (lineLengthLong + encodedLength - 1L) / lineLengthLong * encoder.separatorLength;
                }
                if (encodedLength > Integer.MAX_VALUE) {
                    throw new IllegalArgumentException("Input array too big, the output array would be bigger (" + encodedLength
                            + ") than the specified maximum size of 2147483647");
                }
                // Encoder state is cleared so encoding starts from an empty buffer.
                encoder.buffer = null;
                encoder.position = 0;
                encoder.readPosition = 0;
                encoder.linePosition = 0;
                encoder.modulus = 0;
                encoder.eof = false;
                if (bytes.length != 0) {
                    encoder.encode(bytes, bytes.length);
                    // A length of -1 marks end of input, so the final partial group is written.
                    // Everything between readPosition and position is then copied out.
                    encoder.encode(bytes, -1);
                    int available = encoder.position - encoder.readPosition;
                    bytes = new byte[available];
                    encoder.readResults(bytes, available);
                }
            }
            String str = new String(bytes);
            s_2 hexBinary = new s_2(str, 3);
            // registrar_id picks the waiting screen's binding from the shared registry; without a
            // match the activity just finishes.
            int intExtra = getIntent().getIntExtra("registrar_id", -1);
            BasedActivityBinding binding = (BasedActivityBinding) ActivityRegistry.registrations.get(intExtra);
            if (binding != null) {
                String methodRefId = hexBinary.toString();
                BasedActivity activity = binding.activity;
                GooglePayCallback googlePayCallback = binding.googlePayCallback;
                BuildFlags.checkNotNullParam(activity, "this$0");
                BuildFlags.checkNotNullParam(googlePayCallback, "$googlePayCallback");
                // The BasedActivity is given this activity and the callback before the encoded
                // token arrives as methodRefId.
                activity.googlePayActivity = this;
                activity.googlePayCallback = googlePayCallback;
                BuildFlags.checkNotNullExpression(methodRefId, "methodRefId");
                googlePayCallback.onMethodRefId(methodRefId);
            } else {
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The binding for registrar_id is looked up, and the registry entry keyed by that
        // binding's hashCode is removed.
        int intExtra = getIntent().getIntExtra("registrar_id", -1);
        BasedActivityBinding helper = (BasedActivityBinding) ActivityRegistry.registrations.get(intExtra);
        if (helper != null) {
            ActivityRegistry.registrations.remove(Integer.valueOf(helper.hashCode()));
        }
    }

    /**
     * Wraps the string in one TokenTask and runs it on apiClient, so it works only after onCreate
     * has set that field.
     */
    public final void executeTask(String str) {
        PaymentTask paymentTask = this.apiClient;
        TokenTask tokenTask = new TokenTask(str);
        paymentTask.execute(new TokenTask[]{tokenTask});
    }

    public final void showErrorDialog() {
        String message = BankStrings.googlePayErrorMessage;
        String title = BankStrings.googlePayErrorTitle;
        a0_2 listener = new a0_2(this, 4);
        AlertDialog alertDialog = new AlertDialog.Builder(this).setMessage(message).setPositiveButton(BankStrings.dialogOk, new CancelDialogListener(0, listener)).create();
        // The title is set only when non-empty, and setCanceledOnTouchOutside(false) keeps outside
        // taps from closing the alert. OK goes through CancelDialogListener with a listener bound
        // to this activity.
        if (title != null && !"".equals(title)) {
            alertDialog.setTitle(title);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
