/*
 * View model for the payment-method change wizard: it hands its repository and API client to
 * PurchaseViewModel and also keeps its own references to both. The remaining public fields hold
 * wizard state with no logic in this class and start at Java defaults (null, 0 or false).
 */
package app.stops.wizard;

import proto.pb_2;

import app.ui.actions.LiveDataHolder;

import app.beacon.PurchaseViewModel;

import app.repository2.WalletRepository;

import api.ImkaApi;

import pl.bralenor.mka.imka.entity.PaymentMethodAndStepItem;
import pl.bralenor.mka.imka.entity.WalletData;
import pl.bralenor.mka.imka.response.wizard.CDMWizzardStepResponse;

public final class ChangePaymentMethodViewModel extends PurchaseViewModel {
   public final ImkaApi httpServices32;
   public final WalletRepository changePaymentMethodRepository;
   public WalletData walletData;
   public String walletId;
   public String paymentMethodId;
   public PaymentMethodAndStepItem selectedPaymentMethod;
   public String errorMessage;
   public CDMWizzardStepResponse stepResponse;
   public int stepIndex;
   public LiveDataHolder paymentState;
   public String transactionId;
   public boolean paymentInProgress;
   public String currency;
   public String selectedWalletId;
   public String walletDetails;
   public int paymentMethodType;
   public String methodId;
   public String defaultMethodId;

   public ChangePaymentMethodViewModel(WalletRepository changePaymentMethodWizzardRepository, ImkaApi httpServices) {
      // Both arguments are checked through pb_2.k before the superclass constructor receives them.
      pb_2.k(changePaymentMethodWizzardRepository, "changePaymentMethodWizzardRepository");
      pb_2.k(httpServices, "httpServices");
      super(changePaymentMethodWizzardRepository, httpServices);
      // Refers to the same client object that was passed to super.
      this.httpServices32 = httpServices;
      this.changePaymentMethodRepository = changePaymentMethodWizzardRepository;
   }
}
