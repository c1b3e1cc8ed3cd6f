// Stand-in for androidx AccessibilityNodeInfoCompat (shrunk name M.k_2) over the real one: a is the framework
// node, b adds an action.
package M;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class k_2 {
    public final AccessibilityNodeInfo a;
    private final AccessibilityNodeInfoCompat node;

    public k_2(AccessibilityNodeInfoCompat node) {
        this.node = node;
        this.a = node.unwrap();
    }

    public void b(f_2 action) {
        node.addAction(action.action);
    }
}
