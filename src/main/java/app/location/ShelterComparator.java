/*
 * Comparator with six orderings picked by the order field; each casts both arguments to the type
 * that ordering expects. Orders 0, 2 and 4 sort ascending by a distance or by integer fields.
 * Order 1 sorts views by their top edge, and order 3 ranks w_2 entries by several keys. Any other
 * value sorts views by I_2.m, highest first.
 */
package app.location;

import L.I_2;
import L.U_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import g0.t_2;
import g0.w_2;

import q.f_2;

import java.util.Comparator;
import java.util.WeakHashMap;

public final class ShelterComparator implements Comparator {
    public final int order;

    public ShelterComparator(int order) {
        this.order = order;
    }

    public int compare(Object first, Object second) {
        int comparison;
        switch (this.order) {
            case 0:
                ShelterWithDistance p1 = (ShelterWithDistance)first;
                ShelterWithDistance p2 = (ShelterWithDistance)second;
                // Double.compare gives a total order: NaN sorts after every distance, and -0.0
                // sorts before 0.0.
                return Double.compare(p1.distanceMeters, p2.distanceMeters);
            case 1:
                View v1 = (View)first;
                View v2 = (View)second;
                return v1.getTop() - v2.getTop();
            case 2:
                t_2 i1 = (t_2)first;
                t_2 i2 = (t_2)second;
                int cmp1 = i1.a - i2.a;
                // Ties on a fall back to b; for a=(3,3) and b=(1,4) the result is 1-4 = -3, so the
                // first argument comes first.
                int cmp2 = cmp1 == 0 ? i1.b - i2.b : cmp1;
                return cmp2;
            case 3:
                w_2 v1ItemState = (w_2)first;
                w_2 v2ItemState = (w_2)second;
                RecyclerView item1 = v1ItemState.d;
                if ((item1 == null) != (v2ItemState.d == null)) {
                    // Entries whose d is non-null sort first: a null first d yields 1, which
                    // pushes it after the other entry.
                    comparison = item1 == null ? 1 : -1;
                } else if (v1ItemState.a != v2ItemState.a) {
                    comparison = v1ItemState.a ? -1 : 1;
                } else {
                    // b is compared in reverse, so a larger b sorts first; c then breaks ties in
                    // ascending order.
                    int result = v2ItemState.b - v1ItemState.b;
                    if (result != 0) {
                        comparison = result;
                    } else {
                        result = v1ItemState.c - v2ItemState.c;
                        if (result != 0) {
                            comparison = result;
                        } else {
                            comparison = 0;
                        }
                    }
                }

                return comparison;
            case 4:
                comparison = ((f_2)first).d - ((f_2)second).d;
                return comparison;
            default:
                View firstView = (View)first;
                View secondView = (View)second;
                WeakHashMap viewMap = U_2.a;
                float firstOrder = I_2.m(firstView);
                float secondOrder = I_2.m(secondView);
                // The comparison is reversed, so the view with the larger I_2.m value sorts first.
                if (firstOrder > secondOrder) {
                    comparison = -1;
                } else if (firstOrder < secondOrder) {
                    comparison = 1;
                } else {
                    comparison = 0;
                }

                return comparison;
        }
    }
}
