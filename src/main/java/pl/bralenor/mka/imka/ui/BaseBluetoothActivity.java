/*
 * Drives a shared trip start and end flow for subclassing activities: a slide bar starts or ends a
 * trip, optionally behind a biometric prompt, and each change updates the UI, the CICO state in
 * ProtoRegistry and a wearable data item. onCreate wires observers onto the lazily created
 * BeaconViewModel, and selectBeacon feeds the chosen beacon into the view model and the discount
 * adapter. onSlideChanged and onResult route to startTrip or endTrip, which flip the start and
 * stop controls, the slider thumb and the swipe controller's isActive flag together. endTrip reads
 * the open row from the beacon_entity_ext table and hands it to CICOSummaryActivity, while
 * stopCicoSearch stops BeaconService and clears the view model's discount state.
 */
package pl.bralenor.mka.imka.ui;

import com.google.android.gms.wearable.DataMap;

import app.beacon.BeaconViewModel;
import app.beacon.MainViewModel;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.q0_2;
import app.planner.ObserverWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.material.internal.l_2;

import dialogs.DialogShowListener;

import com.google.android.gms.wearable.PutDataMapRequest;

import app.sdk.AppSupport;

import converters.IntegerListConverter;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import registry.ProtoRegistry;

import app.ui.actions.RoomStatement;

import pl.bralenor.mka.imka.R;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntity;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.entity.settings.CICOSettings;
import pl.bralenor.mka.imka.enum_.CICOActionType;
import pl.bralenor.mka.imka.enum_.CICOState;
import pl.bralenor.mka.imka.enum_.CustomerCICOAuthorizationTypeEnum;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.TicketsItem;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.cico.CICOSummaryActivity;
import pl.bralenor.mka.imka.util.view.MaxCountLayoutManager;

import app.ui.handlers.ActivityLambda;

import app.ui.SlideBarController;
import app.ui.SlideBarListener;
import app.ui.UiUtils;

import app.storage.AppUtils;
import app.storage.DbUtil;

import app.dispatch.ResultDispatcher;

import app.holder.Registry;

import events.ValueEvent;

import auth.AuthCallback;
import auth.BiometricAuthCallback;

import beacon.db.BeaconExtDao;

import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;

import network.NetworkChecker;

public abstract class BaseBluetoothActivity extends BaseMapActivity implements AuthCallback, DialogShowListener, SlideBarListener {

    public static final int STABILITY = 0;
    /**
     * isActive is turned off while the thumb shows the stop state (showStopState, a failed
     * STOP_CICO result) and back on when the start controls return (endTrip, a failed START_CICO
     * result).
     */
    public SlideBarController swipeController;
    public l_2 adapter;
    public View searchView;
    public TextView statusText;
    public RelativeLayout summaryPanel;
    public ImageView stopIcon;
    public TextView stopLabel;
    public RelativeLayout tripPanel;
    public RecyclerView recyclerView;
    public ImageView startIcon;
    public TextView slideToStartText;
    public ImageView leftIcon;
    public ImageView rightIcon;
    /**
     * Disposed in onDestroy before the superclass teardown; this class never assigns it, so it
     * stays null unless a subclass sets it.
     */
    public Disposable disposable;
    /**
     * Kotlin lazy: the view model is built on the first getViewModel call rather than in the
     * constructor, and the same instance is returned afterwards.
     */
    public final Lazy viewModelLazy;
    public Button actionButton;
    public ConstraintLayout rootLayout;
    public SeekBar slider;
    public RelativeLayout stateBackground;
    /**
     * Id-to-View cache filled by findCachedViewById; only views that were found are stored, so a
     * missing id is looked up again on each call.
     */
    public LinkedHashMap viewCache;

    public BaseBluetoothActivity() {
        viewCache = new LinkedHashMap<>();
        viewModelLazy = LazyKt.lazy(new q0_2(this, 14));
    }

    public final BeaconViewModel getViewModel() {
        return (BeaconViewModel) viewModelLazy.getValue();
    }

