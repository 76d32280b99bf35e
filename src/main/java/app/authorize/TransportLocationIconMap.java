/*
 * Builds a lookup table from each TransportLocationIconTypeEnum constant's ordinal to a fixed case
 * number from 1 to 6, so code that branches on the enum can use stable ints. Each entry is set in
 * its own try block that swallows NoSuchFieldError, so a constant absent at run time leaves its
 * slot at 0 instead of failing class initialization.
 */
package app.authorize;

import pl.bralenor.mka.imka.enum_.TransportLocationIconTypeEnum;

public abstract class TransportLocationIconMap {
   /**
    * Indexed by ordinal; any ordinal not assigned below holds 0.
    */
   public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$TransportLocationIconTypeEnum;

   static {
      // Sized from values() so every ordinal present at run time has a slot.
      int[] mapping = new int[TransportLocationIconTypeEnum.values().length];
      try {
         mapping[TransportLocationIconTypeEnum.RAIL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransportLocationIconTypeEnum.BUS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransportLocationIconTypeEnum.MINIBUS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransportLocationIconTypeEnum.TRAM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransportLocationIconTypeEnum.UNKNOWN.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         mapping[TransportLocationIconTypeEnum.CLUSTER.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$pl$bralenor$mka$imka$enum_$TransportLocationIconTypeEnum = mapping;
   }
}
