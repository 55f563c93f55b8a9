package defaults;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback used where a dialog is shown without one of its own (ConfirmDialog.show with bit 4 of
 * its defaults mask): the button then only closes the dialog, and this does nothing more.
 */
public final class DefaultAction implements Function0<Unit> {
    public final int kind;

    public DefaultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
