package app.core;

import androidx.annotation.NonNull;

public abstract class UpdateInfo2 {
    @NonNull
    public static cb.u_2 of(int availabilityStatus) {
        cb.u_2 info = new cb.u_2();
        info.a = availabilityStatus;
        // The bits of c record which builder values have been set.
        byte b = (byte) (info.c | 1);
        // After these writes, bits 1 and 2 of c are both set.
        info.b = false;
        info.c = (byte) (b | 2);
        return info;
    }

    public abstract int getAvailableVersionCode();

    public abstract boolean isUpdateAvailable();

    public static abstract class Builder {
    }
}
