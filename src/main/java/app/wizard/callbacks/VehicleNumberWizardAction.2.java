// Lines of VehicleNumberWizardAction.java kept out of the build until the text-scan screen (ScanTextActivity, camera
// text recognition) and VehicleNumberWizardActivity's scan launcher (app.callbacks.CallbackDispatcher kind 6) compile.
// The import goes back after "import pl.bralenor.mka.imka.ui.BasedActivity;", the call at the end of runAction's
// default branch, after "VehicleNumberWizardActivity vehicleNumberWizardActivity2 = this.activity;".
import pl.bralenor.mka.imka.ui.ScanTextActivity;
                vehicleNumberWizardActivity2.scanLauncher.launch(new Intent(vehicleNumberWizardActivity2, ScanTextActivity.class));
