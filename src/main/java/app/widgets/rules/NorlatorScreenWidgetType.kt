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
import p5.b_2

object NorlatorScreenWidgetType : WidgetType<NorlatorScreenWidget>() {

    fun buildWidgetType(): b_2<NorlatorScreenWidget> = b_2.b(NorlatorScreenWidget::class.java, "kind")
        .c(EmptyNorlatorScreenWidget)
        .e(NorlatorPopoverWidget::class.java, "popover")
        .e(NorlatorAnimationWidget::class.java, "animation")
        .e(NorlatorAudioWidget::class.java, "audioPlayer")
        .e(NorlatorImageScreenWidget::class.java, "image")
        .e(NorlatorGalleryWidget::class.java, "imageGallery")
        .e(NorlatorVideoWidget::class.java, "video")
        .e(NorlatorLinkWidget::class.java, "link")
        .e(NorlatorHtmlPageWidget::class.java, "htmlPage")
}
