package unnamed;

/**
 * Task MainService's scheduler runs every 50 ms; it holds no state and has nothing to check.
 */
public final class ScreenCheckTask implements Runnable {
    public static final ScreenCheckTask INSTANCE = new ScreenCheckTask();

    private ScreenCheckTask() {
    }

    @Override
    public final void run() {
    }
}
