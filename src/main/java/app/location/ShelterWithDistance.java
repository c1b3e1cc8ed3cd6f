/*
 * Immutable value pairing a Shelter with a distance and a bearing; equality, hashing and the text
 * form cover all three fields.
 */
package app.location;

import kotlin.jvm.internal.Intrinsics;

import no.naiv.tilfluktsrom.data.Shelter;

public final class ShelterWithDistance {
   public final Shelter shelter;
   public final double distanceMeters;
   public final double bearingDegrees;

   public ShelterWithDistance(Shelter shelter, double distanceMeters, double bearingDegrees) {
      this.shelter = shelter;
      this.distanceMeters = distanceMeters;
      this.bearingDegrees = bearingDegrees;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShelterWithDistance)) {
         return false;
      } else {
         ShelterWithDistance that = (ShelterWithDistance)other;
         if (!Intrinsics.areEqual(this.shelter, that.shelter)) {
            return false;
         } else if (Double.compare(this.distanceMeters, that.distanceMeters) != 0) {
            return false;
         } else {
            return Double.compare(this.bearingDegrees, that.bearingDegrees) == 0;
         }
      }
   }

   public int hashCode() {
      // The hash is (s*31 + hash(distance))*31 + hash(bearing); for example, s=2 with both boxed
      // hashes 0 gives 62*31 = 1922. A null shelter throws here, though equals tolerates it.
      var hash = this.shelter.hashCode() * 31;
      Double boxed = Double.valueOf(this.distanceMeters);
      hash = (hash + boxed.hashCode()) * 31;
      boxed = Double.valueOf(this.bearingDegrees);
      return hash + boxed.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ShelterWithDistance(shelter=");
      builder.append(this.shelter);
      builder.append(", distanceMeters=");
      builder.append(this.distanceMeters);
      builder.append(", bearingDegrees=");
      builder.append(this.bearingDegrees);
      builder.append(')');
      return builder.toString();
   }
}
