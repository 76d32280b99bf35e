package app.profile.listeners;

import androidx.lifecycle.ViewModelProvider;
import app.profile.vm.EmptyViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.profilling.EditProfileActivity;

/**
 * caseId 0 creates the profile view model, any other value closes the screen.
 */
public final class EditProfileLazyProvider
        extends Lambda
        implements Function0 {

    public final int caseId;
    public final EditProfileActivity activity;

    public EditProfileLazyProvider(
            EditProfileActivity activity, int id) {
        super(0);
        this.caseId = id;
        this.activity = activity;
    }

    /**
     * caseId 0 returns the EmptyViewModel from the activity's factory. Any other value finishes
     * the activity and returns Unit.INSTANCE, so callers must know the case before casting
     * the result.
     */
    @Override
    public final Object invoke() {

        final EditProfileActivity profileScreen = this.activity;
        switch (this.caseId) {
            case 0:
                BasedActivity basedActivity = profileScreen;
                return (EmptyViewModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory())
                        .get(EmptyViewModel.class);
            default:
                profileScreen.finish();

                return Unit.INSTANCE;
        }

    }
}
