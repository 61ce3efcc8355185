/*
 * Receives the activity Context and a Themer through injection but defines no behaviour of its
 * own.
 */
package reservation

import android.content.Context
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ForActivity
import javax.inject.Inject
import theme.Themer

class ThemeInitializer @Inject constructor(
        @ForActivity private val context: Context,
        private val themer: Themer
) {
}
