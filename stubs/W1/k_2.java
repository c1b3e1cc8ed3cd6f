// Stand-in for the Kotlin function type of ShelterListAdapter's onSelect parameter (shrunk name W1.k_2): a Function1.
package W1;

public interface k_2 extends E1.l_2 {
}
