package unnamed;

/**
 * One row of the language list: the code saved under "language_code" ("" = system default) and
 * the name shown.
 */
public final class LanguageItem {
    public final String code;
    public final String name;
    public boolean selected;

    public LanguageItem(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
