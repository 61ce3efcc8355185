/*
 * Shows issue descriptors in a drawer list, reloading them from NorlatorIssueSync on each start
 * and on pull-to-refresh. Descriptors are appended to the adapter one by one as they are emitted,
 * and the count of new issues is posted on the event bus when the stream completes. Opening an
 * issue marks it shown and saves it. The load and the error dialog are held as disposables, so a
 * reload or view destruction cancels the earlier load and dismisses the dialog.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.issuedrawer

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import dialogs.AlertDialogBuilder
import app.events.EventBusWrapper
import app.issue.IssueOpenHandler
import app.issue.createIssueAdapter
import app.torvania.support.Logger
import app.streams.NorlatorIssueSync
import app.streams.SaveIssueDescriptor

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.business.PreviewLoader
import norlator.mobile.wub.de.apothekeelixier.modules.homescreen.domain.DeviceType
import norlator.mobile.wub.de.apothekeelixier.ui.base.BaseFragment
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter

import io.reactivex.disposables.Disposables

import javax.inject.Inject

import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.IssueDescriptor

class IssueDrawerFragment : BaseFragment(R.layout.fragment_issue_list_drawer) {

    @Inject
    lateinit var eventManager: EventBusWrapper

    @Inject
    lateinit var saveIssueDescriptorUseCase: SaveIssueDescriptor

    @Inject
    lateinit var norlatorImageLoader: PreviewLoader

    /**
     * Lazy because it needs the activity; onViewCreated then gives it a fresh item list.
     */
    private val adapter: TypedViewHolderAdapter<IssueDescriptor> by lazy {
        val activity = requireActivity()
        createIssueAdapter(
            norlatorImageLoader = norlatorImageLoader,
            clickListener = IssueOpenHandler(activity) { dataItem ->
                // Mark the opened issue as shown and persist it
                dataItem.setShown()
                saveIssueDescriptorUseCase.start(dataItem).subscribe()
            })
    }

    @Inject
    lateinit var getIssueDescriptorsUseCase: NorlatorIssueSync

    private var descriptorSubscription = Disposables.empty()

    private var dialogSubscription = Disposables.empty()

    /**
     * Sets the force-network option on the injected use case instance itself before starting it.
     */
    private fun loadDescriptors(flgForceNetwork: Boolean) =
        getIssueDescriptorsUseCase.also {
            if (flgForceNetwork) it.withForceNetwork()
        }.start()

    private fun loadIssues(flgForceNetwork: Boolean) {
        swipe_refresh_layout.isRefreshing = true

        // Clearing first means a reload shows only freshly emitted items instead of appending to
        // the old ones.
        adapter.items.clear()
        adapter.notifyDataSetChanged()

        var newIssueCount = 0
        // Disposing the previous load keeps its late emissions out of the list that was just
        // cleared.
        descriptorSubscription.dispose()
        descriptorSubscription = loadDescriptors(flgForceNetwork)
            .subscribe({
                adapter.items.add(it)
                adapter.notifyItemInserted(adapter.items.size - 1)
                // Tallied per load; e.g. three new issues among ten emitted posts 3 on completion,
                // and nothing is posted if the stream fails.
                if (it.isNewIssue()) {
                    newIssueCount++
                }
            }, {
                swipe_refresh_layout.isRefreshing = false
                // The retry button repeats the load with the same flag.
                showErrorDialog(it, flgForceNetwork)
            }) {
                swipe_refresh_layout.isRefreshing = false

                adapter.notifyDataSetChanged()

                eventManager.postNewIssueCount(newIssueCount)
            }
    }

    private fun showErrorDialog(it: Throwable, flgForceNetwork: Boolean) {
        Logger.verboseWithThrowable("", it)
        val activity = requireActivity()
        val dialog = AlertDialogBuilder.create(activity)
            .setMessage(R.string.issues_drawer_error_loading_issues)
            .setNegativeButton(R.string.cancel_label) { _, _ ->
                requireActivity().finish()
            }
            .setPositiveButton(R.string.alert_dialog_retry) { _, _ ->
                loadIssues(flgForceNetwork)
            }
            .create()
        dialog.show()
        // Disposing the old handle dismisses any earlier error dialog, so only the latest one
        // stays tracked.
        dialogSubscription.dispose()
        dialogSubscription = Disposables.fromAction { dialog.dismiss() }
    }

    lateinit var recycler_view: RecyclerView

    lateinit var swipe_refresh_layout: SwipeRefreshLayout

    @Inject
    lateinit var deviceType: DeviceType

    override fun onStart() {
        super.onStart()
        // Runs after onViewCreated, so the views and item list are set; unlike pull-to-refresh, a
        // start does not force the network.
        loadIssues(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.items = mutableListOf()
        recycler_view = view.findViewById(R.id.recycler_view)
        swipe_refresh_layout = view.findViewById(R.id.swipe_refresh_layout)

        recycler_view.adapter = adapter
        recycler_view.layoutManager =
            LinearLayoutManager(getActivity())

        swipe_refresh_layout.setOnRefreshListener { loadIssues(true) }
    }

    override fun onDestroyView() {
        // Cancels a running load and dismisses an open error dialog so neither touches the
        // destroyed views.
        descriptorSubscription.dispose()
        dialogSubscription.dispose()
        super.onDestroyView()
    }
}
