/*
 * View model for speeding up a ticket purchase: it gives its repository and API client to
 * PurchaseViewModel and also keeps both. The remaining fields are flags and values with no logic
 * in this class.
 */
package app.stops.wizard;

import android.location.Location;

import app.beacon.PurchaseViewModel;

import app.ticketing.AuthorizedAccountRepository;

import api.ImkaApi;

import proto.pb_2;

public final class SpeedUpTicketViewModel extends PurchaseViewModel {
   public final ImkaApi httpServices31;
   public String ticketId;
   public boolean isError;
   public boolean isLoading;
   public boolean isCompleted;
   public boolean cancelled;
   public Location lastLocation;
   /** Set while the request that turns the account's profiles on is out. */
   public boolean profilesEnabling;
   /** The answer to that request. */
   public final androidx.lifecycle.c0_2 resultLiveData = new androidx.lifecycle.c0_2();
   public final AuthorizedAccountRepository speedUpTicketPurchaseRepository;

   public SpeedUpTicketViewModel(ImkaApi httpServices, AuthorizedAccountRepository speedUpTicketPurchaseRepository) {
      pb_2.k(httpServices, "httpServices");
      pb_2.k(speedUpTicketPurchaseRepository, "speedUpTicketPurchaseRepository");
      // super receives the repository first and the client second, the reverse of this
      // constructor's parameter order.
      super(speedUpTicketPurchaseRepository, httpServices);
      this.httpServices31 = httpServices;
      this.speedUpTicketPurchaseRepository = speedUpTicketPurchaseRepository;
   }
}