    /**
     * Each observer is registered with this activity as lifecycle owner, so its updates are tied
     * to the activity's lifecycle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called with no entity and startTrip true; if recyclerView is still null at this point
        // the adapter stays null, and a later setupRecycler call can build it.
        setupRecycler(null, true);


        getViewModel().getBeaconLiveData().observe(this, new ObserverWrapper(new ActivityLambda(this, 1), 12));

        getViewModel().usersLiveData.e(this, new ResultDispatcher(this, 1));

        getViewModel().selectedDiscounts.e(this, new ObserverWrapper(new ActivityLambda(this, 3), 12));

        getViewModel().beaconEntityLiveData.e(this, new ObserverWrapper(new ActivityLambda(this, 2), 12));

        // isRefreshing is raised only when the view model already holds a beacon; otherwise it
        // keeps its current value.
        if(getViewModel().beacon != null) {
            BeaconViewModel vm = getViewModel();
            if (vm.beacon != null) {
                vm.isRefreshing = true;
            }
        }

        getViewModel().getCheckedInBeaconsLiveData().observe(this, new ObserverWrapper(new ActivityLambda(this, 0), 12));
    }



    /**
     * Builds the discount list UI once: nothing happens while adapter is non-null, so later calls
     * with another entity or startTrip flag do not replace it. The recycler is hidden first, then
     * given an l_2 over the view model's discountList and a MaxCountLayoutManager with maxCount 2.
     */
    public final void setupRecycler(BeaconEntityExt beaconEntity, boolean startTrip) {
        if(adapter == null) {
            View view = this.recyclerView;

            if(view != null) {
                view.setVisibility(View.GONE);
            }
            RecyclerView recyclerView1 = this.recyclerView;

            if(recyclerView1 != null) {
                this.adapter = new l_2(getViewModel().discountList, this, startTrip, beaconEntity);

                recyclerView1.setAdapter(adapter);
            }
            RecyclerView recyclerView2 = this.recyclerView;

            if(recyclerView2 != null) {
                MaxCountLayoutManager layoutManager = new MaxCountLayoutManager();
                layoutManager.maxCount = 2;
                recyclerView2.setLayoutManager(layoutManager);
            }
        }
    }

    /**
     * Switches the selected beacon unless the adapter already holds one with the same relation.
     * Example: the adapter holds relation 7 and a new entity has relation 7, so nothing changes;
     * with relation 8 the entity is passed to beaconEntityLiveData.k, the currency is recomputed
     * and the entity is stored in the adapter. With a null adapter the comparison is false, so
     * every call goes through.
     */
    public final void selectBeacon(BeaconEntityExt beaconEntity) {
        l_2 currentAdapter = this.adapter;
        BeaconEntityExt selected;
        boolean sameRelation = currentAdapter != null
                && (selected = (BeaconEntityExt) currentAdapter.h) != null
                && beaconEntity.getRelation() == selected.getRelation();
        if(!sameRelation) {
            getViewModel().beaconEntityLiveData.k(beaconEntity);
            BeaconViewModel vm = getViewModel();

            // Currency of the first ticket of the course, PLN when there is none
            String currency;
            // Example: a course whose first ticket has currency EUR gives EUR; a null course, a
            // null or empty ticket list, a null first ticket or a null currency all fall back to
            // R.string.pln.
            CoursesItem course = beaconEntity.getCourse();
            List<TicketsItem> tickets = course != null ? course.getTickets() : null;
            if(tickets != null && !tickets.isEmpty()) {
                TicketsItem firstTicket = tickets.get(0);
                if(firstTicket != null && firstTicket.getCurrency() != null) {
                    currency = firstTicket.getCurrency();
                } else {
                    currency = getString(R.string.pln);
                }
            } else {
                currency = getString(R.string.pln);
            }
            vm.currency = currency;

            // Storing the entity here is what the relation check at the top compares against on
            // the next call.
            l_2 beaconAdapter = this.adapter;
            if(beaconAdapter != null) {
                beaconAdapter.h = beaconEntity;
                beaconAdapter.d();
            }
        }
    }


    /**
     * Formats R.string.slide_to_start_cico with the view model's user name; does nothing while
     * slideToStartText is unbound.
     */
    public final void updateSlideText() {
        TextView textView1 = this.slideToStartText;
        if (textView1 != null) {

            String text = getString(R.string.slide_to_start_cico, getViewModel().getUserName());
            textView1.setText(text);
        }
    }

