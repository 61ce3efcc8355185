/*
 * Supplies two named German-locale formats for reservation input: 24-hour "HH:mm" times and
 * "yyyy-MM-dd" dates. Both are unscoped, so each injection gets its own SimpleDateFormat instead
 * of sharing one across threads.
 */
package app.di2

import dagger.Module
import dagger.Provides
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Named

@Module
class MakeReservationFormatModule {
    @Module
    companion object {
        @Provides
        @Named("makeReservationHourFormat")
        @JvmStatic
        fun provideHourFormat(): DateFormat {
            return SimpleDateFormat("HH:mm", Locale.GERMAN)
        }

        @Provides
        @Named("makeReservationDateFormat")
        @JvmStatic
        fun provideDateFormat(): DateFormat {
            return SimpleDateFormat("yyyy-MM-dd", Locale.GERMAN)
        }
    }
}
