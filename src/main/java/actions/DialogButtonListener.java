package actions;

import android.app.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;

import adapter.ProfileViewHolder;
import app.beacon.InitialDataLoader;
import app.beacon.MainViewModel;
import app.dispatch2.AppDispatchers;
import app.ui.PostJourneyBlock;
import app.vision.CoroutineLauncher;
import app.vision.GeneralUtils;
import app.ui.DatePickerCallback;
import kh.a_2;
import lh.i_2;
import pl.bralenor.mka.imka.entity.Function;
import pl.bralenor.mka.imka.entity.profile.Profile;
import proto.pb_2;
import kotlin.Unit;

/**
 * A dialog button's click action; kind picks the body. Kind 5 is the "today" button of the
 * ranged date picker: it reports the first day of the range and closes the picker. Kind 4 is a
 * row of the profile-choice dialog. Kind 3 is the No button of the payment settings'
 * change-method question. Kind 6 starts the main screen's startup data fetches (InitialDataLoader)
 * once the special-notifications queue has been answered.
 */
public final class DialogButtonListener extends i_2 implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DialogButtonListener(Object first, Object second, Object third, int kind) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 3: {
                // The No button of the change-payment-method question: the operator keeps its
                // other method, so its switch goes off again and the notice shows again.
                android.widget.TextView notice = (android.widget.TextView) first;
                android.widget.Switch operatorSwitch = (android.widget.Switch) second;
                android.app.Dialog dialog = (android.app.Dialog) third;
                operatorSwitch.setChecked(false);
                notice.setVisibility(android.view.View.VISIBLE);
                dialog.dismiss();
                break;
            }
            case 5: {
                DatePickerCallback callback = (DatePickerCallback) first;
                Calendar minDate = (Calendar) second;
                DatePickerDialog dialog = (DatePickerDialog) third;
                Date date = minDate.getTime();
                pb_2.j(date, "minDate.time");
                callback.onDateSet(date);
                dialog.dismiss();
                break;
            }
            case 4: {
                // A profile row of the profile-choice dialog: the row's listener gets the profile,
                // then the dialog closes.
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) first;
                ProfileViewHolder holder = (ProfileViewHolder) second;
                holder.listener.onProfileSelected((Profile) third);
                dialog.dismiss();
                break;
            }
            case 6: {
                // After the special-notifications queue reply: the startup data fetches, off the
                // main thread.
                InitialDataLoader loader = new InitialDataLoader((MainViewModel) first, (android.content.Context) second, (Function) third, null);
                CoroutineLauncher.launch(GeneralUtils.wrapWithDispatcher(AppDispatchers.IO), null, new PostJourneyBlock(loader, null), 3);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
