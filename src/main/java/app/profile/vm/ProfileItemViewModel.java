/*
 * A view model that takes a DAO checker when it is created but keeps neither the checker nor any
 * state.
 */
package app.profile.vm;

import androidx.lifecycle.ViewModel;

import app.calrilor.ProfileDaoChecker;

public final class ProfileItemViewModel extends ViewModel {
    public ProfileItemViewModel(ProfileDaoChecker profileItemRepository) {
        super();
    }
}
