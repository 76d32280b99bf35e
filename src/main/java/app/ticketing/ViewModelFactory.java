/*
 * Builds one of eight objects for Dagger, chosen by caseIndex, which is fixed at construction.
 * get() reads all eleven providers, casts each result to the type that slot holds for the chosen
 * case, and passes them to the matching constructor, returning a new object on every call. The
 * slots carry no fixed meaning: what slot N must supply depends on caseIndex, so whoever creates
 * the factory must order the providers for that case. A provider returning the wrong type fails
 * with ClassCastException at its cast, before any constructor runs.
 */
package app.ticketing;

import android.content.SharedPreferences;

import app.db.CurrentProfileDao;
import app.db.ProfileDao;

import app.parking.dao.ActiveParkingDao;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppTariffsDao;
import app.parking.dao.VehiclesDao;

import app.repository.ParkingDataRepository;
import app.repository.PaymentMethodViewModelFactory;

import app.repository2.AccountRepository;
import app.repository2.CoreRepository;
import app.repository2.DaoRepository;
import app.repository2.TrainStopListRepository;

import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.FavouriteTicketDao;
import app.storage.LastTrainStopDao;
import app.storage.OperatorDao3;
import app.storage.OrganizatorDao;
import app.storage.PaymentCardDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.storage.WalletDao;

import storage.SiDao;
import storage.SiPeriodCycleTicketDao;
import storage.SiSingleTicketDao;

/**
 * The raw Factory and Provider types make get() return Object, so no generic type check guards the
 * wiring and callers must cast.
 */
public final class ViewModelFactory implements dagger.internal.Factory {
	/**
	 * Values 0 to 6 pick a specific branch in get(); any other value, including a negative one,
	 * falls to the default branch and builds a DaoRepository.
	 */
	public final int caseIndex;

	/**
	 * First of eleven slots; its required type depends on caseIndex, for example OrganizatorDao
	 * for case 0 but AuthorizeApplicationDao for case 1.
	 */
	public final javax.inject.Provider dependency1;

	public final javax.inject.Provider dependency2;

	public final javax.inject.Provider dependency3;

	public final javax.inject.Provider dependency4;

	public final javax.inject.Provider dependency5;

	public final javax.inject.Provider dependency6;

	public final javax.inject.Provider dependency7;

	public final javax.inject.Provider dependency8;

	public final javax.inject.Provider dependency9;

	public final javax.inject.Provider dependency10;

	/**
	 * Slot eleven must be UpdateTicketsDao for cases 0, 4, 5, 6 and the default, SiDao for case 1,
	 * and ActiveParkingDao for cases 2 and 3.
	 */
	public final javax.inject.Provider dependency11;

	public ViewModelFactory(javax.inject.Provider dependency1,
			javax.inject.Provider dependency2, javax.inject.Provider dependency3,
			javax.inject.Provider dependency4, javax.inject.Provider dependency5,
			javax.inject.Provider dependency6, javax.inject.Provider dependency7,
			javax.inject.Provider dependency8, javax.inject.Provider dependency9,
			javax.inject.Provider dependency10, javax.inject.Provider dependency11, int caseIndex) {
		// caseIndex comes last in the parameter list but is stored first; the order of these
		// assignments does not matter because none of them reads another field.
		this.caseIndex = caseIndex;
		this.dependency1 = dependency1;
		this.dependency2 = dependency2;
		this.dependency3 = dependency3;
		this.dependency4 = dependency4;
		this.dependency5 = dependency5;
		this.dependency6 = dependency6;
		this.dependency7 = dependency7;
		this.dependency8 = dependency8;
		this.dependency9 = dependency9;
		this.dependency10 = dependency10;
		this.dependency11 = dependency11;
	}

