/*
 * Holds the ChooseVersionApplicationRepository passed at construction in a view model field named
 * sessionManager, checked before it is stored.
 */
package app.elvavo.login;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import versions.ChooseVersionApplicationRepository;

public final class ChooseVersionViewModel extends ViewModel {
    public final ChooseVersionApplicationRepository sessionManager;

    public ChooseVersionViewModel(ChooseVersionApplicationRepository chooseVersionApplicationRepository) {
        PreconditionsUtil.checkNotNullParam(chooseVersionApplicationRepository, "chooseVersionApplicationRepository");
        this.sessionManager = chooseVersionApplicationRepository;
    }
}
