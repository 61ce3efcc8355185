/*
 * Maps the articles root of a glossary response to a list of items. Because required=false, a root
 * with no entries still parses.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.glossary;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "articles")
public class GlossarySearchResults {

    @ElementList(inline = true, required = false)
    List<GlossarySearchItem> glossarySearchItemList;
}
