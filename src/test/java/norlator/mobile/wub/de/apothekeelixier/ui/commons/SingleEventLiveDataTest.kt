/*
 * Checks that SingleEventLiveData delivers a value to an observer that was registered when it was
 * set, and does not replay it to an observer added afterwards.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.commons

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleEventLiveDataTest {

    @After
    fun tearDown() = forgetWorkManager()

    /**
     * The owner is already RESUMED, so its observers are active at once and a value set below
     * reaches them during the assignment.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eventIsDeliveredOnceAndNotReplayedToLaterObservers() {
        val events = SingleEventLiveData<String>()
        val first = mutableListOf<String?>()
        val later = mutableListOf<String?>()
        events.observe(owner) { first += it }

        events.value = "open"
        events.observe(owner) { later += it }

        assertEquals(listOf("open"), first)
        assertEquals(emptyList<String?>(), later)
    }
}
