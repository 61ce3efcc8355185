/*
 * Runs a voice search dialog by binding the LiveData streams of a VoiceInputViewModel to its
 * views. The state stream picks what is shown: a progress bar while recognizing, the sound
 * visualiser while idle or listening, and the result list with its subtitle once results arrive.
 * Tapping the record image toggles recording, and an error shows a toast and closes the dialog.
 * Tapping a result passes its text to the first Callback found on the parent fragment, target
 * fragment or activity, then dismisses.
 */
package norlator.mobile.wub.de.apothekeelixier.ui.drugs.search

import app.recyclerview.adapter.TypedViewHolder
import app.recyclerview.adapter.ViewHolderFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.balysv.materialmenu.MaterialMenuDrawable
import de.wortundbildverlag.mobil.torvania.R
import app.drugsearch.VoiceInputViewModel
import app.drugsearch.VoiceInputViewModel.RecordingState
import norlator.mobile.wub.de.apothekeelixier.ui.base.TabletDialogFragment
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleOrGoneWithConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.commons.setVisibleWithConstraints
import norlator.mobile.wub.de.apothekeelixier.ui.recyclerview.TypedViewHolderAdapter
import norlator.mobile.wub.de.apothekeelixier.ui.widgets.SoundVisualisingView
import de.wortundbildverlag.mobil.torvania.R.id as ViewIds
import javax.inject.Inject

class VoiceInputDialog : TabletDialogFragment(R.layout.dialog_voice_input_new) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built once on first use, with one factory that renders every String item through
     * li_voice_search.
     */
    private val adapterLazy: TypedViewHolderAdapter<String> by lazy {
        TypedViewHolderAdapter.Builder<String>()
            .add(ResultAdapter(R.layout.li_voice_search, String::class.java, this))
            .build()
    }

    private lateinit var viewModel: VoiceInputViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives view recreation;
        // viewModelFactory must already be injected here or the lateinit access throws.
        val vm = ViewModelProvider(this,viewModelFactory)[VoiceInputViewModel::class.java]
        // Each state sets all five views at once, so no earlier state leaks through; for example
        // RESULTS hides the progress bar, uses the results title and shows the list and subtitle.
        vm.state.observe(viewLifecycleOwner){ state->
            requireView().findViewById<ProgressBar>(ViewIds.loading_progress).setVisibleOrGoneWithConstraints(state==RecordingState.RECOGNIZING)
            requireView().findViewById<SoundVisualisingView>(ViewIds.visualiser).setVisibleWithConstraints(state==RecordingState.IDLE||state==RecordingState.LISTENING)
            requireView().findViewById<TextView>(ViewIds.text_results_title).text=getString(if(state==RecordingState.RESULTS)R.string.voice_input_title_results else R.string.voice_input_title_listening)
            requireView().findViewById<RecyclerView>(ViewIds.recycler_view).setVisibleWithConstraints(state==RecordingState.RESULTS)
            requireView().findViewById<TextView>(ViewIds.text_results_subtitle).setVisibleWithConstraints(state==RecordingState.RESULTS)
        }
        // Any error ends the session: the user sees a long toast and the dialog closes.
        vm.errorEvent.observe(viewLifecycleOwner){
            Toast.makeText(requireContext(), R.string.voice_input_failed, Toast.LENGTH_LONG).show()
            dismiss()
        }
        vm.isRecording.observe(viewLifecycleOwner){
            // A null value falls into the else branch, so it stops the animation like false does.
            if(it==true) {
                requireView().findViewById<SoundVisualisingView>(ViewIds.visualiser)?.startAnimation()
            } else {
                requireView().findViewById<SoundVisualisingView>(ViewIds.visualiser).stopAnimation()
            }
        }
        // Amplitude samples feed the visualiser; null samples are skipped.
        vm.sampleLevel.observe(viewLifecycleOwner){
            if(it!=null) {
                requireView().findViewById<SoundVisualisingView>(ViewIds.visualiser).setAmp(it)
            }
        }
        vm.resultKeys.observe(viewLifecycleOwner){ results->
            if(results!=null){
                // An empty result list gets the no_results text added as a placeholder row, so the
                // list is never blank.
                if(results.isEmpty()){
                    results.add(getString(R.string.no_results))
                }
                // The adapter gets its own copy, so later changes to the observed list don't reach
                // it.
                adapter.setItems(ArrayList<String>(results))
            }
        }
        // Stored before the record click listener is set, which is the first place that reads the
        // field.
        viewModel=vm
        requireView().findViewById<ImageView>(ViewIds.image_record).setOnClickListener {
            viewModel.toggleRecording()
        }
        requireView().findViewById<RecyclerView>(ViewIds.recycler_view).adapter=adapter
        requireView().findViewById<Toolbar>(ViewIds.toolbar).let {
            it.setNavigationOnClickListener {
                dismiss()
            }
            // The navigation icon is drawn as an X in the widget_primary colour, and tapping it
            // dismisses the dialog.
            val drawerArrowDrawable = MaterialMenuDrawable(context, ContextCompat.getColor(requireContext(), R.color.widget_primary), MaterialMenuDrawable.Stroke.THIN)
            drawerArrowDrawable.setIconState(MaterialMenuDrawable.IconState.X)
            it.navigationIcon = drawerArrowDrawable
        }
    }

    private val adapter: TypedViewHolderAdapter<String> get()=adapterLazy

    /**
     * Looks first at the parent fragment, then the target fragment, then the activity, and returns
     * null if none implements Callback.
     */
    private fun findCallback(): Callback? {
        var callback = parentFragment as? Callback
        if (callback == null) {
            callback = targetFragment as? Callback
            if (callback == null) {
                callback = activity as? Callback
            }
        }
        return callback
    }

    interface Callback {
        fun onVoiceResult(text: String)
    }

    private class ResultAdapter(private val layoutRes: Int, viewHolderType: Class<String>, private val dialog: VoiceInputDialog) : ViewHolderFactory<String>(viewHolderType) {

        override fun createViewHolder(parent: ViewGroup): TypedViewHolder<String> {
            return ResultViewHolder(layoutRes,parent, dialog)
        }
    }

    private class ResultViewHolder(layout: Int, parent: ViewGroup, private val dialog: VoiceInputDialog): TypedViewHolder<String>(layout, parent){
        override fun bind(dataItem: String) {
            itemView.findViewById<TextView>(ViewIds.text_voice_result).text=dataItem
            itemView.setOnClickListener {
                // The placeholder row is recognised by its text and ignored; a real result with
                // that exact text would be ignored too.
                if(dataItem==dialog.getString(R.string.no_results)) return@setOnClickListener
                dialog.findCallback()?.onVoiceResult(dataItem)
                // Dismisses after the callback, even when no Callback was found.
                dialog.dismiss()
            }
        }
    }
}
