/*
 * Maps an article element with Simple XML to an id attribute, text elements, an emailable flag,
 * language alternatives, cross-links and an inline list of chapters. Identity rests only on id,
 * because equals and hashCode ignore every other field. Two parsed copies that share an id are
 * therefore equal and collapse to one entry in a hash set. NONE is a shared instance whose fields
 * are all left unset.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml;

import java.util.List;
import java.util.Objects;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root
public class Article {
    /**
     * NONE has a null id. Objects.equals treats two nulls as equal, so NONE equals any other
     * Article whose id is also null.
     */
    public static final Article NONE = new Article();

    @Attribute
    String id;
    @Element
    String title;
    @Element
    String author;
    /**
     * Elements marked required=false may be absent, and then overhead, leadText and crossLinks
     * stay null. The other elements must be present or parsing fails.
     */
    @Element(required = false)
    String overhead;
    @Element(required = false)
    String leadText;
    @Element
    boolean isEmailable;
    @Element
    I18n i18n;
    @Element(required = false)
    CrossLinks crossLinks;
    /**
     * Because inline=true, chapter elements sit directly under the article element with no
     * wrapping list element.
     */
    @ElementList(inline = true)
    List<Chapter> chapters;

    public String getAuthor() {
        return author;
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public CrossLinks getCrossLinks() {
        return crossLinks;
    }

    public I18n getI18n() {
        return i18n;
    }

    public String getId() {
        return id;
    }

    public String getLeadText() {
        return leadText;
    }

    public String getOverhead() {
        return overhead;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final Article article = (Article) o;
        return Objects.equals(id, article.id);
    }

    public boolean isEmailable() {
        return isEmailable;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * Changing id changes equals and hashCode. Do not call this while the Article is stored in a
     * hash-based collection.
     */
    public void setId(final String id) {
        this.id = id;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Article{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", author='" + author + '\'' +
                ", overhead='" + overhead + '\'' +
                ", leadText='" + leadText + '\'' +
                ", isEmailable=" + isEmailable +
                ", i18n=" + i18n +
                ", crossLinks=" + crossLinks +
                ", chapters=" + chapters +
                '}';
    }

    /**
     * This nested enum is separate from the top-level ArticleImageResolution, although both have
     * the same constants and the same toString behaviour.
     */
    public enum ArticleImageResolution {

        LOW("LOW"), MEDIUM("MEDIUM"), HIGH("HIGH");

        private final String text;

        ArticleImageResolution(final String text) {
            this.text = text;
        }


        @Override
        public String toString() {
            return text;
        }
    }
}
