// The constructors and cases of ActivityMembersInjector4.java for screens not in the build yet,
// unchanged and in their order; each moves back when its screen comes in.

// ---- imports ----

import stopswizard.SelectStopsWizardFragment;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.SetPinAndMailActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;
import pl.bralenor.mka.imka.ui.tutorial.SecondScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wizard.SelectionPreviewActivity;
import app.repository2.CoreRepository;
import app.repository2.LinesRepository;
import app.repository2.TrainStopListRepository;
import app.stops.wizard.CdmWizardViewModel;
import app.stops.wizard.ChooseLineViewModel;
import app.stops.wizard.SelectStopsWizardViewModel;

// ---- constructors ----


    public ActivityMembersInjector4( final AppInjector component, final SetPinAndMailModule setPinAndMailModule ) {
        this.component = component;
        kind = 27;
    }

    public ActivityMembersInjector4( final AppInjector component, final SelectStopsWizardFragmentModule selectStopsWizardFragmentModule ) {
        this.component = component;
        kind = 29;
    }

    public ActivityMembersInjector4( final AppInjector component, final SetPinModule setPinModule ) {
        this.component = component;
        kind = 26;
    }

    public ActivityMembersInjector4( final AppInjector component, final SecondScreenTutorialModule secondScreenTutorialModule ) {
        this.component = component;
        kind = 22;
    }

    /**
     * Gives kind 10, the branch of a() that injects nothing.
     */
    public ActivityMembersInjector4( final AppInjector component, final UserDataFragmentModule userDataFragmentModule ) {
        this.component = component;
        kind = 10;
    }


// ---- a() switch cases ----
            case 22: {
                BasedActivity activity = (SecondScreenTutorialViewActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            case 26: {
                BasedActivity activity = (SetPinActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            case 27: {
                BasedActivity activity = (SetPinAndMailActivity) instance;
                component.buildInjector();
                activity.androidInjector = component.buildInjectorCopy();
                activity.viewModelFactory = component.mainViewModelProvider.get();
                return;
            }
            // Case 29 also acts as the default, so any unlisted kind treats instance as a
            // SelectStopsWizardFragment.
            case 29:
            default: {
                SelectStopsWizardFragment fragment = (SelectStopsWizardFragment) instance;
                // The three view models each get their own new repository, so no repository object
                // is shared between them, or with an earlier injection. Only the provider-supplied
                // dependencies can be common.
                fragment.selectStopsViewModel =
                               new SelectStopsWizardViewModel( component.sharedPreferencesProvider.get(), new TrainStopListRepository( component.networkClientProvider.get(),
                                                                                                                                  component.apiServiceProvider.get(), component.databaseProvider.get(),
                                                                                                                                  component.lastTrainStopDaoProvider.get(), component.operatorDaoProvider.get(),
                                                                                                                                  component.organizatorDaoProvider.get(), component.trainStopDaoProvider.get(),
                                                                                                                                  component.updateTicketsDaoProvider.get(), component.cacheProvider.get(),
                                                                                                                                  component.repositoryProvider.get(), component.parkedVehicleDaoProvider.get() ) );
                // LinesRepository takes its arguments in a different order from
                // TrainStopListRepository and CoreRepository, and it is the only one given
                // lineDaoProvider. Match this call to its constructor, not to the neighbouring
                // calls.
                fragment.chooseLineViewModel = new ChooseLineViewModel( component.sharedPreferencesProvider.get(), new LinesRepository( component.apiServiceProvider.get(),
                                                         component.databaseProvider.get(), component.repositoryProvider.get(),
                                                         component.networkClientProvider.get(), component.cacheProvider.get(),
                                                         component.organizatorDaoProvider.get(), component.parkedVehicleDaoProvider.get(),
                                                         component.operatorDaoProvider.get(), component.trainStopDaoProvider.get(),
                                                         component.lineDaoProvider.get(), component.updateTicketsDaoProvider.get(),
                                                         component.lastTrainStopDaoProvider.get() ) );

                // CdmWizardViewModel takes the repository first and shared preferences last, the
                // reverse of the other two view models.
                fragment.operatorTypeViewModel = new CdmWizardViewModel( new CoreRepository( component.networkClientProvider.get(),component.apiServiceProvider.get(),
                                                                                         component.databaseProvider.get(), component.lastTrainStopDaoProvider.get(),
                                                                                         component.operatorDaoProvider.get(), component.organizatorDaoProvider.get(),
                                                                                         component.trainStopDaoProvider.get(), component.updateTicketsDaoProvider.get(),
                                                                                         component.cacheProvider.get(),component.repositoryProvider.get(),
                                                                                         component.parkedVehicleDaoProvider.get() ),component.sharedPreferencesProvider.get() );
                // No field of the fragment is written if any provider get() or constructor above
                // throws. Once selectStopsViewModel is assigned, though, a failure while building
                // the later view models leaves the fragment partly filled.
                return;
            }
