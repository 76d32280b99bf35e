package pl.bralenor.mka.imka.ui;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.wearable.internal.zzag;
import com.google.android.gms.wearable.internal.zzfj;

import listeners.ListenerRegistry;

import app.work.WorkUtils;

import wear.Binding;
import wear.CapabilityChangedListener;
import wear.DataEventBuffer;
import wear.MessageReceivedListener;

import analytics.bridge.CallbackAdapter;
import bridge.ClientBuilder;

import app.vision.CoroutineLauncher;
import util.Preconditions;

import proto.PreconditionsUtil;

import java.util.LinkedHashMap;

import clients.ClickActionHandler;
import clients.FreeTicketsViewModel;

import holders.ListenerHolder;
import holders.ListenerKey;

import pl.bralenor.mka.imka.R;

import app.ui.handlers.WearStartCoroutine;

import coroutines.ListUpdateNotifier;

import handles.Handle;

import app.storage.DbUtil;

import app.camera.ImageCaptureWrapper;

import app.support.MultiHandler;

/**
 * Logs Wear data, capability and message events. Listening starts in onResume, and stopListening
 * is called in onPause.
 */
public final class WearActivity extends BasedActivity implements MessageReceivedListener, CapabilityChangedListener, Binding {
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

        // Launched after setContentView on the main dispatcher, so the start coroutine runs on the
        // UI thread.
        CoroutineLauncher.launch(ListUpdateNotifier.mainDispatcher, null, new WearStartCoroutine(this, null), 3);
    }

    @Override
    public final void onDataChanged(DataEventBuffer dataEventBuffer) {
        String str = this.TAG;
        Log.d(str, "onDataChanged: " + dataEventBuffer);
    }

    @Override
    public final void onCapabilityChanged(zzag capabilityInfo) {
        PreconditionsUtil.checkNotNullParam(capabilityInfo, "capabilityInfo");

        String str = this.TAG;
        Log.d(str, "onCapabilityChanged: " + capabilityInfo);
    }

    @Override
    public final void onMessageReceived2(zzfj messageEvent) {
        PreconditionsUtil.checkNotNullParam(messageEvent, "messageEvent");

        String tag = this.TAG;
        StringBuilder sb = WorkUtils.newStringBuilder("onMessageReceived() A message from watch was received:");
        sb.append(messageEvent.b);
        sb.append(' ');
        sb.append(messageEvent.g);
        Log.d(tag, sb.toString());

        // 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, "onMessageReceived", 1).show();
    }

    @Override
    public final void onPause() {
        super.onPause();
        FreeTicketsViewModel ralleVexViewModel = FreeTicketsViewModel.api;
        new ClientBuilder(this, ralleVexViewModel, 1).stopListening(this);

        ClickActionHandler client = new ClientBuilder(this, ralleVexViewModel, 2);

        // registerListener needs a non-null key. A null key fails here with "Key must not be null"
        // rather than later.
        ListenerKey messageKey = ListenerRegistry.register(client.client, this, "MessageListener").key;
        Preconditions.requireNonNull(messageKey, "Key must not be null");

        client.registerListener(messageKey, 24007);

        ClickActionHandler client2 = new ClientBuilder(this, ralleVexViewModel, 0);

        ListenerKey capabilityKey = ListenerRegistry.register(client2.client, this, "CapabilityListener").key;
        DbUtil.requireNonNull(capabilityKey, "Key must not be null");

        client2.registerListener(capabilityKey, 24003);
    }

    @Override
    public final void onResume() {
        super.onResume();
        FreeTicketsViewModel ralleVexViewModel = FreeTicketsViewModel.api;
        new ClientBuilder(this, ralleVexViewModel, 1).startListening(this);
        ClickActionHandler client = new ClientBuilder(this, ralleVexViewModel, 2);
        IntentFilter[] arr = new IntentFilter[1];
        // Accepts messages for the wear scheme from any host. Authority "*" with a null port
        // matches every port.
        IntentFilter intentFilter = new IntentFilter("com.google.android.gms.wearable.MESSAGE_RECEIVED");
        intentFilter.addDataScheme("wear");
        intentFilter.addDataAuthority("*", null);
        arr[0] = intentFilter;

        ListenerHolder messageHolder = ListenerRegistry.register(client.client, this, "MessageListener");
        ImageCaptureWrapper builder = new ImageCaptureWrapper(0);
        builder.options = messageHolder;
        // The Handle keeps this activity, the holder and the one-element filter array. The same
        // holder is set as options.
        builder.lock = new Handle((Object) this, (Object) messageHolder, (Object) arr, 19);
        builder.delegate = new CallbackAdapter(this, 0);
        builder.imageCount = 24016;
        client.execute(builder.buildRegistration());

        ClickActionHandler client2 = new ClientBuilder(this, ralleVexViewModel, 0);
        // Each part of the URI goes into the filter only when present. If an authority exists
        // without a port, getPort returns -1 and the port is added as the text "-1".
        Uri uri = Uri.parse("wear://");
        if (uri == null) {
            throw new IllegalArgumentException("uri must not be null");
        }

        IntentFilter intentFilter2 = new IntentFilter("com.google.android.gms.wearable.CAPABILITY_CHANGED");
        if (uri.getScheme() != null) {
            intentFilter2.addDataScheme(uri.getScheme());
        }

        if (uri.getAuthority() != null) {
            intentFilter2.addDataAuthority(uri.getAuthority(), Integer.toString(uri.getPort()));
        }

        if (uri.getPath() != null) {
            // 1 is PatternMatcher.PATTERN_PREFIX, so any path starting with this one matches.
            intentFilter2.addDataPath(uri.getPath(), 1);
        }

        ListenerHolder capabilityHolder = ListenerRegistry.register(client2.client, this, "CapabilityListener");
        IntentFilter[] arr2 = new IntentFilter[1];
        arr2[0] = intentFilter2;

        ImageCaptureWrapper builder2 = new ImageCaptureWrapper(0);
        builder2.options = capabilityHolder;
        builder2.lock = new Handle((Object) this, (Object) capabilityHolder, (Object) arr2, 17);
        builder2.delegate = new MultiHandler(this, 5);
        builder2.imageCount = 24013;
        client2.execute(builder2.buildRegistration());
    }
}
