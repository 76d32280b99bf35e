/*
 * Runs one of several unrelated background jobs chosen by an integer task type, passing its inputs
 * through four untyped object slots whose meaning changes with that type. Each `run` branch casts
 * the slots it needs and does its job. The branches close a menu, toggle constraint proxy
 * components, build and log request metadata, start measurement service calls, fetch a URL over
 * HTTP, or decode a scanned packet and feed beacon monitoring and ranging. Some constructors fix
 * the type and slot layout, while the general ones take both from the caller. The type 8 branch
 * queues a new type 7 task, and the HTTP branch hands every outcome to `deliverResponse`, which
 * posts it to a scheduler.
 */
package app.scan.dispatch;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.MenuItem;

import androidx.appcompat.app.w_2;
import androidx.appcompat.widget.b4_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzq;

import app.events.EventCallback;

import app.vision.LanguageListBuilder;
import app.vision.MetricsProvider;
import app.vision.NetworkComponent;
import app.vision.ListUpdateNotifier;

import app.provider.ProviderEntry;
import app.provider.ProviderHolder;
import app.provider.ProviderData;
import app.provider.ProviderFactory;
import app.provider.ProviderList;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import app.params.ParamSet;
import app.params.ParamSetFactory;
import app.params.ParamCache;
import app.params.ParamHolder;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

import app.wallet.WalletDao;

import app.dispatch.ResourceHolder;

import app.bridge2.MeasurementService;
import app.bridge2.ServiceProvider;
import app.bridge2.DeliverRunnable;
import app.bridge2.HttpHolder;
import app.bridge2.AppMeasurement;
import app.bridge2.EventSender;
import app.bridge2.AppMeasurementProxy;
import app.bridge2.AppContext;

import app.component.AppComponent;
import app.config.ConfigUtils;
import app.locale.LocaleSet;
import app.request.RequestInfo;
import app.services.ApiAvailability;
import app.targets.ParamTarget;
import app.util.TagHelper;

import app.work.StringBuilders;
import app.work.WorkLogger;
import app.work.utils.ComponentUtils;
import app.logging.LogFacade;
import app.support.MultiHandler;
import app.bridge.ResponseListener;
import app.model.ModelCallback;
import app.model.ScanCycler;
import app.fields.FieldDescriptor;
import analytics.bridge.CallbackAdapter;
import app.beacon.PacketParser;
import app.scan.BeaconCache;
import app.scan.BeaconScanner;
import app.scan.BeaconState;
import app.scan.RangingCallback;
import app.scan.RegionMonitor;
import app.scan.RegionReceiver;
import app.scan.RegionState;
import app.scan.ScanPacket;

/**
 * Type 11 and any other value outside 0 to 10 reach the `default` branch, which decodes beacon
 * packets. The constructors at the end show which slots each fixed type fills.
 */
public final class ScanTask implements Runnable {
    /**
     * Selects the `run` branch. It is final, so a task cannot change jobs after it is built.
     */
    public final int taskType;
    /**
     * Generic slot; its runtime type depends on `taskType`. Examples are a `MenuItemData`, a
     * `PendingResult`, an `HttpHolder` or a `ScanPacket`.
     */
    public Object data;
    /**
     * Generic slot. Examples are a `MenuItem`, a `Context`, a `ResourceHolder`, an event name, or
     * the non-beacon packet callback, which may be null.
     */
    public Object extra;
    /**
     * Final slot holding the object the job acts for or on. For types 2 to 4 it holds the API name
     * string instead.
     */
    public final Object owner;
    /**
     * Generic slot; for the beacon branch it is the shared `BeaconState` whose detection time is
     * stamped.
     */
    public Object payload;

