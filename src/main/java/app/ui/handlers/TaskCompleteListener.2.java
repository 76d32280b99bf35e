// The part of TaskCompleteListener.java that does not compile yet, unchanged, with the imports only it uses:
// case 2 of k(task) hands the push token to MainViewModel.sendRegistrationToken, which stands nowhere
// in the tree. It moves back when that member comes in.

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
