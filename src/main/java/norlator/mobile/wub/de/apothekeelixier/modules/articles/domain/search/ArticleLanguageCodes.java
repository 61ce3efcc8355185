/*
 * Defines the supported article languages and ties each code to an Android menu item id and a
 * Locale. Languages that have a Java Locale constant use that constant. The others build a Locale
 * from a language_country string through LocaleUtils.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search;

import de.wortundbildverlag.mobil.torvania.R;

import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;

public enum ArticleLanguageCodes {
    DE("de", R.id.action_de, Locale.GERMAN),
    EN("en", R.id.action_en, Locale.ENGLISH),
    /**
     * LocaleUtils.toLocale splits "es_ES" at the underscore into language "es" and country "ES".
     */
    ES("es", R.id.action_es, LocaleUtils.toLocale("es_ES")),
    FR("fr", R.id.action_fr, Locale.FRENCH),
    IT("it", R.id.action_it, Locale.ITALIAN),
    PL("pl", R.id.action_pl, LocaleUtils.toLocale("pl_PL")),
    RU("ru", R.id.action_ru, LocaleUtils.toLocale("ru_RU")),
    TR("tr", R.id.action_tr, LocaleUtils.toLocale("tr_TR"));

    private final String code;
    private final int menuId;
    private final Locale locale;

    ArticleLanguageCodes(final String code, final int menuId, final Locale locale) {
        this.code = code;
        this.menuId = menuId;
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }

    public int getMenuId() {
        return menuId;
    }

    /**
     * Returns the constant name, for example "DE", not the lowercase code field.
     * I18n.getIdForLanguage compares entries against this value.
     */
    @Override
    public String toString() {
        return name();
    }
}
