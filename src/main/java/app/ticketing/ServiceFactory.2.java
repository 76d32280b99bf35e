// The cases of ServiceFactory.java that stay out, unchanged: 0, 2, 3, 5 and 6, whose repositories
// stand nowhere in these forms (app.ticketing.ParkingRepository, tickets.TicketPurchaseRepository,
// operators.OperatorTicketRepository, parkingpayments.ParkingPaymentRepository,
// account.AccountDetailsRepository; the tree's two ParkingRepository classes take other
// arguments), nor do the DAOs only they read (messages.OperatorMessageDao, zones.ParkingTariffDao,
// accountdata.*).

// ---- imports ----
import account.AccountDetailsRepository;
import accountdata.AccountDataDao;
import accountdata.AccountImageDao;
import accountdata.AccountInvoiceDao;
import messages.OperatorMessageDao;
import operators.OperatorTicketRepository;
import parkingpayments.ParkingPaymentRepository;
import tickets.TicketPurchaseRepository;
import zones.ParkingTariffDao;

// ---- get switch cases ----
            // The position of each dependency differs from case to case. SharedPreferences comes
            // from the eighth provider here, the sixth for id 1 and the fourth in the default
            // branch. Swapping providers still compiles, but get then throws ClassCastException.
            case 0:
                /**
                 * Java evaluates the nine arguments left to right, so the providers are read in
                 * order from first to ninth. A cast that fails stops the call before any later
                 * provider's get runs. Each call of get that reaches this case reads all nine
                 * again.
                 */
                return new ParkingRepository(
                        (ParkedVehicleDao) firstProvider.get(),
                        (OrganizatorDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ProfileDao) fifthProvider.get(),
                        (UserDao) sixthProvider.get(),
                        (VehiclesDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (CurrentProfileDao) ninthProvider.get()
                );
            /**
             * Id 2 pairs the TicketDao from the first provider with the two payment DAOs,
             * PaymentMethodDao from the eighth provider and PaymentTypeDao from the ninth.
             */
            case 2:
                return new TicketPurchaseRepository(
                        (TicketDao) firstProvider.get(),
                        (CurrentProfileDao) secondProvider.get(),
                        (ProfileDao) thirdProvider.get(),
                        (AccountDao) fourthProvider.get(),
                        (AuthorizeApplicationDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (SharedPreferences) seventhProvider.get(),
                        (PaymentMethodDao) eighthProvider.get(),
                        (PaymentTypeDao) ninthProvider.get()
                );
            /**
             * Id 3 is the only case here that takes OperatorDao3, OperatorMessageDao and
             * UpdateTicketsDao, from the seventh, eighth and ninth providers. As in id 0,
             * ParkedVehicleDao comes from the first provider.
             */
            case 3:
                return new OperatorTicketRepository(
                        (ParkedVehicleDao) firstProvider.get(),
                        (AccountDao) secondProvider.get(),
                        (AuthorizeApplicationDao) thirdProvider.get(),
                        (ProfileDao) fourthProvider.get(),
                        (SharedPreferences) fifthProvider.get(),
                        (CurrentProfileDao) sixthProvider.get(),
                        (OperatorDao3) seventhProvider.get(),
                        (OperatorMessageDao) eighthProvider.get(),
                        (UpdateTicketsDao) ninthProvider.get()
                );
            /**
             * Id 5 reads PaymentMethodDao from the ninth provider, while id 2 reads it from the
             * eighth. The two ids therefore need their providers in different orders for the casts
             * to hold. Its tariff and zone DAOs come from the fourth and fifth providers.
             */
            case 5:
                return new ParkingPaymentRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (ParkingTariffDao) fourthProvider.get(),
                        (ParkingZoneDao) fifthProvider.get(),
                        (ParkedVehicleDao) sixthProvider.get(),
                        (AuthorizeApplicationDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (PaymentMethodDao) ninthProvider.get()
                );
            /**
             * Ids 5 and 6 read the same types from their first three providers: CurrentProfileDao,
             * ProfileDao and AccountDao. Their provider lists differ only from the fourth provider
             * on.
             */
            case 6:
                /**
                 * Id 6 reads its three account DAOs from the fifth, sixth and ninth providers,
                 * with ParkedVehicleDao and SharedPreferences between them in the seventh and
                 * eighth.
                 */
                return new AccountDetailsRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (AccountDataDao) fifthProvider.get(),
                        (AccountImageDao) sixthProvider.get(),
                        (ParkedVehicleDao) seventhProvider.get(),
                        (SharedPreferences) eighthProvider.get(),
                        (AccountInvoiceDao) ninthProvider.get()
                );
