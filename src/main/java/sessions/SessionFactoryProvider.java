/*
 * Factory that builds a new TableCollector on every get call, with no caching. It takes the app
 * info, settings repository, coroutine context and session logger from four providers. The
 * argument order must match the TableCollector constructor, and a provider that supplies the wrong
 * type fails with ClassCastException at the cast.
 */
package sessions;

import appinfo.AppInfo;

import inject.ValueFactory;
import inject.ValueProvider;

import kotlin.coroutines.CoroutineContext;

import settings.SettingsRepository;

public final class SessionFactoryProvider implements ValueFactory {
    public final ValueProvider appInfoProvider;
    public final ValueProvider contextProvider;
    public final ValueProvider loggerProvider;
    public final ValueProvider repositoryProvider;

    public SessionFactoryProvider(ValueProvider appInfoProvider, ValueProvider repositoryProvider, ValueProvider contextProvider, ValueProvider loggerProvider) {
        this.appInfoProvider = appInfoProvider;
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        return new TableCollector(
                (AppInfo) this.appInfoProvider.get(),
                (SettingsRepository) this.repositoryProvider.get(),
                (CoroutineContext) this.contextProvider.get(),
                (SessionLogger) this.loggerProvider.get()
        );
    }
}
