// The part of TaskCompleteListener.java that stays out, unchanged, with the imports only it uses:
// case 2 of k(task) hands the push token to the main screen's view model. The member stands as
// MainViewModel.registerToken, but MainActivity.getViewModel() gives BaseBluetoothActivity's
// BeaconViewModel (MainActivity keeps its MainViewModel private), and nothing builds the listener with
// kind 2 (MainActivity.registerFcmToken's listener only keeps the token).

// ---- imports ----
import app.beacon.MainViewModel;
import pl.bralenor.mka.imka.ui.MainActivity;

// ---- k(task): cases ----
            case 2: {
                lh.n_2 token = (lh.n_2) this.payload;
                MainActivity owner = (MainActivity) this.owner;
                // The token is stored in token.b before use, so the holder keeps it even when it
                // is null.
                if (task.i()) {
                    token.b = task.g();
                    if (token.b != null) {
                        MainViewModel viewModel = owner.getViewModel();
                        Object obj2 = token.b;
                        Objects.requireNonNull(obj2);
                        viewModel.sendRegistrationToken(owner, (String) obj2);
                    }
                }
                return;
            }
        }
