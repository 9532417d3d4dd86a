/*
 * Closes the Dialog given as host on each click; actionType does not change this, and a host that
 * is not a Dialog throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final int actionType;
    public final Object host;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            default:
                ((Dialog) this.host).dismiss();
                return;
        }
    }

    public DismissListener(Object host, int actionType) {
        this.actionType = actionType;
        this.host = host;
    }
}
