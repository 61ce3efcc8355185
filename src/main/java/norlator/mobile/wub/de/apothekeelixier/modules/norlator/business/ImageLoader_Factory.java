/*
 * Dagger-generated factory that builds a PreviewLoader around a Picasso instance obtained from its
 * provider and makes a new loader on every get() call. The qualifier metadata records a qualifier
 * that applies to the injected dependency.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api.DataApi.V4")
@DaggerGenerated
public final class ImageLoader_Factory implements Factory<PreviewLoader> {
  private final Provider<Picasso> picassoProvider;

  public ImageLoader_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PreviewLoader get() {
    return newInstance(picassoProvider.get());
  }

  public static ImageLoader_Factory create(Provider<Picasso> picassoProvider) {
    return new ImageLoader_Factory(picassoProvider);
  }

  /**
   * Static path for callers that already hold a Picasso instance.
   */
  public static PreviewLoader newInstance(Picasso picasso) {
    return new PreviewLoader(picasso);
  }
}
