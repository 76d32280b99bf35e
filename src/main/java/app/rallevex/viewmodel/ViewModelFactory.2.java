// The entries of ViewModelFactory.java whose classes are not in the build yet, unchanged and in
// their order; each moves back under its section when its issue brings them in.

// ---- imports ----

import app.notifications.list.NotificationListViewModel;
import app.ui.PurchaseHistoryViewModel;

// ---- get switch cases ----
            case 9:
                viewModel = new NotificationListViewModel(
                        (DaoHolder) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
            case 23:
                viewModel = new PurchaseHistoryViewModel(
                        (DaoContainer) this.firstProvider.get(),
                        (ImkaApi) this.secondProvider.get());
                break;
