/*
 * Writes dependencies into a NewsFragment: a ViewModelProvider.Factory, a DeviceType and a
 * SimpleItemAnimator, each through its own static helper that assigns one field of the instance.
 * The helpers are independent, so a caller chooses which fields to set and in what order. The
 * fields are written directly, so they must be visible from this package.
 */
package app.news;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType;

@QualifierMetadata
@DaggerGenerated
public final class NewsFragmentMembersInjector implements MembersInjector<NewsFragment> {
  @Override
  public void injectMembers(NewsFragment instance) {
    // Fields are injected through the static helpers below.
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.news.NewsFragment.viewModelFactory")
  public static void injectViewModelFactory(NewsFragment instance, ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier value without a check, null included.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.news.NewsFragment.deviceType")
  public static void injectDeviceType(NewsFragment instance, DeviceType deviceType) {
    instance.deviceType = deviceType;
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.news.NewsFragment.recyclerViewItemAnimation")
  public static void injectRecyclerViewItemAnimation(NewsFragment instance,
      androidx.recyclerview.widget.SimpleItemAnimator recyclerViewItemAnimation) {
    instance.recyclerViewItemAnimation = recyclerViewItemAnimation;
  }
}
