package unnamed;

/** Posted after an unlock when little heap is left: asks the VM to collect garbage. */
public final class ScreenTimeoutAction implements Runnable {
    public static final ScreenTimeoutAction INSTANCE = new ScreenTimeoutAction();

    @Override
    public final void run() {
        Runtime.getRuntime().gc();
    }
}
