/*
 * Hosts a debug screen that lists issue descriptors, reloads them from cache or network, clears
 * the issue cache, opens an issue from a typed URL, and imports a picked archive into app storage
 * before opening it. Issue loading goes through loadIssues, which streams descriptors into the
 * adapter and refreshes the list once on completion; loadDisposable holds whichever load or
 * cache-clear is running, so starting a new one cancels the last. Archive import runs from
 * onActivityResult through handleUri, with copyDisposable tracking the copy and importDisposable
 * owning the progress dialog.
 */
package app.kiosk.debug

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import de.wortundbildverlag.mobil.torvania.R
import dialogs.styledAlertDialog as styledAlertDialogBuilder
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptorDebug
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.main.MainActivity
import norlator.mobile.wub.de.apothekeelixier.ui.navigationdrawer.AppNavigation
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import app.data.UriToFileCopier
import app.ui.helpers.LoggingErrorConsumer
import app.ui.helpers.logErrorWithOptionalMsg
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.issue.createIssueAdapter
import app.issue.IssueOpenHandler
import app.streams.NorlatorIssueSync as GetIssueDescriptorsUseCase
import app.streams.IssueDescriptorSyncCompletable
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.LoadingLayout
import storageaccess.ElixierSafAccess
import app.ui.ext.showFragmentToast
import java.io.File
import javax.inject.Inject

class DebugKioskFragment : BaseFragment(R.layout.fragment_debug_kiosk) {

    @Inject
    lateinit var copyElixerIssueToInternalMemoryUseCase: UriToFileCopier

    @Inject
    lateinit var deleteIssueCacheUseCase: IssueDescriptorSyncCompletable

    @Inject
    lateinit var norlatorImageLoader: PreviewLoader

    @Inject
    lateinit var norlatorSAFAccess: ElixierSafAccess

    @Inject
    lateinit var getIssueDescriptorsUseCase: GetIssueDescriptorsUseCase

    /**
     * Starts already disposed, so the first dispose() in handleUri is a no-op.
     */
    private var copyDisposable: Disposable = Disposables.disposed()
    private var loadDisposable: Disposable = Disposables.empty()
    private var importDisposable: Disposable = Disposables.empty()

    /**
     * Lazy, so the adapter and its open handler are built on first use; requireActivity() throws
     * if that happens before the fragment is attached.
     */
    private val issueAdapter: TypedViewHolderAdapter<IssueDescriptor> by lazy {
        val issueOpenHandler = IssueOpenHandler(requireActivity())
        createIssueAdapter(norlatorImageLoader, issueOpenHandler)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start and loads without forcing the network.
        loadIssues(false)
    }

    override fun onDestroyView() {
        loadDisposable.dispose()
        copyDisposable.dispose()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the adapter a mutable list, which loadIssues clears and addIssueSafely appends to.
        issueAdapter.items = ArrayList()
        issueRecycler.adapter = issueAdapter
        issueRecycler.layoutManager = LinearLayoutManager(getActivity())
        loadTarBtn.setOnClickListener {
            deleteCacheAndReload()
        }
        loadKioskBtn.setOnClickListener {
            MainActivity.open(requireContext(), getString(AppNavigation.MAGAZINES.intentNavigationUri))
        }
        loadUrlBtn.setOnClickListener {
            openIssueDescriptor(IssueDescriptorDebug.url(urlInput.text.toString()))
        }
        loadIssuesBtn.setOnClickListener {
            loadIssues(true)
        }
        copyTarBtn.setOnClickListener {
            norlatorSAFAccess.openFilePicker()
        }
    }

    private fun openIssueDescriptor(descriptor: IssueDescriptor) {
        IssueOpenHandler(requireActivity()).handleIssueSelected(descriptor)
    }

    private fun showImportDialog() {
        val dialog = createImportProgressDialog().create()
        dialog.show()
        // Disposing this wrapper runs dismiss once, which is how onCopyCancelled closes the
        // dialog.
        importDisposable = Disposables.fromAction(dialog::dismiss)
    }

    private fun createImportProgressDialog(): AlertDialog.Builder {
        // Not cancelable, so the dialog stays up until importDisposable is disposed.
        return requireActivity()
            .styledAlertDialogBuilder()
            .setCancelable(false)
            .setTitle("Importing to app cache")
            .setView(createProgressBar())
            .setMessage("Do not go anywhere!")
    }

    private fun createProgressBar() = ProgressBar(requireContext()).apply { isIndeterminate = true }

    private fun deleteCacheAndReload() {
        displayLoading(true)
        // Cancels any running load or cache clear, since loadDisposable holds both kinds of work.
        loadDisposable.dispose()
        // Only after the cache clear completes are the list emptied and a network load started; on
        // error the spinner is hidden and the list is left as it was.
        loadDisposable = deleteIssueCacheUseCase.start().subscribe(
                { clearAdapterAndReload() },
                ::handleDeleteError
        )
    }

