/*
 * Lists discount categories (persons transport, bike, dog and thing), each holding a string code
 * equal to its constant name.
 */
package pl.bralenor.mka.imka.enum_;

public enum DiscountEnum {
    PERSONS_TRANSPORT("PERSONS_TRANSPORT"),
    BIKE("BIKE"),
    DOG("DOG"),
    THING("THING");

    private final String value;

    DiscountEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
