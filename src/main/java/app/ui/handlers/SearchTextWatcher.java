/*
 * Restarts a delayed search task on each edit. The mode chooses which activity it serves and which
 * task it schedules. onTextChanged cancels the Timer stored in holder.b, and afterTextChanged,
 * which Android calls after it, stores a new Timer there and schedules the task. Because the
 * handlers share that slot in this order, only the last pending task stays scheduled.
 */
package app.ui.handlers;

import pl.bralenor.mka.imka.ui.planner.PlannerFindLocationActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import app.device.UiActionTask;
import app.view.ViewIds;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Timer;

import pl.bralenor.mka.imka.ui.BasedActivity;
import pl.bralenor.mka.imka.ui.MainActivity;
import pl.bralenor.mka.imka.ui.cico.CICOFindConnectionActivity;
import pl.bralenor.mka.imka.ui.schedules.SchedulesActivity;

// Debounces search input: each edit restarts a timer that runs the search 500 ms later.
public final class SearchTextWatcher implements TextWatcher {

    public final int mode;
    /**
     * holder.b keeps the current Timer between calls. Replacing it on every edit means the next
     * cancel reaches the newest pending task.
     */
    public final lh.n_2 holder;
    public final BasedActivity activity;

    /**
     * Mode 0 needs a MainActivity, mode 2 a PlannerFindLocationActivity, and modes 4 and above a
     * SchedulesActivity. Otherwise the casts in afterTextChanged throw ClassCastException.
     */
    public SearchTextWatcher(lh.n_2 timerHolder, BasedActivity basedActivity, int mode) {
        this.mode = mode;
        holder = timerHolder;
        activity = basedActivity;
    }

    /**
     * Always uses mode 1, so the activity matches the CICOFindConnectionActivity cast in that
     * branch.
     */
    public SearchTextWatcher(CICOFindConnectionActivity findConnectionActivity, lh.n_2 timerHolder) {
        mode = 1;
        activity = findConnectionActivity;
        holder = timerHolder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All modes except mode 1 call cancel directly, so holder.b must already hold a Timer
        // before the first edit. Mode 1 skips cancelling while the slot holds anything else, null
        // included.
        switch (mode) {
            case 0:
                ((Timer) holder.b).cancel();
                ((Timer) holder.b).purge();
                return;
            case 1:
                if (holder.b instanceof Timer) {
                    ((Timer) holder.b).cancel();
                    ((Timer) holder.b).purge();
                }
                return;
            case 2:
                ((Timer) holder.b).cancel();
                ((Timer) holder.b).purge();
                return;
            case 3:
                ((Timer) holder.b).cancel();
                ((Timer) holder.b).purge();
                return;
            default:
                ((Timer) holder.b).cancel();
                ((Timer) holder.b).purge();
                return;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                // A new Timer is needed every time, because a cancelled Timer throws
                // IllegalStateException when asked to schedule again. The task runs on that
                // Timer's own background thread.
                holder.b = new Timer();
                ((Timer) holder.b).schedule(new MainActivityTimerTask((MainActivity) activity, 0), 500);
                return;
            case 1: {
                CICOFindConnectionActivity findConnectionActivity = (CICOFindConnectionActivity) activity;
                // The query counts only if it has non-whitespace characters, so "  " trims to
                // empty and hides the cancel icon.
                boolean hasQuery = kotlin.text.StringsKt.trim(String.valueOf(((TextInputEditText) findConnectionActivity
                        .findCachedView(ViewIds.edit_query)).getText())).toString().length() > 0;
                ImageView cancelView = (ImageView) findConnectionActivity.findCachedView(ViewIds.iv_cancel);
                // 0 and 8 are View.VISIBLE and View.GONE.
                cancelView.setVisibility(hasQuery ? 0 : 8);
                holder.b = new Timer();
                ((Timer) holder.b).schedule(new UiActionTask(findConnectionActivity, 1), 500);
                return;
            }
            case 2:
                holder.b = new Timer();
                ((Timer) holder.b).schedule(new UiActionTask((PlannerFindLocationActivity) activity, 4), 500);
                return;
            case 3:
                // Mode 3 accepts any BasedActivity, because no cast is applied.
                holder.b = new Timer();
                ((Timer) holder.b).schedule(new UiActionTask(activity, 5), 500);
                return;
            // Reached by mode 4 and any other unlisted value, negative ones included.
            default:
                holder.b = new Timer();
                ((Timer) holder.b).schedule(new UiActionTask((SchedulesActivity) activity, 6), 500);
                return;
        }
    }
}
