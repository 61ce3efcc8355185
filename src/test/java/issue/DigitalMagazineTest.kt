package issue

import android.app.NotificationManager
import android.app.PendingIntent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NewIssueNotifier
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The digital magazine is unsupported in this app type (its kiosk and home tile report so); an issue opens from the
 * new-issue notification, whose tap starts the main screen with the reader of the issue over it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class DigitalMagazineTest {

    @get:Rule
    val backend = StandInBackend()

    @After
    fun tearDown() = forgetWorkManager()

    private val november = "2026-11a_-_C101-Norlator-11-26"

    /** Taps the notification NewIssueNotifier posts for the new issue [issueId], on a phone with pharmacy 10000001 chosen. */
    private fun openNotifiedIssue(issueId: String): IssueActivity {
        openMainScreen("10000001")
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        NewIssueNotifier(notifications, app).showNewIssueNotification(
            listOf(IssueDescriptor(issueId, IssueDescriptor.Format.ANDROID, IssueDescriptor.Resolution.RETINA)))
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent as PendingIntent).savedIntents
        assertEquals(MainActivity::class.java.name, tap.first().component?.className)
        return Robolectric.buildActivity(IssueActivity::class.java, tap.last()).setup().get()
    }

    @Test
    fun theIssueDrawerListsTheIssuesOfTheBackend() {
        val reader = openNotifiedIssue(november)
        awaitUntil {
            showScreen(reader, reader.findViewById(R.id.issue_list_container)).containsAll(listOf("1 November", "1 Oktober"))
        }
        // the October issue was not known yet: the app tells of it in a new notification
        val notifications = shadowOf(reader.getSystemService(NotificationManager::class.java))
        val tap = shadowOf(notifications.allNotifications.single().contentIntent as PendingIntent).savedIntents.last()
        assertEquals("2026-10a_-_C100-Norlator-10-26", tap.getParcelableExtra<IssueDescriptor>("iss_descriptor")?.issueId)
    }

    @Test
    fun theIssueIsDownloadedFromTheStartUnpackedAndShowsItsFirstPage() {
        // an archive left by an earlier download is not continued: the issue is asked for from byte 0
        File(RuntimeEnvironment.getApplication().filesDir, "$november.tgz").writeText("partial")
        val reader = openNotifiedIssue(november)
        val page = File(reader.filesDir, "${november}_ANDROID_RETINA/article_1/page1.html")
        fun webViews(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        awaitUntil { webViews(reader.window.decorView).any { shadowOf(it).lastLoadedUrl == "file://${page.path}" } }
        assertTrue(page.readText().contains("Zink und Vitamin C stärken die Abwehr."))
        val download = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath == "/avo/v4/digitalMagazines/$november" }
        assertEquals("0", download.getHeader("byteOffset"))
    }
}
