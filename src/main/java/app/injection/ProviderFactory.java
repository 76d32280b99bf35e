/*
 * Builds one of many dependencies on demand for javax.inject: get() picks a constructor by the
 * integer code given at construction and passes it the single object returned by the wrapped
 * provider lpp. Each get() call asks lpp for a value again and returns a new instance, so nothing
 * is cached here. Several codes take the same input type. For example 2, 3, 4 and 10 all take
 * SharedPreferences, and 19 to 22 all take ImkaApi, so one upstream provider type can back many
 * factories.
 */
package app.injection;


import app.beacon.AccountViewModel;
import history.CicoHistoryViewModel;
import app.session.SessionStore;
import app.beacon.DiscountViewModel;
import app.ticketing.PreferencesStore;
import app.beacon.TutorialViewModel;
import app.viewmodels.MyDataViewModel;
import app.storage.AccountDao;
import app.ticketing.PreferencesWrapper;
import app.ticketing.AccountRepository;
import android.content.SharedPreferences;

import app.activation.ActivationRequestViewModel;
import app.activation.ActivationStateViewModel;
import app.activation.ActivationViewModel;
import app.activation.HttpViewModel;
import api.ImkaApi;
import app.storage.UpdateTicketsDao;
import app.ticketing.UpdateTicketsHolder;
import app.tickets.WebViewViewModel;

import app.beacon.OnBoardingViewModel;
import app.beacon.PreferencesViewModel;

import javax.inject.Provider;

import java.util.Map;

import app.ticketing.AppDependencies;
import app.ticketing.PreferencesHolder;

import app.elvavo.login.ChooseVersionViewModel;

import versions.ChooseVersionApplicationRepository;

import viewmodel.DefaultViewModelProviderFactory;

import app.di.PurchaseHistoryDependencies;

import purchaseviewmodel.PurchaseHistoryViewModel;
import app.repository.CityHolder;
import app.repository.VehicleRepository;
import parking.ChooseCityViewModel;
import app.parking.dao.CityDao;
import app.parking.dao.VehiclesDao;
import app.beacon.WaitingPaymentsViewModel;
import app.profile.vm.ProfileItemViewModel;
import app.profile.vm.ProfileViewModel;
import app.calrilor.ProfileAccountDaos;
import app.calrilor.ProfileDaoChecker;
import app.ticketing.SessionRepository;
import app.calrilor.ProfileUserAccountDaos;
import app.di3.CicoSettingsHolder;


public final class ProviderFactory implements Provider {
    // Selects which dependency this provider builds
    public final int provider;
    /**
     * Upstream provider whose value becomes the constructor argument; its runtime type must match
     * the cast in the chosen case, or get() throws ClassCastException.
     */
    public final javax.inject.Provider lpp;

    @Override
    public final Object get() {
        // Cases are matched by exact code, not by source order. Any code without its own case,
        // such as 6, 15 or 29, falls to the default branch.
        switch (provider) {
            case 14 -> {
                return new WaitingPaymentsViewModel((SessionRepository) lpp.get());
            }
            case 24 -> {
                return new ProfileItemViewModel((ProfileDaoChecker) lpp.get());
            }
            case 25 -> {
                return new ProfileViewModel((ProfileAccountDaos) lpp.get());
            }
            case 26 -> {
                return new app.profile.vm.AccountViewModel((ProfileUserAccountDaos) lpp.get());
            }
            // Code 0 wraps a Map in DefaultViewModelProviderFactory; the raw Map type means its
            // key and value types are not checked here.
            case 0 -> {
                return new DefaultViewModelProviderFactory((Map) lpp.get());
            }
            case 3 -> {
                return new PreferencesHolder((SharedPreferences) lpp.get());
            }
            case 1 -> {
                return new AccountRepository((AccountDao) lpp.get());
            }
            case 4 -> {
                return new PreferencesWrapper((SharedPreferences) lpp.get());
            }
            case 28 -> {
                // Takes app.account.AccountViewModel, a different class from the
                // app.beacon.AccountViewModel built by code 9 and the
                // app.profile.vm.AccountViewModel built by code 26.
                return new MyDataViewModel((app.account.AccountViewModel) lpp.get());
            }
            case 9 -> {
                return new AccountViewModel((AccountRepository) lpp.get());
            }
            case 13 -> {
                return new TutorialViewModel((PreferencesWrapper) lpp.get());
            }
            case 10 -> {
                return new PreferencesViewModel((SharedPreferences) lpp.get());
            }
            case 11 -> {
                return new OnBoardingViewModel((AppDependencies) lpp.get());
            }
            case 17 -> {
                return new CicoHistoryViewModel((SessionStore) lpp.get());
            }
            case 91 -> {
                // The CICO information screen (CICOInfoActivity)'s view model over the preferences.
                return new app.viewmodel.CICOInfoViewModel((PreferencesStore) lpp.get());
            }
            case 90 -> {
                // The CICO information screen's view model over the CICO settings' DAO.
                return new app.viewmodel.CICOInformationViewModel((cico.CICOSettingsDao) lpp.get());
            }
            case 18 -> {
                return new ChooseVersionViewModel((ChooseVersionApplicationRepository) lpp.get());
            }
            case 19 -> {
                return new ActivationViewModel((ImkaApi) lpp.get());
            }
            case 2 -> {
                return new PreferencesStore((SharedPreferences) lpp.get());
            }
            case 12 -> {
                return new DiscountViewModel((PreferencesStore) lpp.get());
            }
            case 20 -> {
                return new HttpViewModel((ImkaApi) lpp.get());
            }
            case 21 -> {
                return new ActivationRequestViewModel((ImkaApi) lpp.get());
            }
            case 22 -> {
                return new ActivationStateViewModel((ImkaApi) lpp.get());
            }
            case 27 -> {
                return new PurchaseHistoryViewModel((PurchaseHistoryDependencies) lpp.get());
            }
            case 5 -> {
                return new UpdateTicketsHolder((UpdateTicketsDao) lpp.get());
            }
            // Example: new ProviderFactory(p, 23).get() calls p.get(), casts the result to
            // UpdateTicketsHolder and wraps it in a new WebViewViewModel; code 5 builds such a
            // holder from an UpdateTicketsDao.
            case 23 -> {
                return new WebViewViewModel((UpdateTicketsHolder) lpp.get());
            }
            case 7 -> {
                return new CityHolder((CityDao) lpp.get());
            }
            case 8 -> {
                return new VehicleRepository((VehiclesDao) lpp.get());
            }
            // Catch-all: every unlisted code, including negative ones, expects lpp to yield a
            // CityHolder (the type code 7 builds) and returns a ChooseCityViewModel.
            default -> {
                return new ChooseCityViewModel((CityHolder) lpp.get());
            }
        }
    }

    /**
     * The constructor takes the provider first and the code second, the reverse of the field
     * declarations.
     */
    public ProviderFactory(javax.inject.Provider lpp, int provider) {
        this.provider = provider;
        this.lpp = lpp;
    }
}
