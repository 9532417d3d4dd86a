/*
 * Runs the preloader's load as a coroutine body. InitJob holds the DataPreloader; create makes a
 * fresh job bound to a new continuation; invoke chains create into invokeSuspend. invokeSuspend
 * rethrows a failed incoming result before it calls load and completes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up jobs of MyApplication.
 */
public final class AppInitializer {
    private AppInitializer() {
    }

    /**
     * Coroutine body launched from MyApplication.onCreate on the IO dispatcher: runs the
     * preloader's load once. It has no suspension point.
     */
    public static final class InitJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final DataPreloader preloader;

        @SuppressWarnings({"unchecked", "rawtypes"})
        public InitJob(DataPreloader preloader, Continuation<? super InitJob> continuation) {
            // Arity 2 matches the two-argument Function2 shape of scope plus continuation.
            super(2, (Continuation) continuation);
            this.preloader = preloader;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            // Each launch gets its own job that shares the same preloader, so a started body is
            // not reused; the value argument is ignored.
            return (Continuation) new InitJob(this.preloader, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((InitJob) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            // A failure passed in resumes as an exception here, so load does not run.
            ResultKt.throwOnFailure(result);
            this.preloader.load();
            return Unit.INSTANCE;
        }
    }
}
