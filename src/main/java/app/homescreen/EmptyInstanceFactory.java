/*
 * Provides TimestampProvider objects without any dependencies; get and newInstance each build a
 * new one per call.
 */
package app.homescreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmptyInstanceFactory implements Factory<TimestampProvider> {
    @Override
    public TimestampProvider get() {
        return newInstance();
    }

    public static EmptyInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static TimestampProvider newInstance() {
        return new TimestampProvider();
    }

    private static final class InstanceHolder {
        /**
         * Loaded only when create is first called, this gives one lazily created shared factory
         * with the thread safety of class initialization.
         */
        private static final EmptyInstanceFactory INSTANCE = new EmptyInstanceFactory();
    }
}
