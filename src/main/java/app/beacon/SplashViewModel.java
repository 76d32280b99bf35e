/*
 * Clears a fixed set of cached response keys from shared preferences on the first start and
 * records that with a was_cleared flag, so later starts keep their cache.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import app.ticketing.PreferencesHolder;

import app.holder.ServiceRegistry;

public final class SplashViewModel extends ViewModel {
    public final PreferencesHolder splashScreenRepository;

    public SplashViewModel(PreferencesHolder splashScreenRepository, ServiceRegistry bus) {
        super();
        PreconditionsUtil.checkNotNullParam(splashScreenRepository, "splashScreenRepository");
        // The bus argument is null-checked but not stored.
        PreconditionsUtil.checkNotNullParam(bus, "bus");
        this.splashScreenRepository = splashScreenRepository;
        // Drops the cached responses once, the first time the app starts
        if(!splashScreenRepository.sharedPreferences.getBoolean("was_cleared", false)) {
            splashScreenRepository.sharedPreferences.edit().remove("getSocialGroup").remove("GetParkings").remove("getProfiles").remove("getOperators").remove("getOperatorsnew").remove("getProfileUsers").remove("GetUserImage").remove("GetOperators").remove("getAccountData").remove("GetAccountData").remove("getTrainsStops").remove("GetTrainsStops").remove("GetTrainsStopsnew").remove("GetListPaymentCards").remove("GetWalletsData").remove("getTickets").remove("getAcceptablePayments").remove("getSppCities").remove("getSppTariffs").remove("getSppSubareas").remove("getEvents").remove("getSppParkedVehicles").remove("getCustomerPaymentsSPP").remove("getCustomerPaymentsSPPStartStop").remove("getCustomerPaymentsEvents").remove("getPurchaseHistory").remove("getCICOSettings").remove("getOperatorMessages").remove("getInvoiceData").remove("getUserImageBinary").remove("getSppExclusions").remove("getJourneysActive").remove("getRalleVexHarvested").apply();
            // The flag is written in a separate edit after the removals. Both edits use apply,
            // which writes asynchronously.
            splashScreenRepository.sharedPreferences.edit().putBoolean("was_cleared", true).apply();
        }
    }
}
