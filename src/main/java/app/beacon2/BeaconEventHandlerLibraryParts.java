// Parts of BeaconEventHandler.java that R8 merged from library classes whose own copies the served
// libraries hold: AltBeacon's intent handler, OkHttp's Protocol.get, Facebook's PPML receiver call,
// Lottie's point parser, Glide's no-op bitmap pool, ML Kit and Firebase encoders. Moved here unchanged,
// with the imports only they use; kept out of the build.

// ---- imports ----
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import androidx.biometric.w_2;
import ch.j_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbok;
import ea.a7_2;
import ea.y6_2;
import app.vision.ae_2;
import app.vision.cb_2;
import app.vision.kb_2;
import hex.HexUtils;
import ia.a1_2;
import ia.a2_2;
import ia.a3_2;
import ia.a4_2;
import ia.a5_2;
import ia.a6_2;
import ia.a8_2;
import ia.a9_2;
import ia.aa_2;
import ia.b0_2;
import ia.b1_2;
import ia.b2_2;
import ia.b3_2;
import ia.b4_2;
import ia.b5_2;
import ia.b6_2;
import ia.b7_2;
import ia.b8_2;
import ia.b9_2;
import ia.ba_2;
import ia.c1_2;
import ia.c2_2;
import ia.c3_2;
import ia.c4_2;
import ia.c5_2;
import ia.c6_2;
import ia.c8_2;
import ia.c9_2;
import ia.ca_2;
import ia.d1_2;
import ia.d2_2;
import ia.d3_2;
import ia.d4_2;
import ia.d5_2;
import ia.d6_2;
import ia.d7_2;
import ia.d8_2;
import ia.d9_2;
import ia.da_2;
import ia.e0_2;
import ia.e1_2;
import ia.e2_2;
import ia.e3_2;
import ia.e4_2;
import ia.e5_2;
import ia.e6_2;
import ia.e7_2;
import ia.e8_2;
import ia.e9_2;
import ia.ea_2;
import ia.f0_2;
import ia.f1_2;
import ia.f2_2;
import ia.f3_2;
import ia.f4_2;
import ia.f5_2;
import ia.f6_2;
import ia.f7_2;
import ia.f8_2;
import ia.f9_2;
import ia.fa_2;
import ia.g0_2;
import ia.g1_2;
import ia.g2_2;
import ia.g3_2;
import ia.g4_2;
import ia.g5_2;
import ia.g6_2;
import ia.g7_2;
import ia.g8_2;
import ia.g9_2;
import ia.ga_2;
import ia.h0_2;
import ia.h1_2;
import ia.h2_2;
import ia.h3_2;
import ia.h4_2;
import ia.h5_2;
import ia.h6_2;
import ia.h8_2;
import ia.h9_2;
import ia.ha_2;
import ia.i0_2;
import ia.i1_2;
import ia.i2_2;
import ia.i3_2;
import ia.i4_2;
import ia.i5_2;
import ia.i6_2;
import ia.i7_2;
import ia.i8_2;
import ia.i9_2;
import ia.ia_2;
import ia.j0_2;
import ia.j1_2;
import ia.j2_2;
import ia.j3_2;
import ia.j4_2;
import ia.j5_2;
import ia.j6_2;
import ia.j7_2;
import ia.j8_2;
import ia.j9_2;
import ia.ja_2;
import ia.k0_2;
import ia.k1_2;
import ia.k2_2;
import ia.k3_2;
import ia.k4_2;
import ia.k5_2;
import ia.k6_2;
import ia.k7_2;
import ia.k8_2;
import ia.k9_2;
import ia.l0_2;
import ia.l1_2;
import ia.l2_2;
import ia.l3_2;
import ia.l4_2;
import ia.l5_2;
import ia.l6_2;
import ia.l7_2;
import ia.l8_2;
import ia.l9_2;
import ia.m0_2;
import ia.m1_2;
import ia.m2_2;
import ia.m3_2;
import ia.m4_2;
import ia.m5_2;
import ia.m6_2;
import ia.m7_2;
import ia.m8_2;
import ia.m9_2;
import ia.m_2;
import ia.n0_2;
import ia.n1_2;
import ia.n2_2;
import ia.n3_2;
import ia.n4_2;
import ia.n5_2;
import ia.n6_2;
import ia.n8_2;
import ia.n9_2;
import ia.o0_2;
import ia.o1_2;
import ia.o2_2;
import ia.o3_2;
import ia.o4_2;
import ia.o5_2;
import ia.o6_2;
import ia.o7_2;
import ia.o8_2;
import ia.o_2;
import ia.p0_2;
import ia.p1_2;
import ia.p2_2;
import ia.p3_2;
import ia.p4_2;
import ia.p5_2;
import ia.p6_2;
import ia.p7_2;
import ia.p8_2;
import ia.p9_2;
import ia.p_2;
import ia.q0_2;
import ia.q1_2;
import ia.q2_2;
import ia.q3_2;
import ia.q4_2;
import ia.q5_2;
import ia.q6_2;
import ia.q7_2;
import ia.q8_2;
import ia.q9_2;
import ia.q_2;
import ia.r0_2;
import ia.r1_2;
import ia.r2_2;
import ia.r3_2;
import ia.r4_2;
import ia.r5_2;
import ia.r6_2;
import ia.r7_2;
import ia.r8_2;
import ia.r9_2;
import ia.r_2;
import ia.s0_2;
import ia.s2_2;
import ia.s3_2;
import ia.s4_2;
import ia.s5_2;
import ia.s6_2;
import ia.s7_2;
import ia.s8_2;
import ia.s9_2;
import ia.t0_2;
import ia.t1_2;
import ia.t2_2;
import ia.t3_2;
import ia.t4_2;
import ia.t5_2;
import ia.t6_2;
import ia.t7_2;
import ia.t8_2;
import ia.t9_2;
import ia.t_2;
import ia.u0_2;
import ia.u3_2;
import ia.u4_2;
import ia.u5_2;
import ia.u6_2;
import ia.u7_2;
import ia.u8_2;
import ia.u9_2;
import ia.v0_2;
import ia.v1_2;
import ia.v2_2;
import ia.v3_2;
import ia.v4_2;
import ia.v5_2;
import ia.v6_2;
import ia.v7_2;
import ia.v8_2;
import ia.v9_2;
import ia.v_2;
import ia.w0_2;
import ia.w1_2;
import ia.w2_2;
import ia.w3_2;
import ia.w4_2;
import ia.w5_2;
import ia.w6_2;
import ia.w7_2;
import ia.w8_2;
import ia.w9_2;
import ia.x0_2;
import ia.x1_2;
import ia.x2_2;
import ia.x3_2;
import ia.x4_2;
import ia.x5_2;
import ia.x6_2;
import ia.x7_2;
import ia.x8_2;
import ia.x9_2;
import ia.x_2;
import ia.y0_2;
import ia.y1_2;
import ia.y2_2;
import ia.y3_2;
import ia.y4_2;
import ia.y5_2;
import ia.y7_2;
import ia.y8_2;
import ia.y9_2;
import ia.z0_2;
import ia.z1_2;
import ia.z2_2;
import ia.z3_2;
import ia.z4_2;
import ia.z5_2;
import ia.z6_2;
import ia.z7_2;
import ia.z8_2;
import ia.z9_2;
import ia.z_2;
import proto.qd_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import app.ui.PostJourneyBlock;
import app.beacon2.c_2;
import app.beacon2.d_2;
import app.beacon2.e_2;
import app.beacon2.f_2;
import mi.i_2;
import mi.k_2;
import mi.n_2;
import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import pl.bralenor.mka.imka.app.App;
import pl.bralenor.mka.imka.entity.beacon.BeaconEntityExt;
import pl.bralenor.mka.imka.response.cico.CoursesItem;
import pl.bralenor.mka.imka.response.cico.StopListItem;
import pl.bralenor.mka.imka.service.BeaconService;
import pl.bralenor.mka.imka.ui.BasedActivity;
import app.beacon3.BeaconSyncCoroutine;
import app.bridge2.s1_2;
import app.dispatch2.c0_2;
import w3.a0_2;
import w3.l_2;
import yh.d0_2;
import app.listeners.y_2;

