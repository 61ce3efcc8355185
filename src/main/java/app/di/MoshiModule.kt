/*
 * Builds the Moshi instance used to parse home screen JSON, and a ready adapter for the
 * HomeScreenRoot model. The adapter method asks Dagger for the Moshi from the provider method
 * below. Only the adapter is cached.
 */
package app.di

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import dagger.Reusable
import norlator.mobile.wub.de.apothekeelixier.modules.new_homescreen.models.HomeScreenRoot
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.AnchorTypeAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.AnimationDirectionAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.AnimationModeAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.CloseButtonColorAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.NorlatorAnchorTypeAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.FontAlignmentAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.FontTypefaceAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToBooleanAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToColorIntAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ForceToEpochMillisAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.GalleryAnimTypeAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.HitTestColorAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.ImageScrollPinAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.PlayBtnColorAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.PointAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetFrameAdapter
import norlator.mobile.wub.de.apothekeelixier.modules.widgets.WidgetKindAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.widgets.rules.NorlatorScreenWidgetType
import app.widgets.rules.NewHomeScreenWidgetType

@Module
class MoshiModule {

    @Reusable
    @Provides
    fun provideHomeScreenRootAdapter(moshi: Moshi): JsonAdapter<HomeScreenRoot> =
        moshi.adapter(HomeScreenRoot::class.java)

    /**
     * Unscoped, so each request builds a fresh Moshi with every adapter registered.
     */
    @Provides
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(NewHomeScreenWidgetType.buildWidgetType())
        .add(NorlatorScreenWidgetType.buildWidgetType())
        .add(WidgetKindAdapter)
        .add(AnchorTypeAdapter)
        .add(WidgetFrameAdapter)
        .add(ForceToColorIntAdapter)
        .add(FontAlignmentAdapter)
        .add(FontTypefaceAdapter)
        .add(ForceToBooleanAdapter)
        .add(AnimationDirectionAdapter)
        .add(AnimationModeAdapter)
        .add(CloseButtonColorAdapter)
        .add(NorlatorAnchorTypeAdapter)
        .add(ForceToEpochMillisAdapter)
        .add(GalleryAnimTypeAdapter)
        .add(HitTestColorAdapter)
        .add(ImageScrollPinAdapter)
        .add(PlayBtnColorAdapter)
        .add(PointAdapter)
        .add(KotlinJsonAdapterFactory())
        .build()
}
