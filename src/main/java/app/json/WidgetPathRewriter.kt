/*
 * Implements Function2, so it can be called like a two-argument function. ArticleIssueCreator
 * builds one per article folder and applies it to each widget of every page, so widgets come out
 * ready to load from absolute locations.
 */
package app.json

import app.ui.helpers.resolvePath
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAnimationWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorAudioWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorGalleryWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorHtmlPageWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorImageScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorLinkWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorPopoverWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorScreenWidget
import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorVideoWidget
import kotlin.jvm.functions.Function2

// Resolves widget asset paths against the article directory and sets the widget's position.
class WidgetPathRewriter(private val baseDirPath: String) :
    Function2<NorlatorScreenWidget, NorlatorPosition, NorlatorScreenWidget> {

    /**
     * The incoming widget is left as it is; each matched case returns a new copy made with copy().
     */
    override fun invoke(incoming: NorlatorScreenWidget, position: NorlatorPosition): NorlatorScreenWidget {
        // Each concrete widget type is matched separately because each data class has its own
        // copy(). Video widgets resolve three paths: media, preview image and play button. Gallery
        // widgets resolve each entry of paths. Link widgets only take the new position. Any other
        // subtype is returned unchanged and keeps its old position.
        return when (incoming) {
            is NorlatorPopoverWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorAnimationWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorAudioWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorImageScreenWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorVideoWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                previewImagePath = incoming.previewImagePath.resolvePath(baseDirPath),
                playButtonImagePath = incoming.playButtonImagePath.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorLinkWidget -> incoming.copy(
                position = position
            )
            is NorlatorHtmlPageWidget -> incoming.copy(
                path = incoming.path.resolvePath(baseDirPath),
                position = position
            )
            is NorlatorGalleryWidget -> incoming.copy(
                paths = incoming.paths.map { it.resolvePath(baseDirPath) },
                position = position
            )
            else -> incoming
        }
    }
}
