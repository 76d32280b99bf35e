// The part of ActivityMembersInjector4.java that stays out, unchanged: kind 29, the default (stopswizard.SelectStopsWizardFragment
// stands nowhere, and these lines are all that name it: nothing registers, shows or opens it).

// ---- imports ----

import stopswizard.SelectStopsWizardFragment;

// ---- constructors ----

    public ActivityMembersInjector4( final AppInjector component, final SelectStopsWizardFragmentModule selectStopsWizardFragmentModule ) {
        this.component = component;
        kind = 29;
    }

// ---- a() switch cases ----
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
