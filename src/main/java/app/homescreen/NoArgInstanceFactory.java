/*
 * Hands out a new ZipResponseWriter on each get, from a single factory instance shared by every
 * caller of create.
 */
package app.homescreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NoArgInstanceFactory implements Factory<ZipResponseWriter> {
    @Override
    public ZipResponseWriter get() {
        return newInstance();
    }

    /**
     * The nested holder defers building that shared factory until this method first runs.
     */
    public static NoArgInstanceFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ZipResponseWriter newInstance() {
        return new ZipResponseWriter();
    }

    private static final class InstanceHolder {
        private static final NoArgInstanceFactory INSTANCE = new NoArgInstanceFactory();
    }
}