// ---- class header ----
public class BeaconEventHandler implements g4.d_2, qd_2, s1_2, j_2, a0_2 {

// ---- class members ----
	/**
	 * Handles the result of a beacon call, and delivers callbacks.
	 */
	public static void handleBeaconIntent(Context context, Intent intent) {
		ce.a_2 rangingData = null;
		w_2 monitoringData = null;
		if (intent != null && intent.getExtras() != null) {
			if (intent.getExtras().getBundle("monitoringData") != null) {
				Bundle bundleData = (Bundle) intent.getExtras().getBundle("monitoringData");
				// Without the app's class loader, the serialized Region and Beacon objects in the
				// bundle cannot be resolved when the bundle is unparcelled.
				ClassLoader bundleClassLoader = Region.class.getClassLoader();
				bundleData.setClassLoader(bundleClassLoader);
				Region region = null;
				if (bundleData.get("region") != null) {
					region = (Region) bundleData.getSerializable("region");
				}
				// getBoolean returns false when the key is absent, so a bundle without "inside" is
				// treated as outside.
				Boolean inside = bundleData.getBoolean("inside");
				monitoringData = new w_2(inside, region);
			}
			if (intent.getExtras().getBundle("rangingData") != null) {
				Bundle bundleData = (Bundle) intent.getExtras().getBundle("rangingData");
				ClassLoader bundleClassLoader = Region.class.getClassLoader();
				bundleData.setClassLoader(bundleClassLoader);

				Collection<Beacon> beacons = null;
				if (bundleData.get("beacons") != null) {
					beacons = (Collection<Beacon>) bundleData.getSerializable("beacons");
				}
				Region region = null;
				if (bundleData.get("region") != null) {
					region = (Region) bundleData.getSerializable("region");
				}
				rangingData = new ce.a_2(beacons, region);
			}
		}

		if (rangingData != null) {
			oi.b_2.a("g", "got ranging data");
			Collection<Beacon> beacons = (Collection<Beacon>) rangingData.g;
			if (beacons == null) {
				oi.b_2.f("g", "Ranging data has a null beacons collection");
			}

			mi.f_2 instance;
			instance = mi.f_2.e(context);
			Set<k_2> notifiers = Collections.unmodifiableSet(instance.d);
			if (notifiers != null) {
				Iterator<k_2> i = notifiers.iterator();
				while(i.hasNext()) {
					k_2 notifier = i.next();
					BeaconService app = (BeaconService) notifier;
					// The body R8 inlined here is BeaconService.didRangeBeaconsInRegion again.
					app.didRangeBeaconsInRegion(beacons, (Region) rangingData.r);
				}
			} else {
				oi.b_2.a("g", "but ranging notifier is null, so we're dropping it.");
			}

			mi.f_2.e(context);
			// Observers receive the beacons only for a region that already has a view-state entry.
			if (mi.f_2.e(context).v.get((Region) rangingData.r) != null) {
				instance = mi.f_2.e(context);
				Region region2 = (Region) rangingData.r;
				n_2 regionState = (n_2) instance.v.get(region2);
				if (regionState == null) {
					regionState = new n_2();
					instance.v.put(region2, regionState);
				}

				((androidx.lifecycle.c0_2) regionState.e.getValue()).i((Collection) rangingData.g);
			}
		}

		if (monitoringData != null) {
			oi.b_2.a("g", "got monitoring data");
			Set<mi.j_2> monitoringNotifiers = Collections.unmodifiableSet(mi.f_2.e(context).e);
			Region region3 = (Region) monitoringData.g;
			// The boolean is mapped to 1 or 0 because the live-data consumers below receive an
			// Integer.
			Integer insideState = monitoringData.b ? 1 : 0;
			if (monitoringNotifiers != null) {
				Iterator<mi.j_2> notifierIterator = monitoringNotifiers.iterator();

				while(notifierIterator.hasNext()) {
					mi.j_2 notifier = notifierIterator.next();
					oi.b_2.a("g", "Calling monitoring notifier: %s", notifier);
					insideState.intValue();

					// update the stored state of the region: inside flag and time it was last seen
					qi.d_2 monitoringStatus = qi.d_2.b(context);
					qi.g_2 regionState = (qi.g_2) monitoringStatus.c().get(region3);
					if (regionState == null) {
						regionState = monitoringStatus.a(region3, new qi.a_2());
					}

					// Leaving the region clears both the inside flag and the last-seen time.
					if (insideState.intValue() == 0) {
						regionState.b = false;
						regionState.g = 0L;
					}

					if (insideState.intValue() == 1) {
						// elapsedRealtime is monotonic, so the stored time is unaffected by
						// changes to the wall clock.
						regionState.g = SystemClock.elapsedRealtime();
						if (!regionState.b) {
							regionState.b = true;
						}
					}

					if (monitoringData.b) {
						App app = (App) notifier;
						Intent activityIntent = new Intent((Context)app, BasedActivity.class);
						// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required to start
						// an activity from a non-activity context. The activity is started only on
						// entering the region.
						activityIntent.setFlags(268435456);
						((Context)app).startActivity(activityIntent);
					}
				}
			}

			mi.f_2 scanner = mi.f_2.e(context);
			if (scanner.v.get((Region) monitoringData.g) != null) {
				scanner = mi.f_2.e(context);
				Region monitoredRegion = (Region) monitoringData.g;
				n_2 regionViewState = (n_2) scanner.v.get(monitoredRegion);
				if (regionViewState == null) {
					regionViewState = new n_2();
					scanner.v.put(monitoredRegion, regionViewState);
				}

				((androidx.lifecycle.c0_2) regionViewState.d.getValue()).i(insideState);
			}
		}
	}

