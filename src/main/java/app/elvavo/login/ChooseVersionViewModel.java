package app.elvavo.login;

import androidx.lifecycle.y0_2;

import proto.PreconditionsUtil;

import versions.ChooseVersionApplicationRepository;

/**
 * Holds the repository it is given. The constructor checks it with checkNotNullParam before
 * storing it.
 */
public final class ChooseVersionViewModel extends y0_2 {
    public final ChooseVersionApplicationRepository sessionManager;

    public ChooseVersionViewModel(ChooseVersionApplicationRepository chooseVersionApplicationRepository) {
        PreconditionsUtil.checkNotNullParam(chooseVersionApplicationRepository, "chooseVersionApplicationRepository");
        this.sessionManager = chooseVersionApplicationRepository;
    }
}
