/*
 * Passes its repository and API client to PurchaseViewModel and keeps both, first handing each to
 * pb_2.k with its parameter name. listSource is taken once, at construction, from the repository's
 * parkingStatsDao query of stats with parking.
 */
package app.ixvato.viewmodel;

import app.beacon.PurchaseViewModel;

import android.location.Location;

import proto.pb_2;

import app.ui.actions.LiveDataHolder;
import profile.ParkingRepository;
import api.ImkaApi;

public final class IxvaToListViewModel extends PurchaseViewModel {
   public final ParkingRepository repository;
   public final ImkaApi httpServices;
   public Location location;
   public LiveDataHolder listSource;

   public IxvaToListViewModel(ParkingRepository ixvaToListRepository, ImkaApi httpServices) {
      super(ixvaToListRepository, httpServices);
      pb_2.k(ixvaToListRepository, "ixvaToListRepository");
      pb_2.k(httpServices, "httpServices");
      this.repository = ixvaToListRepository;
      this.httpServices = httpServices;
      this.listSource = ixvaToListRepository.parkingStatsDao.getParkingStatsWithParking();
   }
}
