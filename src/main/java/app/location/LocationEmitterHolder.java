/*
 * Wraps one producer so LocationCallbackTask can pass it on as a listener.
 */
package app.location;

import P1.p_2;

public final class LocationEmitterHolder {
   public final p_2 producer;

   public LocationEmitterHolder(p_2 producer) {
      this.producer = producer;
   }
}
