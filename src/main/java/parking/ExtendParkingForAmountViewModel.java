/*
 * Adds nothing to SppParkingViewModel; it only passes its repository and API to that constructor.
 */
package parking;

import api.ImkaApi;

import app.repository.ProfileViewModelFactory;

public final class ExtendParkingForAmountViewModel extends SppParkingViewModel {
    public ExtendParkingForAmountViewModel(ProfileViewModelFactory extendParkingForAmountRepository, ImkaApi httpServices) {
        super(extendParkingForAmountRepository, httpServices);
    }
}
