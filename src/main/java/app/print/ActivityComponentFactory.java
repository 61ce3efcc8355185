/*
 * Creates a PdfPrinter from a Context and a PznFormatter. Both providers are asked afresh on each
 * get() call, so every call yields a new printer. The qualifier metadata names an activity-level
 * Context qualifier, so the context comes from the binding under that qualifier.
 */
package app.print;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.ui.drugs.PznFormatter;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity")
@ScopeMetadata
public final class ActivityComponentFactory implements Factory<PdfPrinter> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the PznFormatter passed as the printer's second constructor argument.
   */
  private final Provider<PznFormatter> cartProvider;

  public ActivityComponentFactory(Provider<Context> contextProvider,
      Provider<PznFormatter> cartProvider) {
    this.contextProvider = contextProvider;
    this.cartProvider = cartProvider;
  }

  @Override
  public PdfPrinter get() {
    return newActivityComponent(contextProvider.get(), cartProvider.get());
  }

  public static ActivityComponentFactory create(Provider<Context> contextProvider,
      Provider<PznFormatter> cartProvider) {
    return new ActivityComponentFactory(contextProvider, cartProvider);
  }

  public static PdfPrinter newActivityComponent(Context context, PznFormatter cart) {
    return new PdfPrinter(context, cart);
  }
}
