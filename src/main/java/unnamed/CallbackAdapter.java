package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Passes a click on to a lambda that takes the view. */
public final class CallbackAdapter implements Function1<View, Unit> {
    private final Function1 action;

    public CallbackAdapter(Function1 action) {
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        action.invoke(view);
        return Unit.INSTANCE;
    }
}
