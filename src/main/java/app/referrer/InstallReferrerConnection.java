/*
 * Wraps one Android service connection whose behaviour is chosen by the mode each constructor sets
 * in state. Mode 0 resolves the referrer service into a DialogShowListener client and tells a
 * ReferrerSetupListener. Mode 1 queues the raw binder for a single blocking takeBinder call. Mode
 * 2 logs through a ReferrerReporter's host and posts the resolved service to that host's
 * scheduler. The fields listener and connectionHolder hold different types in each mode, and both
 * callbacks cast them to match.
 */
package app.referrer;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.android.installreferrer.api.InstallReferrerStateListener;

import referrerapi.InstallReferrerService;
import referrerapi.InstallReferrerServiceProxy;
import referrerapi.InstallReferrerServiceStub;

import shared.ReferrerService;
import shared.ReferrerServiceProxy;
import shared.ReferrerServiceStub;

import proto.PreconditionsUtil;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import install.ReferrerSetupListener;

import bridge.ReferrerReporter;

import app.storage.AppUtils;

import app.task.TaskRunnable;

public final class InstallReferrerConnection implements ServiceConnection {
  /**
   * Set only by the constructors, to 0, 1 or 2; in mode 1 listener is an AtomicBoolean and
   * connectionHolder a LinkedBlockingDeque, in mode 0 they are the setup listener and the client,
   * and in mode 2 the string and the reporter.
   */
  public int state;
  public final Object listener;
  public final Object connectionHolder;

  /**
   * Mode 1: a binder is queued on connect and can be taken once with takeBinder.
   */
  public InstallReferrerConnection() {
    this.state = 1;
    this.listener = new AtomicBoolean(false);
    this.connectionHolder = new LinkedBlockingDeque();
  }

  /**
   * Passes 0 as the unused int, so this also builds a mode 0 connection.
   */
  public InstallReferrerConnection(DialogShowListener dialogShowListener, ReferrerSetupListener setupListener) {
    this(dialogShowListener, setupListener, 0);
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder iBinder) {
    switch (this.state) {
      case 0:
        {
          AppUtils.logVerbose("Install Referrer service connected.");
          DialogShowListener client = (DialogShowListener) this.connectionHolder;
          // Reading the stub's constant makes sure its class is initialised.
          int stubId = InstallReferrerServiceStub.STUB_ID;
          InstallReferrerService service;
          // With a null binder the client still gets a null service, clientState 2 and a setup
          // result of 0.
          if (iBinder == null) {
            service = null;
          } else {
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            // An in-process object that already implements the service is used directly; any other
            // binder is wrapped in a proxy that makes cross-process calls.
            service = localInterface != null && localInterface instanceof InstallReferrerService ? (InstallReferrerService) localInterface : new InstallReferrerServiceProxy(iBinder);
          }
          // Service and clientState are set before onSetupFinished runs, so the listener sees a
          // ready client.
          client.service = service;
          ((DialogShowListener) this.connectionHolder).clientState = 2;
          ((ReferrerSetupListener) this.listener).onSetupFinished(0);
          return;
        }
      case 1:
        // Null binders are dropped; the deque is unbounded, so put does not wait for space, and an
        // interrupt loses the binder without notice.
        if (iBinder != null) {
          try {
            ((BlockingQueue) this.connectionHolder).put(iBinder);
          } catch (InterruptedException ignored) {
          }
        }
        return;
      default:
        if (iBinder != null) {
          try {
            // Reading the stub's constant makes sure its class is initialised.
            int stubId = ReferrerServiceStub.STUB_ID;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            ReferrerService referrerService;
            if (queryLocalInterface instanceof ReferrerService) {
              referrerService = (ReferrerService) queryLocalInterface;
            } else {
              referrerService = new ReferrerServiceProxy(iBinder);
            }
            if (referrerService == null) {
              ((ReferrerReporter) this.connectionHolder).host.logger().errorLog.log("Install Referrer Service implementation was not found");
            } else {
              ((ReferrerReporter) this.connectionHolder).host.logger().infoLog.log("Install Referrer Service connected");
              ((ReferrerReporter) this.connectionHolder).host.scheduler().post(new TaskRunnable(this, referrerService, this, 10));
            }
          } catch (RuntimeException e) {
            ((ReferrerReporter) this.connectionHolder).host.logger().errorLog.logWithCause(e, "Exception occurred while calling Install Referrer API");
          }
        } else {
          ((ReferrerReporter) this.connectionHolder).host.logger().errorLog.log("Install Referrer connection returned with null binder");
        }
        return;
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    switch (this.state) {
      case 0:
        {
          AppUtils.logWarning("Install Referrer service disconnected.");
          DialogShowListener dialogShowListener = (DialogShowListener) this.connectionHolder;
          // Clearing the service and setting clientState to 0 makes the client read as
          // disconnected.
          dialogShowListener.service = null;
          dialogShowListener.clientState = 0;
          ((InstallReferrerStateListener) this.listener).getClass();
          return;
        }
      // Mode 1 ignores disconnects; a binder already queued stays in the deque.
      case 1:
        return;
      default:
        ((ReferrerReporter) this.connectionHolder).host.logger().infoLog.log("Install Referrer Service disconnected");
        return;
    }
  }

  public InstallReferrerConnection(DialogShowListener dialogShowListener, ReferrerSetupListener setupListener, int i) {
    this.state = 0;
    this.connectionHolder = dialogShowListener;
    this.listener = setupListener;
  }

  /**
   * Mode 2; str is kept in listener but no code in this class reads it.
   */
  public InstallReferrerConnection(ReferrerReporter reporter, String str) {
    this.state = 2;
    this.connectionHolder = reporter;
    this.listener = str;
  }

  /**
   * Only for mode 1, since other modes hold no AtomicBoolean in listener.
   */
  public final IBinder takeBinder() throws InterruptedException {
    // The binder may be handed out only once.
    if (!((AtomicBoolean) this.listener).compareAndSet(false, true)) {
      throw new IllegalStateException("Binder already consumed");
    }
    // Blocks until onServiceConnected has queued a non-null binder.
    Object taken = ((BlockingQueue) this.connectionHolder).take();
    PreconditionsUtil.checkNotNullWithSuffix(taken, "queue.take()");
    return (IBinder) taken;
  }
}
