/*
 * Builds a PreorderMenu from an AppCompatActivity and a DeviceType supplied at call time, by
 * delegating to PreorderActivityModule.providePreorderMenu.
 */
package app.di2;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;
import norlator.mobile.wub.de.apothekeelixier.ui.drugs.preorder.PreorderMenu;

import dagger.internal.Preconditions;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreorderMenuFactory implements Factory<PreorderMenu> {
  // No activity or device type is held here; provision goes through the static method.
  @Override
  public PreorderMenu get() {
    // Any call to get() throws UnsupportedOperationException, since both arguments are needed and
    // none are stored.
    throw new UnsupportedOperationException();
  }

  public static PreorderMenu providePreorderMenu(AppCompatActivity activity, DeviceType type) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(PreorderActivityModule.providePreorderMenu(activity, type));
  }
}