    /**
     * General constructor. Its argument order is owner, payload, extra, data, type, which differs
     * from the `Enum` constructor below, so callers must match the slots each branch casts.
     */
    public ScanTask(Object owner, Object payload, Object extra, Object data, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void run() {
        // Each branch ends with `return`, so at most one job runs per call. A wrong cast for the
        // chosen type fails with `ClassCastException` at the first cast.
        switch (this.taskType) {
            case 0: {
                // A null holder skips the close step, but the submenu check below still runs.
                ContextHolder holder = (ContextHolder) payload;
                if (holder != null) {
                    ((MenuPopup) ((w_2) owner).g).closingImmediately = true;
                    holder.menu.close(false);
                    ((MenuPopup) ((w_2) owner).g).closingImmediately = false;
                }

                // The action runs only for an item that is enabled and has a submenu; the flag
                // value 4 is passed through unchanged.
                if (((MenuItem) extra).isEnabled() && ((MenuItem) extra).hasSubMenu()) {
                    ((MenuItemData) data).performAction((MenuItem) extra, null, 4);
                }

                return;
            }
            case 1:
                // Each proxy flag defaults to false when its extra is missing, so an intent
                // without a key disables that proxy component.
                try {
                    boolean constraintsNotMetProxyEnabled = ((Intent) payload).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean constraintsNotMetProxyEnabled2 = ((Intent) payload).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean constraintsNotMetProxyEnabled3 = ((Intent) payload).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean constraintsNotMetProxyEnabled4 = ((Intent) payload).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    // With flags true, false, true, false the message reads "Updating proxies:
                    // (BatteryNotLowProxy (true), BatteryChargingProxy (false), StorageNotLowProxy
                    // (true), NetworkStateProxy (false), " including the trailing separator.
                    StringBuilder sb = new StringBuilder();
                    sb.append("Updating proxies: ");
                    sb.append("(BatteryNotLowProxy (");
                    sb.append(constraintsNotMetProxyEnabled);
                    sb.append("), ");
                    sb.append("BatteryChargingProxy (");
                    sb.append(constraintsNotMetProxyEnabled2);
                    sb.append("), ");
                    sb.append("StorageNotLowProxy (");
                    sb.append(constraintsNotMetProxyEnabled3);
                    sb.append("), ");
                    sb.append("NetworkStateProxy (");
                    sb.append(constraintsNotMetProxyEnabled4);
                    sb.append("), ");
                    WorkLogger.getInstance().debug(ConstraintProxyUpdateReceiver.a, sb.toString());
                    // Components are toggled in the same order as the logged flags, each enabled
                    // or disabled to match its own extra.
                    ComponentUtils.setComponentEnabled((Context) this.extra, ConstraintProxy$BatteryNotLowProxy.class, constraintsNotMetProxyEnabled);
                    ComponentUtils.setComponentEnabled((Context) this.extra, ConstraintProxy$BatteryChargingProxy.class, constraintsNotMetProxyEnabled2);
                    ComponentUtils.setComponentEnabled((Context) this.extra, ConstraintProxy$StorageNotLowProxy.class, constraintsNotMetProxyEnabled3);
                    ComponentUtils.setComponentEnabled((Context) this.extra, ConstraintProxy$NetworkStateProxy.class, constraintsNotMetProxyEnabled4);
                } finally {
                    ((BroadcastReceiver.PendingResult) this.data).finish();
                }

                return;
            case 2: {
                // Slot layout for this branch: payload is the provider, extra the holder, data the
                // component, and owner the API name string.
                MetricsProvider provider = (MetricsProvider) payload;
                ResourceHolder holder = (ResourceHolder) extra;
                NetworkComponent component = (NetworkComponent) data;
                String apiName = (String) owner;
                Integer level = 10;
                ((b4_2) holder.target).c = component;
                String eventId = holder.describe();
                RequestInfo info = new RequestInfo(0);
                info.appId = provider.appId;
                info.appVersion = provider.appVersion;
                ListUpdateNotifier languages;
                // Locking on the class means concurrent tasks build the language list only once.
                // After it is set it is reused as is; nothing here rebuilds it if the system
                // locales change later.
                synchronized (MetricsProvider.class) {
                    languages = MetricsProvider.cachedLanguages;
                    if (languages == null) {
                        // Uses the system-wide configuration rather than an app context, so the
                        // tags follow the device locale list in its own order.
                        LocaleSet locales = ConfigUtils.getLocales(Resources.getSystem().getConfiguration());
                        LanguageListBuilder builder = new LanguageListBuilder();
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            builder.add(locale.toLanguageTag());
                        }
                        languages = builder.build();
                        MetricsProvider.cachedLanguages = languages;
                    }
                }
                info.languages = languages;
                info.enabled = Boolean.TRUE;
                info.eventId = eventId;
                info.apiName = apiName;
                // An explicit version override wins; otherwise the version comes from the version
                // source on every call.
                info.sdkVersion = provider.versionOverride.isPresent() ? (String) provider.versionOverride.get() : provider.versionSource.getVersion();
                info.level = level;
                info.sessionId = provider.sessionId;
                // The request must be attached before `log(holder)`, because the logger receives
                // only the holder.
                holder.request = info;
                provider.logger.log(holder);
                return;
            }
            case 3: {
                ProviderFactory factory = (ProviderFactory) payload;
                FieldDescriptor descriptor = (FieldDescriptor) extra;
                ProviderHolder providerHolder = (ProviderHolder) data;
                String apiName = (String) owner;
                Integer level = 10;
                // The entry behind the descriptor gets the provider holder before the request is
                // built, mirroring the target update in branch 2.
                ProviderEntry entry = (ProviderEntry) descriptor.entry;
                entry.holder = providerHolder;
                ProviderData providerData = (ProviderData) entry.data;
                String eventId;
                // The event id falls back to "NA" both when there is no provider data and when its
                // name is null or empty. For example, a name of "" gives "NA".
                if (providerData != null) {
                    String name = providerData.name;
                    if (name != null && !name.isEmpty()) {
                        eventId = providerData.name;
                        TagHelper.checkNotNull(eventId);
                    } else {
                        eventId = "NA";
                    }
                } else {
                    eventId = "NA";
                }
                RequestInfo info = new RequestInfo(0);
                info.appId = factory.appId;
                info.appVersion = factory.appVersion;
                ProviderList languages;
                synchronized (ProviderFactory.class) {
                    languages = ProviderFactory.cachedLanguages;
                    if (languages == null) {
                        LocaleSet locales = ConfigUtils.getLocales(Resources.getSystem().getConfiguration());
                        // The tag array starts with 4 slots. The first four locales fit without
                        // copying.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            String tag = locale.toLanguageTag();
                            int needed = count + 1;
                            int length = tags.length;
                            // grow the array by about half once it is full
                            if (length < needed) {
                                // Growth is length plus half plus one. For example, adding a fifth
                                // tag to a 4-slot array gives 4 + 2 + 1 = 7 slots, and an eighth
                                // tag grows 7 to 7 + 3 + 1 = 11.
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < needed) {
                                    // Used only when the usual growth is still too small. It
                                    // doubles the highest power of two below `needed`; for
                                    // `needed` 5 this gives 4 + 4 = 8.
                                    int highestOneBit = Integer.highestOneBit(needed - 1);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                // If the length arithmetic overflows into a negative value, the
                                // size is clamped to the largest int.
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            count = needed;
                        }
                        // With no system locales, the shared empty list is cached instead of a new
                        // empty instance. Otherwise the count is passed along with the array,
                        // which can be longer than the count.
                        languages = count == 0 ? ProviderList.EMPTY : new ProviderList(count, tags);
                        ProviderFactory.cachedLanguages = languages;
                    }
                }
                info.languages = languages;
                info.enabled = Boolean.TRUE;
                info.eventId = eventId;
                info.apiName = apiName;
                info.sdkVersion = factory.versionOverride.isPresent() ? (String) factory.versionOverride.get() : factory.versionSource.getVersion();
                // Masking clears only the sign bit, so the constant 10 stays 10. Any negative
                // level would turn into a large positive one.
                info.level = level.intValue() & 0x7fffffff;
                info.sessionId = factory.sessionId;
                descriptor.request = info;
                // As in branch 2, the request is set on the descriptor first because the logger is
                // given only the descriptor.
                factory.logger.log(descriptor);
                return;
            }
            case 4: {
                ParamSet paramSet = (ParamSet) payload;
                ResourceHolder holder = (ResourceHolder) extra;
                ParamHolder paramHolder = (ParamHolder) data;
                String apiName = (String) owner;
                Integer level = 10;
                ((ParamTarget) holder.target).holder = paramHolder;
                String eventId = holder.describe();
                RequestInfo info = new RequestInfo(0);
                info.appId = paramSet.appId;
                info.appVersion = paramSet.appVersion;
                ParamCache languages;
                synchronized (ParamSet.class) {
                    languages = ParamSet.cachedLanguages;
                    if (languages == null) {
                        LocaleSet locales = ConfigUtils.getLocales(Resources.getSystem().getConfiguration());
                        // Same growth rule as branch 3: start at 4 slots, grow to length +
                        // length/2 + 1, and clamp overflow to the largest int.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < locales.size(); index++) {
                            Locale locale = locales.get(index);
                            String tag = locale.toLanguageTag();
                            int needed = count + 1;
                            int length = tags.length;
                            // grow the array by about half once it is full
                            if (length < needed) {
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < needed) {
                                    int highestOneBit = Integer.highestOneBit(needed - 1);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            count = needed;
                        }
                        // Unlike branch 3, there is no special empty case here. `fromArray`
                        // receives the count and the possibly longer array even when the count is
                        // 0.
                        languages = ParamSetFactory.fromArray(count, tags);
                        ParamSet.cachedLanguages = languages;
                    }
                }
                info.languages = languages;
                info.enabled = Boolean.TRUE;
                info.eventId = eventId;
                info.apiName = apiName;
                info.sdkVersion = paramSet.versionOverride.isPresent() ? (String) paramSet.versionOverride.get() : paramSet.versionSource.getVersion();
                info.level = level;
                info.sessionId = paramSet.sessionId;
                holder.request = info;
                paramSet.logger.log(holder);
                return;
            }
            case 5: {
                // Owner is the provider whose app yields the service. Payload is the reference the
                // queued job fills, and extra and data are its two string arguments.
                MeasurementService service = ((AppContext) ((ServiceProvider) owner).app).getMeasurementService();
                AtomicReference reference = (AtomicReference) payload;
                String first = (String) extra;
                String second = (String) data;
                // Both checks run before app info is built. A call from the wrong thread or on an
                // uninitialised service is stopped there, before any work is queued.
                service.checkOnWorkerThread();
                service.checkInitialized();
                zzq appInfo = service.buildAppInfo(false);
                // The job runs once the service is connected; this branch itself returns without
                // waiting for a result.
                service.runWhenConnected(new WalletDao(service, reference, first, second, appInfo));

                return;
            }
            case 6: {
                ((AppContext) ((HttpHolder) data).app).getScheduler().checkNotOnWorkerThread();
                HttpURLConnection connection = null;
                Map<String, List<String>> headers = null;
                // Stays 0 when the failure happens before a status is read, for example when the
                // URL yields a non-HTTP connection.
                int responseCode = 0;
                byte[] body;
                try {
                    URLConnection urlConnection = ((URL) payload).openConnection();
                    // A non-HTTP connection is turned into an `IOException` inside the `try`, so
                    // it is reported through the same error path as other I/O failures.
                    if (!(urlConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) urlConnection;
                    connection.setDefaultUseCaches(false);
                    // Connect and read timeouts are 60000 ms and 61000 ms. A stalled server ends
                    // the request with an I/O error after about a minute.
                    connection.setConnectTimeout(60000);
                    connection.setReadTimeout(61000);
                    // Redirects are not followed, so a 3xx status and its headers reach the
                    // listener as the final response.
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    // The status and headers are read before the body.
                    // `HttpURLConnection.getInputStream` throws for error statuses, and the status
                    // and headers already read are still delivered with that exception.
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    InputStream stream = null;
                    try {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        stream = connection.getInputStream();
                        byte[] chunk = new byte[1024];
                        while (true) {
                            // Reads 1024-byte chunks until `read` returns 0 or -1. A 2500-byte
                            // body arrives as 1024 + 1024 + 452 bytes.
                            int read = stream.read(chunk);
                            if (read <= 0) {
                                break;
                            }
                            buffer.write(chunk, 0, read);
                        }
                        body = buffer.toByteArray();
                    } finally {
                        if (stream != null) {
                            stream.close();
                        }
                    }
                } catch (IOException e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // An I/O failure is delivered with the exception and no body, and the method
                    // returns normally instead of rethrowing.
                    deliverResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable t) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Any other throwable still produces one delivery, with no exception and no
                    // body, before it is rethrown to the caller of `run`.
                    deliverResponse(responseCode, null, null, headers);
                    throw t;
                }
                // On success the connection is disconnected before the result is posted, so the
                // listener never sees an open connection.
                connection.disconnect();
                deliverResponse(responseCode, null, body, headers);

                return;
            }
            case 7: {
                // Stays null unless `bundleEvent` returns, so the missing-sender and remote-error
                // paths both deliver null to the callback.
                byte[] bundled = null;

                try {
                    MeasurementService service = (MeasurementService) owner;
                    EventSender sender = service.eventSender;

                    if (sender == null) {
                        ((AppContext) service.app).getLogger().errors.log("Discarding data. Failed to send event to service to bundle");
                    } else {
                        // The service call is recorded only after bundling returns without a
                        // `RemoteException`.
                        bundled = sender.bundleEvent((zzaw) payload, (String) extra);
                        ((MeasurementService) owner).recordServiceCall();
                    }
                } catch (RemoteException e) {
                    ((AppContext) ((MeasurementService) owner).app).getLogger().errors.logWithValue(e, "Failed to send event to the service to bundle");
                } finally {
                    ((AppContext) ((MeasurementService) owner).app).getUtils().sendBytes((EventCallback) data, bundled);
                }

                return;
            }
            case 8: {
                MeasurementService service = ((AppMeasurementDynamiteService) owner).b.getMeasurementService();
                EventCallback callback = (EventCallback) payload;
                zzaw event = (zzaw) extra;
                String appId = (String) data;
                // Thread and initialisation checks run before the availability check, so a misused
                // service fails before any reply is sent.
                service.checkOnWorkerThread();
                service.checkInitialized();
                AppComponent utils = ((AppContext) service.app).getUtils();
                // Any result other than 0 counts as unavailable.
                if (ApiAvailability.instance.checkAvailability(12451000, ((AppContext) utils.app).context) != 0) {
                    ((AppContext) service.app).getLogger().warnings.log("Not bundling data. Service unavailable or out of date");
                    ((AppContext) service.app).getUtils().sendBytes(callback, new byte[0]);
                } else {
                    // Queues a type 7 task with the service as owner, the event as payload, the
                    // app id as extra and the callback as data, which is the layout branch 7
                    // casts.
                    service.runWhenConnected(new ScanTask(service, event, appId, callback, 7));
                }

                return;
            }
            case 9: {
                // The event name comes from extra, which the three-argument constructor sets to
                // "_err". The payload string is passed on to `logEvent`.
                AppMeasurementProxy proxy = ((AppMeasurement) ((MultiHandler) owner).measurement).getProxy();
                String name = (String) extra;
                Bundle params = (Bundle) data;
                ((AppMeasurement) ((MultiHandler) owner).measurement).getClock();
                final long currentTime = System.currentTimeMillis();

                // The event is created with the origin "auto" and the current time in
                // milliseconds. It is null-checked before it is logged.
                final zzaw event = proxy.createEvent(name, params, "auto", currentTime, false);
                AppMeasurement measurement = (AppMeasurement) ((MultiHandler) owner).measurement;
                TagHelper.checkNotNull(event);
                measurement.logEvent(event, (String) payload);

                return;
            }
            case 10: {
                // Same checks and order as branch 5, but the queued job gets a callback instead of
                // a reference, plus the variant number 3.
                MeasurementService service = ((AppMeasurementDynamiteService) owner).b.getMeasurementService();
                EventCallback callback = (EventCallback) payload;
                String first = (String) extra;
                String second = (String) data;
                service.checkOnWorkerThread();
                service.checkInitialized();
                zzq appInfo = service.buildAppInfo(false);
                service.runWhenConnected(new WalletDao(service, first, second, appInfo, callback, 3));

                return;
            }
            default:
                // Reached by type 11 from the scanner constructor and by any other unmatched type.
                // Owner is the scanner, data the packet, payload the shared state and extra the
                // optional non-beacon callback.
                if (LogFacade.debugEnabled) {
                    LogFacade.debug("k", "Processing packet");
                }
                if (((BeaconScanner) owner).parsers.size() > 0) {
                    LogFacade.debug("k", StringBuilders.of("Decoding beacon. First parser layout: ")
                            .append(((PacketParser) ((BeaconScanner) owner).parsers.iterator().next()).layout).toString());
                } else {
                    LogFacade.warn("k", "API No beacon parsers registered when decoding beacon");
                }
                Beacon r7 = null;
                // Parsers are tried in the set's iteration order, and the first non-null result
                // wins. With no parsers the loop does nothing and the packet takes the non-beacon
                // path.
                for (PacketParser next : (Set<PacketParser>) ((BeaconScanner) owner).parsers) {
                    r7 = next.parse(((ScanPacket) data).rssi, ((ScanPacket) data).timestamp, ((ScanPacket) data).device, ((ScanPacket) data).scanRecord);
                    if (r7 != null) {
                        break;
                    }
                }
                if (r7 != null) {
                    if (LogFacade.debugEnabled) {
                        LogFacade.debug("k", "Beacon packet detected for: " + r7 + " with rssi " + r7.X);
                    }
                    ((BeaconState) payload).lastDetectionTime = SystemClock.elapsedRealtime();
                    ScanCycler cycler = ((BeaconScanner) owner).cycler;
                    // The duplicate check runs only while a cycler exists and has not yet seen a
                    // duplicate. After the first duplicate it is skipped for later packets.
                    if (cycler != null && !cycler.duplicatePacketsSeen) {
                        CallbackAdapter r8 = ((BeaconScanner) owner).packetTracker;

                        // The key is the device address string's bytes followed by the raw scan
                        // record. The same record from two devices therefore gives two different
                        // keys.
                        byte[] bytes = ((ScanPacket) data).device.getAddress().getBytes();
                        byte[] byteArray = ((ScanPacket) data).scanRecord;
                        ByteBuffer allocate = ByteBuffer.allocate(bytes.length + byteArray.length);
                        allocate.put(bytes);
                        allocate.put(byteArray);
                        ((Buffer) allocate).rewind();

                        // once 1000 packets are tracked, only lookups are made
                        boolean distinct;
                        // At exactly 1000 entries the set is only queried, so new packets are no
                        // longer recorded but repeats of stored ones are still caught.
                        if (((Set) r8.seenPackets).size() == 1000) {
                            distinct = !((Set) r8.seenPackets).contains(allocate);
                        } else {
                            distinct = ((Set) r8.seenPackets).add(allocate);
                        }
                        // A repeated key in the tracked set marks the cycler so scan restarts are
                        // no longer treated as needed.
                        if (!distinct) {
                            LogFacade.info("k", "Non-distinct packets detected in a single scan.  Restarting scans unecessary.");
                            ((BeaconScanner) owner).cycler.duplicatePacketsSeen = true;
                        }
                    }
                    BeaconScanner r11 = (BeaconScanner) owner;

                    if (LogFacade.debugEnabled) {
                        LogFacade.debug("k", "beacon detected : %s", r7.toString());
                    }
                    BeaconCache cache = r11.cache;
                    synchronized (cache) {
                        // Only beacons meeting this condition go through the cache, which can
                        // replace the beacon or return null. Other beacons pass through unchanged.
                        if (r7.p0 || r7.l0 != -1) {
                            r7 = cache.process(r7);
                        }
                    }
                    // A null result from the cache stops this packet here, so it reaches neither
                    // monitoring nor ranging.
                    if (r7 == null) {
                        if (LogFacade.debugEnabled) {
                            LogFacade.debug("k", "not processing detections for GATT extra data beacon");
                        }
                    } else {
                        RegionMonitor regionMonitor = r11.monitor;
                        synchronized (regionMonitor) {
                            boolean anyChanged = false;
                            // Regions that match but have no stored state are skipped and do not
                            // count as a change.
                            for (Region next2 : (ArrayList<Region>) regionMonitor.matchingRegions(r7)) {
                                RegionState regionState = (RegionState) regionMonitor.regionStates().get(next2);
                                if (regionState != null) {
                                    regionState.lastSeen = SystemClock.elapsedRealtime();
                                    boolean changed;
                                    // A change is recorded only on the switch from outside to
                                    // inside. A beacon seen again in a region it is already inside
                                    // only refreshes `lastSeen`.
                                    if (!regionState.inside) {
                                        regionState.inside = true;
                                        changed = true;
                                    } else {
                                        changed = false;
                                    }
                                    if (changed) {
                                        // The enter event is broadcast only for regions active
                                        // since launch, but the change still counts toward saving
                                        // state.
                                        if (regionState.activeSinceLaunch) {
                                            Context context = regionMonitor.context;
                                            boolean inside = regionState.inside;
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("region", next2);
                                            bundle.putBoolean("inside", inside);
                                            RegionReceiver.send(context, "monitoringData", bundle);
                                        } else {
                                            LogFacade.debug("d", "Not sending region update for region not active since last launch.");
                                        }
                                        anyChanged = true;
                                    }
                                }
                            }
                            // State is saved only when some region changed. Otherwise only the
                            // status file's modification time is set to now, which keeps its
                            // timestamp current without rewriting it.
                            if (anyChanged) {
                                regionMonitor.saveState();
                            } else {
                                regionMonitor.context.getFileStreamPath("org.altbeacon.beacon.service.monitoring_status_state").setLastModified(System.currentTimeMillis());
                            }
                        }

                        LogFacade.debug("k", "looking for ranging region matches for this beacon");

                        // Matching regions are collected first and their callbacks are looked up
                        // in a second pass, both under the map's lock so the key set cannot change
                        // between the passes.
                        synchronized (r11.rangedRegions) {
                            Collection<Region> keySet = (Collection<Region>) r11.rangedRegions.keySet();
                            List<Region> arrayList = new ArrayList<>();
                            for (Region next3 : keySet) {
                                // Null keys are skipped and regions that do not match are only
                                // logged.
                                if (next3 != null) {
                                    if (next3.c(r7)) {
                                        arrayList.add(next3);
                                        continue;
                                    }
                                    LogFacade.debug("k", "This region (%s) does not match beacon: %s", next3, r7);
                                }
                            }

                            for (Region region : arrayList) {
                                LogFacade.debug("k", "matches ranging region: %s", region);
                                RangingCallback callback = (RangingCallback) r11.rangedRegions.get(region);
                                // A matching region with no callback in the map gets nothing.
                                if (callback != null) {
                                    callback.addBeacon(r7);
                                }
                            }
                        }
                    }
                } else {
                    // Reached only when no parser produced a beacon; the callback is optional and
                    // is skipped when null.
                    ModelCallback model = (ModelCallback) extra;
                    if (model != null) {
                        BluetoothDevice device = ((ScanPacket) data).device;
                        model.onNonBeaconPacket();
                    }
                }

                return;
        }

    }

