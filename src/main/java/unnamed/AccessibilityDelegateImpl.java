package unnamed;

import android.view.View;

public final class AccessibilityDelegateImpl extends M {

    @Override
    public final void d(View host, S accessibilityNode) {
        // Default node info is filled first, so the O(false) call below is applied on top of it.
        a_4.onInitializeAccessibilityNodeInfo(host, accessibilityNode.a);
        accessibilityNode.O(false);
    }
}