    /**
     * Publishes the state as a wearable data item at /cico_state_response with the current time
     * and the state's integer value. The time stamp makes each payload differ, so sending the same
     * state twice still changes the item; setUrgent asks for immediate delivery instead of
     * batching.
     */
    public final void sendCicoState(CICOState cicoState) {
        PutDataMapRequest dm = PutDataMapRequest.create("/cico_state_response");
        ((DataMap) dm.getDataMap()).putLong("time", new Date().getTime());
        ((DataMap) dm.getDataMap()).putInt("cico_state", cicoState.getValue());
        PutDataRequest putDataRequest = dm.asPutDataRequest();
        putDataRequest.setUrgent();
        AppSupport.cacheInstance.sendDataItem(putDataRequest, this);
        Log.d("BaseBluetoothActivity", "sendCICOState: " + cicoState.name());
    }

    /**
     * True when the configured authorization type does not ask for biometrics
     * or biometric authentication is not available on this device.
     */
    public final boolean canSkipBiometric() {
        // Missing settings or a null authorization type count as NONE, which is not a biometric
        // type, so the method returns true without querying BiometricManager.
        MainViewModel mainVm = getViewModel();
        CICOSettings settings = mainVm.cicoSettings;
        int type;
        if (settings != null && settings.getCicoAuthorizationType() != null) {
            type = mainVm.cicoSettings.getCicoAuthorizationType();
        } else {
            type = CustomerCICOAuthorizationTypeEnum.NONE.getValue();
        }
        boolean biometricType = type == CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END.getValue()
                || type == CustomerCICOAuthorizationTypeEnum.BIOMETRIC_START_END_CONFIRM_PAY.getValue();
        // canAuthenticate returns 0 (BIOMETRIC_SUCCESS) only when biometrics can be used, so any
        // other code lets the flow skip the prompt.
        return !biometricType || BiometricManager.from(this).canAuthenticate() != 0;
    }