    /**
     * Posts the outcome to the scheduler instead of calling the listener directly, so delivery
     * happens on the scheduler's thread. Each path through the HTTP branch calls it once, and it
     * passes this task along with the result.
     */
    public final void deliverResponse(int statusCode, IOException exception, byte[] responseBody, Map headers) {
        ((AppContext) ((HttpHolder) this.data).app).getScheduler().post(new DeliverRunnable(this, statusCode, exception, responseBody, headers));
    }

    /**
     * Argument order is payload, extra, data, owner, type, so owner receives the string that
     * branches 2 to 4 read as the API name.
     */
    public ScanTask(Object payload, Object extra, Enum data, String owner, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
        this.data = data;
        this.owner = owner;
    }

    /**
     * Fixes type 9. The origin becomes the payload passed to `logEvent`, and the event name is
     * always "_err".
     */
    public ScanTask(MultiHandler handler, String origin, Bundle params) {
        this.taskType = 9;
        this.owner = handler;
        this.payload = origin;
        this.extra = "_err";
        this.data = params;
    }

    /**
     * Type 11 reaches the beacon branch. Extra is null, so tasks built here never call the
     * non-beacon packet callback.
     */
    public ScanTask(BeaconScanner owner, ScanPacket packet) {
        this.taskType = 11;
        this.owner = owner;
        this.payload = BeaconState.instance;
        this.extra = null;
        this.data = packet;
    }

    /**
     * Fixes type 5 with the provider as owner, the reference to fill as payload and the two
     * strings as extra and data.
     */
    public ScanTask(ServiceProvider provider, AtomicReference reference, String first, String second) {
        this.taskType = 5;
        this.owner = provider;
        this.payload = reference;
        this.extra = first;
        this.data = second;
    }

    /**
     * Fixes type 6. The name must not be empty, and that check runs before the URL, listener and
     * name are stored. `run` reads only the URL and holder; the listener travels with this task
     * into `DeliverRunnable`.
     */
    public ScanTask(HttpHolder holder, String name, URL url, ResponseListener listener) {
        this.taskType = 6;
        this.data = holder;
        TagHelper.checkNotEmpty(name);
        this.payload = url;
        this.owner = listener;
        this.extra = name;
    }
}
