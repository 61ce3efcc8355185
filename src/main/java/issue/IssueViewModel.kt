/*
 * Holds the reading state for one issue screen and drives the download of that issue. init starts
 * subscriptions that turn audio playback, new-issue count, reader position and navigation position
 * streams into LiveData for the UI, and onCleared disposes them. fetchIssue builds a fetch session
 * whose emitted files are handled by type, becoming status events, a restore of the saved
 * position, or an availability check. The availability check republishes the position at most once
 * per article name per session. saveState and restoreState move the issue state and positions
 * through a Bundle, and saveState writes lastPositionInfo rather than positionInfoState.
 */
package issue

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import norlator.mobile.wub.de.apothekeelixier.commons.IoMainObservable0
import norlator.mobile.wub.de.apothekeelixier.dagger.activity.ActivityScope
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ArticleIdForArticlePositionUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CheckIsArticleAvailableUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.CurrentIssueArticleCountUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.LoadTableOfContentItemsNewUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.ObserveNorlatorPositionUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.RestoreNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.domain.usecases.SaveNorlatorIssueStateUseCase
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.ArticleEvent
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.ElixirFile.FileType
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.FetchSession
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.FetchSessionStatus
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.PositionInfo
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.NorlatorPosition
import norlator.mobile.wub.de.apothekeelixier.modules.tableofcontents.domain.TableOfContentItem
import norlator.mobile.wub.de.apothekeelixier.utils.lifecycle.LiveEvent
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.attachTo
import app.ui.helpers.logDebug
import app.ui.helpers.logErrorWithThrowable
import app.ui.helpers.logInfo
import io.reactivex.disposables.Disposable
import java.util.LinkedHashSet
import javax.inject.Inject
import app.torvania.support.Logger
import app.factory.activity.ArticlePositionTracker
import app.issue2.PostPositionFunction
import app.streams.AudioPlayingObservable
import app.streams.IssueFetchSource
import app.streams.IssueFetcher
import app.streams.NewIssueCountStream
import app.streams.PositionInfoBundleSaver
import app.streams.PositionInfoFromBundle
import app.streams.SaveIssueDescriptor

