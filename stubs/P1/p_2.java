// Stand-in for kotlinx.coroutines' ProducerScope (shrunk name P1.p_2).
package P1;

public interface p_2 {
}
