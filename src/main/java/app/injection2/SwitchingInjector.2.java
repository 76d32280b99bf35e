// The entries of SwitchingInjector.java for targets not in the build yet, unchanged and in their
// order; each moves back under its section when its issue brings the target in. The map-based
// constructor and the default branch are a copy of dagger-android's DispatchingAndroidInjector,
// which the graph now takes from the library itself (AppInjector.buildInjector).

// ---- imports ----
import android.content.SharedPreferences;
import app.profile.vm.AccountViewModel;
import app.calrilor.ProfileUserAccountDaos;
import api.RemoteApi;
import beacon.db.BeaconExtDao;
import cico.CICOSettingsDao;
import com.google.common.collect.s1_2;
import app.db.CurrentProfileDao;
import app.db.ProfileDao;
import app.db.UserDao;
import errors.InjectorBindingException;
import events.EventCategoriesDao;
import injector.InjectorFactory;
import app.notifications2.NotificationsFragment;
import app.notifications.db.NotificationDao;
import app.notifications.db.NotificationStatements;
import app.notifications.db.NotificationsQueueDao;
import app.parking.dao.ActiveParkingDao;
import app.parking.dao.CityDao;
import app.parking.dao.GlobalExclusionDaoImpl;
import app.parking.dao.ParkedVehicleDao;
import app.parking.dao.SppExclusionDao;
import app.parking.dao.SppSubareasItemDao;
import app.parking.dao.SppTariffsDao;
import provision.BindingProvider;
import app.database.DaoHolder;
import sitickets.SiAlarmDao;
import app.storage.AccountDao;
import app.storage.AuthorizeApplicationDao;
import app.storage.LastTrainStopDao;
import storage.OperatorDao;
import app.storage.OrganizatorDao;
import app.storage.PaymentMethodDao;
import app.storage.PaymentTypeDao;
import app.storage.TicketDao;
import app.storage.TrainStopDao;
import app.storage.UpdateTicketsDao;
import app.users.UsersListFragment;
import util.Checks;
import util.MapUtils;
import viewmodel.NotificationViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import pl.bralenor.mka.imka.service.WearListenerService;
import pl.bralenor.mka.imka.ui.TutorialActivity;
import pl.bralenor.mka.imka.ui.WaitingForCardVerificationActivity;
import pl.bralenor.mka.imka.ui.WaitingPaymentsActivity;
import pl.bralenor.mka.imka.ui.WearActivity;
import pl.bralenor.mka.imka.ui.event.SummaryEventActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivity;
import pl.bralenor.mka.imka.ui.ralleVex.VideoActivityExoPlayer;
import pl.bralenor.mka.imka.ui.notification.SpecialNotificationsActivity;
import pl.bralenor.mka.imka.ui.payment.WaitingForPaymentResultActivity;
import pl.bralenor.mka.imka.ui.payment.WebViewActivity;
import pl.bralenor.mka.imka.ui.tutorial.ThirdScreenTutorialViewActivity;
import pl.bralenor.mka.imka.ui.wallet.SourceOfCashSupplyForWalletActivity;

