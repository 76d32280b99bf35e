/*
 * Groups the four map markers that together draw one vehicle, any of which may be null. equals and
 * hashCode treat it as a value: both use all four fields, and toString lists them. The fields are
 * mutable, so changing one after the object is put in a hashed collection changes its hash and can
 * make it unfindable there.
 */
package app.authorize;

import app.work.WorkUtils;

import proto.pb_2;

import com.google.android.gms.maps.model.Marker;

public final class TransportMarker {
   public Marker vehicleMarker;
   public Marker numberMarker;
   public Marker arrowMarker;
   public Marker timeUpdate;

   @Override
   public final String toString() {
      StringBuilder builder = WorkUtils.newStringBuilder("TransportMarker(vehicleMarker=");
      builder.append(this.vehicleMarker);
      builder.append(", numberMarker=");
      builder.append(this.numberMarker);
      builder.append(", arrowMarker=");
      builder.append(this.arrowMarker);
      builder.append(", timeUpdate=");
      builder.append(this.timeUpdate);
      builder.append(')');
      return builder.toString();
   }

   public TransportMarker(Marker vehicleMarker, Marker numberMarker, Marker arrowMarker, Marker timeUpdate) {
      this.vehicleMarker = vehicleMarker;
      this.numberMarker = numberMarker;
      this.arrowMarker = arrowMarker;
      this.timeUpdate = timeUpdate;
   }

   @Override
   public final boolean equals(Object other) {
      // Same instance is equal without comparing fields.
      if (this == other) {
         return true;
      } else if (!(other instanceof TransportMarker)) {
         return false;
      } else {
         TransportMarker marker = (TransportMarker)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (!pb_2.c(this.vehicleMarker, marker.vehicleMarker)) {
            return false;
         } else if (!pb_2.c(this.numberMarker, marker.numberMarker)) {
            return false;
         } else if (!pb_2.c(this.arrowMarker, marker.arrowMarker)) {
            return false;
         } else {
            return pb_2.c(this.timeUpdate, marker.timeUpdate);
         }
      }
   }

   @Override
   public final int hashCode() {
      Marker job = this.vehicleMarker;
      // Starts at 0 and is overwritten only when timeUpdate is non-null, so null fields add 0 just
      // like the others.
      int timeUpdateHash = 0;
      int vehicleHash;
      if (job == null) {
         vehicleHash = 0;
      } else {
         vehicleHash = job.hashCode();
      }

      job = this.numberMarker;
      int numberHash;
      if (job == null) {
         numberHash = 0;
      } else {
         numberHash = job.hashCode();
      }

      job = this.arrowMarker;
      int arrowHash;
      if (job == null) {
         arrowHash = 0;
      } else {
         arrowHash = job.hashCode();
      }

      job = this.timeUpdate;
      if (job != null) {
         timeUpdateHash = job.hashCode();
      }

      // Standard 31-multiplier mix; with field hashes 1, 2, 3 and 4 it gives ((1*31+2)*31+3)*31+4
      // = 31810, and int overflow wraps silently.
      return ((vehicleHash * 31 + numberHash) * 31 + arrowHash) * 31 + timeUpdateHash;
   }
}
