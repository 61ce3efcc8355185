/*
 * Loads an issue's preview image into an ImageView using the Picasso instance qualified for the V4
 * data API. The URL is built from the issue ID and passed through BackendUrls.of. Load errors go
 * to an empty handler.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business

import android.widget.ImageView

import app.ui.helpers.ImageLoadConfiguration
import app.ui.helpers.ImageLoader

import com.squareup.picasso.Picasso

import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.Api
import norlator.mobile.wub.de.apothekeelixier.dagger.application.network.BackendUrls
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor

import javax.inject.Inject

class PreviewLoader @Inject constructor(@Api.DataApi.V4
                                        private val picasso: Picasso) {
    fun loadPreview(targetView: ImageView, issueDescriptor: IssueDescriptor) {
        ImageLoadConfiguration(targetView).apply {
            // For an issueId of 42, the formatted URL ends in /digitalMagazines/42/preview.
            url = BackendUrls.of(String.format("https://api.magazines.example/avo/v4/digitalMagazines/%s/preview", issueDescriptor.issueId))
        }.let { ImageLoader(targetView, picassoInstance = picasso, onError = {}).load(it) }
    }
}
