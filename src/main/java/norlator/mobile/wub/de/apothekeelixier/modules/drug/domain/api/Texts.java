/*
 * Holds a table of text strings as a HashMap from key to text, which is the type
 * DrugApiService.getTexts returns. The constants name the keys that callers look up, grouped by
 * the bpz and wwc prefixes their values start with. @Keep keeps the class and its members from
 * being removed or renamed when the app is shrunk.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.drug.domain.api;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

@Keep
public class Texts extends HashMap<String, String> {

    // BPZ
    public static final String BPZ_BASE_NOTICE_OUT_OF_SALE = "bpz.base.notice_out_of_sale";
    public static final String BPZ_BASE_NOTICE_WITHDRAWN = "bpz.base.notice_withdrawn";
    // WWC
    public static final String WWC_INTRO = "wwc.intro";
    public static final String WWC_DOUBLE_THERAPIE_INTRO = "wwc.double_therapie.intro";
    /**
     * The value sits under the wwc.apps group, as does WWC_APPS_HEAD_HINT, and not directly under
     * wwc.
     */
    public static final String WWC_MAX_FAMS = "wwc.apps.max_fams";
    public static final String WWC_WARNING = "wwc.warning";
    public static final String WWC_NO_RESULTS = "wwc.no_results";
    public static final String WWC_RESULT_EXPLANATION = "wwc.result.explanation";
    public static final String WWC_SEVERITY1_EXPLANATION = "wwc.severity1.explanation";
    public static final String WWC_SEVERITY1_DESCRIPTION = "wwc.severity1.description";
    public static final String WWC_SEVERITY1_INFOTEXT = "wwc.severity1.infotext";
    public static final String WWC_SEVERITY2_EXPLANATION = "wwc.severity2.explanation";
    public static final String WWC_SEVERITY2_DESCRIPTION_PART1 = "wwc.severity2.description.part1";
    public static final String WWC_SEVERITY2_DESCRIPTION_PART2 = "wwc.severity2.description.part2";
    public static final String WWC_SEVERITY2_INFOTEXT = "wwc.severity2.infotext";
    public static final String WWC_COOKIE = "wwc.cookie";
    public static final String WWWC_DOUBLE_THERAPIE_EXPLANATION = "wwc.double_therapie.explanation";
    public static final String COMMON_LEGAL_NOTICE = "common.legalnotice";
    public static final String WWC_LEGAL_NOTICE = "wwc.legalnotice";
    /**
     * Holds the same key string as BPZ_BASE_NOTICE_OUT_OF_SALE, so both constants read the same
     * entry.
     */
    public static final String BPZ_OUT_OF_SALE = "bpz.base.notice_out_of_sale";
    public static final String BPZ_LEGALNOTICE = "bpz.legalnotice";
    public static final String WWC_APPS_HEAD_HINT = "wwc.apps.head-hint";
    public static final String BPZ_APPS_HEADER = "bpz.apps.header";
    public static final String BPZ_WWW_HEADER = "bpz.www.header";

    /**
     * Overloads HashMap.get(Object) with a String parameter, so calls with a String argument bind
     * here and return the stored text, or null when the key is absent.
     */
    public String get(final String key) {
        return super.get(key);
    }

    /**
     * SOURCE retention means the compiler discards this marker annotation, so it never reaches the
     * class files or reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Text {
    }
}
