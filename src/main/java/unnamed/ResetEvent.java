package unnamed;

/**
 * EventBus event asking the main screen (registered while it lives) to recreate itself, posted after
 * a language change; reset=false is the cleared state.
 */
public final class ResetEvent {
    public final boolean reset;

    public ResetEvent(boolean reset) {
        this.reset = reset;
    }
}
