/*
 * Maps one article element of a glossary response to its id attribute and a list of keyword
 * strings.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.glossary;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

@Root(name = "article")
public class GlossarySearchItem {
    @Attribute
    String id;


    @Path("glossary")
    @ElementList(inline = true)
    List<String> keywordsList;
}
