package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dorvetor.smartlockscreen.passcode.BaseActivityNew;

/** Back (key, gesture or toolbar home) on a BaseActivityNew screen goes to its handleBack hook. */
public final class BackCallback extends OnBackPressedCallback {
    public final BaseActivityNew<ViewBinding> host;

    public BackCallback(BaseActivityNew<ViewBinding> host) {
        super(true);
        this.host = host;
    }

    @Override
    public void handleOnBackPressed() {
        host.handleBack();
    }
}
