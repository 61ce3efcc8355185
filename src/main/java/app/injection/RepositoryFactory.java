/*
 * Produces a CreatePhoneIntentSingle from an IntentActions dependency, taken from the stored
 * Provider each time get is called.
 */
package app.injection;

import app.torvania.support.IntentActions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RepositoryFactory implements Factory<CreatePhoneIntentSingle> {
    private final Provider<IntentActions> sourceProvider;

    public RepositoryFactory(Provider<IntentActions> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static RepositoryFactory create(Provider<IntentActions> sourceProvider) {
        return new RepositoryFactory(sourceProvider);
    }

    public static CreatePhoneIntentSingle newInstance(IntentActions source) {
        return new CreatePhoneIntentSingle(source);
    }

    @Override
    public CreatePhoneIntentSingle get() {
        // Repeated calls create separate instances, each holding whatever IntentActions the
        // provider returns at that moment.
        return newInstance(sourceProvider.get());
    }
}
