/*
 * Holds a dotted numeric version and compares it part by part as whole numbers, treating missing
 * trailing parts as zero. The constructor accepts only digits separated by single dots. equals
 * delegates to compareVersions, and hashCode drops trailing zero parts, so both agree on versions
 * such as 1 and 1.0.0.
 */
package app.util.version;

import java.math.BigInteger;

public final class Version implements Comparable {
   public String versionString;

   @Override
   public final int compareTo(Object other) {
      return this.compareVersions((Version)other);
   }

   public final int compareVersions(Version version) {
      if (version == null) {
         // A null version counts as smaller, so any Version compares greater than null.
         return 1;
      } else {
         String[] parts = this.versionString.split("\\.");
         String[] otherParts = version.versionString.split("\\.");
         int length = Math.max(parts.length, otherParts.length);

         for(int i = 0; i < length; ++i) {
            BigInteger part;
            if (i < parts.length) {
               // The constructor accepts any run of digits, so parts are parsed as BigInteger
               // to allow values above Integer.MAX_VALUE.
               part = new BigInteger(parts[i]);
            } else {
               part = BigInteger.ZERO;
            }

            BigInteger otherPart;
            if (i < otherParts.length) {
               otherPart = new BigInteger(otherParts[i]);
            } else {
               otherPart = BigInteger.ZERO;
            }

            // Parts compare numerically, so 1.10 is greater than 1.9 and 1.01 equals 1.1. The
            // first part that differs decides the result.
            if (part.compareTo(otherPart) < 0) {
               return -1;
            }

            if (part.compareTo(otherPart) > 0) {
               return 1;
            }
         }

         return 0;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class otherClass = other.getClass();
         // An exact class match is required, and then equality means a compare result of 0, so 2.0
         // equals 2.
         if (Version.class != otherClass) {
            return false;
         } else {
            return this.compareVersions((Version)other) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      String[] parts = this.versionString.split("\\.");
      int end = parts.length;
      // Example: 1.0.0 trims to [1] and 1 stays [1], so both hash to 31 * 1 + 1 = 32, which
      // matches their equality. Leading zeros also vanish once a part is parsed as a BigInteger.
      while (end > 0 && new BigInteger(parts[end - 1]).signum() == 0) {
         --end;
      }

      int hash = 1;
      for(int i = 0; i < end; ++i) {
         hash = 31 * hash + new BigInteger(parts[i]).hashCode();
      }

      return hash;
   }

   public Version(String version) {
      if (version == null) {
         throw new IllegalArgumentException("Version can not be null");
      } else if (!version.matches("[0-9]+(\\.[0-9]+)*")) {
         throw new IllegalArgumentException("Invalid version format");
      } else {
         this.versionString = version;
      }
   }
}
