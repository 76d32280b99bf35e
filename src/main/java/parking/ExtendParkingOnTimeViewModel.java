/*
 * Adds nothing to SppParkingViewModel; it only passes its repository and API to that constructor.
 */
package parking;

import api.ImkaApi;

import app.repository.AccountViewModelFactory;

public final class ExtendParkingOnTimeViewModel extends SppParkingViewModel {
    public ExtendParkingOnTimeViewModel(AccountViewModelFactory extendParkingOnTimeRepository, ImkaApi httpServices) {
        super(extendParkingOnTimeRepository, httpServices);
    }
}
