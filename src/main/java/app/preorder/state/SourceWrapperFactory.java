/*
 * Creates PreorderStateStreams from AppPreferences: get() reads the preferences provider and
 * passes the result to newInstance. The scope annotation names the application scope, but get()
 * itself keeps nothing. A single shared instance therefore depends on the caller caching this
 * factory's output.
 */
package app.preorder.state;

import app.torvania.support.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope")
@QualifierMetadata
@DaggerGenerated
public final class SourceWrapperFactory implements Factory<PreorderStateStreams> {
	private final Provider<AppPreferences> sourceProvider;

	public SourceWrapperFactory(Provider<AppPreferences> sourceProvider) {
		this.sourceProvider = sourceProvider;
	}

	public static SourceWrapperFactory create(Provider<AppPreferences> sourceProvider) {
		return new SourceWrapperFactory(sourceProvider);
	}

	public static PreorderStateStreams newInstance(AppPreferences source) {
		return new PreorderStateStreams(source);
	}

	@Override
	public PreorderStateStreams get() {
		return newInstance(sourceProvider.get());
	}
}
