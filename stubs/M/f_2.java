// Stand-in for androidx AccessibilityActionCompat (shrunk name M.f_2): e is the click action.
package M;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

public final class f_2 {
    public static final f_2 e = new f_2(AccessibilityActionCompat.ACTION_CLICK);

    public final AccessibilityActionCompat action;

    public f_2(AccessibilityActionCompat action) {
        this.action = action;
    }
}
