/*
 * Writes one profile through ProfileDao2.insertProfile, then passes an ErrorMsg to a holder's i
 * method, as a Callable returning Unit. kind is chosen at construction, but both branches run the
 * same steps on the same fields, so its value does not change the outcome.
 */
package app.ui;

import androidx.lifecycle.c0_2;

import proto.pb_2;

import app.db.ProfileDao;
import app.db.ProfileDao2;

import java.util.concurrent.Callable;

import pl.bralenor.mka.imka.entity.ErrorMsg;
import pl.bralenor.mka.imka.entity.profile.Profile;
import kotlin.Unit;

public final class ProfileDeleteTask implements Callable {
    public final int kind;
    public final ProfileDao profileDao;
    public final Profile profile;
    public final c0_2 errorLiveData;
    public final ErrorMsg errorMsg;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // profileDao must be a ProfileDao2, or the cast before insertProfile throws
                    // ClassCastException.
                    ProfileDao profileDao2 = this.profileDao;
                    Profile profile2 = this.profile;
                    c0_2 errorLd = this.errorLiveData;
                    ErrorMsg errorMessage = this.errorMsg;
                    pb_2.k(profileDao2, "$profileDao");
                    pb_2.k(profile2, "$profile");
                    pb_2.k(errorLd, "$_errorMsg");
                    pb_2.k(errorMessage, "$errorMsg");
                    ((ProfileDao2) profileDao2).insertProfile(profile2);
                    // Runs only after insertProfile returns; if the insert throws, the holder is
                    // never called and the exception leaves call.
                    errorLd.i(errorMessage);
                    break;
                }
            default:
                {
                    ProfileDao profileDao3 = this.profileDao;
                    Profile profile3 = this.profile;
                    c0_2 errorLdHolder = this.errorLiveData;
                    ErrorMsg errorMsg2 = this.errorMsg;

                    pb_2.k(profileDao3, "$profileDao");
                    pb_2.k(profile3, "$profile");
                    pb_2.k(errorLdHolder, "$_errorMsg");
                    pb_2.k(errorMsg2, "$errorMsg");

                    ((ProfileDao2) profileDao3).insertProfile(profile3);
                    errorLdHolder.i(errorMsg2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * kind is stored as given: 0 selects the first case and any other value selects the second.
     */
    public ProfileDeleteTask(ProfileDao profileDao, Profile profile, c0_2 errorLiveData, ErrorMsg errorMsg, int kind) {
        this.kind = kind;
        this.profileDao = profileDao;
        this.profile = profile;
        this.errorLiveData = errorLiveData;
        this.errorMsg = errorMsg;
    }
}
