package androidx.viewpager2.widget;

import app.rallevex.viewmodel.HarvestedTicketsViewModel;
import app.users.ProfileFragment;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

/**
 * The app's page-change callbacks merged into one class (filed under this package); kind picks the
 * pager. Kind 1: the profiles pager of ProfileFragment keeps the page shown as the view model's
 * pending position, the one row whose edit icon opens the editor. Kind 2: the harvested free
 * tickets' pager (RalleVexHarvestedActivity).
 */
public final class b_2 extends ViewPager2.OnPageChangeCallback {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (kind) {
            case 1:
                ((ProfileFragment) target).profileViewModel.pendingPosition = position;
                return;
            case 2: {
                // The harvested tickets' pager keeps the page shown in its view model.
                HarvestedTicketsViewModel viewModel = ((RalleVexHarvestedActivity) target).getViewModel();
                viewModel.selectedPosition = position;
                return;
            }
            default:
                return;
        }
    }
}
