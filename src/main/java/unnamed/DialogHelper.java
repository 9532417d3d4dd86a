/*
 * Keeps the lock screen's dialog in one field; OverlayDialog builds it as a full-screen,
 * see-through window with no title bar.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/** Holds the transparent full-screen dialog the lock screen shows under its overlay. */
public final class DialogHelper {
    public Dialog dialog;

    public static final class OverlayDialog extends Dialog {
        public OverlayDialog(Context context) {
            super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            // Back does not cancel it.
            setCancelable(false);
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                // Both flags keep the window out of input: keys and touches reach the windows
                // behind it.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }
}
