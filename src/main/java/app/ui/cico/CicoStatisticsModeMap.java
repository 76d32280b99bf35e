/*
 * Builds a lookup table from CICOStatisticsMode ordinals to case numbers 1-4 (WEEK, MONTH, YEAR,
 * CUSTOM) for switches over that enum; any constant not listed maps to 0.
 */
package app.ui.cico;

import pl.bralenor.mka.imka.enum_.CICOStatisticsMode;

public abstract class CicoStatisticsModeMap {
   public static final int[] $SwitchMap$pl$bralenor$mka$imka$enum_$CICOStatisticsMode;

   static {
      int[] modes = new int[CICOStatisticsMode.values().length];
      // Each entry is guarded on its own, so a constant missing at run time skips only its entry,
      // which stays 0.
      try {
         modes[CICOStatisticsMode.WEEK.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CICOStatisticsMode.MONTH.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CICOStatisticsMode.YEAR.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         modes[CICOStatisticsMode.CUSTOM.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$pl$bralenor$mka$imka$enum_$CICOStatisticsMode = modes;
   }
}
