// Lines of VehicleNumberWizardActivity.java kept out of the build until app.callbacks.CallbackDispatcher (kind 6: the
// text scan's result into the number field) compiles. The import goes back before "import contract.ResultContract;",
// the four lines at the end of the constructor (scanLauncher is final again then).
import app.callbacks.CallbackDispatcher;
        ResultContract contract = new ResultContract();
        // The scan launcher is created once per instance in the constructor, before onCreate runs.
        androidx.activity.result.ActivityResultLauncher scanLauncher = l2(new CallbackDispatcher(this, 6), contract);
        this.scanLauncher = scanLauncher;
