/*
 * Builds UnzipStyleFunction objects around a Zipper from the persistence package, taken from the
 * single stored provider.
 */
package app.homescreen;

import norlator.mobile.wub.de.apothekeelixier.persistence.Zipper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ZipStoreFactory implements Factory<UnzipStyleFunction> {
    private final Provider<Zipper> zipperProvider;

    public ZipStoreFactory(Provider<Zipper> zipperProvider) {this.zipperProvider = zipperProvider;}

    public static ZipStoreFactory create(Provider<Zipper> zipperProvider) {
        return new ZipStoreFactory(zipperProvider);
    }

    public static UnzipStyleFunction newInstance(Zipper zipper) {
        return new UnzipStyleFunction(zipper);
    }

    @Override
    public UnzipStyleFunction get() {
        // Each call gets a Zipper from the provider and wraps it in a new UnzipStyleFunction; no
        // result is kept.
        return newInstance(zipperProvider.get());
    }
}