// ---- constructor over a factory map (DispatchingAndroidInjector copy) ----
    /**
     * Builds the map-based form, in which every class in factories becomes a key. Lookups must use
     * the same form of name as the keys.
     */
    public SwitchingInjector(s1_2 factories) {
        Map map = s1_2.Z;
        // 28 is past the last numbered case, so injectMembers always takes the default branch for
        // this instance.
        bindingIndex = 28;
        // With no factories, s1_2.Z itself is stored and nothing is copied.
        if (!factories.isEmpty()) {
            // The string-keyed map is empty, so only the class-keyed factories add to the size.
            Map merged = MapUtils.newLinkedHashMapWithExpectedSize(0 + factories.Y);
            // Copied first so that a class-keyed entry replaces any string key with the same name.
            merged.putAll(map);
            // Re-key the class-keyed factories by class name.
            for (Object element : factories.entrySet()) {
                Map.Entry entry = (Map.Entry) element;
                // Class.getName() gives the binary name, for example Outer$Inner for a nested
                // class, which is the form the default branch looks up.
                merged.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            // merged never leaves this constructor, and the read-only wrapper keeps the table
            // fixed after construction.
            map = Collections.unmodifiableMap(merged);
        }
        // On either path target ends up a Map, which is what the default branch casts it to.
        this.target = map;
    }

// ---- injectMembers switch cases ----
            case 0: {
                SourceOfCashSupplyForWalletActivity target = (SourceOfCashSupplyForWalletActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 1: {
                NotificationsFragment target = (NotificationsFragment) instance;
                // A new DaoHolder and NotificationViewModel are built on every call, so each
                // fragment gets its own. Only the DAOs come from providers, and the arguments are
                // positional, so they must keep the constructor's order.
                DaoHolder daoHolder = new DaoHolder(
                        (AuthorizeApplicationDao) ((AppInjector) this.target).authorizeApplicationDaoProvider.get(),
                        (AccountDao) ((AppInjector) this.target).accountDaoProvider.get(),
                        (OperatorDao) ((AppInjector) this.target).operatorDaoProvider.get(),
                        (OrganizatorDao) ((AppInjector) this.target).organizatorDaoProvider.get(),
                        (CurrentProfileDao) ((AppInjector) this.target).cacheProvider.get(),
                        (SharedPreferences) ((AppInjector) this.target).networkClientProvider.get(),
                        (ProfileDao) ((AppInjector) this.target).repositoryProvider.get(),
                        (ParkedVehicleDao) ((AppInjector) this.target).parkedVehicleDaoProvider.get(),
                        (TrainStopDao) ((AppInjector) this.target).trainStopDaoProvider.get(),
                        (LastTrainStopDao) ((AppInjector) this.target).lastTrainStopDaoProvider.get(),
                        (TicketDao) ((AppInjector) this.target).ticketDaoProvider.get(),
                        (EventCategoriesDao) ((AppInjector) this.target).eventCategoriesDaoProvider.get(),
                        (NotificationDao) ((AppInjector) this.target).notificationDaoProvider.get(),
                        (NotificationsQueueDao) ((AppInjector) this.target).notificationsQueueDaoProvider.get(),
                        (NotificationStatements) ((AppInjector) this.target).notificationStatementsProvider.get(),
                        (ActiveParkingDao) ((AppInjector) this.target).activeParkingDaoProvider.get(),
                        (CityDao) ((AppInjector) this.target).cityDaoProvider.get(),
                        (SppTariffsDao) ((AppInjector) this.target).sppTariffsDaoProvider.get(),
                        (SppSubareasItemDao) ((AppInjector) this.target).sppSubareasItemDaoProvider.get(),
                        (GlobalExclusionDaoImpl) ((AppInjector) this.target).globalExclusionDaoProvider.get(),
                        (SppExclusionDao) ((AppInjector) this.target).sppExclusionDaoProvider.get(),
                        (PaymentTypeDao) ((AppInjector) this.target).paymentTypeDaoProvider.get(),
                        (UpdateTicketsDao) ((AppInjector) this.target).updateTicketsDaoProvider.get());
                // The RemoteApi comes from sharedPreferencesProvider, and the SharedPreferences
                // above comes from networkClientProvider. The casts, not the provider names, give
                // each value's type.
                target.notificationViewModel = new NotificationViewModel(
                        daoHolder,
                        (RemoteApi) ((AppInjector) this.target).sharedPreferencesProvider.get());
                return;
            }
            case 2: {
                SpecialNotificationsActivity target = (SpecialNotificationsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 11: {
                SummaryEventActivity target = (SummaryEventActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 19: {
                VideoActivityExoPlayer target = (VideoActivityExoPlayer) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 20: {
                VideoActivity target = (VideoActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 21: {
                WaitingForCardVerificationActivity target = (WaitingForCardVerificationActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }
            case 23: {
                WaitingPaymentsActivity target = (WaitingPaymentsActivity) instance;
                ((AppInjector)this.target).buildInjector();
                target.androidInjector = ((AppInjector)this.target).buildInjectorCopy();
                target.viewModelFactory = (a1_2) ((AppInjector)this.target).mainViewModelProvider.get();
                return;
            }

// ---- injectMembers default branch (DispatchingAndroidInjector copy) ----
            default: {
                // This branch needs target to hold the class-name map built by the single-argument
                // constructor.
                Map map = (Map) target;
                // Only the exact runtime class is looked up, so a provider bound for a superclass
                // is never used to inject.
                BindingProvider provider = (BindingProvider) map.get(instance.getClass().getName());
                boolean injected = false;

                if (provider != null) {
                    // This cast sits outside the try, so an unexpected provider value throws a
                    // plain ClassCastException rather than InjectorBindingException.
                    InjectorFactory factory = (InjectorFactory) provider.get();

                    try {
                      Injector binder = factory.create(instance);
                      // binder is checked for null before injectMembers is called on it.
                      Checks.checkNotNull(
                          binder, factory.getClass(), "%s.create(I) should not return null.");
                      binder.injectMembers(instance);
                      injected = true;
                    } catch (ClassCastException e) {
                      throw new InjectorBindingException(
                          String.format(
                              "%s does not implement AndroidInjector.Factory<%s>",
                              factory.getClass().getCanonicalName(),
                              instance.getClass().getCanonicalName()),
                            e);
                    }
                }

                // This flag stays false only when no provider matched, because any failure inside
                // the try has already thrown.
                if (!injected) {
                    List<String> parentTypes = new ArrayList<>();

                    // Walks from the instance's own class up to the top of its hierarchy,
                    // collecting names found in the map. This only improves the message, and
                    // nothing is injected from a supertype.
                    for (Class<?> parent = instance.getClass(); parent != null; parent = parent.getSuperclass())
                      if (map.containsKey(parent.getCanonicalName()))
                        parentTypes.add(parent.getCanonicalName());

                    String message =
                        parentTypes.isEmpty()
                            ? String.format(
                                "No injector factory bound for Class<%s>",
                                instance.getClass().getCanonicalName())
                            : String.format(
                                "No injector factory bound for Class<%1$s>."
                                    + " Injector factories were bound for supertypes of %1$s: %2$s."
                                    + " Did you mean to bind an injector factory for the subtype?",
                                instance.getClass().getCanonicalName(), parentTypes);

                    // Any type without a binding ends here with an exception and never passes as a
                    // no-op.
                    throw new IllegalArgumentException(message);
                }

                return;
            }

// ---- constructors ----

    /**
     * Index 0 injects SourceOfCashSupplyForWalletActivity.
     */
    public SwitchingInjector(AppInjector appInjector) {
        this(appInjector, 0, 0);
    }

    /**
     * marker is ignored, so this always selects index 1, NotificationsFragment.
     */
    public SwitchingInjector(AppInjector appInjector, int marker) {
        this(appInjector, 1, 0);
    }

    /**
     * Each typed overload below fixes one index, and its factory argument only picks the overload
     * and is never stored. Here 19 selects VideoActivityExoPlayer.
     */
    public SwitchingInjector(AppInjector appInjector, VideoActivityExoPlayerSubcomponentFactory factory) {
        this(appInjector, 19, 0);
    }

    /**
     * Index 5 sets no fields, so injection through this instance only checks the type.
     */
    public SwitchingInjector(AppInjector appInjector, StartStopFragmentSubcomponentFactory factory) {
        this(appInjector, 5, 0);
    }

    public SwitchingInjector(AppInjector appInjector, SummaryEventActivitySubcomponentFactory factory) {
        this(appInjector, 11, 0);
    }

    public SwitchingInjector(AppInjector appInjector, VideoActivitySubcomponentFactory factory) {
        this(appInjector, 20, 0);
    }

    public SwitchingInjector(AppInjector appInjector, TariffInformationActivitySubcomponentFactory factory) {
        this(appInjector, 12, 0);
    }



    public SwitchingInjector(AppInjector appInjector, VehicleListActivitySubcomponentFactory factory) {
        this(appInjector, 17, 0);
    }







    public SwitchingInjector(AppInjector appInjector, WaitingPaymentsActivitySubcomponentFactory factory) {
        this(appInjector, 23, 0);
    }

    public SwitchingInjector(AppInjector appInjector, WaitingForCardVerificationActivitySubcomponentFactory factory) {
        this(appInjector, 21, 0);
    }

    /**
     * Java picks the most specific overload, so this one runs only when the argument's static type
     * matches none of the typed overloads. It selects index 2, SpecialNotificationsActivity.
     */
    public SwitchingInjector(AppInjector appInjector, Object factory) {
        this(appInjector, 2, 0);
    }
