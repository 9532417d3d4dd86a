/*
 * Dialog button listener that cancels the pending JavaScript dialog result, whichever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsResultCancelListener implements DialogInterface.OnClickListener {

    public final JsResult result;

    public JsResultCancelListener(JsResult result) {
        
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        result.cancel();
    }
}
