/*
 * Keeps the state for the tariff information screen: the repository it was built with, a list that
 * starts empty, and the tariff item being shown, which callers set.
 */
package parking;

import androidx.lifecycle.ViewModel;

import app.repository.ExclusionRepository;

import java.util.ArrayList;

import pl.bralenor.mka.imka.response.spp.SppTariffsItem;

public final class TariffInformationViewModel extends ViewModel {
    public final ArrayList items;
    public final ExclusionRepository repository;
    public SppTariffsItem tariffItem;

    public TariffInformationViewModel(ExclusionRepository tariffInformationRepository) {
        repository = tariffInformationRepository;
        items = new ArrayList();
    }
}
