/*
 * Supplies a ResolvableNavigationIntentMaybe built from a CreateNavigationIntentSingle and a
 * PackageManager, each obtained through a stored Provider only when get is called. The qualifier
 * metadata names ForActivity, which is the qualifier Dagger records for this binding's inputs, so
 * the graph matches that input against the activity-qualified binding. No result is cached, and
 * every get builds a new instance.
 */
package app.injection;

import android.content.pm.PackageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@ScopeMetadata
public final class ActivityHelperFactory implements Factory<ResolvableNavigationIntentMaybe> {
    private final Provider<CreateNavigationIntentSingle> activityProvider;

    private final Provider<PackageManager> packageManagerProvider;

    public ActivityHelperFactory(Provider<CreateNavigationIntentSingle> activityProvider,
            Provider<PackageManager> packageManagerProvider) {
        this.activityProvider = activityProvider;
        this.packageManagerProvider = packageManagerProvider;
    }

    public static ActivityHelperFactory create(
            Provider<CreateNavigationIntentSingle> activityProvider,
            Provider<PackageManager> packageManagerProvider) {
        return new ActivityHelperFactory(activityProvider, packageManagerProvider);
    }

    /**
     * Lets callers that already hold both dependencies build the object directly, without going
     * through the providers.
     */
    public static ResolvableNavigationIntentMaybe newInstance(
            CreateNavigationIntentSingle activity, PackageManager packageManager) {
        return new ResolvableNavigationIntentMaybe(activity, packageManager);
    }

    @Override
    public ResolvableNavigationIntentMaybe get() {
        // Both providers are queried on every call, so whether the inputs are shared depends on
        // how those providers are scoped.
        return newInstance(activityProvider.get(), packageManagerProvider.get());
    }
}
