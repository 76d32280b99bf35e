package androidx.viewpager2.widget;

import app.rallevex.viewmodel.HarvestedTicketsViewModel;
import pl.bralenor.mka.imka.ui.ralleVex.RalleVexHarvestedActivity;

/**
 * The app's page-change callbacks merged into one class, which R8 filed under the library's
 * package (written from its callers); kind picks the screen. Kind 2: the harvested tickets' pager
 * keeps the page shown in its view model.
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
            default: {
                HarvestedTicketsViewModel viewModel = ((RalleVexHarvestedActivity) target).getViewModel();
                viewModel.selectedPosition = position;
            }
        }
    }
}
