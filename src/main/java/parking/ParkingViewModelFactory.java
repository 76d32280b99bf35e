/*
 * Builds one of three parking view models from a single provider, chosen by the integer id given
 * at construction. Each get() call makes a new instance and casts the provider's value to the
 * repository type that view model takes, so the provider must match the id.
 */
package parking;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ExclusionRepository;
import app.repository.SppTariffHolder;
import app.repository.VehicleRepository;

public final class ParkingViewModelFactory implements Factory {
    public final int id;
    public final Provider provider;


    public ParkingViewModelFactory(Provider provider, int i) {
        id = i;
        this.provider = provider;
    }

    // The id selects which view model this factory creates
    @Override
    public final Object get() {
        return switch (id) {
            case 0 ->
                    new SelectParkingZoneViewModel((SppTariffHolder) provider.get());
            case 1 ->
                    new TariffInformationViewModel((ExclusionRepository) provider.get());
            // Any id other than 0 and 1, negatives included, falls through to the vehicle list
            // model, which needs a VehicleRepository.
            default ->
                    new VehicleListViewModel((VehicleRepository) provider.get());
        };
    }
}
