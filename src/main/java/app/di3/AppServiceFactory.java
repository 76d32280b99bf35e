/*
 * Dagger factory that builds one of two storage objects from fourteen injected providers, chosen
 * by the int given at construction. The constructor stores the providers in fourteen fields, and
 * get reads every one of them once per call, casting each result to the type the chosen
 * constructor needs. The field names match the types used in the AppStore case only; the
 * PaymentDatabase case reads the same fields as other types. Every get call returns a new object.
 */
package app.di3;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import app.parking.dao.ParkedVehicleDao;
import app.payment2.PaymentDatabase;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.CourseDao;
import app.storage.DiscountDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentsItemDao;
import app.storage.StopListDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.storage.ValueDiscountRightDao;
import app.storage.WalletDao;
import beacon.db.BeaconDao;
import beacon.db.BeaconExtDao;

public final class AppServiceFactory implements dagger.internal.Factory {

  public final javax.inject.Provider beaconEntityExtDaoProvider;
  public final javax.inject.Provider paymentMethodDaoProvider;
  public final javax.inject.Provider walletDaoProvider;
  public final javax.inject.Provider operatorDaoProvider;
  public final javax.inject.Provider beaconDaoProvider;
  public final javax.inject.Provider courseDaoProvider;
  public final javax.inject.Provider stopListItemDaoProvider;
  public final javax.inject.Provider valueAndDiscountRightTableDaoProvider;
  public final javax.inject.Provider currentProfileDaoProvider;
  public final javax.inject.Provider accountDaoProvider;
  public final javax.inject.Provider profileDaoProvider;
  public final javax.inject.Provider authorizeApplicationDaoProvider;
  public final javax.inject.Provider parkedVehicleDaoProvider;
  public final javax.inject.Provider sharedPreferencesProvider;
  /**
   * Selects what get builds: 0 gives an AppStore, 1 gives a PaymentDatabase, and any other value
   * makes get throw.
   */
  public final int providerType;

  @Override
  public final Object get() {
    // The providers are raw, so a provider that yields the wrong type fails in the cast below with
    // a ClassCastException, not at injection.
    switch (providerType) {
      case 0:
        // Passes the fourteen constructor arguments in constructor order: mgr becomes the payment
        // method DAO, payMethod the wallet DAO, and so on through kkExp as the shared preferences.
        return new AppStore((PaymentMethodDao) paymentMethodDaoProvider.get(), (WalletDao) walletDaoProvider.get(), (OperatorDao3) operatorDaoProvider.get(), (BeaconExtDao) beaconEntityExtDaoProvider.get(), (BeaconDao) beaconDaoProvider.get(), (CourseDao) courseDaoProvider.get(), (StopListDao) stopListItemDaoProvider.get(), (ValueDiscountRightDao) valueAndDiscountRightTableDaoProvider.get(), (CurrentProfileDao) currentProfileDaoProvider.get(), (AccountDao) accountDaoProvider.get(), (ProfileDao) profileDaoProvider.get(), (AuthorizeApplicationDao) authorizeApplicationDaoProvider.get(), (ParkedVehicleDao) parkedVehicleDaoProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
      case 1:
        // Also uses constructor order, but each slot gets a different type: the first provider
        // (mgr) becomes an OrganizatorDao, the ninth (payItem, held in currentProfileDaoProvider)
        // becomes SharedPreferences, and the fourteenth (kkExp) becomes an UpdateTicketsDao.
        return new PaymentDatabase((OrganizatorDao) paymentMethodDaoProvider.get(), (WalletDao) walletDaoProvider.get(), (PaymentMethodDao) operatorDaoProvider.get(), (OperatorDao3) beaconEntityExtDaoProvider.get(), (TrainStopDao) beaconDaoProvider.get(), (LastTrainStopDao) courseDaoProvider.get(), (AccountDao) stopListItemDaoProvider.get(), (AuthorizeApplicationDao) valueAndDiscountRightTableDaoProvider.get(), (SharedPreferences) currentProfileDaoProvider.get(), (ProfileDao) accountDaoProvider.get(), (ParkedVehicleDao) profileDaoProvider.get(), (CurrentProfileDao) authorizeApplicationDaoProvider.get(), (PaymentsItemDao) parkedVehicleDaoProvider.get(), (UpdateTicketsDao) sharedPreferencesProvider.get());
      default:
        // For example, providerType 2 reaches this line, and no provider is read before the
        // exception is thrown.
        throw new IllegalArgumentException("not built yet: providerType " + providerType);
    }
  }

  public AppServiceFactory(
      javax.inject.Provider mgr, javax.inject.Provider payMethod, javax.inject.Provider payMgr, javax.inject.Provider payExt,
      javax.inject.Provider market, javax.inject.Provider parking, javax.inject.Provider trip, javax.inject.Provider regist,
      javax.inject.Provider payItem, javax.inject.Provider profile, javax.inject.Provider authDb, javax.inject.Provider tickSales,
      javax.inject.Provider vehRight, javax.inject.Provider kkExp, int i) {
    // Each parameter goes to exactly one field, but the parameter names do not follow the field
    // names; for example payExt, the fourth parameter, lands in beaconEntityExtDaoProvider.
    this.providerType = i;
    this.beaconEntityExtDaoProvider = payExt;
    this.paymentMethodDaoProvider = mgr;
    this.walletDaoProvider = payMethod;
    this.operatorDaoProvider = payMgr;
    this.beaconDaoProvider = market;
    this.courseDaoProvider = parking;
    this.stopListItemDaoProvider = trip;
    this.valueAndDiscountRightTableDaoProvider = regist;
    this.currentProfileDaoProvider = payItem;
    this.accountDaoProvider = profile;
    this.profileDaoProvider = authDb;
    this.authorizeApplicationDaoProvider = tickSales;
    this.parkedVehicleDaoProvider = vehRight;
    this.sharedPreferencesProvider = kkExp;
  }
}
