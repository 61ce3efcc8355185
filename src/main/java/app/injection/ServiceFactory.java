/*
 * Produces a CreateNavigationIntentSingle from an ActivityHelper that is resolved through a
 * Provider on each get. ActivityHelperFactory in this package takes a CreateNavigationIntentSingle
 * as one of its inputs.
 */
package app.injection;

import app.torvania.support.ActivityHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ServiceFactory implements Factory<CreateNavigationIntentSingle> {
    private final Provider<ActivityHelper> sourceProvider;

    public ServiceFactory(Provider<ActivityHelper> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ServiceFactory create(Provider<ActivityHelper> sourceProvider) {
        return new ServiceFactory(sourceProvider);
    }

    public static CreateNavigationIntentSingle newInstance(ActivityHelper source) {
        return new CreateNavigationIntentSingle(source);
    }

    @Override
    public CreateNavigationIntentSingle get() {
        // Every call yields a new instance built around the provider's current ActivityHelper.
        return newInstance(sourceProvider.get());
    }
}
