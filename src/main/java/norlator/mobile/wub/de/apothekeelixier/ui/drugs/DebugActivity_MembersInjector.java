package norlator.mobile.wub.de.apothekeelixier.ui.drugs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import norlator.mobile.wub.de.apothekeelixier.modules.drug.business.DrugManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugActivity_MembersInjector implements MembersInjector<DebugActivity> {
  @InjectedFieldSignature("norlator.mobile.wub.de.apothekeelixier.ui.drugs.DebugActivity.mDrugManager")
  public static void injectMDrugManager(DebugActivity instance, DrugManager mDrugManager) {
    instance.mDrugManager = mDrugManager;
  }
}
