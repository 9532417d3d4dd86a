package unnamed;

public final class UrlPrefixes {
    private UrlPrefixes() {
    }

    /** Online wallpapers are addressed by http(s) URLs; anything else is a bundled or local picture. */
    public static String remotePrefix() {
        return "http";
    }
}
