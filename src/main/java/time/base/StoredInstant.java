/*
 * Instant that keeps its milliseconds and chronology in volatile fields. The no-argument
 * constructor captures the current system time in the ISO chronology of the default zone.
 */
package time.base;

import app.datetime.Chronology;
import app.datetime.ChronologyUtils;
import app.datetime.DateTimeZone;
import chrono.ISOChronology;

import java.io.Serializable;

public abstract class StoredInstant extends BaseInstant implements Serializable {
   /**
    * A fixed value, so deserialization does not depend on a hash computed from the class.
    */
   private static final long serialVersionUID = -6728882245981L;
   public volatile Chronology chronology;
   public volatile long millis;

   public StoredInstant() {
      this(System.currentTimeMillis(), ISOChronology.getInstance(DateTimeZone.getDefault()));
   }

   public StoredInstant(long millis, Chronology chronology) {
      // The chronology is resolved before the extreme-value check, because withUTC is called on
      // the resolved value.
      this.chronology = ChronologyUtils.resolve(chronology);
      this.millis = millis;
      // the extreme instants are kept in UTC
      if (this.millis == Long.MIN_VALUE || this.millis == Long.MAX_VALUE) {
         this.chronology = this.chronology.withUTC();
      }

   }

   @Override
   public final Chronology getChronology() {
      return this.chronology;
   }

   @Override
   public final long getMillis() {
      return this.millis;
   }
}
