/*
 * Lazily opens one named MMKV store on the first getStorage call, running MMKV.initialize for the
 * app context beforehand. The volatile storage field and the class lock make concurrent first
 * callers share the same instance; later calls return it without locking.
 */
package app.ads5;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * MMKV 延迟初始化持有者。使用 DCL（双重检查锁）+ {@link MMKV#initialize(Context)} 初始化本地 KV 存储。
 */
public final class MmkvHolder {

    @NotNull
    public static final MmkvHolder INSTANCE = new MmkvHolder();

    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static volatile MMKV storage;

    private MmkvHolder() {}

    public static MMKV getStorage() {
        if (storage == null) {
            synchronized (MmkvHolder.class) {
                if (storage == null) {
                    if (!initialized.get()) {
                        Context appContext = com.blankj.utilcode.util.Utils.getApp();
                        // compareAndSet lets only one caller run initialize. When no app context
                        // is available, initialize is skipped but the store is still opened below.
                        if (appContext != null && initialized.compareAndSet(false, true)) {
                            try {
                                MMKV.initialize(appContext);
                            } catch (Throwable th) {
                                // A failed initialize clears the flag so that initialization is
                                // not treated as done.
                                initialized.set(false);
                            }
                        }
                    }
                    storage = MMKV.mmkvWithID("9CnHI9oXPB2TI5LpnRnq");
                }
            }
        }
        return storage;
    }
}
