/*
 * Dagger Factory for GermanyBounds, which takes no dependencies, so create hands back one shared
 * factory while get constructs a new GermanyBounds on each call.
 */
package app.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StateFactory implements Factory<GermanyBounds> {
    public static StateFactory create() {
        return InstanceHolder.instance();
    }

    public static GermanyBounds newInstance() {
        return new GermanyBounds();
    }

    @Override
    public GermanyBounds get() {
        return newInstance();
    }

    /**
     * INSTANCE is created once, on first use, through class initialisation, so no locking is
     * needed.
     */
    private static final class InstanceHolder {
        private static final StateFactory INSTANCE = new StateFactory();

        static StateFactory instance() {
            return INSTANCE;
        }
    }
}
