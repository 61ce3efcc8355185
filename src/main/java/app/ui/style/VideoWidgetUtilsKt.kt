/*
 * Full-screen play requires isFullscreen plus a non-blank play button path; a preview requires a
 * non-blank preview path.
 */
package app.ui.style

import norlator.mobile.wub.de.apothekeelixier.modules.new_norlator.domain.widgets.NorlatorVideoWidget

fun NorlatorVideoWidget.isButtonToPlayInFullScreen(): Boolean {
    return isFullscreen && !playButtonImagePath.isBlank()
}

fun NorlatorVideoWidget.isVideoViewWithPreview(): Boolean {
    return !previewImagePath.isBlank()
}
