/*
 * Supplies NavigationDispatcher objects: get() pulls an AppCompatActivity and a TrackingManager
 * from the two stored providers and hands them to newInstance, which calls the dispatcher
 * constructor. Nothing is cached here, so each get() builds a separate dispatcher.
 */
package activity;

import androidx.appcompat.app.AppCompatActivity;

import app.tracking.TrackingManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityBoundFactory implements Factory<NavigationDispatcher> {
	private final Provider<AppCompatActivity> activityProvider;

	private final Provider<TrackingManager> dependencyProvider;

	public ActivityBoundFactory(Provider<AppCompatActivity> activityProvider,
			Provider<TrackingManager> dependencyProvider) {
		this.activityProvider = activityProvider;
		this.dependencyProvider = dependencyProvider;
	}

	public static ActivityBoundFactory create(Provider<AppCompatActivity> activityProvider,
			Provider<TrackingManager> dependencyProvider) {
		return new ActivityBoundFactory(activityProvider, dependencyProvider);
	}

	public static NavigationDispatcher newInstance(AppCompatActivity activity,
			TrackingManager dependency) {
		return new NavigationDispatcher(activity, dependency);
	}

	/**
	 * The providers are asked in constructor-argument order, activity first, every time get()
	 * runs.
	 */
	@Override
	public NavigationDispatcher get() {
		return newInstance(activityProvider.get(), dependencyProvider.get());
	}
}
