/*
 * Filters touches on a SeekBar so that only drags starting near the thumb reach it. The owner's
 * isDragging flag, shared with SlideBarController, carries the drag state across events. onTouch
 * returns true to consume an event and false to let the SeekBar handle it.
 */
package app.ui;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarTouchListener implements View.OnTouchListener {

    public final AppCompatActivity activity;

    public final SlideBarController owner;
    public final SeekBar slideBar;

    public SeekBarTouchListener(SlideBarController slideBarController, SeekBar seekBar, AppCompatActivity activity2) {
        this.owner = slideBarController;
        this.slideBar = seekBar;
        this.activity = activity2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SlideBarController this$0 = owner;
        SeekBar seekBar = slideBar;
        Activity $activity = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(seekBar, "$slideBar");
        Intrinsics.checkNotNullParameter($activity, "$activity");
        // Actions 0, 1 and 2 are MotionEvent down, up and move.
        switch (event.getAction()) {
            case 0:
                if (SlideBarController.isTouchInThumb(event, seekBar)) {
                    this$0.isDragging = true;
                    return false;
                } else if (!this$0.isDragging) {
                    // The first test already put the touch outside the thumb, so this returns true
                    // and the press is consumed.
                    return !SlideBarController.isTouchInThumb(event, seekBar);
                } else {
                    this$0.isDragging = false;
                    return false;
                }
            case 1:
                if (this$0.isDragging) {
                    this$0.isDragging = false;
                    return false;
                }
                // An up outside the thumb with no drag in progress is consumed; one inside the
                // thumb goes to the SeekBar.
                return !SlideBarController.isTouchInThumb(event, seekBar);
            case 2:
                if (this$0.isDragging) {
                    // Moves during a drag go to the activity, whose result decides whether the
                    // SeekBar sees them. Moves without a drag are consumed.
                    return $activity.onTouchEvent(event);
                }
                return true;
            default:
                return $activity.onTouchEvent(event);
        }
    }
}