@ActivityScope
class IssueViewModel
@Inject internal constructor(
        private val currentIssueArticleCountUseCase: CurrentIssueArticleCountUseCase,
        private val readNorlatorPositionStateUseCase: PositionInfoFromBundle,
        private val saveNorlatorPositionStateUseCase: PositionInfoBundleSaver,
        private val restoreNorlatorIssueStateUseCase: RestoreNorlatorIssueStateUseCase,
        private val saveNorlatorIssueStateUseCase: SaveNorlatorIssueStateUseCase,
        private val loadTableOfContentItemsNewUseCase: LoadTableOfContentItemsNewUseCase,
        private val checkIsArticleAvailableUseCase: CheckIsArticleAvailableUseCase,
        private val observeNorlatorPositionUseCase: ObserveNorlatorPositionUseCase,
        private val articleIdForArticlePositionUseCase: ArticleIdForArticlePositionUseCase,
        private val downloadNorlatorIssueUseCase: IssueFetcher,
        private val createNorlatorIssueFetchSessionUseCase: IssueFetchSource,
        private val isAudioPlayingUseCase: AudioPlayingObservable,
        private val newNorlatorIssueCountUseCase: NewIssueCountStream,
        private val saveIssueDescriptorUseCase: SaveIssueDescriptor,
        internal val navigationController: ArticlePositionTracker
) : ViewModel() {
    companion object

    // Holds the position that was current before the latest navigation emission, and is set in
    // init's subscriber just before the new value is posted. It is null until the first emission
    // or an updateLastPositionInfo call, in which case saveState stores article index 0.
    private var lastPositionInfo: PositionInfo? = null
    // Each standalone disposable starts already disposed, so the dispose() calls in init,
    // fetchIssue and onCleared are harmless before anything has been subscribed.
    private var audioDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    private var issueCountDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    private var positionDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    // Collects the position subscription and the short-lived lookup subscriptions. clear() in
    // onCleared disposes them and leaves the container usable.
    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    private var fetchDisposable: Disposable = io.reactivex.disposables.Disposables.disposed()
    // Holds the article names already refreshed during the current fetch. It is emptied by init
    // and whenever a fetch session is subscribed, so each name triggers publishPosition at most
    // once per session.
    internal val refreshedArticleIds = LinkedHashSet<String>()

    val audioPlaying = MutableLiveData(false)
    // true only while the fetch session status is Started
    val audioPlayingCopy = MutableLiveData(false)
    val norlatorPositionEvent = LiveEvent<NorlatorPosition>()
    val issueCountEvent = LiveEvent<Int>()
    // Starts with a non-null value so the !! reads in currentArticlePosition and
    // navigateToSavedPosition work before any navigation emission arrives.
    val positionInfoState = MutableLiveData(PositionInfo(0, IntArray(0)))
    val currentArticlePosition: Int get() = positionInfoState.getValue()!!.currentPosition.articlePosition
    // Calls the use case on every access, so the count follows the current issue instead of being
    // cached.
    val issueArticleCount get() = currentIssueArticleCountUseCase().toInt()

    val fetchStatusEvent = LiveEvent<FetchSessionStatus>()

    val tableOfContentItems: IoMainObservable0<TableOfContentItem>
        get() = loadTableOfContentItemsNewUseCase

    // Created once, when the view model is constructed.
    val pageChangeListener: ViewPager.OnPageChangeListener = navigationController.createPageChangeListener()

    fun init() {
        refreshedArticleIds.clear()
        audioDisposable.dispose()
        // postValue lets the audio stream emit from any thread while observers still receive the
        // value on the main thread.
        audioDisposable = isAudioPlayingUseCase.start().subscribe(audioPlaying::postValue, LoggingErrorConsumer("Error processing AudioEvent::class events", { it.printStackTrace() }))

        issueCountDisposable = newNorlatorIssueCountUseCase.unscheduledStream().subscribe(issueCountEvent::postValue, LoggingErrorConsumer("Could not process new Issue count", { it.printStackTrace() }))

        observeNorlatorPositionUseCase.start()
                .subscribe(PostPositionFunction(norlatorPositionEvent), LoggingErrorConsumer("Error processing norlator position", { it.printStackTrace() }))
                .attachTo(compositeDisposable)

        // Each new position first copies the value currently held into lastPositionInfo, so after
        // positions A then B the saved "last" position is A while positionInfoState moves to B.
        positionDisposable = navigationController.currentPositionObservable
                .subscribe({ positionInfo ->
                    setLastPositionInfo(positionInfoState.getValue())
                    positionInfoState.postValue(positionInfo)
                }, LoggingErrorConsumer("Error during norlator navigation", { it.printStackTrace() })
                )
    }

    // Passes the article count, the current article position and the saved positions from
    // positionInfoState to navigationController.restoreState.
    private fun navigateToSavedPosition() {
        with(positionInfoState.getValue()!!) {
            navigationController.restoreState(issueArticleCount, currentPosition.articlePosition, savedPositions)
        }
    }

    // A MANIFEST first restores the saved position and then posts ArticleIssueManifest. FILE and
    // ARTICLE_MANIFEST post their status before the availability check, and any other type is
    // ignored.
    private fun handleFetchSession(it: ElixirFile) {
        when (it.type) {
            FileType.MANIFEST -> {
                navigateToSavedPosition()
                setFetchStatus(FetchSessionStatus.ArticleIssueManifest(it))
            }
            FileType.FILE -> {
                setFetchStatus(FetchSessionStatus.IssueFile(it))
                checkIfArticleAvailable(it)
            }
            FileType.ARTICLE_MANIFEST -> {
                setFetchStatus(FetchSessionStatus.IssueManifest(it))
                checkIfArticleAvailable(it)
            }
            else -> {
            }
        }
    }

    // Looks up the article id for the position asynchronously and then navigates with the page
    // position. A failed lookup is only logged, and no navigation happens.
    private fun requestNavigationToArticle(articlePosition: Int, pagePosition: Int) {
        articleIdForArticlePositionUseCase
                .start(articlePosition)
                .subscribe({ articleId -> navigationController.navigate(ArticleEvent.ArticlePosition(articleId, pagePosition)) }, LoggingErrorConsumer("Could not get articleId for $articlePosition"))
                .attachTo(compositeDisposable)
    }

    // The returned Disposable is not kept, which is what the CheckResult suppression covers.
    // Success and failure are only logged.
    @SuppressLint("CheckResult")
    private fun saveIssueDescriptor(descriptor: IssueDescriptor) {
        saveIssueDescriptorUseCase.start(descriptor).subscribe(
                { logInfo(this, "Issue descriptor saved $descriptor") },
                { throwable -> logErrorWithThrowable(this, "error saving descrpitor", throwable) }
        )
    }

    // audioPlayingCopy uses setValue, so this method has to run on the main thread, while the
    // event is posted. For example, Started sets the copy to true and Done or Error sets it back
    // to false.
    internal fun setFetchStatus(fetchStatus: FetchSessionStatus) {
        audioPlayingCopy.setValue(fetchStatus == FetchSessionStatus.Started)
        fetchStatusEvent.postValue(fetchStatus)
    }

    // Only a granted check for a name not yet in refreshedArticleIds records the name, asks the
    // navigation controller to republish the position and posts ArticleComplete. A repeated report
    // for the same name, or a denied one, does nothing.
    private fun checkIfArticleAvailable(file: ElixirFile) {
        checkIsArticleAvailableUseCase.start(file)
                .subscribe({ canAccess ->
                    if (canAccess && !refreshedArticleIds.contains(file.name)) {
                        Logger.warn("Article ${file.name} is available on index. Refreshing article fragment.")
                        refreshedArticleIds.add(file.name)
                        navigationController.publishPosition()

                        setFetchStatus(FetchSessionStatus.ArticleComplete(file))
                    }
                }, LoggingErrorConsumer("Could not check article availability for $file", { it.printStackTrace() }))
                .attachTo(compositeDisposable)
    }


    // Disposes the three standalone subscriptions and clears the composite one.
    override fun onCleared() {
        super.onCleared()
        positionDisposable.dispose()
        audioDisposable.dispose()
        issueCountDisposable.dispose()
        compositeDisposable.clear()
    }

    // Marks the descriptor as shown, stamps lastOpened with the current instant converted to a
    // Date through threetenbp, and persists it.
    fun openIssue(issueDescriptor: IssueDescriptor) {
        issueDescriptor.setShown()
        issueDescriptor.lastOpened = org.threeten.bp.DateTimeUtils.toDate(org.threeten.bp.Instant.now())
        saveIssueDescriptor(issueDescriptor)
    }

    // Writes the issue state, then lastPositionInfo, then that position's article index under
    // LAST_ARTICLE_INDEX, which falls back to 0 when there is no previous position.
    fun saveState(outState: Bundle) {
        saveNorlatorIssueStateUseCase(outState)
        saveNorlatorPositionStateUseCase(outState, lastPositionInfo)
        outState.putInt("LAST_ARTICLE_INDEX", lastPositionInfo?.currentPosition?.articlePosition ?: 0)
    }

    fun navigateToNorlatorPosition(norlatorPosition: NorlatorPosition) {
        requestNavigationToArticle(norlatorPosition.articlePosition, norlatorPosition.pagePosition)
    }

    // A null Bundle does nothing. The position is read and navigated to only when restoring the
    // issue state reports success.
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.apply {
            val restored = restoreNorlatorIssueStateUseCase(this)
            if (restored) {
                positionInfoState.setValue(readNorlatorPositionStateUseCase(savedInstanceState))
                navigateToSavedPosition()
            }
        }
    }

    // Java callers see this setter as updateLastPositionInfo.
    @JvmName("updateLastPositionInfo")
    fun setLastPositionInfo(positionInfo: PositionInfo?) {
        lastPositionInfo = positionInfo
    }

    // Disposes any previous fetch subscription before starting a new one.
    fun fetchIssue(issueDescriptor: IssueDescriptor) {
        fetchDisposable.dispose()
        try {
            // Decorates the session so that subscribing posts Started and clears
            // refreshedArticleIds, each file goes through handleFetchSession, and completion or
            // error posts Done.
            val session: FetchSession = createNorlatorIssueFetchSessionUseCase.createSession()
                    .doOnNext { file -> handleFetchSession(file) }
                    .doOnSubscribe { setFetchStatus(FetchSessionStatus.Started) }
                    .doOnSubscribe { refreshedArticleIds.clear() }
                    .doOnTerminate { setFetchStatus(FetchSessionStatus.Done) }

            // The subscription is made before the downloader receives the same decorated session,
            // and its callbacks only log each file or the error.
            fetchDisposable = session.subscribe({ file -> logDebug(this, "Success fetching: $file") }, { t -> logErrorWithThrowable(this, "Error fetching", t) })

            downloadNorlatorIssueUseCase.fetch(issueDescriptor, session)
        } catch (e: RuntimeException) {
            setFetchStatus(FetchSessionStatus.Error(e))
        }
    }
}
