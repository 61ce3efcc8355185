/*
 * Supplies a ReentrantReadWriteLock for the pharmacies cache by calling
 * PharmacyModule.provideCacheLock, which takes no arguments. get() forwards to the static method,
 * which rejects a null lock.
 */
package app.di2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import dagger.internal.Preconditions;

/**
 * The binding is unscoped, and this factory keeps no lock of its own. Whether two callers share
 * one lock depends on what provideCacheLock returns.
 */
@ScopeMetadata
@QualifierMetadata("norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.LocalStoragePharmaciesCacheLock")
@DaggerGenerated
public final class PharmaciesCacheLockFactory implements Factory<ReentrantReadWriteLock> {
  private final PharmacyModule module;

  public PharmaciesCacheLockFactory(PharmacyModule module) {
    this.module = module;
  }

  @Override
  public ReentrantReadWriteLock get() {
    return providePharmaciesCacheLock(module);
  }

  public static PharmaciesCacheLockFactory create(PharmacyModule module) {
    return new PharmaciesCacheLockFactory(module);
  }

  public static ReentrantReadWriteLock providePharmaciesCacheLock(PharmacyModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideCacheLock());
  }
}
