package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AccessibilityDelegateImpl extends AccessibilityDelegateCompat {

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat accessibilityNode) {
        // Default node info is filled first, so the setScrollable(false) call below is applied on top of it.
        super.onInitializeAccessibilityNodeInfo(host, accessibilityNode);
        accessibilityNode.setScrollable(false);
    }
}
