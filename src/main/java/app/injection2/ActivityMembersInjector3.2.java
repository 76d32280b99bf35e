// The part of ActivityMembersInjector3.java that stays out, unchanged: kind 28 (DalneNexFragment,
// app/dalnenex is not in the build yet), with the imports only it uses.

// ---- imports ----

import app.parking.dao.ParkedVehicleDao;
import app.dalnenex.DalneNexFragment;
import app.repository2.CoreRepository;
import app.repository2.LinesRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.storage.LineDao;
import app.storage.OperatorDao3;

// ---- a(), body of the branch at original line 226 ----
                                                    // Kind 28 creates both view models with new on every
                                                    // injection. The fragment therefore gets fresh
                                                    // instances rather than ones made through
                                                    // viewModelFactory.
                                                    DalneNexFragment fragment2 = (DalneNexFragment) inst;
                                                    // This local named component shadows the field. From
                                                    // here to the end of the branch the injector must be
                                                    // reached as this.component.
                                                    OrganizatorDao component = (OrganizatorDao) this.component.organizatorDaoProvider.get();
                                                    ParkedVehicleDao dp1 = (ParkedVehicleDao) this.component.parkedVehicleDaoProvider.get();
                                                    AccountDao dao = (AccountDao) this.component.accountDaoProvider.get();
                                                    AuthorizeApplicationDao dao2 = (AuthorizeApplicationDao) this.component.authorizeApplicationDaoProvider.get();
                                                    ProfileDao dao3 = (ProfileDao) this.component.profileDaoProvider.get();
                                                    SharedPreferences sharedPreferences = (SharedPreferences) this.component.sharedPreferencesProvider.get();
                                                    CurrentProfileDao dao4 = (CurrentProfileDao) this.component.currentProfileDaoProvider.get();
                                                    OperatorDao3 dao5 = (OperatorDao3) this.component.operatorDaoProvider.get();
                                                    TrainStopDao dao6 = (TrainStopDao) this.component.trainStopDaoProvider.get();
                                                    LastTrainStopDao dao7 = (LastTrainStopDao) this.component.lastTrainStopDaoProvider.get();
                                                    UpdateTicketsDao dao8 = (UpdateTicketsDao) this.component.updateTicketsDaoProvider.get();
                                                    // Argument order follows the CoreRepository
                                                    // constructor, not the fetch order above:
                                                    // SharedPreferences comes first and ParkedVehicleDao
                                                    // last. All eleven types differ, so a swap that
                                                    // changes types fails to compile.
                                                    CoreRepository repository = new CoreRepository(sharedPreferences, dao, dao2, dao7, dao5, component, dao6, dao8, dao4, dao3, dp1);
                                                    // The fragment's operatorTypeSelectionViewModel
                                                    // field receives a CdmWizardViewModel, and
                                                    // listAdapter below receives a ChooseLineViewModel.
                                                    fragment2.operatorTypeSelectionViewModel = new CdmWizardViewModel(repository, (ImkaApi) this.component.imkaApiProvider.get());
                                                    // The second repository fetches every dependency
                                                    // again through its own get() calls. Whether these
                                                    // match the instances above depends on each
                                                    // provider.
                                                    ImkaApi imkaApi = (ImkaApi) this.component.imkaApiProvider.get();
                                                    AccountDao accountDao = (AccountDao) this.component.accountDaoProvider.get();
                                                    AuthorizeApplicationDao dp2 = (AuthorizeApplicationDao) this.component.authorizeApplicationDaoProvider.get();
                                                    ProfileDao dp4 = (ProfileDao) this.component.profileDaoProvider.get();
                                                    SharedPreferences dp5 = (SharedPreferences) this.component.sharedPreferencesProvider.get();
                                                    CurrentProfileDao dp6 = (CurrentProfileDao) this.component.currentProfileDaoProvider.get();
                                                    OrganizatorDao dp7 = (OrganizatorDao) this.component.organizatorDaoProvider.get();
                                                    ParkedVehicleDao dp8 = (ParkedVehicleDao) this.component.parkedVehicleDaoProvider.get();
                                                    OperatorDao3 dp9 = (OperatorDao3) this.component.operatorDaoProvider.get();
                                                    TrainStopDao dp10 = (TrainStopDao) this.component.trainStopDaoProvider.get();
                                                    LineDao dp11 = (LineDao) this.component.lineDaoProvider.get();
                                                    UpdateTicketsDao updateTicketsDao = (UpdateTicketsDao) this.component.updateTicketsDaoProvider.get();
                                                    // LinesRepository also takes a LineDao, which
                                                    // CoreRepository does not. LastTrainStopDao is
                                                    // fetched inline as the last argument.
                                                    LinesRepository repository2 = new LinesRepository(accountDao, dp2, dp4, dp5, dp6, dp7, dp8, dp9, dp10, dp11, updateTicketsDao, (LastTrainStopDao) this.component.lastTrainStopDaoProvider.get());
                                                    fragment2.listAdapter = new ChooseLineViewModel(imkaApi, repository2);

// ---- constructors ----

    /**
     * Kind 28: DalneNexFragment.
     */
    public ActivityMembersInjector3(AppInjector component, DalneNexKey key) {
        this(component, 28, 0);
    }
