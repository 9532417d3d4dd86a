package unnamed;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;

/**
 * After the language list's first layout: stops listening and scrolls to the selected language,
 * so a saved choice further down the list is in view.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LanguageActivity host;

    public LayoutListener(LanguageActivity host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        LanguageBinding binding = (LanguageBinding) this.host.binding;
        if (binding == null) {
            return;
        }
        RecyclerView rvLanguage = binding.rvLanguage;
        rvLanguage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        LanguageAdapter adapter = this.host.adapterLanguage;
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).selected) {
                rvLanguage.scrollToPosition(i);
                break;
            }
        }
    }
}
