/*
 * Runs on every chronometer tick of the parked-vehicle info screen, comparing the current time,
 * converted to the Warsaw calendar, with the view model's stop and end times. Before the stop time
 * it shows the info panel and a hint text. After it, it hides the panel, pads the chronometer text
 * to HH:MM:SS and reveals the chronometer. Once the end time is reached it marks the view model as
 * loading and, if this screen is on top of the activity stack, opens the parking summary with the
 * elapsed minutes.
 */
package app.parking;

import android.app.Activity;
import android.content.Intent;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;

import proto.pb_2;

import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Vector;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.HoursMinutesSec;
import pl.bralenor.mka.imka.ui.spp.ParkedVehicleInfoActivity;
import pl.bralenor.mka.imka.ui.spp.ParkingSummaryActivity;
import pl.bralenor.mka.imka.util.view.AutoResizeChronometer;

import app.ui.DateUtils;
import core.ContextHolder;
import kotlin.text.Regex;
import views.ViewIds;

public final class ParkingTimerTickListener implements Chronometer.OnChronometerTickListener {
	public final ParkedVehicleInfoActivity activity;
	public final HoursMinutesSec duration;

	public ParkingTimerTickListener(ParkedVehicleInfoActivity activity, HoursMinutesSec hoursMinutesSec) {
		this.activity = activity;
		this.duration = hoursMinutesSec;
	}

	@Override // android.widget.Chronometer.OnChronometerTickListener
	public final void onChronometerTick(Chronometer chronometer) {
		Activity activity;
		ParkedVehicleInfoActivity parkedActivity = this.activity;
		HoursMinutesSec hoursMinutesSec = this.duration;
		int zero = ParkedVehicleInfoActivity.ZERO;
		Calendar timeNow = Calendar.getInstance();
		Calendar warsawTime = DateUtils.toWarsawCalendar(timeNow);
		Calendar stopTime = parkedActivity.getViewModel().stopTime;
		pb_2.g(stopTime);
		// 8 is View.GONE and 0 is View.VISIBLE; the panel's visibility is changed only when it
		// differs from the wanted state.
		if (stopTime.compareTo(warsawTime) > 0) {
			if (((ConstraintLayout) parkedActivity.findCachedView(ViewIds.info)).getVisibility() == 8) {
				((ConstraintLayout) parkedActivity.findCachedView(ViewIds.info)).setVisibility(0);
			}
			((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).setText(parkedActivity.getString(R.string.counter_hint));
		} else {
			if (((ConstraintLayout) parkedActivity.findCachedView(ViewIds.info)).getVisibility() == 0) {
				((ConstraintLayout) parkedActivity.findCachedView(ViewIds.info)).setVisibility(8);
			}
			CharSequence text = ((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).getText();
			// Pad the chronometer text to the HH:MM:SS form
			if (text.length() == 5) {
				// For "12:34", splitting on the colon resource gives 12 and 34, so the text
				// becomes "00:12:34".
				String chronometerText = text.toString();
				String colon = parkedActivity.getString(R.string.colon);
				String[] parts = (String[]) new Regex(colon).split(chronometerText, 0).toArray(new String[0]);
				((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).setText("00:" + parts[0] + ":" + parts[1]);
			} else if (text.length() == 7) {
				// A seven-character "1:02:03" becomes "01:02:03"; text of any other length is left
				// untouched.
				String chronometerText = text.toString();
				String colon = parkedActivity.getString(R.string.colon);
				String[] parts = (String[]) new Regex(colon).split(chronometerText, 0).toArray(new String[0]);
				((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).setText("0" + parts[0] + ":" + parts[1] + ":" + parts[2]);
			}
			// 4 is View.INVISIBLE, so the chronometer is revealed on the first tick past the stop
			// time.
			if (((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).getVisibility() == 4) {
				((AutoResizeChronometer) parkedActivity.findCachedView(ViewIds.chronometer)).setVisibility(0);
			}
		}
		Calendar endTime = parkedActivity.getViewModel().endTime;
		pb_2.g(endTime);
		if (warsawTime.compareTo(endTime) >= 0) {
			// Whole minutes come from the stored duration, with seconds dropped; for example, 1 h
			// 30 min gives 90.
			int minutes = hoursMinutesSec.getMinutes() + (hoursMinutesSec.getHours() * 60);
			// The holder is created on first use, so the null check below never skips the stack
			// lookup.
			if (ContextHolder.instance == null) {
				ContextHolder.instance = new ContextHolder();
			}
			ContextHolder markers = ContextHolder.instance;
			activity = null;
			// The summary is only opened while this screen is on top of the stack
			if (markers != null) {
				AbstractCollection collection = ContextHolder.activityStack;
				// A null or empty stack leaves activity null, so no summary is started.
				if (collection != null && !collection.isEmpty()) {
					Vector vector = ContextHolder.activityStack;
					pb_2.g(vector);
					activity = (Activity) vector.lastElement();
				}
			}
			// isLoading is set on every tick from the end time onward, even when the summary is
			// not opened.
			parkedActivity.getViewModel().isLoading = true;
			if (activity instanceof ParkedVehicleInfoActivity) {
				Intent intent = new Intent(parkedActivity, ParkingSummaryActivity.class);
				intent.putExtra("parkingActive", parkedActivity.getViewModel().activeParkingItem);
				intent.putExtra("minutes", minutes);
				parkedActivity.startActivity(intent);
			}
		}
	}
}
