package unnamed;

/** Starts a StringBuilder with its first piece (the outlined {@code new StringBuilder(s)}). */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static StringBuilder start(String s) {
        return new StringBuilder(s);
    }
}
