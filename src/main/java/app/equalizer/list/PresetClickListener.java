/*
 * A click callback that passes the position it was built with to the owning adapter's item
 * listener.
 */
package app.equalizer.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PresetClickListener implements Function1 {
    public final PresetAdapter owner;
    public final int position;

    public PresetClickListener(PresetAdapter presetAdapter, int i) {
        this.owner = presetAdapter;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PresetAdapter presetAdapter = this.owner;
        // The listener is read at click time, not bind time, so one set after binding still
        // receives the click. With none set, the click is ignored.
        Function1 function1 = presetAdapter.onItemClickListener;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.position));
        }
        return Unit.INSTANCE;
    }
}
