/*
 * Builds a HomeScreenFilesProvider around a Context, which the qualifier metadata marks as the
 * ForApplication one.
 */
package app.homescreen;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@ScopeMetadata
public final class ContextProviderFactory implements Factory<HomeScreenFilesProvider> {
    private final Provider<Context> contextProvider;

    public ContextProviderFactory(Provider<Context> contextProvider) {this.contextProvider = contextProvider;}

    public static ContextProviderFactory create(Provider<Context> contextProvider) {
        return new ContextProviderFactory(contextProvider);
    }

    /**
     * The scope metadata is empty and nothing is stored, so callers of get or of this method
     * receive a fresh HomeScreenFilesProvider each time.
     */
    public static HomeScreenFilesProvider newInstance(Context context) {
        return new HomeScreenFilesProvider(context);
    }

    @Override
    public HomeScreenFilesProvider get() {
        // The Context provider is queried once per call.
        return newInstance(contextProvider.get());
    }
}
