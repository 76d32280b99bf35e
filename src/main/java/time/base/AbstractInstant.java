/*
 * Base for instants defined by a millisecond value and a chronology. Ordering looks only at the
 * milliseconds, while equality also needs equal chronologies. Two instants at the same millisecond
 * in different chronologies therefore compare as 0 but are not equal.
 */
package time.base;

import app.datetime.Chronology;
import format.InstantFormats;

public abstract class AbstractInstant implements Comparable {
   @Override
   public final int compareTo(Object other) {
      // An argument that is not an AbstractInstant fails this cast with a ClassCastException.
      AbstractInstant instant = (AbstractInstant)other;
      int result;
      if (this == instant) {
         result = 0;
      } else {
         long otherMillis = instant.getMillis();
         long millis = this.getMillis();
         if (millis == otherMillis) {
            result = 0;
         } else if (millis < otherMillis) {
            result = -1;
         } else {
            result = 1;
         }
      }

      return result;
   }

   public abstract Chronology getChronology();

   public abstract long getMillis();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AbstractInstant)) {
         return false;
      } else {
         AbstractInstant instant = (AbstractInstant)other;
         boolean same;
         if (this.getMillis() == instant.getMillis()) {
            Chronology chronology = this.getChronology();
            Chronology otherChronology = instant.getChronology();
            if (chronology == otherChronology) {
               return true;
            }

            // A null on only one side counts as different; two nulls have already returned true
            // through the reference check above.
            if (chronology != null && otherChronology != null) {
               same = chronology.equals(otherChronology);
            } else {
               same = false;
            }

            if (same) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the 64-bit value by XORing its two halves, then adds the chronology's hash. For
      // millis 2^32 + 5 the fold gives 1 XOR 5 = 4. A null chronology throws here.
      return (int)(this.getMillis() ^ this.getMillis() >>> 32) + this.getChronology().hashCode();
   }

   @Override
   public String toString() {
      return InstantFormats.DEFAULT.print(this);
   }
}
