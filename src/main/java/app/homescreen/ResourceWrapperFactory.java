/*
 * Turns AppPreferences from a provider into a HomeScreenVersionDelegate, one new delegate per get
 * or newInstance call.
 */
package app.homescreen;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResourceWrapperFactory implements Factory<HomeScreenVersionDelegate> {
    /**
     * The only dependency, read solely in get.
     */
    private final Provider<AppPreferences> settingsProvider;

    public ResourceWrapperFactory(Provider<AppPreferences> settingsProvider) {this.settingsProvider = settingsProvider;}

    public static ResourceWrapperFactory create(Provider<AppPreferences> settingsProvider) {
        return new ResourceWrapperFactory(settingsProvider);
    }

    public static HomeScreenVersionDelegate newInstance(AppPreferences settings) {
        return new HomeScreenVersionDelegate(settings);
    }

    @Override
    public HomeScreenVersionDelegate get() {
        // The preferences are fetched from the provider on each call rather than kept after
        // construction.
        return newInstance(settingsProvider.get());
    }
}
