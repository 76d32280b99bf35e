/*
 * Callback through which a selected Profile is handed on to whoever listens.
 */
package adapter;

import pl.bralenor.mka.imka.entity.profile.Profile;

public interface ProfileSelectionListener {

    void onProfileSelected(Profile profile);
}
