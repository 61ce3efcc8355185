/*
 * Wires an UpdateCartItemsCompletable from a CartOrderCompletable and an OrdersForItemsStream.
 * get() resolves the source provider before the settings provider and passes both to newInstance,
 * producing a new object per call. PreorderSourceFactory in this package is a factory for
 * CartOrderCompletable, so it can supply the first input.
 */
package app.di.business;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.streams.OrdersForItemsStream;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderDetailsFactory implements Factory<UpdateCartItemsCompletable> {
  private final Provider<CartOrderCompletable> sourceProvider;

  private final Provider<OrdersForItemsStream> settingsProvider;

  public PreorderDetailsFactory(
      Provider<CartOrderCompletable> sourceProvider,
      Provider<OrdersForItemsStream> settingsProvider) {
    this.sourceProvider = sourceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public UpdateCartItemsCompletable get() {
    return newInstance(sourceProvider.get(), settingsProvider.get());
  }

  public static PreorderDetailsFactory create(
      Provider<CartOrderCompletable> sourceProvider,
      Provider<OrdersForItemsStream> settingsProvider) {
    return new PreorderDetailsFactory(sourceProvider, settingsProvider);
  }

  /**
   * Takes its inputs in the order source, then settings, which is the order the constructor
   * receives them.
   */
  public static UpdateCartItemsCompletable newInstance(
      CartOrderCompletable source, OrdersForItemsStream settings) {
    return new UpdateCartItemsCompletable(source, settings);
  }
}
