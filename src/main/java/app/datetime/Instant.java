package app.datetime;

import java.io.Serializable;

import time.base.AbstractInstant;

/**
 * An immutable instant, stored as a long number of milliseconds.
 */
public final class Instant extends AbstractInstant implements Serializable {

    private static final long serialVersionUID = 3299096530934209741L;

    /** The instant in milliseconds */
    public final long         millis;

    static {
        // An instance is created and discarded during class initialisation, and no reference to it
        // is kept.
        new Instant(0L);
    }

    /**
     * Constructor accepting the instant in milliseconds.
     * 
     * @param millisInstant the instant in milliseconds
     */
    public Instant(long millisInstant) {
        super();
        this.millis = millisInstant;
    }

    @Override
    public final long getMillis() {
        return millis;
    }

    @Override
    public final Chronology getChronology() {
        // Every Instant reports this same chronology, whatever its millis.
        return xi.o_2.K0;
    }

}
