/*
 * Logs Wear OS data-layer traffic while the screen is in the foreground. onResume registers this
 * activity with the data, message and capability clients, and onPause removes it from all three,
 * so callbacks arrive only between those two calls. onCreate inflates the layout and starts
 * WearStartCoroutine in a coroutine scope on the main dispatcher. Each callback logs its event,
 * and a received message also shows a toast.
 */
package pl.bralenor.mka.imka.ui;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.wearable.internal.zzag;
import com.google.android.gms.wearable.internal.zzfj;
import com.google.android.gms.wearable.Wearable;


import app.work.WorkUtils;

import com.google.android.gms.wearable.DataClient;
import wear.CapabilityChangedListener;
import com.google.android.gms.wearable.DataEventBuffer;
import wear.MessageReceivedListener;


import app.vision.CoroutineLauncher;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;



import pl.bralenor.mka.imka.R;

import app.ui.handlers.WearStartCoroutineKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;





public final class WearActivity extends BasedActivity implements MessageReceivedListener, CapabilityChangedListener, DataClient.OnDataChangedListener {
    /**
     * Every log call in this class uses this tag, so filtering the log on it shows all Wear events
     * from this screen.
     */
    public final String TAG = "WearActivity";

    public static final int DEFAULT_FLAG_VALUE = 0;

    public WearActivity() {
        // Allocated but never stored.
        new LinkedHashMap<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_wear);

        // The coroutine runs on Dispatchers.Main, so WearStartCoroutine can touch this activity's
        // views; the scope is not tied to the lifecycle, so it is not cancelled in onPause.
        CoroutineLauncher.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, (scope, continuation) -> WearStartCoroutineKt.WearStartCoroutine(this, (kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        String str = this.TAG;
        Log.d(str, "onDataChanged: " + dataEventBuffer);
    }

    @Override
    public final void onCapabilityChanged(zzag capabilityInfo) {
        // The capability info must not be null; the check throws before anything is logged.
        PreconditionsUtil.checkNotNullParam(capabilityInfo, "capabilityInfo");

        String str = this.TAG;
        Log.d(str, "onCapabilityChanged: " + capabilityInfo);
    }

    @Override
    public final void onMessageReceived2(zzfj messageEvent) {
        PreconditionsUtil.checkNotNullParam(messageEvent, "messageEvent");

        String tag = this.TAG;
        // The logged line is the prefix followed by the request id, a space and the path, for
        // example the prefix then "12 /start".
        StringBuilder sb = WorkUtils.newStringBuilder("onMessageReceived() A message from watch was received:");
        sb.append(messageEvent.getRequestId());
        sb.append(' ');
        sb.append(messageEvent.getPath());
        Log.d(tag, sb.toString());

        // Duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, "onMessageReceived", 1).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // These removals mirror the three registrations in onResume; if one were dropped, that
        // client would keep delivering callbacks to a paused activity.
        Wearable.getDataClient(this).removeListener(this);
        Wearable.getMessageClient(this).removeListener(this);
        Wearable.getCapabilityClient(this).removeListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registration happens on every resume, so each pause must remove all three listeners
        // before the next resume adds them again.
        Wearable.getDataClient(this).addListener(this);
        Wearable.getMessageClient(this).addListener(this);
        // 1 is CapabilityClient.FILTER_PREFIX: any path starting with this one matches.
        Wearable.getCapabilityClient(this).addListener(this, Uri.parse("wear://"), 1);
    }
}
