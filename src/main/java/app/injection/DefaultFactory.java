/*
 * Dagger Factory for PharmacyAppStateSingle, which needs no dependencies, so create returns one
 * shared factory while get still builds a fresh object each time.
 */
package app.injection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultFactory implements Factory<PharmacyAppStateSingle> {
    public static DefaultFactory create() {
        return InstanceHolder.instance();
    }

    public static PharmacyAppStateSingle newInstance() {
        return new PharmacyAppStateSingle();
    }

    @Override
    public PharmacyAppStateSingle get() {
        return newInstance();
    }

    /**
     * The JVM initialises INSTANCE on the first call to instance and creates it only once, without
     * explicit locking.
     */
    private static final class InstanceHolder {
        private static final DefaultFactory INSTANCE = new DefaultFactory();

        static DefaultFactory instance() {
            return INSTANCE;
        }
    }
}
