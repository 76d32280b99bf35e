// The case of b_2.java (the app's merged page-change callbacks, which the account branch writes
// with kind 1) for the harvested free tickets' pager, written from its caller
// (RalleVexHarvestedActivity registers b_2(this, 2)); it goes into b_2's switch when
// RalleVexHarvestedActivity comes into the build (it waits for the main screen). This file stays
// out of the build.

// ---- imports ----
import app.rallevex.viewmodel.HarvestedTicketsViewModel;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

// ---- onPageSelected switch cases ----
            case 2: {
                // The harvested tickets' pager keeps the page shown in its view model.
                HarvestedTicketsViewModel viewModel = ((RalleVexHarvestedActivity) target).getViewModel();
                viewModel.selectedPosition = position;
                return;
            }
