/*
 * Root XML wrapper for the magazine entries. Inline means each magazine element sits directly
 * under the root, with no enclosing list element.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Magazines {

    @ElementList(inline = true)
    List<Magazine> magazine;

    public List<Magazine> getMagazines() {
        return magazine;
    }

    public void setMagazine(List<Magazine> magazine) {
        this.magazine = magazine;
    }
}
