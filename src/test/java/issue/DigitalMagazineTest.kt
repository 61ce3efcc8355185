package issue

import android.app.NotificationManager
import android.app.PendingIntent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.content.Intent
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.VideoView
import androidx.viewpager.widget.ViewPager
import app.popover.PopOverDialogFragment
import com.squareup.picasso.PicassoProvider
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.StandInBackend
import norlator.mobile.wub.de.apothekeelixier.awaitUntil
import norlator.mobile.wub.de.apothekeelixier.forgetWorkManager
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.NorlatorAudioService
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.NewIssueNotifier
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.openMainScreen
import norlator.mobile.wub.de.apothekeelixier.showScreen
import norlator.mobile.wub.de.apothekeelixier.slideDrawer
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.issue.IssueActivity
import norlator.mobile.wub.de.apothekeelixier.ui.norlator.views.AnimationView
import norlator.mobile.wub.de.apothekeelixier.ui.video.VideoActivity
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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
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

    /**
     * This is the issue id that the backend serves and the reader's files are named after.
     */
    private val november = "2026-11a_-_C101-Norlator-11-26"

    /** Taps the notification NewIssueNotifier posts for the new issue [issueId], on a phone with pharmacy 10000001 chosen. */
    private fun openNotifiedIssue(issueId: String): IssueActivity {
        openMainScreen("10000001")
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(NotificationManager::class.java)
        NewIssueNotifier(notifications, app).showNewIssueNotification(
            listOf(IssueDescriptor(issueId, IssueDescriptor.Format.ANDROID, IssueDescriptor.Resolution.RETINA)))
        // The tap holds a stack of intents: the main screen first, the reader of the issue last.
        val tap = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent as PendingIntent).savedIntents
        assertEquals(MainActivity::class.java.name, tap.first().component?.className)
        // The reader is built from the last intent, as the tap would open it over the main screen.
        return Robolectric.buildActivity(IssueActivity::class.java, tap.last()).setup().get()
    }

    /**
     * This collects the web views at any depth under [view].
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theIssueDrawerListsTheIssuesOfTheBackend() {
        val reader = openNotifiedIssue(november)
        // the new issue opens the issue drawer, which lists the newest four issues served (as many as are cached)
        awaitUntil { reader.findViewById<View>(R.id.text_new_issue_count).isShown }
        slideDrawer(reader)
        awaitUntil {
            showScreen(reader, reader.findViewById(R.id.issue_list_container)) == listOf("1 Dezember 2026", "1 November 2026", "1 Oktober 2026", "1 September 2026")
        }
        // with the cover pictures of the issues
        val requests = mutableListOf<String>()
        awaitUntil {
            // takeRequest with no wait returns null once no request is queued, which ends the
            // sequence. Requests are gathered across rounds because each one can be taken only
            // once.
            generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }.mapTo(requests) { it.requestUrl!!.encodedPath }
            requests.containsAll(listOf(november, "2026-10a_-_C100-Norlator-10-26").map { "/avo/v4/digitalMagazines/$it/preview" })
        }
        // the December issue, the newest of those not known yet, opens from the app's new notification
        val notifications = shadowOf(reader.getSystemService(NotificationManager::class.java))
        // single fails if the first issue's notification is still there beside the new one.
        val tap = shadowOf(notifications.allNotifications.single().contentIntent as PendingIntent).savedIntents.last()
        assertEquals("2026-12a_-_C102-Norlator-12-26", tap.getParcelableExtra<IssueDescriptor>("iss_descriptor")?.issueId)
    }

    @Test
    fun theIssueIsDownloadedFromTheStartUnpackedAndShowsItsFirstPage() {
        // an archive left by an earlier download is not continued: the issue is asked for from byte 0
        File(RuntimeEnvironment.getApplication().filesDir, "$november.tgz").writeText("partial")
        val reader = openNotifiedIssue(november)
        val page = File(reader.filesDir, "${november}_ANDROID_RETINA/article_1/page1.html")
        awaitUntil { webViews(reader.window.decorView).any { shadowOf(it).lastLoadedUrl == "file://${page.path}" } }
        assertTrue(page.readText().contains("Zink und Vitamin C stärken die Abwehr."))
        // This looks through the recorded requests for the archive download. first throws if none
        // was made.
        val download = generateSequence { backend.server.takeRequest(0, TimeUnit.SECONDS) }
            .first { it.requestUrl!!.encodedPath == "/avo/v4/digitalMagazines/$november" }
        assertEquals("0", download.getHeader("byteOffset"))
    }

    @Test
    fun theWidgetsOfAPageAreLaidOutAndOpenTheVideoTheSoundThePopoverAndTheLink() {
        // Robolectric leaves the manifest's providers to the test. The page's pictures load
        // through Picasso.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "de.wortundbildverlag.mobil.torvania.com.squareup.picasso")
        val october = "2026-10a_-_C100-Norlator-10-26"
        val reader = openNotifiedIssue(october)
        val article = File(reader.filesDir, "${october}_ANDROID_RETINA/article_1")
        lateinit var page: ViewGroup
        awaitUntil {
            webViews(reader.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl == "file://$article/page1.html" }
                ?.let { page = it.parent as ViewGroup; page.childCount == 8 } == true
        }
        // beside the text: the picture, the gallery of pictures, the video's and the sound's buttons, the popover's and the
        // link's areas and the animated picture
        val (video, audio, popover) = (3..5).map { page.getChildAt(it) }
        assertEquals(listOf(ImageView::class, ViewPager::class, ImageButton::class, ImageView::class, RelativeLayout::class, View::class, AnimationView::class),
            (1..7).map { page.getChildAt(it)::class })
        // the video's play button plays the video full screen
        video.performClick()
        // The reader's started intent is built into the video screen, since Robolectric does not
        // start it.
        val player = Robolectric.buildActivity(VideoActivity::class.java, shadowOf(reader).nextStartedActivity).setup().get()
        assertEquals(File(article, "media/walk.mp4").path, shadowOf(player.findViewById<VideoView>(R.id.videoView)).videoURIString)
        // the sound's button plays it through the audio service
        audio.performClick()
        val sound = shadowOf(reader).nextStartedService
        assertEquals(NorlatorAudioService::class.java.name, sound.component?.className)
        assertEquals("$article/media/birds.mp3", sound.getStringExtra("PLAYBACK_PATH_EXTRA"))
        // ShadowMediaPlayer needs media info for the path before it can be played: 3000 ms long,
        // prepared without delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("$article/media/birds.mp3"), ShadowMediaPlayer.MediaInfo(3000, 0))
        // The service is created from the intent the button started and given its first command.
        Robolectric.buildService(NorlatorAudioService::class.java, sound).create().startCommand(0, 1)
        // The button shows the pause picture once the sound plays.
        awaitUntil { shadowOf((audio as ImageView).drawable).createdFromResId == R.drawable.ic_audio_pausebtn_black }
        // the popover's area shows its picture over the page
        (popover as ViewGroup).getChildAt(0).performClick()
        awaitUntil { reader.supportFragmentManager.fragments.any { it is PopOverDialogFragment && it.dialog?.isShowing == true } }
        // the link opens the browser with its address
        page.getChildAt(6).performClick()
        val browser = shadowOf(reader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://www.wanderwege.example/herbst", browser.action to browser.dataString)
    }
}