    private fun clearAdapterAndReload() {
        adapterOf().items.clear()
        adapterOf().notifyDataSetChanged()
        // Reassigns loadDisposable from inside the completion of the cache clear it held.
        loadIssues(true)
    }

    private fun handleDeleteError(e: Throwable) {
        logErrorWithOptionalMsg(throwable = e)
        displayLoading(false)
    }

    private fun loadIssues(withNetwork: Boolean) {
        // Items are cleared here but the adapter is not notified until onLoadComplete, so the old
        // rows stay on screen while new ones accumulate.
        adapterOf().items.clear()
        displayLoading(true)
        loadDisposable.dispose()
        loadDisposable = fetchIssues(withNetwork).subscribe(
                { addIssueSafely(it) },
                ::handleLoadError,
                ::onLoadComplete
        )
    }

    private fun handleLoadError(e: Throwable) {
        logErrorWithOptionalMsg(throwable = e)
        displayLoading(false)
    }

    private fun onLoadComplete() {
        adapterOf().notifyDataSetChanged()
        displayLoading(false)
    }

    private fun displayLoading(show: Boolean) {
        loadingLayout.setLoadingVisible(show)
    }

    private fun adapterOf() = issueAdapter

    private fun addIssueSafely(issue: IssueDescriptor) = adapterOf().items.add(issue)

    private fun openDescriptorOf(issue: IssueDescriptor) = openIssueDescriptor(issue)

    private fun startImport() {
        showImportDialog()
    }

    private fun fetchIssues(withNetwork: Boolean): Flowable<IssueDescriptor> {
        // withForceNetwork is called on the injected use case itself, and only when withNetwork is
        // true; its return value is not used, and start() gives the stream.
        val descriptors = getIssueDescriptorsUseCase
        if (withNetwork) {
            descriptors.withForceNetwork()
        }
        return descriptors.start()
    }

    private fun handleUri(requestCode: Int, contentUri: Uri) {
        when (requestCode) {
            // Only request code 159 is handled; any other code does nothing.
            159 -> {
                copyDisposable.dispose()
                // The copy target is named from the URI hash, e.g. a hash of 12345 gives
                // "12345.tar" in filesDir, so picking the same URI again reuses that file name.
                val copyCompletable = copyElixerIssueToInternalMemoryUseCase.start(tempFileFor(contentUri), contentUri)
                // The dialog opens on subscribe, and doFinally closes it after success, error or
                // disposal.
                copyDisposable = copyCompletable.doOnSubscribe { startImport() }
                        .doFinally(::onCopyCancelled)
                        .subscribe(
                                { openDescriptorOf(IssueDescriptorDebug.tgz(it)) },
                                LoggingErrorConsumer("Could not copy to internal memory") {
                                    // The stack trace and a toast are produced here, after
                                    // LoggingErrorConsumer receives the error.
                                    it.printStackTrace()
                                    showFragmentToast(this, "Could not copy to internal memory")
                                }
                        )
            }
        }
    }

    private fun onCopyCancelled() {
        importDisposable.dispose()
    }

    private fun tempFileFor(contentUri: Uri): File {
        // filesDir comes from the activity, so this throws if the fragment is detached.
        return File(requireActivity().filesDir.absolutePath, "${contentUri.hashCode()}.tar")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked, and a missing Intent or URI becomes Uri.EMPTY, which is
        // still passed to handleUri.
        handleUri(requestCode, data?.data ?: Uri.EMPTY)
    }

    companion object
}

/**
 * Each of these properties looks the view up again on every access and throws through
 * requireView() when no view exists, e.g. before onViewCreated or after onDestroyView.
 */
private val DebugKioskFragment.issueRecycler get() = requireView().findViewById<RecyclerView>(R.id.issueRecycler)
private val DebugKioskFragment.loadTarBtn get() = requireView().findViewById<AppCompatButton>(R.id.loadTarBtn)
private val DebugKioskFragment.loadKioskBtn get() = requireView().findViewById<AppCompatButton>(R.id.loadKioskBtn)
private val DebugKioskFragment.loadUrlBtn get() = requireView().findViewById<AppCompatButton>(R.id.loadUrlBtn)
private val DebugKioskFragment.loadIssuesBtn get() = requireView().findViewById<AppCompatButton>(R.id.loadIssuesBtn)
private val DebugKioskFragment.copyTarBtn get() = requireView().findViewById<AppCompatButton>(R.id.copyTarBtn)
private val DebugKioskFragment.urlInput get() = requireView().findViewById<EditText>(R.id.urlInput)
private val DebugKioskFragment.loadingLayout get() = requireView().findViewById<LoadingLayout>(R.id.loadingLayout)
