/*
 * Serves FileExistsChecker instances, which need no dependencies, through one shared factory
 * object.
 */
package app.homescreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultDependencyFactory implements Factory<FileExistsChecker> {
    @Override
    public FileExistsChecker get() {
        return newInstance();
    }

    public static DefaultDependencyFactory create() {
        // Returns the same factory every time; the holder class is initialized only on first
        // access, and the JVM makes that initialization thread-safe.
        return InstanceHolder.INSTANCE;
    }

    public static FileExistsChecker newInstance() {
        return new FileExistsChecker();
    }

    private static final class InstanceHolder {
        private static final DefaultDependencyFactory INSTANCE = new DefaultDependencyFactory();
    }
}
