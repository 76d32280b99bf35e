// The imports of ChooseVersionNavigator.java for the log-in screens, which are not in the build yet;
// they move back (and the screens are started by class again) when the activation issue brings them in.

// ---- imports ----
import pl.bralenor.mka.imka.ui.DisplayApplicationPermissionsInfoActivity;
import pl.bralenor.mka.imka.ui.login.LoginImkaFullActivity;
import pl.bralenor.mka.imka.ui.login.imkaLightActivation.LoginImkaLightActivity;
