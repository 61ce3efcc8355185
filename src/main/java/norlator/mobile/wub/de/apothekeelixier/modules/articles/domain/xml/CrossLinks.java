/*
 * Maps an article's crossLinks element to a list of CrossLink entries, each with id, type and
 * title attributes. The list is inline, so entries sit straight under crossLinks. It is also
 * optional, so a crossLinks element with no entries still parses.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml;

import androidx.annotation.Keep;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class CrossLinks {

    @Keep
    public static class CrossLink {
        @Attribute
        String id;
        @Attribute
        String type;
        @Attribute
        String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        @Override
        public String toString() {
            return "CrossLink{" +
                    "id='" + id + '\'' +
                    ", type='" + type + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }


    @ElementList(inline = true, required = false)
    List<CrossLink> crossLinkList;

    /**
     * Returns null when the element held no entries.
     */
    public List<CrossLink> getCrossLinkList() {
        return crossLinkList;
    }

    @Override
    public String toString() {
        return "CrossLinks{" +
                "crossLinkList=" + crossLinkList +
                '}';
    }
}
