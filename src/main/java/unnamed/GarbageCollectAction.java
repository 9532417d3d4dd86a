package unnamed;

/** Posted after an unlock when little heap is left: asks the VM to collect garbage. */
public final class GarbageCollectAction implements Runnable {
    public static final GarbageCollectAction INSTANCE = new GarbageCollectAction();

    @Override
    public final void run() {
        Runtime.getRuntime().gc();
    }
}
