/*
 * Builds the app-wide Gson. IntervalPolymorphic types are handled through their adapter factory,
 * and Widget is read through the injected WidgetDeserializer.
 */
package app.di2

import dagger.Module
import dagger.Provides
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetDeserializer
import norlator.mobile.wub.de.apothekeelixier.modules.planner.business.IntervalPolymorphic
import com.google.gson.Gson
import com.google.gson.GsonBuilder

@Module
class GsonModule {
    /**
     * Pretty printing makes toJson emit indented, multi-line output; parsing is unaffected.
     */
    @Provides
    @ApplicationScope
    fun provideGson(widgetDeserializer: WidgetDeserializer): Gson =
        GsonBuilder()
            .registerTypeAdapterFactory(IntervalPolymorphic.TypeAdapterFactory())
            .registerTypeAdapter(Widget::class.java, widgetDeserializer)
            .setPrettyPrinting()
            .create()
}
