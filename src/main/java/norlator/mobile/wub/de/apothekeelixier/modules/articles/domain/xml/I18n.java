/*
 * Maps an article's language entries. Each Lang entry pairs a code attribute with an id attribute,
 * and getIdForLanguage returns the id for a requested language.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.search.ArticleLanguageCodes;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class I18n {


    @Keep
    static class Lang {
        @Attribute
        private String code;
        @Attribute
        private String id;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }
    }

    @ElementList(inline = true, required = false)
    List<Lang> langList;


    /**
     * Scans the entries in order and returns the id of the first entry whose code equals the
     * enum's toString, which is its constant name. For DE this means it matches code "DE", not
     * "de". Returns null when the list is absent or nothing matches.
     */
    @Nullable
    public String getIdForLanguage(final ArticleLanguageCodes articleLanguageCodes) {
        if (langList == null) {
            return null;
        }

        for (final Lang lang : langList) {
            if (lang.getCode().equals(articleLanguageCodes.toString())) {

                return lang.getId();
            }
        }

        return null;
    }

    public List<Lang> getLangList() {
        return langList;
    }
}
