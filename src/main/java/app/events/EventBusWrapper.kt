/*
 * Wraps two event buses. Typed streams are read from the first bus, and item events are posted to
 * it. Audio events go only to the second bus. Mapper and Filter2 let plain Kotlin lambdas be
 * passed where RxJava expects a Function or a Predicate.
 */
package app.events

import app.eventbus.EventBus2
import app.eventbus.StickyEventBus
import app.settings.SettingsSection
import norlator.mobile.wub.de.apothekeelixier.modules.security.domain.SecurityResult
import norlator.mobile.wub.de.apothekeelixier.ui.commons.AudioEvent
import norlator.mobile.wub.de.apothekeelixier.ui.commons.ItemEvent
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class EventBusWrapper {
  val bus = StickyEventBus
  val audioEventBus = EventBus2

  @Deprecated(
      "Deprecated in kotlin, in java you should still use this",
      ReplaceWith("Replace with getEventBus<T>()"),
      level = DeprecationLevel.WARNING)
  fun <U : Any?> observeType(clazz: Class<U>): Observable<U> {
    // ofType keeps only stream items that are instances of clazz and casts them, so events of
    // other types are skipped.
    val of = bus.stream.ofType(clazz)
    return of
  }

  fun <U : Any?> getEventBus(clazz: Class<U>): Observable<U> = bus.stream.ofType(clazz)

  fun postAudioEvent(audioEvent: AudioEvent) {
    audioEventBus.post(audioEvent)
  }

  fun postNewIssueCount(count: Int) {
    bus.post(ItemEvent(count, ItemEvent.EventType.NORLATOR_NEW_ISSUE_COUNT))
  }

  fun postAuthOk() {
    // The auth result and the settings option are posted with a null event type, unlike the issue
    // count, which carries its own type.
    bus.post(ItemEvent(SecurityResult.AUTH_OK, null))
  }

  fun postOption(option: SettingsSection) {
    bus.post(ItemEvent(option, null))
  }

  class Mapper<T : Any, R : Any>(private val function: (item: T) -> R) : Function<T, R> {
    override fun apply(item: T): R {
      return function(item)
    }

  }

  class Filter2<T : Any>(private val function: (item: T) -> Boolean) : Predicate<T> {
    override fun test(item: T): Boolean {
      return function(item)
    }
  }
}
