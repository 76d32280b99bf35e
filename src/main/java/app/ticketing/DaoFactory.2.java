// The cases of DaoFactory.java that stay out of the build, unchanged, with the imports only they use:
// id 2 builds an OperatorRepository that takes an OperatorMessageDao, and every other id a
// TicketListRepository; neither those classes nor the message DAO stand in the tree (the built
// app.planner.repository.OperatorRepository takes no message DAO). They go back, in place of the
// throwing default, when those classes come in.

// ---- imports ----
import messages.OperatorMessageDao;
import operators.OperatorRepository;
import ticketlist.TicketListRepository;
import app.storage.OperatorDao3;

// ---- get(), after case 1 ----
            case 2:
                return new OperatorRepository(
                        (CurrentProfileDao) firstProvider.get(),
                        (ProfileDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ParkedVehicleDao) fifthProvider.get(),
                        (SharedPreferences) sixthProvider.get(),
                        (OperatorMessageDao) seventhProvider.get(),
                        (OperatorDao3) eighthProvider.get()
                );
            default:
                return new TicketListRepository(
                        (TicketDao) firstProvider.get(),
                        (ParkedVehicleDao) secondProvider.get(),
                        (AccountDao) thirdProvider.get(),
                        (AuthorizeApplicationDao) fourthProvider.get(),
                        (ProfileDao) fifthProvider.get(),
                        (SharedPreferences) sixthProvider.get(),
                        (CurrentProfileDao) seventhProvider.get(),
                        (OperatorDao3) eighthProvider.get()
                );
