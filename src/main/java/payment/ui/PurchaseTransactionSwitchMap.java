/*
 * Builds a table once, when the class loads, that maps each PurchaseTransactionEnum ordinal to a
 * fixed case number from 1 to 7, so a switch over the enum can branch on those numbers.
 */
package payment.ui;

import pl.bralenor.mka.imka.enum_.PurchaseTransactionEnum;

public abstract class PurchaseTransactionSwitchMap {
   public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$PurchaseTransactionEnum;

   static {
      // The array is sized from values(), so every ordinal has a slot; constants not assigned
      // below read as 0.
      int[] mapping = new int[PurchaseTransactionEnum.values().length];
      try {
         mapping[PurchaseTransactionEnum.EVENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.TICKET.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.FREE_TICKET.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.PARKING.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.T_PURSE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.ADD_CARD.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[PurchaseTransactionEnum.HARVESTED_TICKET.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$pl$bralenor$mka$imka$enum_$PurchaseTransactionEnum = mapping;
   }
}
