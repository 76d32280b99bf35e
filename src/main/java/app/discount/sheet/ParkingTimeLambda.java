/*
 * Zero-argument Kotlin function bound to a ParkingTimeSheet, whose variant decides what invoke
 * does. Variant 0 calls onDismissRequested on the owner's listener. Variants 1, 2 and 3 pass
 * CUSTOM, HOUR and TWO_HOURS to onParkingTimeSelected, and any other value passes THREE_HOURS.
 * Each path skips the callback when the listener is null and calls m0 on the owner in either case.
 */
package app.discount.sheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import pl.bralenor.mka.imka.enum_.ParkingTimeEnum;

import kotlin.Unit;

public final class ParkingTimeLambda extends Lambda implements Function0 {
    public final int variant;
    public final ParkingTimeSheet owner;

    public ParkingTimeLambda(ParkingTimeSheet parkingTimeSheet, int i2) {
        // super(0) gives Kotlin's Lambda base the arity of Function0.
        super(0);
        this.variant = i2;
        this.owner = parkingTimeSheet;
    }

    @Override
    public final Object invoke() {
        // Every variant runs perform() and returns Unit.INSTANCE.
        switch (this.variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            case 3:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }

    /**
     * The listener is read from the owner at call time rather than captured in the constructor, so
     * a listener set or cleared on the sheet after this lambda was built is the one used. In every
     * branch m0 is called after the callback, so the listener always runs first.
     */
    public final void perform() {
        switch (this.variant) {
            case 0: {
                ParkingTimeListener listener = this.owner.listener;
                if (listener != null) {
                    listener.onDismissRequested();
                }
                this.owner.m0();
                return;
            }
            case 1: {
                ParkingTimeSheet sheet = this.owner;
                ParkingTimeListener listener = sheet.listener;
                if (listener != null) {
                    listener.onParkingTimeSelected(ParkingTimeEnum.CUSTOM);
                }
                sheet.m0();
                return;
            }
            case 2: {
                ParkingTimeSheet sheet = this.owner;
                ParkingTimeListener listener = sheet.listener;
                if (listener != null) {
                    listener.onParkingTimeSelected(ParkingTimeEnum.HOUR);
                }
                sheet.m0();
                return;
            }
            case 3: {
                ParkingTimeSheet sheet = this.owner;
                ParkingTimeListener listener = sheet.listener;
                if (listener != null) {
                    listener.onParkingTimeSelected(ParkingTimeEnum.TWO_HOURS);
                }
                sheet.m0();
                return;
            }
            default: {
                ParkingTimeSheet sheet = this.owner;
                ParkingTimeListener listener = sheet.listener;
                if (listener != null) {
                    listener.onParkingTimeSelected(ParkingTimeEnum.THREE_HOURS);
                }
                sheet.m0();
                return;
            }
        }
    }
}