    /**
     * Puts the slider into its stop look and turns the swipe controller off; used before a
     * STOP_CICO prompt and after a failed one.
     */
    public final void showStopState() {
        AbsSeekBar seekControls = this.slider;
        if(seekControls != null) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_stop, getTheme());
            seekControls.setThumb(drawable);
        }
        seekControls = this.slider;
        if(seekControls != null) {
            seekControls.setProgress(89);
        }

        SlideBarController seekBarController = this.swipeController;
        if(seekBarController != null) {
            seekBarController.isActive = false;
        }
    }

    /**
     * Hides the start or stop controls for the requested action, then starts the biometric prompt
     * with a BiometricAuthCallback carrying the same type; onResult shows those controls again
     * when the result for that type is false.
     */
    public final void runCicoAction(CICOActionType type) {
        if(type == CICOActionType.STOP_CICO) {
            setStopControls(false);
        } else if(type == CICOActionType.START_CICO) {
            setStartControls(false);
        }
        biometric.BiometricHelper.authenticate(this, new BiometricAuthCallback(this, type), true, null);
    }

    /**
     * The action button's state is reset first, then the stored row with positive ciStopId and
     * ciTime is loaded. With no such row the method stops there, leaving the CICO state, controls
     * and slider unchanged.
     */
    public final void endTrip(Long endTime) {
        getViewModel().beaconEntityLiveData.k(null);
        Button endBtn = this.actionButton;
        if(endBtn != null) {
            UiUtils.setButtonState$default(UiUtils.INSTANCE, endBtn, this, true, R.drawable.bt_state_blue, R.color.white, false, 16);
        }

        BeaconViewModel vm = getViewModel();
        BeaconExtDao beaconExtDao = vm.mainRepository.beaconEntityExtDao;
        // Only the first matching row is read, and the query runs synchronously on the calling
        // thread.
        RoomStatement statementForStartedBeaconEntityExt = RoomStatement.acquire(0, "SELECT * FROM beacon_entity_ext WHERE ciStopId > 0 AND ciTime > 0");
        beaconExtDao.database.assertNotSuspendingTransaction();
        Cursor cursorDirect = DbUtil.query(beaconExtDao.database, statementForStartedBeaconEntityExt, false);
        BeaconEntityExt beaconEntityExt;
        try {
            // getColumnIndexOrThrow throws when a column is absent; the finally block still closes
            // the cursor and releases the statement.
            int indexOfColumn = AppUtils.getColumnIndexOrThrow(cursorDirect, "deviceId");
            int indexOfColumn1 = AppUtils.getColumnIndexOrThrow(cursorDirect, "deviceType");
            int indexOfColumn2 = AppUtils.getColumnIndexOrThrow(cursorDirect, "moveFlag");
            int indexOfColumn3 = AppUtils.getColumnIndexOrThrow(cursorDirect, "loginFlag");
            int indexOfColumn4 = AppUtils.getColumnIndexOrThrow(cursorDirect, "gpsFix");
            int indexOfColumn5 = AppUtils.getColumnIndexOrThrow(cursorDirect, "currentStop");
            int indexOfColumn6 = AppUtils.getColumnIndexOrThrow(cursorDirect, "nextStop");
            int indexOfColumn7 = AppUtils.getColumnIndexOrThrow(cursorDirect, "relation");
            int indexOfColumn8 = AppUtils.getColumnIndexOrThrow(cursorDirect, "lastTime");
            int indexOfColumn9 = AppUtils.getColumnIndexOrThrow(cursorDirect, "flag");
            int indexOfColumn10 = AppUtils.getColumnIndexOrThrow(cursorDirect, "distance");
            int indexOfColumn11 = AppUtils.getColumnIndexOrThrow(cursorDirect, "course");
            int indexOfColumn12 = AppUtils.getColumnIndexOrThrow(cursorDirect, "ciStopId");
            int indexOfColumn13 = AppUtils.getColumnIndexOrThrow(cursorDirect, "id");
            int indexOfColumn14 = AppUtils.getColumnIndexOrThrow(cursorDirect, "coStopId");
            int indexOfColumn15 = AppUtils.getColumnIndexOrThrow(cursorDirect, "ciTime");
            int indexOfColumn16 = AppUtils.getColumnIndexOrThrow(cursorDirect, "coTime");
            int indexOfColumn17 = AppUtils.getColumnIndexOrThrow(cursorDirect, "price");
            int indexOfColumn18 = AppUtils.getColumnIndexOrThrow(cursorDirect, "ticketsCount");
            int indexOfColumn19 = AppUtils.getColumnIndexOrThrow(cursorDirect, "currency");
            int indexOfColumn20 = AppUtils.getColumnIndexOrThrow(cursorDirect, "uuid");
            if(cursorDirect.moveToFirst()) {
                int value = cursorDirect.getInt(indexOfColumn);
                int value1 = cursorDirect.getInt(indexOfColumn1);
                int value2 = cursorDirect.getInt(indexOfColumn2);
                int value3 = cursorDirect.getInt(indexOfColumn3);
                int value4 = cursorDirect.getInt(indexOfColumn4);
                long value5 = cursorDirect.getLong(indexOfColumn5);
                long value6 = cursorDirect.getLong(indexOfColumn6);
                long value7 = cursorDirect.getLong(indexOfColumn7);
                long value8 = cursorDirect.getLong(indexOfColumn8);
                int value9 = cursorDirect.getInt(indexOfColumn9);
                double value10 = cursorDirect.getDouble(indexOfColumn10);
                // Nullable columns are checked with isNull first, so SQL NULL becomes a Java null
                // rather than whatever getLong, getInt or getString would return for it.
                String tmpValue = cursorDirect.isNull(indexOfColumn11) ? null : cursorDirect.getString(indexOfColumn11);
                CoursesItem coursesItem = NetworkChecker.toCoursesItem(tmpValue);
                Long tmpValue2 = cursorDirect.isNull(indexOfColumn12) ? null : cursorDirect.getLong(indexOfColumn12);
                Integer tmpValue3 = cursorDirect.isNull(indexOfColumn13) ? null : cursorDirect.getInt(indexOfColumn13);
                Long tmpValue4 = cursorDirect.isNull(indexOfColumn14) ? null : cursorDirect.getLong(indexOfColumn14);
                Long tmpValue5 = cursorDirect.isNull(indexOfColumn15) ? null : cursorDirect.getLong(indexOfColumn15);
                Long tmpValue6 = cursorDirect.isNull(indexOfColumn16) ? null : cursorDirect.getLong(indexOfColumn16);
                String tmpValue7 = cursorDirect.isNull(indexOfColumn17) ? null : cursorDirect.getString(indexOfColumn17);
                Integer tmpValue8 = cursorDirect.isNull(indexOfColumn18) ? null : cursorDirect.getInt(indexOfColumn18);
                String tmpValue9 = cursorDirect.isNull(indexOfColumn19) ? null : cursorDirect.getString(indexOfColumn19);
                String tmpValue10 = cursorDirect.isNull(indexOfColumn20) ? null : cursorDirect.getString(indexOfColumn20);
                beaconEntityExt = new BeaconEntityExt(value, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, coursesItem, tmpValue2, tmpValue3, tmpValue4, tmpValue5, tmpValue6, tmpValue7, tmpValue8, tmpValue9, tmpValue10);
            } else {
                beaconEntityExt = null;
            }
        } finally {
            cursorDirect.close();
            statementForStartedBeaconEntityExt.release();
        }

        if(beaconEntityExt != null) {
            // The check-out stop is the current stop at this moment, and the time is endTime or
            // now. These values are set on this object only and are not written back to the table
            // here; toParcel copies them into the summary extra.
            beaconEntityExt.setCoStopId(beaconEntityExt.getCurrentStop());

            beaconEntityExt.setCoTime((endTime == null?Long.valueOf(new Date().getTime()):endTime));
            boolean isServiceRunning = BeaconService.isRunning;
            ProtoRegistry.updateCicoState(CICOState.TRIP_ENDED);
            // sendCicoState reads BeaconService.currentState after updateCicoState has already run.
            sendCicoState(BeaconService.currentState);

            // Restores the pre-trip look: blue background, start controls shown, stop controls
            // hidden, swipe active, slider back to progress 3 with the start thumb.
            View background = this.stateBackground;
            if(background != null) {
                int backgroundDrawable = R.drawable.bt_state_blue971;
                Drawable newBackground = getResources().getDrawable(backgroundDrawable, getTheme());
                background.setBackground(newBackground);
            }

            setStopControls(false);

            setStartControls(true);

            SlideBarController seekBarController = this.swipeController;
            if(seekBarController != null) {
                seekBarController.isActive = true;
            }

            SeekBar seekControls = this.slider;
            if(seekControls != null) {
                seekControls.setProgress(3);
            }
            seekControls = this.slider;
            if(seekControls != null) {
                Drawable startDraw = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());

                seekControls.setThumb(startDraw);
            }
            // Started for a result with request code 1034, so the summary screen's result comes
            // back to this activity; the ValueEvent is emitted only after that request.
            openActivity(toParcel(beaconEntityExt), CICOSummaryActivity.class, 1034);
            Registry.components.onNext(new ValueEvent());
        }
    }

    /**
     * Bundles the view model's user name, totalCost, discountCount and currency with the given
     * beacon; a null requestCode starts the screen without expecting a result.
     */
    public final void openActivity(BeaconEntity beaconEntity, Class targetActivity, Integer requestCode) {
        Intent beaconIntent = new Intent(this, targetActivity);
        beaconIntent.putExtra("profile_name", getViewModel().getUserName());
        beaconIntent.putExtra("cost", getViewModel().totalCost);
        beaconIntent.putExtra("tickets_count", getViewModel().discountCount);
        beaconIntent.putExtra("beacon", beaconEntity);
        beaconIntent.putExtra("currency", getViewModel().currency);
        if(requestCode == null) {
            startActivity(beaconIntent);
        } else {
            startActivityForResult(beaconIntent, requestCode.intValue());
        }
    }


    /**
     * Static entry point that acts on the passed activity; both callers here pass 3. Example: 3 &
     * 2 = 2, so the check-in fields are written and saved, while a flags value of 1 would only
     * switch the UI and the state.
     */
    public static void startTrip(BaseBluetoothActivity tmp1, int startTrip) {
        Long noStop = null;
        // Bit 2 of the flags stores the check-in stop and time of the current beacon
        boolean fromService = (startTrip & 2) != 0;
        Button beaconBtn = tmp1.actionButton;
        if(beaconBtn != null) {
            UiUtils.setButtonState$default(UiUtils.INSTANCE, beaconBtn, tmp1, false, 0, 0, false, 28);
        }

        RelativeLayout background = tmp1.stateBackground;
        if(background != null) {
            Drawable backgroundDrawable = tmp1.getResources().getDrawable(R.drawable.bt_state_violet, tmp1.getTheme());
            background.setBackground(backgroundDrawable);
        }

        // Shows the stop controls and hides the start ones, the reverse of what endTrip restores.
        tmp1.setStopControls(true);

        tmp1.setStartControls(false);

        tmp1.getViewModel().isRefreshing = true;
        l_2 beaconAdapter = tmp1.adapter;
        if(beaconAdapter != null) {
            beaconAdapter.e = true;
            beaconAdapter.d();
        }

        // The check-in stop comes from the current stop of the entity in beaconEntityLiveData;
        // with no entity nothing is set, yet saveBeaconEntity still runs. endTrip's query needs
        // both ciStopId > 0 and ciTime > 0, so a current stop of 0 would not satisfy it.
        if(fromService) {
            BeaconEntityExt entity = (BeaconEntityExt)tmp1.getViewModel().beaconEntityLiveData.d();
            if(entity != null) {
                BeaconEntityExt current = (BeaconEntityExt)tmp1.getViewModel().beaconEntityLiveData.d();

                entity.setCiStopId(current != null ? Long.valueOf(current.getCurrentStop()) : noStop);
            }

            BeaconEntityExt entity2 = (BeaconEntityExt)tmp1.getViewModel().beaconEntityLiveData.d();
            if(entity2 != null) {
                entity2.setCiTime(new Date().getTime());
            }
            tmp1.getViewModel().saveBeaconEntity();
        }
        boolean isServiceRunning = BeaconService.isRunning;

        ProtoRegistry.updateCicoState(CICOState.TRIP_STARTED);

        tmp1.sendCicoState(BeaconService.currentState);
    }






    /**
     * Stops BeaconService and marks it not running, then clears the view model's currency,
     * discount map and discount list (the list object given to the adapter in setupRecycler), and
     * hides the state background and trip panel. The adapter itself is kept, so a later
     * setupRecycler call does nothing.
     */
    public final void stopCicoSearch() {
        boolean isServiceRunning = BeaconService.isRunning;
        Intent intent = new Intent(this, BeaconService.class);
        stopService(intent);
        boolean serviceStopped = false;
        BeaconService.isRunning = serviceStopped;
        BeaconViewModel vm = getViewModel();
        vm.currency = null;
        vm.discountMap.clear();
        vm.discountList.clear();

        View background = this.stateBackground;
        if(background != null) {
            background.setVisibility(View.GONE);
        }

        View tripPanel = this.tripPanel;
        if(tripPanel != null) {
            tripPanel.setVisibility(View.GONE);
        }
    }

    /**
     * A completed slide means start and an uncompleted one means stop. Without a biometric
     * requirement the action runs at once (startTrip with flags 3, or endTrip with the current
     * time). Otherwise a start resets the thumb to the start icon and a stop shows the stop state
     * before runCicoAction prompts.
     */
    @Override
    public final void onSlideChanged(boolean isSlideCompleted) {

        CICOActionType actionType = CICOActionType.START_CICO;
        if(isSlideCompleted) {

            if(!this.canSkipBiometric()) {
                SeekBar startThumbDraw = this.slider;
                if(startThumbDraw != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());
                    startThumbDraw.setThumb(drawable);
                }

            } else {
                startTrip(this, 3);
                return;
            }
        } else {

            actionType = CICOActionType.STOP_CICO;
            if(this.canSkipBiometric()) {
                endTrip(null);
                return;
            }

            showStopState();
            this.runCicoAction(actionType);
            return;
        }
        this.runCicoAction(actionType);
    }

    /**
     * Success on START_CICO switches the thumb to the stop icon and starts the trip; success on
     * STOP_CICO switches it to the start icon and ends the trip now; success with any other type
     * does nothing. Failure undoes what runCicoAction hid.
     */
    @Override
    public final void onResult(boolean result, CICOActionType type) {
        CICOActionType startType = CICOActionType.START_CICO;
        if(result) {
            if((((type == startType))) && true) {
                SeekBar startThumbDraw = this.slider;
                if(startThumbDraw != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_stop, getTheme());
                    startThumbDraw.setThumb(drawable);
                }

                startTrip(this,3);
                return;
            }
            CICOActionType stopType = CICOActionType.STOP_CICO;
            if((((type == stopType))) && true) {
                SeekBar startThumbDraw = this.slider;
                if(startThumbDraw != null) {
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());

                    startThumbDraw.setThumb(drawable);
                }

                this.endTrip(null);
                return;
            }
            return;
        }

        // Failed START_CICO: swipe on again, start thumb at progress 3, start controls shown.
        // Failed STOP_CICO: swipe off, stop state and stop controls shown. Other types are
        // ignored.
        CICOActionType baseType = type;
        if(baseType == CICOActionType.START_CICO) {
            SlideBarController seekBarController = this.swipeController;
            if(seekBarController != null) {
                seekBarController.isActive = true;
            }
            SeekBar startThumbDraw = this.slider;
            if(startThumbDraw != null) {
                Drawable drawable = getResources().getDrawable(R.drawable.ic_cico_start, getTheme());
                startThumbDraw.setThumb(drawable);
            }
            SeekBar seekControls = this.slider;
            if(seekControls != null) {
                seekControls.setProgress(3);
            }
            this.setStartControls(true);
            return;
        }
        if(baseType == CICOActionType.STOP_CICO) {
            SlideBarController seekBarController = this.swipeController;
            if(seekBarController != null) {
                seekBarController.isActive = false;
            }

            showStopState();
            this.setStopControls(true);
            return;
        }
    }

    /**
     * VISIBLE when isVisible, otherwise GONE, applied to the hint, start icon and status text
     * together; unbound views are skipped.
     */
    public final void setStartControls(boolean isVisible) {
        ImageView startIcon = null;
        TextView stateText = null;
        View swipeHint = this.slideToStartText;
        if(swipeHint != null) {

            boolean hintVisible = isVisible;
            int hintVisibility = View.GONE;
            if(hintVisible) hintVisibility = View.VISIBLE;
            swipeHint.setVisibility(hintVisibility);
        }

        startIcon = this.startIcon;
        if(startIcon != null) {
            int iconVisibilitySource = View.GONE;
            if(isVisible) iconVisibilitySource = View.VISIBLE;
            startIcon.setVisibility(iconVisibilitySource);
        }
        stateText = this.statusText;
        if(stateText != null) {
            int stateTextVisibilitySrc = View.GONE;
            if(isVisible) stateTextVisibilitySrc = View.VISIBLE;
            stateText.setVisibility(stateTextVisibilitySrc);
        }
    }

    /**
     * Same VISIBLE/GONE toggle, applied only to the stop icon and label.
     */
    public final void setStopControls(boolean isVisible) {

        ImageView icon = this.stopIcon;
        if(icon != null) {
            int visibilitySrc = View.GONE;
            if(isVisible) visibilitySrc = View.VISIBLE;
            icon.setVisibility(visibilitySrc);
        }
        TextView label = this.stopLabel;
        if(label != null) {
            int visibilitySrc = View.GONE;
            if(isVisible) visibilitySrc = View.VISIBLE;
            label.setVisibility(visibilitySrc);
        }
    }

    /**
     * Returns the view for the id from viewCache, falling back to findViewById; only non-null
     * results are cached, so a view that appears later is still found.
     */
    @Override
    public View findCachedViewById(int sourceViewId) {

        LinkedHashMap cacheMap = this.viewCache;
        View currentView = (View)cacheMap.get(sourceViewId);

        if(currentView == null) {
            currentView = this.findViewById(sourceViewId);
            if(currentView != null) {
                cacheMap.put(sourceViewId, currentView);
            } else {
                currentView = null;
            }
        }
        return currentView;
    }

    /**
     * The subscription is disposed before super.onDestroy, so it ends before the superclass tears
     * the activity down.
     */
    @Override
    public void onDestroy() {
        Disposable disposable = this.disposable;
        if(disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    public final void setSearchView(View searchView) {
        this.searchView = searchView;
    }

    /**
     * The check-in row as the screens it is handed to read it (the "beacon" extra is a
     * BeaconEntity): every column copied over.
     */
    static BeaconEntity toParcel(BeaconEntityExt row) {
        // Arguments follow the BeaconEntity constructor order, with id after coTime; the
        // BeaconEntityExt constructor in endTrip takes id right after ciStopId, so the two
        // argument lists cannot be copied across.
        return new BeaconEntity(row.getDeviceId(), row.getDeviceType(), row.getMoveFlag(), row.getLoginFlag(), row.getGpsFix(),
                row.getCurrentStop(), row.getNextStop(), row.getRelation(), row.getLastTime(), row.getFlag(), row.getDistance(),
                row.getCourse(), row.getCiStopId(), row.getCoStopId(), row.getCiTime(), row.getCoTime(), row.getId(), row.getPrice(),
                row.getTicketsCount(), row.getCurrency(), row.getUuid());
    }

}
