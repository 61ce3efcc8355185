/*
 * Maps a media credits element to a size attribute and a list of strings read from repeated
 * mediaCredit elements.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class MediaCredits {
    /**
     * size is parsed on its own from the attribute and is not derived from the length of the list.
     */
    @Attribute
    public int size;
    @ElementList(entry = "mediaCredit", inline = true, required = false)
    List<String> mediaCredits;

    public List<String> getMediaCreditsList() {
        return mediaCredits;
    }

    @Override
    public String toString() {
        return "MediaCredits{" +
                "size=" + size +
                ", mediaCredits=" + mediaCredits +
                '}';
    }
}
