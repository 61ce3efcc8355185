/*
 * Reads and writes app settings in the default SharedPreferences of the application context, using
 * one fixed key per setting plus free string keys for text entries. Most setters write through a
 * one-off editor with apply, so later reads see the value at once while the disk write runs in the
 * background. Six condition and migration flags are also held in nullable Boolean fields. The
 * first read of each loads it from storage, and its setter updates field and storage together, so
 * later reads skip the lookup. Getters return a default when a key is absent.
 */
package app.torvania.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import norlator.mobile.wub.de.apothekeelixier.dagger.application.ApplicationScope;
import norlator.mobile.wub.de.apothekeelixier.dagger.application.ForApplication;
import norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api.Texts;

import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Wrapper for SharedPreferences
 */
@ApplicationScope
public class AppPreferences {

    //keys for AR
    private static final String KEY_AR_TUTORIAL_SHOWN_NEW = "KEY_AR_TUTORIAL_SHOWN_NEW";
    /**
     * These strings are the stored key names; renaming one makes existing installs read the
     * default instead of their saved value.
     */
    private static final String KEY_AR_CONFIG_VERSION = "KEY_AR_CONFIG_VERSION";

    //other
    private static final String KEY_NEEDS_API_V2_MIGRATION = "KEY_NEEDS_API_V2_MIGRATION";
    private static final String ARTICLE_LARGE_FONT = "ARTICLE_LARGE_FONT";
    private static final String KEY_INTERACTION_CONDITIONS_ACCEPTED = "KEY_INTERACTION_CONDITIONS_ACCEPTED";
    private static final String KEY_LEAFLET_CONDITIONS_ACCEPTED = "KEY_LEAFLET_CONDITIONS_ACCEPTED";
    private static final String KEY_REMINDERS_DELETED_COUNT = "KEY_REMINDERS_DELETED_COUNT";
    private static final String KEY_REMINDERS_UPDATED_COUNT = "KEY_REMINDERS_UPDATED_COUNT";
    private static final String KEY_REMINDER_CONDITIONS_ACCEPTED = "KEY_REMINDER_CONDITIONS_ACCEPTED";
    private static final String KEY_RESERVATION_CONDITIONS_ACCEPTED  = "KEY_RESERVATION_CONDITIONS_ACCEPTED";
    private static final String KEY_SHOULD_REFRESH_PHARMACY = "KEY_SHOULD_REFRESH_PHARMACY";
    private static final String KEY_SPECIALOFFERS_CONDITIONS_ACCEPTED = "KEY_SPECIALOFFERS_CONDITIONS_ACCEPTED";
    private static final String KEY_USER_NEEDS_TO_BE_INFORMED_ABOUT_REMINDERS_UPDATE = "KEY_USER_NEEDS_TO_BE_INFORMED_ABOUT_REMINDERS_UPDATE";
    private static final String KEY_SHOULD_SHOW_NO_RESERVATIONS_FRAGMENT = "KEY_SHOULD_SHOW_NO_RESERVATIONS_FRAGMENT";
    private static final String RATING_VERSION = "RATING_VERSION";
    private static final String RATING_NEVER_SHOW = "RATING_NEVER_SHOW";
    private static final String RATING_SHOW_DATE = "RATING_SHOW_DATE";

    /**
     * Set once in the constructor and used by every method. All keys share this one store,
     * including the free-form ones from putString and putTexts.
     */
    private SharedPreferences prefs;

    /**
     * A null field means the value has not been loaded yet. Once a field is non-null it is never
     * reloaded, not even after clear, so it changes only through its setter in this class.
     */
    private Boolean interactionConditionsAccepted;
    private Boolean leafletConditionsAccepted;
    private Boolean needsApiV2Migration;
    private Boolean reminderConditionsAccepted;
    private Boolean reservationConditionsAccepted;
    private Boolean specialOffersConditionsAccepted;

