package pl.bralenor.mka.imka.entity.si;

/**
 * Obiekt zawierający informacje do alamru
 */
public final class SIAlarm {

    /*
    id alamru
     */
    private final long id;
    /*
    czas przypomnienia
     */
    private final long time;

    /**
     * Holds an alarm id and a reminder time. Both are final and are set only here.
     */
    public SIAlarm(long id, long time) {
        this.id = id;
        this.time = time;

    }

    public final long getId() {
        return this.id;
    }

    public final long getTime() {
        return this.time;
    }
}