	public static d0_2 parseProtocol(String protocol) throws IOException {
		d0_2 protocol2;
		// Matching is exact and case-sensitive. Any other string, including null, throws
		// IOException.
		if ("http/1.0".equals(protocol)) {
			protocol2 = d0_2.HTTP_1_0;
		} else if ("http/1.1".equals(protocol)) {
			protocol2 = d0_2.HTTP_1_1;
		} else {
			if ("h2_prior_knowledge".equals(protocol)) {
				protocol2 = d0_2.H2_PRIOR_KNOWLEDGE;
			} else {
				if ("h2".equals(protocol)) {
					protocol2 = d0_2.HTTP_2;
				} else {
					if ("spdy/3.1".equals(protocol)) {
						protocol2 = d0_2.SPDY_3;
					} else {
						if (!"quic".equals(protocol)) {
							throw new IOException("Unexpected protocol: " + protocol);
						}

						protocol2 = d0_2.QUIC;
					}
				}
			}
		}
		return protocol2;
	}

	@Override
	public Object b() {
		y6_2.g.b();
		return ((Long) a7_2.v.b()).longValue();
	}

	public f_2 sendEventsToService(
		d_2 StopClickHandler,
		String anonymousAppDeviceGUID,
		List pixels) {
		f_2 result = f_2.SERVICE_ERROR;
		// When x5.a_2 reports this instance as blocked, the method returns null instead of a
		// status value.
		if (x5.a_2.b(this)) {
			return null;
		}

		try {
			f_2 result1 = f_2.SERVICE_NOT_AVAILABLE;
			Context applicationContext = y_2.a();
			Intent intent = findReceiverServiceIntent(applicationContext);
			if (intent != null) {
				e_2 serviceConnection = new e_2();
				if (applicationContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)) {
					try {
						try {
							// The timed-out case is not checked separately. If no binder arrived
							// within 5 seconds, g is null and the result is SERVICE_NOT_AVAILABLE.
							serviceConnection.b.await(5L, TimeUnit.SECONDS);
							IBinder localBinder = serviceConnection.g;
							if (localBinder != null) {
								c6.c_2 receiverService = c6.b_2.c(localBinder);
								Bundle bundle = c_2.a(
									StopClickHandler,
									anonymousAppDeviceGUID,
									pixels
								);
								if (bundle != null) {
									// hand the bundle to the receiver service over its binder
									c6.a_2 receiverProxy = (c6.a_2) receiverService;
									Parcel data = Parcel.obtain();
									Parcel reply = Parcel.obtain();
									try {
										// The token must match the descriptor of the remote
										// interface, or the remote side rejects the call. The 1
										// written next marks the bundle that follows as present.
										data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
										data.writeInt(1);
										bundle.writeToParcel(data, 0);
										receiverProxy.b.transact(1, data, reply, 0);
										// readException rethrows a remote failure locally as an
										// exception. A RemoteException lands in the catch below,
										// and the result stays SERVICE_ERROR.
										reply.readException();
										reply.readInt();
									} finally {
										reply.recycle();
										data.recycle();
									}
									String message = "Successfully sent events to the remote service: " + bundle;
								}
								// The result counts as success even when c_2.a produced no bundle
								// and nothing was sent.
								result = f_2.OPERATION_SUCCESS;
							} else {
								result = result1;
							}
						} catch (InterruptedException interruptedException) {
							y_2 skanTask = y_2.a;
						} catch (RemoteException remoteException) {
							y_2 skanTask = y_2.a;
						}
					} catch (Throwable throwable) {
						// The service is unbound on every path after a successful bindService,
						// including a rethrown failure. If bindService returns false, the result
						// stays SERVICE_ERROR.
						applicationContext.unbindService(serviceConnection);
						y_2 skanTask = y_2.a;
						throw throwable;
					}
					applicationContext.unbindService(serviceConnection);
				}
			} else {
				result = result1;
			}
			return result;
		} catch (Throwable throwable) {
			x5.a_2.a(this, throwable);
			return null;
		}
	}

	@Override
	public Object r(x3.b_2 reader, float scale) throws x3.a_2 {
		PointF point;
		int token = reader.v();
		// Token values 1 and 3 are delegated to l_2.b. Token 7 is read as two numbers, both
		// multiplied by scale. Any trailing values are skipped. Every other token throws.
		if (token != 1 && token != 3) {
			if (token == 7) {
				point = new PointF(
					(float) reader.l() * scale, (float) reader.l() * scale);
				while (reader.j()) {
					reader.D();
				}
				return point;
			} else {
				throw new IllegalArgumentException(
					"Cannot convert json to point. Next token is " + pc.i_2.G(token));
			}
		}
		point = l_2.b(reader, scale);
		return point;
	}

	@Override
	public String a(Object o) {
		return ((zbok) o).b;
	}

	@Override
	public void c(Bitmap bitmap) {
		// Bitmaps passed here are recycled at once and never reused. d and e always allocate a
		// fresh bitmap.
		bitmap.recycle();
	}

	@Override
	public Bitmap d(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public Bitmap e(int width, int height, Bitmap.Config config) {
		return Bitmap.createBitmap(width, height, config);
	}

	@Override
	public void f(int level) {}

	@Override
	public void g() {}

	public void registerEncoders(ed.a_2 config) {
		// Each class is registered with the a instance of its encoder type, one entry per class.
		config.a(o7_2.class, j3_2.a);
		config.a(p9_2.class, p5_2.a);
		config.a(p7_2.class, k3_2.a);
		config.a(s7_2.class, m3_2.a);
		config.a(q7_2.class, l3_2.a);
		config.a(r7_2.class, n3_2.a);
		config.a(s6_2.class, l2_2.a);
		config.a(r6_2.class, k2_2.a);
		config.a(g7_2.class, c3_2.a);
		config.a(k9_2.class, h5_2.a);
		config.a(q6_2.class, j2_2.a);
		config.a(p6_2.class, i2_2.a);
		config.a(b8_2.class, y3_2.a);
		config.a(ja_2.class, w2_2.a);
		config.a(d7_2.class, z2_2.a);
		config.a(ia.a7_2.class, v2_2.a);
		config.a(c8_2.class, z3_2.a);
		config.a(h9_2.class, e5_2.a);
		config.a(i9_2.class, f5_2.a);
		config.a(g9_2.class, d5_2.a);
		config.a(w7_2.class, t3_2.a);
		config.a(ia_2.class, ia.s1_2.a);
		config.a(x7_2.class, u3_2.a);
		config.a(k8_2.class, h4_2.a);
		config.a(n8_2.class, k4_2.a);
		config.a(m8_2.class, j4_2.a);
		config.a(l8_2.class, i4_2.a);
		config.a(w8_2.class, t4_2.a);
		config.a(x8_2.class, u4_2.a);
		config.a(z8_2.class, w4_2.a);
		config.a(y8_2.class, v4_2.a);
		config.a(v7_2.class, s3_2.a);
		config.a(a9_2.class, x4_2.a);
		config.a(b9_2.class, y4_2.a);
		config.a(c9_2.class, z4_2.a);
		config.a(d9_2.class, a5_2.a);
		config.a(f9_2.class, b5_2.a);
		config.a(e9_2.class, c5_2.a);
		config.a(v8_2.class, p4_2.a);
		config.a(l7_2.class, h3_2.a);
		config.a(t8_2.class, r4_2.a);
		config.a(s8_2.class, q4_2.a);
		config.a(u8_2.class, s4_2.a);
		config.a(j9_2.class, g5_2.a);
		config.a(v9_2.class, v5_2.a);
		config.a(e6_2.class, x1_2.a);
		config.a(c6_2.class, v1_2.a);
		config.a(b6_2.class, ia.u1_2.a);
		config.a(d6_2.class, w1_2.a);
		config.a(g6_2.class, z1_2.a);
		config.a(f6_2.class, y1_2.a);
		config.a(h6_2.class, a2_2.a);
		config.a(i6_2.class, b2_2.a);
		config.a(j6_2.class, c2_2.a);
		config.a(k6_2.class, d2_2.a);
		config.a(l6_2.class, e2_2.a);
		config.a(k0_2.class, o1_2.a);
		config.a(m0_2.class, q1_2.a);
		config.a(l0_2.class, p1_2.a);
		config.a(j7_2.class, f3_2.a);
		config.a(t6_2.class, m2_2.a);
		config.a(ia.l_2.class, o0_2.a);
		config.a(ia.k_2.class, p0_2.a);
		config.a(ia.y6_2.class, s2_2.a);
		config.a(ia.n_2.class, q0_2.a);
		config.a(m_2.class, r0_2.a);
		config.a(t_2.class, w0_2.a);
		config.a(ia.s_2.class, x0_2.a);
		config.a(p_2.class, s0_2.a);
		config.a(o_2.class, t0_2.a);
		config.a(z_2.class, c1_2.a);
		config.a(ia.y_2.class, d1_2.a);
		config.a(ia.d0_2.class, g1_2.a);
		config.a(ia.c0_2.class, h1_2.a);
		config.a(j0_2.class, m1_2.a);
		config.a(i0_2.class, n1_2.a);
		config.a(f0_2.class, i1_2.a);
		config.a(e0_2.class, j1_2.a);
		config.a(h0_2.class, k1_2.a);
		config.a(g0_2.class, l1_2.a);
		config.a(da_2.class, k5_2.a);
		config.a(w9_2.class, n2_2.a);
		config.a(aa_2.class, r3_2.a);
		config.a(z9_2.class, q3_2.a);
		config.a(x9_2.class, x2_2.a);
		config.a(ca_2.class, j5_2.a);
		config.a(ba_2.class, i5_2.a);
		config.a(ea_2.class, l5_2.a);
		config.a(y9_2.class, d3_2.a);
		config.a(ha_2.class, x5_2.a);
		config.a(ga_2.class, y5_2.a);
		config.a(fa_2.class, w5_2.a);
		config.a(l9_2.class, m5_2.a);
		config.a(i7_2.class, e3_2.a);
		config.a(m7_2.class, i3_2.a);
		config.a(a6_2.class, t1_2.a);
		config.a(e7_2.class, a3_2.a);
		config.a(k7_2.class, g3_2.a);
		config.a(z6_2.class, t2_2.a);
		config.a(v6_2.class, p2_2.a);
		config.a(w6_2.class, q2_2.a);
		config.a(u6_2.class, o2_2.a);
		config.a(x6_2.class, r2_2.a);
		config.a(u7_2.class, p3_2.a);
		config.a(t7_2.class, o3_2.a);
		config.a(ia.j_2.class, n0_2.a);
		config.a(s9_2.class, s5_2.a);
		config.a(u9_2.class, u5_2.a);
		config.a(t9_2.class, t5_2.a);
		config.a(z5_2.class, r1_2.a);
		config.a(o6_2.class, h2_2.a);
		config.a(n6_2.class, g2_2.a);
		config.a(m6_2.class, f2_2.a);
		config.a(y7_2.class, v3_2.a);
		config.a(a8_2.class, x3_2.a);
		config.a(z7_2.class, w3_2.a);
		config.a(r_2.class, u0_2.a);
		config.a(q_2.class, v0_2.a);
		config.a(d8_2.class, a4_2.a);
		config.a(g8_2.class, d4_2.a);
		config.a(e8_2.class, b4_2.a);
		config.a(f8_2.class, c4_2.a);
		config.a(v_2.class, y0_2.a);
		config.a(ia.u_2.class, z0_2.a);
		config.a(n9_2.class, o5_2.a);
		config.a(m9_2.class, n5_2.a);
		config.a(q9_2.class, q5_2.a);
		config.a(r9_2.class, r5_2.a);
		config.a(o8_2.class, l4_2.a);
		config.a(r8_2.class, o4_2.a);
		config.a(p8_2.class, m4_2.a);
		config.a(q8_2.class, n4_2.a);
		config.a(b0_2.class, e1_2.a);
		config.a(ia.a0_2.class, f1_2.a);
		config.a(f7_2.class, b3_2.a);
		config.a(b7_2.class, y2_2.a);
		config.a(h8_2.class, e4_2.a);
		config.a(j8_2.class, g4_2.a);
		config.a(i8_2.class, f4_2.a);
		config.a(x_2.class, a1_2.a);
		config.a(ia.w_2.class, b1_2.a);
	}

	public Intent findReceiverServiceIntent(Context paramContext) {
		if (x5.a_2.b(this)) {
			return null;
		}
		try {
			PackageManager packageManager = paramContext.getPackageManager();
			if (packageManager != null) {
				// The two packages are tried in this order, and the first one that both resolves
				// the action and passes s5.v_2.a is returned. Null means neither qualified, the
				// package manager was absent, or a throwable was reported.
				Intent intent = new Intent("ReceiverService");
				intent.setPackage("com.facebook.katana");
				if (packageManager.resolveService(intent, 0) != null && s5.v_2.a(paramContext, "com.facebook.katana")) {
					return intent;
				}

				Intent intent2 = new Intent("ReceiverService");
				intent2.setPackage("com.facebook.wakizashi");
				if (packageManager.resolveService(intent2, 0) != null && s5.v_2.a(paramContext, "com.facebook.wakizashi")) {
					return intent2;
				}
			}
			return null;
		} catch (Throwable throwable) {
			x5.a_2.a(this, throwable);
			return null;
		}
	}
