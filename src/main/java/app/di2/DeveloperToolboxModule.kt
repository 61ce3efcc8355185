/*
 * Supplies a DeveloperToolbox-qualified timestamp formatter with dot-separated year, month and day
 * and 24-hour time. It is fixed to Locale.ROOT, so the output does not change with the device
 * locale.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.modules.DeveloperToolbox
import java.text.SimpleDateFormat
import java.util.Locale

@Module
abstract class DeveloperToolboxModule {
    @Module
    companion object {
        @DeveloperToolbox
        @Provides
        fun provideDateFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ROOT)
    }
}
