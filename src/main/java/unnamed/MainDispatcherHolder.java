/*
 * Finds and creates the coroutine Main dispatcher once, when the class is initialized. It loads
 * every MainDispatcherFactory registered through ServiceLoader and asks the one with the highest
 * priority to build it. Any failure is thrown from the static initializer, so the first access to
 * mainDispatcher fails and later uses of the class fail as well.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherFactory;
import kotlinx.coroutines.internal.SystemPropsKt;

public final class MainDispatcherHolder {

    public static final MainCoroutineDispatcher mainDispatcher;

    static {
        SystemPropsKt.systemProp("kotlinx.coroutines.fast.service.loader", true);
        MainCoroutineDispatcher dispatcher;
        found: {
            try {
                // The class loader of MainDispatcherFactory itself is used. The whole list is kept
                // because createDispatcher receives it later.
                List factories = SequencesKt.toList(SequencesKt.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
                Iterator iterator = factories.iterator();
                Object candidate = null;
                if (iterator.hasNext()) {
                    candidate = iterator.next();
                    // With several factories, the one with the highest getLoadPriority() is used; on a tie, the first.
                    if (iterator.hasNext()) {
                        // Example: with priorities 0, 2 and 1, maxPriority goes from 0 to 2 and
                        // then stays there, so the factory with priority 2 is chosen.
                        int maxPriority = ((MainDispatcherFactory)candidate).getLoadPriority();

                        do {
                            Object next = iterator.next();
                            int priority = ((MainDispatcherFactory)next).getLoadPriority();
                            if (maxPriority < priority) {
                                candidate = next;
                                maxPriority = priority;
                            }
                        } while(iterator.hasNext());

                    }
                }

                // The dispatcher comes from the factory chosen above
                MainDispatcherFactory factory = (MainDispatcherFactory)candidate;
                if (factory != null) {
                    try {
                        dispatcher = factory.createDispatcher(factories);
                    } catch (Throwable e) {
                        // A failing createDispatcher() becomes the cause of the exception, which carries the factory's hint.
                        String hint = factory.hintOnError();
                        throw new IllegalStateException("Module with the Main dispatcher had failed to initialize" + (hint == null ? "" : ". " + hint), e);
                    }

                    // No factory at all, or a factory that returns null, both fall through to the
                    // missing-module exception.
                    if (dispatcher != null) {
                        break found;
                    }
                }

                throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            } catch (Throwable e) {
                // Rethrown unchanged, so the caller sees the original exception type.
                throw e;
            }
        }
        mainDispatcher = dispatcher;
    }
}
