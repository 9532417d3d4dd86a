package unnamed;

import com.dorvetor.smartlockscreen.passcode.language.LanguageActivity;

/**
 * A tap on a language row: that language becomes the screen's choice and the only one marked.
 * Nothing is saved until the Save button.
 */
public final class LanguageItemClickListener {
    public final LanguageActivity host;

    public LanguageItemClickListener(LanguageActivity host) {
        this.host = host;
    }

    public final void onItemClick(LanguageItem item) {
        this.host.languageCode = item.code;
        LanguageAdapter adapter = this.host.adapterLanguage;
        for (LanguageItem languageItem : adapter.items) {
            languageItem.selected = languageItem.code.equals(item.code);
        }
        adapter.refresh();
    }
}
