/*
 * Deserializes a raw XML string into a ScheduleList with the injected Simple XML serializer.
 */
package app.gallelin.stream

import norlator.mobile.wub.de.apothekeelixier.commons.IoMainSingle
import app.gallelin.models.ScheduleList
import io.reactivex.Single
import javax.inject.Inject
import org.simpleframework.xml.Serializer

/**
 * Reads an XML and returns a ScheduleList
 */
class XmlScheduleParser @Inject constructor(
        private val serializer: Serializer
) : IoMainSingle<ScheduleList, String> {

    /**
     * fromCallable defers reading until subscription, and any exception thrown by read becomes the
     * Single's error.
     */
    override fun unscheduledStream(param: String) =
            Single.fromCallable { serializer.read(ScheduleList::class.java, param) }
}
