// The case of ViewModelFactory.java whose class is not in the build yet, unchanged; it moves back
// when its issue brings SiTicketStorage in, and this file is deleted then.

// ---- get switch cases ----
			// Only this case reads WalletDao, TicketDao, PaymentCardDao, FavouriteTicketDao and
			// the three Si DAOs, so its slots share no layout with the other cases.
			case 1: {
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
