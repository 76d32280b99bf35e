/*
 * Base for parking screens that share two helpers over a SppParkingViewModel. blockUIAndSchedule
 * blocks the screen and, after five seconds, runs a ParkingRunnable on a background thread, but
 * only when the connection check passes. observeParkingState routes the view model's status
 * updates to a ScanResultHandler bound to this activity's lifecycle.
 */
package pl.bralenor.mka.imka.ui.spp;

import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;

import app.planner.ObserverWrapper;
import app.ui.ScanResultHandler;

import app.parking.ParkingRunnable;

import network.NetworkChecker;

import parking.SppParkingViewModel;

import proto.PreconditionsUtil;

import pl.bralenor.mka.imka.ui.BasedActivity;

import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public abstract class BaseParkingActivity extends BasedActivity {
   public static final int DEFAULT_VALUE = 0;

   public BaseParkingActivity() {
      super();
      new LinkedHashMap();
   }

   public final void blockUIAndSchedule(RelativeLayout layout, SppParkingViewModel parkingViewModel) {
      PreconditionsUtil.checkNotNullParam(parkingViewModel, "parkingViewModel");
      // Offline, nothing is blocked or scheduled.
      if (NetworkChecker.checkConnection(this, false, true, 2)) {
         this.blockUI(layout);
         // run the parking task after a delay of five seconds
         ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
         executor.schedule(new ParkingRunnable(parkingViewModel, this, 0), 5L, TimeUnit.SECONDS);
         // shutdown accepts no new tasks but still runs the delayed one already scheduled, and the
         // thread ends after it.
         executor.shutdown();
      }
   }

   /**
    * vehicleId may be null; it is passed unchanged to the handler along with the layout and view
    * model.
    */
   public final void observeParkingState(RelativeLayout layout, SppParkingViewModel parkingViewModel, Long vehicleId) {
      PreconditionsUtil.checkNotNullParam(parkingViewModel, "parkingViewModel");
      LiveData status = parkingViewModel.status;
      ScanResultHandler handler = new ScanResultHandler(this, layout, vehicleId, parkingViewModel);
      status.observe(this, new ObserverWrapper(handler, 20));
   }
}
