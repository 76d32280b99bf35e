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

/**
 * Builds one of three types chosen by providerType. All three reuse the fourteen provider slots by
 * position.
 */
public final class AppServiceFactory implements ag.b_2 {

  /**
   * Field names fit only case 0. In case 1 and the default the same slots carry other types; for
   * example, paymentMethodDaoProvider yields an OrganizatorDao in case 1 and an AccountDao in the
   * default.
   */
  public final xg.a_2 beaconEntityExtDaoProvider;
  public final xg.a_2 paymentMethodDaoProvider;
  public final xg.a_2 walletDaoProvider;
  public final xg.a_2 operatorDaoProvider;
  public final xg.a_2 beaconDaoProvider;
  public final xg.a_2 courseDaoProvider;
  public final xg.a_2 stopListItemDaoProvider;
  public final xg.a_2 valueAndDiscountRightTableDaoProvider;
  public final xg.a_2 currentProfileDaoProvider;
  public final xg.a_2 accountDaoProvider;
  public final xg.a_2 profileDaoProvider;
  public final xg.a_2 authorizeApplicationDaoProvider;
  public final xg.a_2 parkedVehicleDaoProvider;
  public final xg.a_2 sharedPreferencesProvider;
  public final int providerType;

  @Override
  public final Object get() {
    // Every case reads the slots in constructor-parameter order, so the n-th factory argument
    // feeds the n-th argument of the built class.
    switch (providerType) {
      case 0:
        return new AppStore((PaymentMethodDao) paymentMethodDaoProvider.get(), (WalletDao) walletDaoProvider.get(), (OperatorDao3) operatorDaoProvider.get(), (BeaconExtDao) beaconEntityExtDaoProvider.get(), (BeaconDao) beaconDaoProvider.get(), (CourseDao) courseDaoProvider.get(), (StopListDao) stopListItemDaoProvider.get(), (ValueDiscountRightDao) valueAndDiscountRightTableDaoProvider.get(), (CurrentProfileDao) currentProfileDaoProvider.get(), (AccountDao) accountDaoProvider.get(), (ProfileDao) profileDaoProvider.get(), (AuthorizeApplicationDao) authorizeApplicationDaoProvider.get(), (ParkedVehicleDao) parkedVehicleDaoProvider.get(), (SharedPreferences) sharedPreferencesProvider.get());
      case 1:
        return new PaymentDatabase((OrganizatorDao) paymentMethodDaoProvider.get(), (WalletDao) walletDaoProvider.get(), (PaymentMethodDao) operatorDaoProvider.get(), (OperatorDao3) beaconEntityExtDaoProvider.get(), (TrainStopDao) beaconDaoProvider.get(), (LastTrainStopDao) courseDaoProvider.get(), (AccountDao) stopListItemDaoProvider.get(), (AuthorizeApplicationDao) valueAndDiscountRightTableDaoProvider.get(), (SharedPreferences) currentProfileDaoProvider.get(), (ProfileDao) accountDaoProvider.get(), (ParkedVehicleDao) profileDaoProvider.get(), (CurrentProfileDao) authorizeApplicationDaoProvider.get(), (PaymentsItemDao) parkedVehicleDaoProvider.get(), (UpdateTicketsDao) sharedPreferencesProvider.get());
      default:
        throw new IllegalArgumentException("not built yet: providerType " + providerType);
    }
  }

  public AppServiceFactory(
      xg.a_2 mgr, xg.a_2 payMethod, xg.a_2 payMgr, xg.a_2 payExt,
      xg.a_2 market, xg.a_2 parking, xg.a_2 trip, xg.a_2 regist,
      xg.a_2 payItem, xg.a_2 profile, xg.a_2 authDb, xg.a_2 tickSales,
      xg.a_2 vehRight, xg.a_2 kkExp, int i) {
    // Parameter names do not match the fields: for example, payExt fills
    // beaconEntityExtDaoProvider and mgr fills paymentMethodDaoProvider. Only position counts.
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
