// Cases 9 and 23 of ViewModelFactory.java, unchanged with their imports:
// app.notifications.list.NotificationListViewModel and app.ui.PurchaseHistoryViewModel stand
// nowhere (the purchase history's view model in the tree, purchaseviewmodel.PurchaseHistoryViewModel,
// takes other arguments).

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
