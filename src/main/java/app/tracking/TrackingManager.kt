/*
 * Sends screen and action events to Firebase Analytics, each described by a Bundle that mixes
 * shared context with per-call fields. Every public log method calls buildBundle, which adds
 * launch averages read from TrackingPreferences, the optional DalreZo details set through
 * setDalreZo, and the level and screen names; logBundle then sends the bundle. An event is sent
 * only while the analytics field is non-null, and only initTracker sets that field, reached from
 * initialize or a subscribed setTrackingEnabled. Until then, or while tracking is off, the log
 * methods still build and return their bundles but send nothing.
 */
package app.tracking

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import app.torvania.support.Logger
import app.context.TrackingPreferences
import app.navigation.HomeMenuItem
import app.navigation.LevelStage
import app.ui.helpers.ioToMainSingle

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.Article
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes
import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleTypes
import norlator.mobile.wub.de.apothekeelixier.modules.pharmacy.domain.DalreZo
import norlator.mobile.wub.de.apothekeelixier.modules.tracking.model.PeriodType

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

/**
 * Holds the analytics handle, the DalreZo details and the status subscription as mutable fields,
 * so every caller of this instance shares the same tracking state.
 */
@ApplicationScope
class TrackingManager @Inject constructor(
    private val trackingRepo: TrackingPreferences,
    private val getTrackingStatusUseCase: TrackingStateUseCase,
    private val isTrackingAllowedUseCase: TrackingAllowedUseCase
) {
    /**
     * Written only by setDalreZo and read by buildBundle and trackPharmacyStart; while it is null,
     * bundles carry no Apotheken_ID or Apotheken_Kennung keys and trackPharmacyStart sends
     * nothing.
     */
    private var dalreZo: DalreZo? = null
    /**
     * Null means tracking is off; because logBundle uses a safe call on this field, events built
     * while it is null are silently dropped rather than queued.
     */
    private var analytics: FirebaseAnalytics? = null

    /**
     * Starts as an already disposed handle so that initialize can call dispose on it the first
     * time without a null check; afterwards it holds the subscription to the latest status query.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Switches tracking on or off in one place and stores the same flag in TrackingPreferences, so
     * the stored value follows the live analytics state each time this runs.
     */
    private fun initTracker(isEnabled: Boolean) {
        Logger.warn("doInitTracker isEnabled= $isEnabled")
        // When disabled, the reference is dropped so later logBundle calls find null and send
        // nothing; when enabled, the default Firebase Analytics instance is taken.
        analytics = if (isEnabled)
            Firebase.analytics
        else null
        trackingRepo.setTrackingEnabled(isEnabled)
    }

    private fun logBundle(data: Bundle) {
        // The event name is the level name that buildBundle stores, so all events of one
        // LevelStage share one event name and differ only by screen_name, item_category and the
        // other parameters; a bundle without level_name is not sent.
        val id = data.getString("level_name") ?: return
        analytics?.logEvent(id, data)
    }

    /** Average number of app launches per period since the first launch. */
    private fun getPeriodLaunches(perPeriod: PeriodType): Long {
        // Both values are read again on every call, and buildBundle calls this three times per
        // event, so the averages always reflect the stored count at the moment of the event.
        val firstDate = trackingRepo.getFirstLaunchDate()
        val launchCount = trackingRepo.getLaunchCount()
        return when (perPeriod) {
            // Integer division that rounds down; the +1 counts the current, unfinished period so a
            // first launch today gives a divisor of 1 instead of 0. Example: 10 launches with the
            // first launch 3 days ago gives 10 / (3 + 1) = 2 per day, while 0 whole weeks have
            // passed, so the week value is 10 / 1 = 10.
            PeriodType.PER_DAY -> launchCount.toLong() / (ChronoUnit.DAYS.between(firstDate, LocalDate.now()) + 1L)
            PeriodType.PER_WEEK -> launchCount.toLong() / (ChronoUnit.WEEKS.between(firstDate, LocalDate.now()) + 1L)
            PeriodType.PER_MONTH -> launchCount.toLong() / (ChronoUnit.MONTHS.between(firstDate, LocalDate.now()) + 1L)
        }
    }

    /**
     * Builds the shared event parameters in a fixed order and appends extraData last with putAll,
     * so any key in extraData replaces the value set above for the same key; all values are stored
     * as strings, numbers included.
     */
    private fun buildBundle(screenName: String, level: LevelStage, chapter: String? = null, extraData: Bundle? = null): Bundle {
        return Bundle().apply {
            putString("day_launches", getPeriodLaunches(PeriodType.PER_DAY).toString())
            putString("week_launches", getPeriodLaunches(PeriodType.PER_WEEK).toString())
            putString("month_launches", getPeriodLaunches(PeriodType.PER_MONTH).toString())
            // Pharmacy keys are added only when setDalreZo has been given a non-null value before
            // this bundle is built.
            dalreZo?.let {
                putString("Apotheken_ID", it.customerNumber)
                putString("Apotheken_Kennung", it.name)
            }
            putString("level", level.id.toString())
            putString("level_name", level.levelName)
            putString("screen_name", screenName)
            // Without a chapter no item_category key is written at all, rather than an empty
            // value.
            if (chapter != null) putString("item_category", chapter)
            if (extraData != null) putAll(extraData)
        }
    }

    /**
     * Tracks an article view at LEVEL_START; if chapterTitle returns null for the article class,
     * the method returns before building anything, so such articles produce no event.
     */
    fun trackArticle(article: Article, articleClass: ArticleTypes, language: ArticleLanguageCodes) {
        val chapter = chapterTitle(articleClass) ?: return
        // The article title is used both as screen_name and as Artikel_Titel, and the language is
        // stored through its toString form.
        val data = buildBundle(
            screenName = article.title,
            level = LevelStage.LEVEL_START,
            chapter = chapter,
            extraData = Bundle().apply {
                putString("Artikel_Titel", article.title)
                putString("Artikel_ID", article.id)
                putString("Language", language.toString())
            }
        )

        logBundle(data)
    }

    /**
     * Like every log method below, this builds the bundle, hands it to logBundle and returns it,
     * whether or not tracking is on; callers get the same parameters that would have been sent.
     */
    fun logName(): Bundle {
        return buildBundle("Name", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }

    fun logPhone() : Bundle {
        return buildBundle("Telefon", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }

    fun logEmail() : Bundle {
        return buildBundle("E_Mail", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }

    fun logHealthInsuranceName() : Bundle {
        return buildBundle("Krankenkassennamen", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }
    fun logHealthInsuranceNumber() : Bundle {
        return buildBundle("Krankenkassennummer", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }

    fun logCopayment() : Bundle {
        return buildBundle("Zuzahlung", LevelStage.LEVEL_SERVICES, "Meine_Daten").also { logBundle(it) }
    }

    /**
     * Passes no chapter, so this event has no item_category, unlike the Reservierung sub-screens
     * that follow.
     */
    fun logReservation(): Bundle {
        return buildBundle("Reservierung", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logReservationName() : Bundle {
        return buildBundle("Name", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationPhone() : Bundle {
        return buildBundle("Telefon", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationEmail() : Bundle {
        return buildBundle("E_Mail", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationInsuranceName() : Bundle {
        return buildBundle("Krankenkassennamen", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationInsuranceNumber() : Bundle {
        return buildBundle("Krankenkassennummer", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationCopayment() : Bundle {
        return buildBundle("Zuzahlung", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationSuccess() : Bundle {
        return buildBundle("Reservierung_erfolgreich", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationDetails(): Bundle {
        return buildBundle("Reservierungsdetails", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logEditReservation(): Bundle {
        return buildBundle("Bearbeite_Reservierung", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logCompleteReservation(): Bundle {
        return buildBundle("Reservierung_abschliessen", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationNote(): Bundle {
        return buildBundle("Notiz", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    /**
     * PIN events are filed under LEVEL_USER_DATA, which gives them a different event name from the
     * service screens.
     */
    fun logPinSetup(): Bundle {
        return buildBundle("PIN_einrichten", LevelStage.LEVEL_USER_DATA).also { logBundle(it) }
    }

    fun logPinDisable(): Bundle {
        return buildBundle("PIN_deaktivieren", LevelStage.LEVEL_USER_DATA).also { logBundle(it) }
    }

    fun logFeedback() : Bundle {
        return buildBundle("Feedback", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logHealthMagazines() : Bundle {
        return buildBundle("Gesundheitsmagazine", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logOffers() : Bundle {
        return buildBundle("Angebote", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logReserveOffers() : Bundle {
        return buildBundle("Angebote_reservieren", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logNotdienste() : Bundle {
        return buildBundle("Notdienste", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logServices() : Bundle {
        return buildBundle("Serviceleistungen", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logMideDex() : Bundle {
        return buildBundle("Karte_und_Anfahrt", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logEmergencyCall() : Bundle {
        return buildBundle("Telefonanruf", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logPharmacyEmail() : Bundle {
        return buildBundle("E_Mail", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    /**
     * The chapter comes from the label of the HomeMenuItem passed in, so the same screen name is
     * recorded under whichever menu entry the user came from.
     */
    fun logNewMedication(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Neues_Medikament", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logAddText(trackingContext: HomeMenuItem): Bundle {
        return buildBundle("Text_hinzufuegen", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logScanSuccess(trackingContext: HomeMenuItem): Bundle {
        return buildBundle("Scan_erfolgreich", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logAdviceOverview(): Bundle {
        return buildBundle("Uebersicht", LevelStage.LEVEL_SERVICES,"Ratgeber").also { logBundle(it) }
    }

    /**
     * Builds a bundle with the same screen name, level and chapter as logAdviceOverview.
     */
    fun logAdviceList(): Bundle {
        return buildBundle("Uebersicht", LevelStage.LEVEL_SERVICES,"Ratgeber").also { logBundle(it) }
    }

    fun logImprint() : Bundle {
        return buildBundle("Impressum", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logMelreRel() : Bundle {
        return buildBundle("Neuauswahl_Torvania", LevelStage.LEVEL_USER_DATA).also { logBundle(it) }
    }

    fun logRating() : Bundle {
        return buildBundle("Bewertung", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logBackup() : Bundle {
        return buildBundle("Sichern_und_Wiederherstellen", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logImport() : Bundle {
        return buildBundle("Import", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logUsageData() : Bundle {
        return buildBundle("Nutzungsdaten", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }
    fun logSpeechInput(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Spracheingabe", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logPrivacy() : Bundle {
        return buildBundle("Datenschutz", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    fun logPackageInsert(): Bundle {
        return buildBundle("Beipackzettel", LevelStage.LEVEL_SERVICES, "Beipackzettel").also { logBundle(it) }
    }

    fun logHomepage() : Bundle {
        return buildBundle("Homepage", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logMedications() : Bundle {
        return buildBundle("Meine_Arzneimittel", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logMedicationReserve() : Bundle {
        return buildBundle("Medikament_reservieren", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logMedicationRemind() : Bundle {
        return buildBundle("Medikament_erinnern", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logMedicationDetails() : Bundle {
        return buildBundle("Medikament_Details", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logMedicationAdded() : Bundle {
        return buildBundle("Medikament_hinzugefuegt", LevelStage.LEVEL_SERVICES).also { logBundle(it) }
    }

    fun logMedicationSelected(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Medikament_ausgewaehlt", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logRenameInteractionCheck() : Bundle {
        return buildBundle("Umbenennen_Wechselwirkungs_Check", LevelStage.LEVEL_SERVICES, "Wechselwirkungs_Check").also { logBundle(it) }
    }

    fun logEditInteractionCheck() : Bundle {
        return buildBundle("Bearbeite_Wechselwirkungs_Check", LevelStage.LEVEL_SERVICES, "Wechselwirkungs_Check").also { logBundle(it) }
    }

    /**
     * All four rating answers share the screen name Bewertung_abgegeben; the chosen answer is
     * carried only in item_category.
     */
    fun logRatingNotNow() : Bundle {
        return buildBundle("Bewertung_abgegeben",
            LevelStage.LEVEL_PUBLISHER,
            "Nicht_jetzt"
        ).also { logBundle(it) }
    }

    fun logRatingNeverAsk() : Bundle {
        return buildBundle(
            "Bewertung_abgegeben",
            LevelStage.LEVEL_PUBLISHER,
            "Nicht_mehr_fragen"
        ).also { logBundle(it) }
    }

    fun logRatingDislike(): Bundle {
        return buildBundle(
            "Bewertung_abgegeben",
            LevelStage.LEVEL_PUBLISHER,
            "Gefällt_mir_nicht"
        ).also { logBundle(it) }
    }

    fun logRatingLike() : Bundle {
        return buildBundle(
            "Bewertung_abgegeben",
            LevelStage.LEVEL_PUBLISHER,
            "Gefällt_mir"
        ).also { logBundle(it) }
    }

    /**
     * Uebersicht is used as screen name under several chapters (Ratgeber, Laborwerte,
     * Heilpflanzen, Glossar), so item_category is the only parameter that tells these screens
     * apart.
     */
    fun logLabOverview() : Bundle {
        return buildBundle("Uebersicht", LevelStage.LEVEL_SERVICES,"Laborwerte").also { logBundle(it) }
    }
    fun logInteractionCheck(): Bundle {
        return buildBundle("Wechselwirkungs_Check", LevelStage.LEVEL_SERVICES,"Wechselwirkungs_Check").also { logBundle(it) }
    }

    fun logHerbalOverview() : Bundle {
        return buildBundle("Uebersicht", LevelStage.LEVEL_SERVICES,"Heilpflanzen").also { logBundle(it) }
    }

    fun logReservationDate() : Bundle {
        return buildBundle("Datum", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logReservationTime() : Bundle {
        return buildBundle("Uhrzeit", LevelStage.LEVEL_SERVICES, "Reservierung").also { logBundle(it) }
    }

    fun logMyData() : Bundle {
        return buildBundle("Meine_Daten", LevelStage.LEVEL_USER_DATA).also { logBundle(it) }
    }

    fun logHourlyDose() : Bundle {
        return buildBundle("Dosis_Stuendlich", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logScanner(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Scanner", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logAddPhoto(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Foto_hinzufuegen", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logMedicationsFound(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Medikamente_gefunden", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logInteractionCheckDetails(): Bundle {
        return buildBundle("Wechselwirkung_Details", LevelStage.LEVEL_SERVICES,"Wechselwirkungs_Check").also { logBundle(it) }
    }

    fun logShowInteractionCheck(): Bundle {
        return buildBundle("Anzeige_Wechselwirkungs_Check", LevelStage.LEVEL_SERVICES,"Wechselwirkungs_Check").also { logBundle(it) }
    }

    fun logNewInteractionCheck(): Bundle {
        return buildBundle("Neuer_Wechselwirkungs_Check", LevelStage.LEVEL_SERVICES,"Wechselwirkungs_Check").also { logBundle(it) }
    }

    fun logInteractionCheckResult(): Bundle {
        return buildBundle("Wechselwirkung_Resultat", LevelStage.LEVEL_SERVICES,"Wechselwirkungs_Check").also { logBundle(it) }
    }

    /**
     * As with the other HomeMenuItem variants, the search event is grouped by the menu entry's
     * label.
     */
    fun logSearchText(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Suche_Text", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logReminderSettings() : Bundle {
        return buildBundle("Erinnerung_Einstellung", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logSelectFromList(trackingContext: HomeMenuItem) : Bundle {
        return buildBundle("Von_Liste_auswaehlen", LevelStage.LEVEL_SERVICES, trackingContext.label).also { logBundle(it) }
    }

    fun logStartDate() : Bundle {
        return buildBundle("Start_Datum", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logDoseTime() : Bundle {
        return buildBundle("Dosis_Zeitpunkt", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logSaveReminder() : Bundle {
        return buildBundle("Erinnerung_speichern", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logRefillReminders() : Bundle {
        return buildBundle("Nachkauf", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logEndReminders() : Bundle {
        return buildBundle("Ende", LevelStage.LEVEL_SERVICES, "Erinnerungen").also { logBundle(it) }
    }

    fun logSettings() : Bundle {
        return buildBundle("Einstellungen", LevelStage.LEVEL_PHARMACY_SERVICES).also { logBundle(it) }
    }

    fun logOverview() : Bundle {
        return buildBundle("Uebersicht", LevelStage.LEVEL_SERVICES,"Glossar").also { logBundle(it) }
    }

    fun logReminders() : Bundle {
        return buildBundle("Erinnerungen", LevelStage.LEVEL_SERVICES,"Erinnerungen").also { logBundle(it) }
    }

    fun logExport() : Bundle {
        return buildBundle("Export", LevelStage.LEVEL_PUBLISHER).also { logBundle(it) }
    }

    /**
     * Affects only bundles built after this call; passing null removes the pharmacy keys from
     * later events.
     */
    fun setDalreZo(details: DalreZo?) {
        dalreZo = details
    }

    fun logNewReservation(): Bundle {
        return buildBundle("Neue_Reservierung", LevelStage.LEVEL_SERVICES,"Reservierung").also { logBundle(it) }
    }

    /**
     * When DalreZo details are set, logs a LEVEL_START event whose screen name is their name and
     * returns the same object; when they are null, it returns null and logs nothing.
     */
    fun trackPharmacyStart(): DalreZo? {
        return dalreZo?.also {
            // Because dalreZo is non-null here, buildBundle also adds the Apotheken_ID and
            // Apotheken_Kennung keys to this event.
            buildBundle(it.name, LevelStage.LEVEL_START).also { data -> logBundle(data)}
        }
    }

    fun initialize() {
        // Disposing the previous subscription first means that a repeated call drops the earlier
        // status query, so only the latest result reaches initTracker.
        disposable.dispose()
        disposable = getTrackingStatusUseCase.execute()
            .ioToMainSingle()
            .subscribe({ trackingStatus ->
                initTracker(trackingStatus.isAllowed && trackingStatus.isEnabled)
            }, { error -> Logger.warn("Tracking initialization failed: ${error.message}") })
    }


    /**
     * Only records in TrackingPreferences that the prompt was shown; it neither creates the
     * analytics handle nor changes the stored enabled flag.
     */
    fun enableTracking() {
        trackingRepo.setPromptShown(true)
    }

    /**
     * Returns a Completable that does nothing until subscribed, and the subscription is not kept
     * in the disposable field, so the caller owns it. When tracking is allowed, subscribing
     * switches tracking on or off according to enabled; otherwise it completes with an error and
     * leaves the analytics handle and the stored flag unchanged.
     */
    fun setTrackingEnabled(enabled: Boolean): Completable {
        return isTrackingAllowedUseCase.execute().flatMapCompletable { isTrackingAllowed ->
            if (isTrackingAllowed) {
                // fromCallable delays initTracker until the Completable is subscribed, so building
                // the chain alone changes nothing.
                Completable.fromCallable { initTracker(enabled) }
            } else {
                // The error is emitted through the Completable rather than thrown, so callers see
                // it in their error handler when they subscribe.
                Completable.error(
                    IllegalStateException("Tracking is not allowed for current app!")
                )
            }
        }
    }
}