	@Override
	public final Object get() {
		// Every branch calls get() once on each of the eleven providers, in slot order 1 to 11,
		// and only then calls a constructor, so an object of the wrong type stops the branch
		// before construction.
		switch (this.caseIndex) {
			case 0: {
				// Case 0 expects the slots as Organizator, ParkedVehicle, Account,
				// AuthorizeApplication, Profile, SharedPreferences, CurrentProfile, Operator,
				// TrainStop, LastTrainStop, UpdateTickets, the same layout case 5 uses.
				OrganizatorDao vOrganizatorDao = (OrganizatorDao) this.dependency1.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency2.get();
				AccountDao vAccountDao = (AccountDao) this.dependency3.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency4.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency5.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency6.get();
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency7.get();
				OperatorDao3 vOperatorDao = (OperatorDao3) this.dependency8.get();
				TrainStopDao vTrainStopDao = (TrainStopDao) this.dependency9.get();
				LastTrainStopDao vLastTrainStopDao = (LastTrainStopDao) this.dependency10.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency11.get();
				// The constructor takes the values in a different order from the slots:
				// preferences, account, authorize application, last train stop, operator,
				// organizator, train stop, update tickets, current profile, profile, parked
				// vehicle. Cases 4, 5, 6 and the default pass this same order to their own
				// constructors.
				return new TicketDataSource(vSharedPreferences, vAccountDao, vAuthorizeApplicationDao, vLastTrainStopDao, vOperatorDao, vOrganizatorDao, vTrainStopDao, vUpdateTicketsDao, vCurrentProfileDao, vProfileDao, vParkedVehicleDao);
			}
			case 1: {
				// Case 1 uses a separate set of DAOs, with wallet, tickets, payment cards, active
				// parking, favourites and the three Si DAOs after authorize application and
				// preferences, and passes them to SiTicketStorage in slot order.
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency1.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency2.get();
				WalletDao vWalletDao = (WalletDao) this.dependency3.get();
				TicketDao vTicketDao = (TicketDao) this.dependency4.get();
				PaymentCardDao vPaymentCardDao = (PaymentCardDao) this.dependency5.get();
				ActiveParkingDao vActiveParkingDao = (ActiveParkingDao) this.dependency6.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency7.get();
				FavouriteTicketDao vFavouriteTicketDao = (FavouriteTicketDao) this.dependency8.get();
				SiSingleTicketDao vSiSingleTicketDao = (SiSingleTicketDao) this.dependency9.get();
				SiPeriodCycleTicketDao vSiPeriodCycleTicketDao = (SiPeriodCycleTicketDao) this.dependency10.get();
				SiDao vSiDao = (SiDao) this.dependency11.get();
				return new SiTicketStorage(vAuthorizeApplicationDao, vSharedPreferences, vWalletDao, vTicketDao, vPaymentCardDao, vActiveParkingDao, vUpdateTicketsDao, vFavouriteTicketDao, vSiSingleTicketDao, vSiPeriodCycleTicketDao, vSiDao);
			}
			case 2: {
				// Cases 2 and 3 share one slot layout and pass the values straight through in slot
				// order, so one provider list can feed both; they differ only in the class they
				// build.
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency1.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency2.get();
				AccountDao vAccountDao = (AccountDao) this.dependency3.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency4.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency5.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency6.get();
				VehiclesDao vVehiclesDao = (VehiclesDao) this.dependency7.get();
				SppTariffsDao vSppTariffsDao = (SppTariffsDao) this.dependency8.get();
				PaymentTypeDao vPaymentTypeDao = (PaymentTypeDao) this.dependency9.get();
				PaymentMethodDao vPaymentMethodDao = (PaymentMethodDao) this.dependency10.get();
				ActiveParkingDao vActiveParkingDao = (ActiveParkingDao) this.dependency11.get();
				return new PaymentMethodViewModelFactory(vCurrentProfileDao, vProfileDao, vAccountDao, vAuthorizeApplicationDao, vParkedVehicleDao, vSharedPreferences, vVehiclesDao, vSppTariffsDao, vPaymentTypeDao, vPaymentMethodDao, vActiveParkingDao);
			}
			case 3: {
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency1.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency2.get();
				AccountDao vAccountDao = (AccountDao) this.dependency3.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency4.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency5.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency6.get();
				VehiclesDao vVehiclesDao = (VehiclesDao) this.dependency7.get();
				SppTariffsDao vSppTariffsDao = (SppTariffsDao) this.dependency8.get();
				PaymentTypeDao vPaymentTypeDao = (PaymentTypeDao) this.dependency9.get();
				PaymentMethodDao vPaymentMethodDao = (PaymentMethodDao) this.dependency10.get();
				ActiveParkingDao vActiveParkingDao = (ActiveParkingDao) this.dependency11.get();
				return new ParkingDataRepository(vCurrentProfileDao, vProfileDao, vAccountDao, vAuthorizeApplicationDao, vParkedVehicleDao, vSharedPreferences, vVehiclesDao, vSppTariffsDao, vPaymentTypeDao, vPaymentMethodDao, vActiveParkingDao);
			}
			case 4: {
				// Case 4 expects Account, AuthorizeApplication, Profile, SharedPreferences,
				// CurrentProfile, Organizator, ParkedVehicle, Operator, TrainStop, LastTrainStop,
				// UpdateTickets, the layout the default branch also uses.
				AccountDao vAccountDao = (AccountDao) this.dependency1.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency2.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency3.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency4.get();
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency5.get();
				OrganizatorDao vOrganizatorDao = (OrganizatorDao) this.dependency6.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency7.get();
				OperatorDao3 vOperatorDao = (OperatorDao3) this.dependency8.get();
				TrainStopDao vTrainStopDao = (TrainStopDao) this.dependency9.get();
				LastTrainStopDao vLastTrainStopDao = (LastTrainStopDao) this.dependency10.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency11.get();
				// This AccountRepository is the app.repository2 class from the import, not the
				// app.ticketing class with the same simple name, because a single-type import
				// shadows a type declared in the current package.
				return new AccountRepository(vSharedPreferences, vAccountDao, vAuthorizeApplicationDao, vLastTrainStopDao, vOperatorDao, vOrganizatorDao, vTrainStopDao, vUpdateTicketsDao, vCurrentProfileDao, vProfileDao, vParkedVehicleDao);
			}
			case 5: {
				// Case 5 reads the same slot layout as case 0 and calls its constructor with the
				// same argument order; only the class it builds, CoreRepository, differs.
				OrganizatorDao vOrganizatorDao = (OrganizatorDao) this.dependency1.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency2.get();
				AccountDao vAccountDao = (AccountDao) this.dependency3.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency4.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency5.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency6.get();
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency7.get();
				OperatorDao3 vOperatorDao = (OperatorDao3) this.dependency8.get();
				TrainStopDao vTrainStopDao = (TrainStopDao) this.dependency9.get();
				LastTrainStopDao vLastTrainStopDao = (LastTrainStopDao) this.dependency10.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency11.get();
				return new CoreRepository(vSharedPreferences, vAccountDao, vAuthorizeApplicationDao, vLastTrainStopDao, vOperatorDao, vOrganizatorDao, vTrainStopDao, vUpdateTicketsDao, vCurrentProfileDao, vProfileDao, vParkedVehicleDao);
			}
			case 6: {
				// Case 6 matches case 4 except that slots 8 and 9 are swapped: slot 8 must supply
				// the TrainStopDao and slot 9 the OperatorDao3, so a provider list built for case
				// 4 fails the cast here.
				AccountDao vAccountDao = (AccountDao) this.dependency1.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency2.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency3.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency4.get();
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency5.get();
				OrganizatorDao vOrganizatorDao = (OrganizatorDao) this.dependency6.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency7.get();
				TrainStopDao vTrainStopDao = (TrainStopDao) this.dependency8.get();
				OperatorDao3 vOperatorDao = (OperatorDao3) this.dependency9.get();
				LastTrainStopDao vLastTrainStopDao = (LastTrainStopDao) this.dependency10.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency11.get();
				// Despite the swapped slots, the constructor still receives operator before train
				// stop, as in the other cases that take these DAOs.
				return new TrainStopListRepository(vSharedPreferences, vAccountDao, vAuthorizeApplicationDao, vLastTrainStopDao, vOperatorDao, vOrganizatorDao, vTrainStopDao, vUpdateTicketsDao, vCurrentProfileDao, vProfileDao, vParkedVehicleDao);
			}
			// Reached for caseIndex 7 and every other value outside 0 to 6; it uses the slot
			// layout of case 4.
			default: {
				AccountDao vAccountDao = (AccountDao) this.dependency1.get();
				AuthorizeApplicationDao vAuthorizeApplicationDao = (AuthorizeApplicationDao) this.dependency2.get();
				ProfileDao vProfileDao = (ProfileDao) this.dependency3.get();
				SharedPreferences vSharedPreferences = (SharedPreferences) this.dependency4.get();
				CurrentProfileDao vCurrentProfileDao = (CurrentProfileDao) this.dependency5.get();
				OrganizatorDao vOrganizatorDao = (OrganizatorDao) this.dependency6.get();
				ParkedVehicleDao vParkedVehicleDao = (ParkedVehicleDao) this.dependency7.get();
				OperatorDao3 vOperatorDao = (OperatorDao3) this.dependency8.get();
				TrainStopDao vTrainStopDao = (TrainStopDao) this.dependency9.get();
				LastTrainStopDao vLastTrainStopDao = (LastTrainStopDao) this.dependency10.get();
				UpdateTicketsDao vUpdateTicketsDao = (UpdateTicketsDao) this.dependency11.get();
				return new DaoRepository(vSharedPreferences, vAccountDao, vAuthorizeApplicationDao, vLastTrainStopDao, vOperatorDao, vOrganizatorDao, vTrainStopDao, vUpdateTicketsDao, vCurrentProfileDao, vProfileDao, vParkedVehicleDao);
			}
		}
	}
}
