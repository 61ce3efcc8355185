/*
 * Creates a ResetNoReservationDialogUseCase from a single AppPreferences dependency, reading the
 * stored Provider only when get is called.
 */
package app.injection;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigFactory implements Factory<ResetNoReservationDialogUseCase> {
    private final Provider<AppPreferences> sourceProvider;

    public ConfigFactory(Provider<AppPreferences> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ConfigFactory create(Provider<AppPreferences> sourceProvider) {
        return new ConfigFactory(sourceProvider);
    }

    public static ResetNoReservationDialogUseCase newInstance(AppPreferences source) {
        return new ResetNoReservationDialogUseCase(source);
    }

    @Override
    public ResetNoReservationDialogUseCase get() {
        // A new use case is built on every call, and whether instances share one AppPreferences
        // depends on how the injected provider is scoped.
        return newInstance(sourceProvider.get());
    }
}
