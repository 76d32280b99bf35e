/*
 * Holds the tutorial repository for the tutorial screen and rejects a null repository at
 * construction.
 */
package app.beacon;

import androidx.lifecycle.ViewModel;

import proto.PreconditionsUtil;

import app.ticketing.PreferencesWrapper;

public final class TutorialViewModel extends ViewModel {
    public final PreferencesWrapper tutorialRepository;

    public TutorialViewModel(PreferencesWrapper tutorialRepository) {
        super();
        // The check runs before the field is assigned.
        PreconditionsUtil.checkNotNullParam(tutorialRepository, "tutorialRepository");
        this.tutorialRepository = tutorialRepository;
    }
}
