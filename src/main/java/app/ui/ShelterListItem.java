/*
 * One list row: a ShelterWithDistance plus whether the row is flagged outside-nearest, which shows
 * the inside label and prefixes the accessibility text. Equality and hashing use both fields.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import app.location.ShelterWithDistance;

public final class ShelterListItem {
   public final ShelterWithDistance shelterWithDistance;
   public final boolean isOutsideNearest;

   public ShelterListItem(ShelterWithDistance swd, boolean isOutsideNearest) {
      // Rejects a null swd, so hashCode below can call it directly.
      Intrinsics.checkNotNullParameter(swd, "swd");
      this.shelterWithDistance = swd;
      this.isOutsideNearest = isOutsideNearest;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShelterListItem)) {
         return false;
      } else {
         ShelterListItem that = (ShelterListItem)other;
         if (!Intrinsics.areEqual(this.shelterWithDistance, that.shelterWithDistance)) {
            return false;
         } else {
            return this.isOutsideNearest == that.isOutsideNearest;
         }
      }
   }

   public int hashCode() {
      var hash = this.shelterWithDistance.hashCode() * 31;
      Boolean boxed = Boolean.valueOf(this.isOutsideNearest);
      // Boolean.hashCode is 1231 for true and 1237 for false; for example, an swd hash of 10 with
      // true gives 10*31 + 1231 = 1541.
      return hash + boxed.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("ShelterListItem(swd=");
      builder.append(this.shelterWithDistance);
      builder.append(", isOutsideNearest=");
      builder.append(this.isOutsideNearest);
      builder.append(')');
      return builder.toString();
   }
}
