/*
 * A hand-built Kotlin coroutine state machine: invoke makes a fresh copy through create and starts
 * it, and invokeSuspend suspends in delay on the first pass, then runs the block once when resumed
 * and completes with Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body: waits delayMillis, then runs block (a suspend lambda taking its continuation).
 * LanguageActivity uses it to show the Save button 4 s after the screen opens.
 */
public final class DelayedTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final long delayMillis;
    public final Function1 block;
    /**
     * Resume point: 0 before the delay, 1 once the delay has been started.
     */
    private int label;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public DelayedTask(long delayMillis, Function1 block, Continuation<? super DelayedTask> continuation) {
        super(2, (Continuation) continuation);
        this.delayMillis = delayMillis;
        this.block = block;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per launch gives each run its own label, so one object is not resumed by
        // two coroutines.
        return (Continuation) new DelayedTask(this.delayMillis, this.block, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DelayedTask) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before delay so that the resume it schedules re-enters at case 1
                // instead of starting the delay again; a non-positive delay returns without
                // suspending and falls through to the block at once.
                this.label = 1;
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // A cancelled or failed delay arrives as a failure result and is rethrown here, so
                // the block is skipped.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.block.invoke(this);
        return Unit.INSTANCE;
    }
}
