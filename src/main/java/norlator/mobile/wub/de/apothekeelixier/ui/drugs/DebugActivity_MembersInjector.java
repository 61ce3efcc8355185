/*
 * Sets the mDrugManager field of a DebugActivity from a held Provider of DrugManager.
 * injectMembers asks the Provider for a value each time it runs and passes it to the static
 * injectMDrugManager, which does the assignment.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  private final Provider<DrugManager> mDrugManagerProvider;

  public DebugActivity_MembersInjector(Provider<DrugManager> mDrugManagerProvider) {
    this.mDrugManagerProvider = mDrugManagerProvider;
  }

  @Override
  public void injectMembers(DebugActivity instance) {
    // Whether each call yields a new DrugManager or a shared one depends on the Provider.
    injectMDrugManager(instance, mDrugManagerProvider.get());
  }

  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity.mDrugManager")
  public static void injectMDrugManager(DebugActivity instance, DrugManager mDrugManager) {
    instance.mDrugManager = mDrugManager;
  }
}
