package ixtano

import androidx.recyclerview.widget.RecyclerView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.clickDrawerItem
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ServiceCatalogTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    @Test
    fun theServicesItemListsThePharmacysServiceGroupsByName() {
        val main = openMainScreen("10000001")

        clickDrawerItem(main, "Services")

        // The safe call lets the wait continue while the list is not yet inflated; three rows
        // means the catalog arrived and was bound.
        awaitUntil { main.findViewById<RecyclerView>(R.id.servicesList)?.childCount == 3 }
        val texts = showScreen(main)
        // The slice runs from "Beratung" to the text after "Messungen": each group title is
        // followed by one text holding its services joined by newlines.
        assertEquals(
            listOf("Beratung", "Reiseimpfberatung\nErnährungsberatung", "Lieferung", "Botendienst", "Messungen", "Blutdruck messen\nBlutzucker messen"),
            texts.subList(texts.indexOf("Beratung"), texts.indexOf("Messungen") + 2)
        )
        // Drains the recorded requests without waiting: generateSequence ends at the first null
        // that takeRequest gives.
        val paths = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), "/avo/v4/pharmacies/10000001/serviceCatalog" in paths)
    }
}
