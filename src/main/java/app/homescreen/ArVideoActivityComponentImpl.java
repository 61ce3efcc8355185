/*
 * Creates HomeScreenRepository instances from an application Context, AppPreferences, a Gson
 * instance and a HomeScreenVersionDelegate. get pulls one value from each of the four providers,
 * in constructor order, and passes them to newInstance. The qualifier metadata ties the Context to
 * ForApplication and the scope metadata names ApplicationScope, while this class holds no built
 * repository and returns a new one on every get.
 */
package app.homescreen;

import android.content.Context;

import app.torvania.support.AppPreferences;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication")
@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
public final class ArVideoActivityComponentImpl implements Factory<HomeScreenRepository> {
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> settingsProvider;
    /**
     * Supplies the Gson instance, the third repository argument; resourceWrapperProvider supplies
     * the HomeScreenVersionDelegate.
     */
    private final Provider<Gson> networkClientProvider;
    private final Provider<HomeScreenVersionDelegate> resourceWrapperProvider;

    public ArVideoActivityComponentImpl(Provider<Context> contextProvider, Provider<AppPreferences> settingsProvider, Provider<Gson> networkClientProvider, Provider<HomeScreenVersionDelegate> resourceWrapperProvider) {this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.networkClientProvider = networkClientProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
    }

    public static ArVideoActivityComponentImpl create(Provider<Context> contextProvider, Provider<AppPreferences> settingsProvider, Provider<Gson> networkClientProvider, Provider<HomeScreenVersionDelegate> resourceWrapperProvider) {
        return new ArVideoActivityComponentImpl(contextProvider, settingsProvider, networkClientProvider, resourceWrapperProvider);
    }

    /**
     * Lets code that already holds the four dependencies build a repository without providers.
     */
    public static HomeScreenRepository newInstance(Context context, AppPreferences settings, Gson networkClient, HomeScreenVersionDelegate resourceWrapper) {
        return new HomeScreenRepository(context, settings, networkClient, resourceWrapper);
    }

    @Override
    public HomeScreenRepository get() {
        return newInstance(contextProvider.get(), settingsProvider.get(), networkClientProvider.get(), resourceWrapperProvider.get());
    }
}
