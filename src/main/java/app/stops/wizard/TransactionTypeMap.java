/*
 * Maps the ordinals of six TransactionType constants to case numbers 1 to 6, so a switch over the
 * enum can look up its branch in an int array. For example, PACKET maps to 5, and any constant not
 * listed here keeps 0. Each store is wrapped in a catch for NoSuchFieldError, so a constant
 * missing at run time leaves its slot at 0 instead of failing class setup.
 */
package app.stops.wizard;

import pl.bralenor.mka.imka.enum_.TransactionType;

public abstract class TransactionTypeMap {
    public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$TransactionType;

    static {
        int[] mapping = new int[TransactionType.values().length];
        try {
            mapping[TransactionType.NEW_TICKET.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.INTEGRATED_TICKET.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.SINGLE_TICKET.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.ADDITIONAL_TICKET.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.PACKET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[TransactionType.PKT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$pl$bralenor$mka$imka$enum_$TransactionType = mapping;
    }
}
