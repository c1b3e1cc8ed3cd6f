/*
 * Continuation for collector.collect: k stores the resumed value, sets the sign bit of label with
 * Integer.MIN_VALUE and re-enters collect with this same object.
 */
package shelter.map;

import repository.ShelterRepository;

public final class CollectContinuation extends y1.c_2 {

    public Object result;
    public int label;
    public final ShelterRepository collector;

    public CollectContinuation(ShelterRepository shelterRepository, w1.d_2 continuation) {
        super(continuation);
        this.collector = shelterRepository;
    }

    @Override
    public final Object k(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return collector.collect(this);
    }
}
