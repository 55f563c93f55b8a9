/*
 * Provider that returns the one ServiceBinding given at construction on every get call, without
 * creating a new one.
 */
package app.bridge;

import app.playback.control.ServiceBinding;

import javax.inject.Provider;

public final class ValueSupplier implements Provider {
    public final ServiceBinding provider;

    public ValueSupplier(ServiceBinding serviceBinding) {
        this.provider = serviceBinding;
    }

    @Override
    public final Object get() {
        return this.provider;
    }
}
