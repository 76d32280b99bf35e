package app.datetime;

import app.work.WorkUtils;

/**
 * IllegalInstantException is thrown when a time zone is applied to a local
 * instant where that local instant does not exist because of a time zone
 * offset transition.
 */
public final class IllegalInstantException extends IllegalArgumentException {

    private static final long serialVersionUID = 2858712538216L;

    /**
     * Creates the exception from a local time instant.
     * 
     * @param zoneId the zone id, which may be null
     * @param instantLocal the local instant that doesn't exist
     */
    public IllegalInstantException(String zoneId, long instantLocal) {
        super(createMessage(zoneId, instantLocal));
    }

    /**
     * Create the message.
     * 
     * @param zoneId the zone id, which may be null
     * @param instantLocal the local instant that doesn't exist
     */
    private static String createMessage(String zoneId, long instantLocal) {
        // The local millis are wrapped in an Instant only so they can be formatted with this
        // pattern, at millisecond precision.
        String instantLocalStr =
                zi.a_2.a("yyyy-MM-dd'T'HH:mm:ss.SSS").c(
                        new Instant(instantLocal));
        // The zone id is appended in parentheses, as " (UTC)", only when it is non-null. A null id
        // adds nothing.
        return WorkUtils.concat3("Illegal instant due to time zone offset transition (daylight savings time 'gap'): ", instantLocalStr,
                (zoneId != null ? WorkUtils.concat3(" (", zoneId, ")") : ""));
    }

    /**
     * Creates the exception from a the message.
     * 
     * @param message the message, which may be null
     */
    public IllegalInstantException(String message) {
        // The message is passed on unchanged and may be null.
        super(message);
    }

}
