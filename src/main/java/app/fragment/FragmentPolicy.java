/*
 * Only one instance can exist: the private constructor leaves DEFAULT as the sole policy object.
 */
package app.fragment;

/** The policy that FragmentUtils.detachFragmentTree answers; DEFAULT lets everything pass. */
public final class FragmentPolicy {
    public static final FragmentPolicy DEFAULT = new FragmentPolicy();

    private FragmentPolicy() {
    }
}
