/*
 * Passes the payment-method repository and API client to PurchaseViewModel, hands each to pb_2.k
 * with its parameter name, and keeps both in fields. It adds no behaviour of its own.
 */
package app.ixvato.viewmodel;

import app.beacon.PurchaseViewModel;

import proto.pb_2;

import profile.PaymentMethodRepository;
import api.ImkaApi;

public final class IxvaToPaymentViewModel extends PurchaseViewModel {
   public final PaymentMethodRepository repository;
   public final ImkaApi httpServices;

   public IxvaToPaymentViewModel(PaymentMethodRepository ixvaToPaymentForTicketRepository, ImkaApi httpServices) {
      super(ixvaToPaymentForTicketRepository, httpServices);
      pb_2.k(ixvaToPaymentForTicketRepository, "ixvaToPaymentForTicketRepository");
      pb_2.k(httpServices, "httpServices");
      this.repository = ixvaToPaymentForTicketRepository;
      this.httpServices = httpServices;
   }
}
