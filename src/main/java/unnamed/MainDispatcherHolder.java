package unnamed;

import java.util.Iterator;

public final class MainDispatcherHolder {

    /**
     * Resolved once when the class is first initialized; an exception there surfaces as
     * ExceptionInInitializerError on first use.
     */
    public static final dy mainDispatcher;

    static {
        Ye0.J("kotlinx.coroutines.fast.service.loader", true);
        dy dispatcher;
        found: {
            try {
                Iterator iterator = mO.U(oO.T(e9.e())).iterator();
                Object candidate = null;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    // With several factories, c() runs on each, yet only the first is used.
                    if (iterator.hasNext()) {
                        ((MainDispatcherFactory)candidate).c();

                        do {
                            ((MainDispatcherFactory)iterator.next()).c();
                        } while(iterator.hasNext());

                    }
                }

                // The dispatcher comes from the first factory found
                MainDispatcherFactory factory = (MainDispatcherFactory)candidate;
                if (factory != null) {
                    try {
                        dispatcher = factory.a();
                    } catch (Throwable e) {
                        // A failing a() leaves the dispatcher null, which ends in the exception
                        // below.
                        factory.b();
                        dispatcher = null;
                    }

                    if (dispatcher != null) {
                        break found;
                    }
                }

                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            } catch (Throwable e) {
                throw e;
            }
        }
        mainDispatcher = dispatcher;
    }
}
