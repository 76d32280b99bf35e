/*
 * Handles clicks for two controls on the discount screen, chosen by an action code. Code 0 saves
 * "display_favourite" as true in shared preferences and dismisses the activity's dialog when one
 * is open. Any other code toggles the favourite state of the current ticket. That toggle adds the
 * ticket through a coroutine job or deletes the stored entry by id, and swaps the star icon to
 * match. Adding is refused with an info dialog once selectedIndex has reached 10.
 */
package app.wizard.callbacks;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;

import proto.PreconditionsUtil;

import app.stops.wizard.DiscountViewModel;
import app.stops.wizard.FavouriteTicketBuilder;

import views.ViewIds;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.wizard.ChooseDiscountsActivity;

import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;

public final class FavouriteStarListener implements View.OnClickListener {
    public final int action;
    public final ChooseDiscountsActivity activity;

    public FavouriteStarListener(ChooseDiscountsActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ChooseDiscountsActivity chooseDiscountsActivity = activity;
                // Verifies that the captured activity reference is not null.
                PreconditionsUtil.checkNotNullParam(chooseDiscountsActivity, "this$0");
                // SharedPreferences apply() commits to memory at once and writes to disk in the
                // background.
                chooseDiscountsActivity.getViewModel().repository.sharedPreferences.edit().putBoolean("display_favourite", true).apply();
                if (chooseDiscountsActivity.dialog != null) {
                    Dialog dialog = chooseDiscountsActivity.dialog;
                    dialog.dismiss();
                }
                return;
            }
            default: {
                ChooseDiscountsActivity chooseDiscountsActivity = activity;
                PreconditionsUtil.checkNotNullParam(chooseDiscountsActivity, "this$0");
                // Only adding is limited: with no current favourite and selectedIndex of 10 or
                // more, an info dialog shows the limit of 10 and the state is left unchanged.
                // Removing is always allowed.
                if (!chooseDiscountsActivity.getViewModel().hasSelection && chooseDiscountsActivity.getViewModel().selectedIndex >= 10) {
                    String string = chooseDiscountsActivity.getString(R.string.ticket_added_to_favourite);
                    PreconditionsUtil.checkNotNullWithSuffix(string, "getString(R.string.ticket_added_to_favourite)");
                    String string4 = chooseDiscountsActivity.getString(R.string.ticket_to_favourite_info, Integer.valueOf(10));
                    PreconditionsUtil.checkNotNullWithSuffix(string4, "getString(R.string.ticke\u2026o, Constant.TICKET_LIMIT)");
                    BasedActivity.showInfoDialog(chooseDiscountsActivity, chooseDiscountsActivity, string, string4, null, 24);
                    return;
                }
                // The flag is flipped before the branch, so the branch below acts on the new
                // state.
                chooseDiscountsActivity.getViewModel().hasSelection = !chooseDiscountsActivity.getViewModel().hasSelection;
                ImageView imageView;
                int ic_yellow_star;
                Drawable drawable;
                if (chooseDiscountsActivity.getViewModel().hasSelection) {
                    DiscountViewModel viewModel = chooseDiscountsActivity.getViewModel();
                    // The builder job is launched on the dispatcher, and the icon changes right
                    // away without waiting for it.
                    FavouriteTicketBuilder builder = new FavouriteTicketBuilder(viewModel, null);
                    CoroutineLauncher.launch$default(GeneralUtils.wrapWithDispatcher(AppDispatchers.dispatcher), null, new PostJourneyBlock(builder, null), 3);
                    imageView = (ImageView) chooseDiscountsActivity.findCachedView(ViewIds.iv_star);
                    ic_yellow_star = R.drawable.ic_yellow_star;
                } else {
                    DiscountViewModel viewModel2 = chooseDiscountsActivity.getViewModel();
                    Number number = viewModel2.selectedProfileId;
                    // The stored entry is deleted only when an id is known; the id is cleared in
                    // either case.
                    if (number != null) {
                        viewModel2.repository.favouriteTicketDao.deleteById(number.longValue());
                    }
                    viewModel2.selectedProfileId = null;
                    imageView = (ImageView) chooseDiscountsActivity.findCachedView(ViewIds.iv_star);
                    ic_yellow_star = R.drawable.ic_star_white_blue_border;
                }
                // Resolves the chosen star drawable against the activity's current theme.
                drawable = chooseDiscountsActivity.getResources().getDrawable(ic_yellow_star, chooseDiscountsActivity.getTheme());
                PreconditionsUtil.checkNotNullWithSuffix(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                imageView.setBackground(drawable);
                return;
            }
        }
    }
}
