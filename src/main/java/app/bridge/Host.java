/*
 * Keeps a breadcrumb handler, a pending list and a bundle callback, then registers a HostCallback
 * wrapping this host with the given listener.
 */
package app.bridge;

import i5.Dispatcher;

import java.util.ArrayList;

import oc.Registrar;

import app.callback.BundleCallback;

import crashlytics.BreadcrumbHandler;
import crashlytics.LoggingBreadcrumbHandler;

public final class Host {

    public volatile BreadcrumbHandler store;
    public final ArrayList pending;
    public volatile BundleCallback dispatcher;

    public Host(kd.DialogShowListener listener) {
        LoggingBreadcrumbHandler loggingHandler = new LoggingBreadcrumbHandler();
        Dispatcher bundleCallback = new Dispatcher();
        this.store = loggingHandler;
        this.pending = new ArrayList();
        this.dispatcher = bundleCallback;
        // Registration comes last, so the callback sees all fields set; the listener must also be
        // a Registrar.
        HostCallback listenerImpl = new HostCallback(this);
        ((Registrar) listener).register(listenerImpl);
    }
}