    @Inject
    public AppPreferences(@ForApplication Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Sets the cache before writing, so isInteractionConditionsAccepted returns true right away;
     * no method here sets it back to false.
     */
    public void acceptInteractionConditions() {
        interactionConditionsAccepted = true;
        prefs.edit().putBoolean(KEY_INTERACTION_CONDITIONS_ACCEPTED, true).apply();
    }

    public void acceptLeafletConditions() {
        leafletConditionsAccepted = true;
        prefs.edit().putBoolean(KEY_LEAFLET_CONDITIONS_ACCEPTED, true).apply();
    }

    /**
     * Uses commit instead of apply, so the flag is written to disk synchronously on the calling
     * thread before this method returns.
     */
    public void setNeedsApiV2Migration(boolean needsApiV2Migration) {
        this.needsApiV2Migration = needsApiV2Migration;
        prefs.edit().putBoolean(KEY_NEEDS_API_V2_MIGRATION, needsApiV2Migration).commit();
    }

    /**
     * Until this has been called, getRatingVersion returns null.
     */
    public void setRatingVersion( @NonNull String version ) {
        prefs.edit().putString(RATING_VERSION, version).apply();
    }

    public void setRatingNeverShow( boolean neverShow ) {
        prefs.edit().putBoolean(RATING_NEVER_SHOW, neverShow).apply();
    }

    /**
     * The Long is unboxed for putLong, so passing null throws NullPointerException. Until a date
     * is stored, getRatingShowDate returns 0.
     */
    public void setRatingShowDate( @NonNull Long date ) {
        prefs.edit().putLong(RATING_SHOW_DATE, date).apply();
    }

    public void acceptReminderConditions() {
        reminderConditionsAccepted = true;
        prefs.edit().putBoolean(KEY_REMINDER_CONDITIONS_ACCEPTED, true).apply();
    }

    public void setRemindersDeletedCount(int count) {
        prefs.edit().putInt(KEY_REMINDERS_DELETED_COUNT, count).apply();
    }

    public void setRemindersUpdatedCount(int count) {
        prefs.edit().putInt(KEY_REMINDERS_UPDATED_COUNT, count).apply();
    }

    public void acceptReservationConditions() {
        reservationConditionsAccepted = true;
        prefs.edit().putBoolean(KEY_RESERVATION_CONDITIONS_ACCEPTED, reservationConditionsAccepted).apply();
    }

    public void setShouldRefreshPharmacy(boolean shouldRefreshPharmacy) {
        prefs.edit().putBoolean(KEY_SHOULD_REFRESH_PHARMACY, shouldRefreshPharmacy).apply();
    }

    public void acceptSpecialOffersConditions() {
        specialOffersConditionsAccepted = true;
        prefs.edit().putBoolean(KEY_SPECIALOFFERS_CONDITIONS_ACCEPTED, specialOffersConditionsAccepted).apply();
    }

    public void setInformedAboutRemindersUpdate(boolean isInformed) {
        prefs.edit().putBoolean(KEY_USER_NEEDS_TO_BE_INFORMED_ABOUT_REMINDERS_UPDATE, isInformed).apply();
    }

    public void setNoReservationsMessageShown(boolean shown) {
        prefs.edit().putBoolean(KEY_SHOULD_SHOW_NO_RESERVATIONS_FRAGMENT, shown).apply();
    }

    /**
     * Reads the current value (false when unset) and stores its negation. The first call stores
     * and returns true, the next returns false, and so on.
     */
    public boolean toggleArticleLargeFont() {
        boolean fontSize = !isArticleLargeFont();
        prefs.edit().putBoolean(ARTICLE_LARGE_FONT, fontSize).apply();
        return fontSize;
    }

    /**
     * Synchronously removes every key, free-form text entries included. The cached Boolean fields
     * keep their values, while getters backed only by storage fall back to their defaults.
     */
    public void clear() {
        prefs.edit().clear().commit();
    }

    public long getArConfigVersion() {
        return prefs.getLong(KEY_AR_CONFIG_VERSION, 0);
    }

    public boolean isArTutorialShown() {
        return prefs.getBoolean(KEY_AR_TUTORIAL_SHOWN_NEW, false);
    }

    public boolean isArticleLargeFont() {
        return prefs.getBoolean(ARTICLE_LARGE_FONT, false);
    }

    /**
     * Only the first call reads storage, getting false when the key is absent, and caches the
     * result. The other getters backed by Boolean fields below follow the same pattern.
     */
    public boolean isInteractionConditionsAccepted() {
        if( interactionConditionsAccepted == null ) {
            interactionConditionsAccepted = prefs.getBoolean(KEY_INTERACTION_CONDITIONS_ACCEPTED, false);
        }
        return interactionConditionsAccepted;
    }

    public boolean isLeafletConditionsAccepted() {
        if( leafletConditionsAccepted == null ) {
            leafletConditionsAccepted = prefs.getBoolean(KEY_LEAFLET_CONDITIONS_ACCEPTED, false);
        }
        return leafletConditionsAccepted;
    }

    public boolean isNeedsApiV2Migration() {
        if( needsApiV2Migration == null ) {
            needsApiV2Migration = prefs.getBoolean(KEY_NEEDS_API_V2_MIGRATION, false);
        }
        return needsApiV2Migration;
    }

    public String getRatingVersion() {
        return prefs.getString(RATING_VERSION, null);
    }

    public boolean isRatingNeverShow() {
        return prefs.getBoolean(RATING_NEVER_SHOW, false);
    }

    public long getRatingShowDate() {
        return prefs.getLong(RATING_SHOW_DATE, 0);
    }

    public boolean isReminderConditionsAccepted() {
        if( reminderConditionsAccepted == null ) {
            reminderConditionsAccepted = prefs.getBoolean(KEY_REMINDER_CONDITIONS_ACCEPTED, false);
        }
        return reminderConditionsAccepted;
    }

    public int getRemindersDeletedCount() {
        return prefs.getInt(KEY_REMINDERS_DELETED_COUNT, 0);
    }

    public int getRemindersUpdatedCount ()  {
        return prefs.getInt(KEY_REMINDERS_UPDATED_COUNT, 0);
    }

    public boolean isReservationConditionsAccepted() {
        if( reservationConditionsAccepted == null ) {
            reservationConditionsAccepted = prefs.getBoolean(KEY_RESERVATION_CONDITIONS_ACCEPTED, false);
        }
        return reservationConditionsAccepted;
    }

    /**
     * Unlike the other flags this defaults to true, so it reports true until false has been
     * stored.
     */
    public boolean shouldRefreshPharmacy() {
        return prefs.getBoolean(KEY_SHOULD_REFRESH_PHARMACY, true);
    }

    public boolean isSpecialOffersConditionsAccepted() {
        if( specialOffersConditionsAccepted == null ) {
            specialOffersConditionsAccepted = prefs.getBoolean(KEY_SPECIALOFFERS_CONDITIONS_ACCEPTED, false);
        }
        return specialOffersConditionsAccepted;
    }

    /**
     * Returns null when the key is absent. If the key holds a value that is not a String,
     * SharedPreferences throws ClassCastException. getStringOrNull behaves the same way.
     */
    public String getStringForKey(String key) {
        return prefs.getString(key, null);
    }

    public boolean isInformedAboutRemindersUpdate() {
        return prefs.getBoolean(KEY_USER_NEEDS_TO_BE_INFORMED_ABOUT_REMINDERS_UPDATE, false);
    }

    public boolean wasNoReservationsMessageShown() {
        return prefs.getBoolean(KEY_SHOULD_SHOW_NO_RESERVATIONS_FRAGMENT, false);
    }

    /**
     * Includes fixed setting keys and free-form keys alike, because they share one store.
     */
    public Set<String> getAllKeys() {
        return prefs.getAll().keySet();
    }

    @Nullable
    public String getStringOrNull(String key) {
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Writes every entry through one editor and a single apply, so they land as one batch; an
     * empty Texts changes nothing. Entry keys share the store with the fixed keys, so an entry
     * whose key equals one of the constants above replaces that setting.
     */
    public void putTexts(Texts texts) {
        final SharedPreferences.Editor editor = prefs.edit();
        for(Map.Entry<String, String> entry: texts.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    public void setArConfigVersion(long version) {
        prefs.edit().putLong(KEY_AR_CONFIG_VERSION, version).apply();
    }

    public void setArTutorialShown(boolean value) {
        prefs.edit().putBoolean(KEY_AR_TUTORIAL_SHOWN_NEW, value).apply();
    }
}
