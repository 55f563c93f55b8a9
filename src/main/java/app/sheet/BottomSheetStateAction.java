package app.sheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetStateAction implements q0.f_2 {
    public final BottomSheetBehavior behavior;
    public final int state;

    public BottomSheetStateAction(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override // q0.f_2
    public final boolean perform(@NonNull View view, @Nullable q0.f_2.a_2 command) {
        // The command argument is ignored. The stored state is applied through q, and the action
        // always reports success.
        this.behavior.q(this.state);
        return true;
    }
}
