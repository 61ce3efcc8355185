/*
 * Supports a knowledge search screen. It loads the section list and the language-menu flag from
 * two streams into single-event live data, publishes chosen languages on a language bus, and turns
 * text changes into search events on an event bus. Each subscription lives in its own field and is
 * disposed before it is replaced, so repeated calls keep at most one active subscription per
 * source. loadMenu runs only through reload.
 */
package app.knowledge

import androidx.lifecycle.ViewModel
import app.content.streams.LanguageSelectionEnabledStream
import app.content.streams.PharmacySectionsStream
import de.wortundbildverlag.mobil.torvania.R
import norlator.mobile.wub.de.apothekeelixier.dagger.EventBus
import norlator.mobile.wub.de.apothekeelixier.dagger.LanguageBus
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.ui.commons.SingleEventLiveData
import events.SearchEvent
import app.ui.helpers.LoggingErrorConsumer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.FlowableProcessor
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

class KnowledgeSearchViewModel @Inject constructor(
	private val loadKnowledgeOptionsUseCase: PharmacySectionsStream,
	private val loadIsLanguageMenuEnabledUseCase: LanguageSelectionEnabledStream,
	@LanguageBus private val languageBus: FlowableProcessor<ArticleLanguageCodes>,
	@EventBus private val textSearchEventBus: FlowableProcessor<SearchEvent>) : ViewModel()
{
	/**
	 * Starts as R.id.action_de and changes only through selectLanguage.
	 */
	var selectedItemId = R.id.action_de
		private set

	private val knowledgeOptionsState = SingleEventLiveData<List<KnowledgeSection>>()

	val knowledgeOptions: SingleEventLiveData<List<KnowledgeSection>>
		get() = knowledgeOptionsState

	private val languageMenuEnabledState = SingleEventLiveData<Boolean>()

	val languageMenuEnabled: SingleEventLiveData<Boolean>
		get() = languageMenuEnabledState

	/**
	 * Reads false until the menu stream has emitted a value.
	 */
	val isLanguageMenuEnabled: Boolean get() = languageMenuEnabledState.value ?: false

	/**
	 * Builds a new composite from the fields' current values on each call, so onCleared disposes
	 * whatever subscriptions exist at that moment.
	 */
	private fun disposables() = CompositeDisposable(loadMenuDisposable, textChangeDisposable, loadOptionsDisposable)

	/**
	 * Placeholder values, so the dispose call before each first subscription has something to act
	 * on.
	 */
	private var loadOptionsDisposable: Disposable = Disposables.disposed()
	private var loadMenuDisposable: Disposable = Disposables.disposed()
	private var textChangeDisposable: Disposable = Disposables.empty()

	override fun onCleared()
	{
		disposables().dispose()

		super.onCleared()
	}

	fun loadOptions()
	{
		loadOptionsDisposable.dispose()
		// Each emitted list replaces the live data value. Errors go to LoggingErrorConsumer with a
		// message and a stack-trace callback.
		loadOptionsDisposable = loadKnowledgeOptionsUseCase.start().subscribe(
			{ knowledgeOptionsState.value = it },
			LoggingErrorConsumer("Could not load knowledge options"){ it.printStackTrace() })
	}

	fun selectLanguage(language: ArticleLanguageCodes, itemId: Int)
	{
		// The language is published before selectedItemId is updated.
		languageBus.onNext(language)
		selectedItemId = itemId
	}

	fun onTextChanges(textChange: Observable<CharSequence>)
	{
		textChangeDisposable.dispose()
		// Only the newest text observable feeds the bus, and each emitted text becomes one
		// SearchEvent.
		textChangeDisposable = textChange.subscribe(
			{ textSearchEventBus.onNext(SearchEvent(it)) },
			LoggingErrorConsumer("Could not listen to text changes"))
	}

	private fun loadMenu()
	{
		loadMenuDisposable.dispose()
		loadMenuDisposable = loadIsLanguageMenuEnabledUseCase.start().subscribe(
			{ languageMenuEnabledState.value = it },
			LoggingErrorConsumer("Could not load menu info") { it.printStackTrace() })
	}

	fun reload()
	{
		// Sections load first, then the menu flag; each call restarts both subscriptions.
		loadOptions()
		loadMenu()
	}
}
