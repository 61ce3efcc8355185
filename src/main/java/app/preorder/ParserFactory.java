/*
 * Creates a PreorderBranchObservable over a PreorderBranchStore from the app.preorder2 package.
 * The store provider stays unresolved until get, which fetches a store and hands it to newInstance
 * for a new observable.
 */
package app.preorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.preorder2.PreorderBranchStore;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ParserFactory implements Factory<PreorderBranchObservable> {
  private final Provider<PreorderBranchStore> sourceProvider;

  public ParserFactory(Provider<PreorderBranchStore> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static ParserFactory create(Provider<PreorderBranchStore> sourceProvider) {
    return new ParserFactory(sourceProvider);
  }

  public static PreorderBranchObservable newInstance(PreorderBranchStore source) {
    return new PreorderBranchObservable(source);
  }

  /**
   * Any exception thrown by the store provider propagates out of get unchanged.
   */
  @Override
  public PreorderBranchObservable get() {
    return newInstance(sourceProvider.get());
  }
}
