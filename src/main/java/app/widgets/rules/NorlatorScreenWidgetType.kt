/*
 * Builds the Moshi adapter factory that maps screen widget JSON to one model class per "kind"
 * label, with eight labels for eight classes. Labels that are not listed decode to the shared
 * EmptyNorlatorScreenWidget object rather than throwing. Unlike the home screen factory, no class
 * here is registered under more than one label.
 */
package app.widgets.rules

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAnimationWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAudioWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorHtmlPageWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorImageScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorLinkWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorPopoverWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorVideoWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.EmptyNorlatorScreenWidget
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

object NorlatorScreenWidgetType : WidgetType<NorlatorScreenWidget>() {

    /**
     * Each call returns a new factory that must be added to a Moshi builder to apply; a duplicated
     * label makes withSubtype throw while it is built.
     */
    fun buildWidgetType(): PolymorphicJsonAdapterFactory<NorlatorScreenWidget> = PolymorphicJsonAdapterFactory.of(NorlatorScreenWidget::class.java, "kind")
        .withDefaultValue(EmptyNorlatorScreenWidget)
        .withSubtype(NorlatorPopoverWidget::class.java, "popover")
        .withSubtype(NorlatorAnimationWidget::class.java, "animation")
        .withSubtype(NorlatorAudioWidget::class.java, "audioPlayer")
        .withSubtype(NorlatorImageScreenWidget::class.java, "image")
        .withSubtype(NorlatorGalleryWidget::class.java, "imageGallery")
        .withSubtype(NorlatorVideoWidget::class.java, "video")
        .withSubtype(NorlatorLinkWidget::class.java, "link")
        .withSubtype(NorlatorHtmlPageWidget::class.java, "htmlPage")
}
