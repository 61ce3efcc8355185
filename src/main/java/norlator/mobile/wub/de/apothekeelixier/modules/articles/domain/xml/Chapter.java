/*
 * Maps one chapter. The title and content elements are required. The overhead and mediaCredits
 * elements may be missing, and then those fields stay null.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml;

import org.simpleframework.xml.Element;

public class Chapter {
    @Element
    String title;
    @Element
    String content;
    /**
     * overhead has no getter, so callers read this public field directly.
     */
    @Element(required = false)
    public String overhead;

    @Element(required = false)
    MediaCredits mediaCredits;

    public String getContent() {
        return content;
    }

    public MediaCredits getMediaCredits() {
        return mediaCredits;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Chapter{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", overhead='" + overhead + '\'' +
                ", mediaCredits=" + mediaCredits +
                '}';
    }
}
