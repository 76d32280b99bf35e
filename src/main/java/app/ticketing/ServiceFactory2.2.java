// The default branch of ServiceFactory2.get, unchanged with its import:
// parkingrepository.ParkingTicketsRepository stands nowhere (the default stands in for it with a
// throw).

// ---- imports ----
import parkingrepository.ParkingTicketsRepository;

// ---- get switch cases ----
            // Reached by every variant not matched above, so an unexpected value builds
            // ParkingTicketsRepository instead of failing.
            default: {
                AccountDao accountDao = (AccountDao) this.firstProvider.get();
                AuthorizeApplicationDao authorizeApplicationDao = (AuthorizeApplicationDao) this.secondProvider.get();
                ProfileDao profileDao = (ProfileDao) this.thirdProvider.get();
                SharedPreferences sharedPreferences = (SharedPreferences) this.fourthProvider.get();
                CurrentProfileDao currentProfileDao = (CurrentProfileDao) this.fifthProvider.get();
                OrganizatorDao organizatorDao = (OrganizatorDao) this.sixthProvider.get();
                ParkedVehicleDao parkedVehicleDao = (ParkedVehicleDao) this.seventhProvider.get();
                OperatorDao3 operatorDao = (OperatorDao3) this.eighthProvider.get();
                TrainStopDao trainStopDao = (TrainStopDao) this.ninthProvider.get();
                LastTrainStopDao lastTrainStopDao = (LastTrainStopDao) this.tenthProvider.get();
                TicketDao ticketDao = (TicketDao) this.eleventhProvider.get();
                UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.twelfthProvider.get();
                return new ParkingTicketsRepository(
                        sharedPreferences, accountDao, authorizeApplicationDao, lastTrainStopDao, operatorDao,
                        organizatorDao, ticketDao, trainStopDao, updateTicketsDao, currentProfileDao, profileDao,
                        parkedVehicleDao);
            }
