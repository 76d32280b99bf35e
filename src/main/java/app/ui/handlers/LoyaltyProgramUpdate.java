/*
 * Packs three no-argument actions for LoyaltyProgramActivity into one Lambda, chosen by variant.
 * Variant 0 returns the activity's AccountHeaderModel from a ViewModelProvider that uses the
 * activity's factory. Variant 1 finishes the activity, and any other value advances the view
 * model's position and restyles its header views. invoke answers variant 0 and hands the rest to
 * updateViews, which switches on variant again. Because the position counter lives in the view
 * model, successive calls step through the stages.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;

import app.beacon.AccountHeaderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.LoyaltyProgramActivity;

public final class LoyaltyProgramUpdate extends Lambda implements Function0 {
    public final int variant;
    public final LoyaltyProgramActivity activity;

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                BasedActivity basedActivity = activity;
                // ViewModelProvider keeps one instance per activity, so repeated calls return the
                // same model.
                return (AccountHeaderModel) new ViewModelProvider(basedActivity, basedActivity.getViewModelFactory()).get(AccountHeaderModel.class);
            case 1:
                updateViews();
                return Unit.INSTANCE;
            default:
                updateViews();
                return Unit.INSTANCE;
        }
    }

    public final void updateViews() {
        switch (variant) {
            case 1:
                // Finishing leaves the view model's position untouched.
                activity.finish();
                return;
            default:
                LoyaltyProgramActivity loyaltyProgramActivity = activity;
                int i = LoyaltyProgramActivity.zeroCode;
                AccountHeaderModel viewModel = loyaltyProgramActivity.getViewModel();
                LoyaltyProgramActivity context = activity;
                // getClass serves only as a null check on the view model.
                viewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                // The position is incremented before it is tested. Starting from 0, the first call
                // shows stage 1 and the second shows stage 2. The third reaches 3 and changes
                // nothing, and later calls keep raising the counter without visible effect.
                int i2 = viewModel.position + 1;
                viewModel.position = i2;
                if (i2 != 1) {
                    // Stage 2 sets the title to pkt_54, the subtitle to pkt_info_2, the logo
                    // background to oval3 and the icon to ic_3_axis, then makes the container
                    // visible.
                    if (i2 == 2) {
                        android.widget.TextView textView = viewModel.titleView;
                        // Each view field must be assigned before this runs. A missing one throws
                        // UninitializedPropertyAccessException with the given name, such as tvPkt,
                        // and views already updated in this call keep their new state.
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvPkt");
                            throw null;
                        }
                        textView.setText(context.getString(pl.bralenor.mka.imka.R.string.pkt_54));
                        android.widget.TextView textView2 = viewModel.subtitleView;
                        if (textView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("tvPktInfo");
                            throw null;
                        }
                        textView2.setText(context.getString(pl.bralenor.mka.imka.R.string.pkt_info_2));
                        android.view.View view = viewModel.logoView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivOval");
                            throw null;
                        }
                        // Drawables are loaded with the activity's theme so that themed attributes
                        // resolve.
                        android.graphics.drawable.Drawable drawable = context.getResources().getDrawable(pl.bralenor.mka.imka.R.drawable.oval3, context.getTheme());
                        Intrinsics.checkNotNullExpressionValue(drawable, "{\n            context.re\u2026 context.theme)\n        }");
                        view.setBackground(drawable);
                        android.view.View view2 = viewModel.iconView;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("axis");
                            throw null;
                        }
                        android.graphics.drawable.Drawable drawable2 = context.getResources().getDrawable(pl.bralenor.mka.imka.R.drawable.ic_3_axis, context.getTheme());
                        Intrinsics.checkNotNullExpressionValue(drawable2, "{\n            context.re\u2026 context.theme)\n        }");
                        view2.setBackground(drawable2);
                        android.view.View view3 = viewModel.container;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("wholeSun");
                            throw null;
                        }
                        // Visibility 0 is View.VISIBLE.
                        view3.setVisibility(0);
                    }
                } else {
                    // Stage 1 sets only the title to pkt_32, the logo to oval2 and the icon to
                    // ic_2_axis; the subtitle and container are left as they were.
                    android.widget.TextView textView3 = viewModel.titleView;
                    if (textView3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tvPkt");
                        throw null;
                    }
                    textView3.setText(context.getString(pl.bralenor.mka.imka.R.string.pkt_32));
                    android.view.View view4 = viewModel.logoView;
                    if (view4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivOval");
                        throw null;
                    }
                    android.graphics.drawable.Drawable drawable3 = context.getResources().getDrawable(pl.bralenor.mka.imka.R.drawable.oval2, context.getTheme());
                    Intrinsics.checkNotNullExpressionValue(drawable3, "{\n            context.re\u2026 context.theme)\n        }");
                    view4.setBackground(drawable3);
                    android.view.View view5 = viewModel.iconView;
                    if (view5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("axis");
                        throw null;
                    }
                    android.graphics.drawable.Drawable drawable4 = context.getResources().getDrawable(pl.bralenor.mka.imka.R.drawable.ic_2_axis, context.getTheme());
                    Intrinsics.checkNotNullExpressionValue(drawable4, "{\n            context.re\u2026 context.theme)\n        }");
                    view5.setBackground(drawable4);
                }
                return;
        }
    }

    public LoyaltyProgramUpdate(LoyaltyProgramActivity activity, int id) {
        super(0);
        this.variant = id;
        this.activity = activity;
    }
}
