/*
 * Tracks billing connection state through a reflective proxy handler. In mode 0, a call named
 * exactly onBillingSetupFinished sets the flag from JourneyListConverter.getFlag() to true. A call
 * whose name contains onBillingServiceDisconnected sets that flag to false. Any other mode only
 * checks the proxy and method arguments. Every path returns null, and any throwable goes to
 * CrashShield instead of reaching the caller.
 */
package app.billing;

import proto.PreconditionsUtil;

import id.JourneyListConverter;

import text.StringHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class BillingCallbackHandler implements InvocationHandler {
    /**
     * Fixed at construction: 0 selects the state-tracking branch, and any other value selects the
     * check-only branch.
     */
    public final int mode;

    public BillingCallbackHandler(int i) {
        this.mode = i;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method m, Object[] objArr) {
        if (this.mode != 0) {
            if (shield.CrashShield.isObjectCrashing(this)) {
                return null;
            }
            try {
                PreconditionsUtil.checkNotNullParam(proxy, "proxy");
                PreconditionsUtil.checkNotNullParam(m, "m");
                return null;
            } catch (Throwable e) {
                shield.CrashShield.handleThrowable(this, e);
                return null;
            }
        }
        if (shield.CrashShield.isObjectCrashing(this)) {
            return null;
        }
        try {
            PreconditionsUtil.checkNotNullParam(proxy, "proxy");
            PreconditionsUtil.checkNotNullParam(m, "m");
            if (PreconditionsUtil.equalsNullable(m.getName(), "onBillingSetupFinished")) {
                JourneyListConverter.getFlag().set(true);
            } else {
                String name = m.getName();
                PreconditionsUtil.checkNotNullExpressionValue(name, "m.name");
                // The disconnect name is matched as a substring, while the setup name above must
                // match exactly.
                if (StringHelpers.contains(name, "onBillingServiceDisconnected")) {
                    JourneyListConverter.getFlag().set(false);
                }
            }
            return null;
        } catch (Throwable e) {
            shield.CrashShield.handleThrowable(this, e);
            return null;
        }
    }
}
