/*
 * Six ticket kinds with int codes 1 to 6, one above each ordinal, read through getValue.
 */
package pl.bralenor.mka.imka.enum_;

public enum TicketType{
    PERIOD(1),EVENT(2),PARKING(3),SINGLE(4),CICO(5),PACKET(6);
    private final int value;
    private TicketType(int value) {
        this.value = value;
    }
    public final int getValue() {
        return this.value;
    }
}
