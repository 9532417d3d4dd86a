package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherHolder {

    /**
     * Resolved once when the class is first initialized; an exception there surfaces as
     * ExceptionInInitializerError on first use.
     */
    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        MainCoroutineDispatcher dispatcher;
        found: {
            try {
                List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
                Iterator iterator = factories.iterator();
                Object candidate = null;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    // With several factories, getLoadPriority() runs on each, yet only the first is used.
                    if (iterator.hasNext()) {
                        ((MainDispatcherFactory)candidate).getLoadPriority();

                        do {
                            ((MainDispatcherFactory)iterator.next()).getLoadPriority();
                        } while(iterator.hasNext());

                    }
                }

                // The dispatcher comes from the first factory found
                MainDispatcherFactory factory = (MainDispatcherFactory)candidate;
                if (factory != null) {
                    try {
                        dispatcher = factory.createDispatcher(factories);
                    } catch (Throwable e) {
                        // A failing createDispatcher() leaves the dispatcher null, which ends in the exception
                        // below.
                        factory.hintOnError();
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
