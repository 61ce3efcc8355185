/*
 * Maps one magazine XML element through Simple XML. The title is a required attribute, while
 * image, article id and version are optional. The parsed article and its raw text are not read
 * from the XML; callers fill them in later through the setters.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.magazines.domain;

import norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.xml.Article;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root
public class Magazine {

    @Attribute
    String title;
    @Attribute(required = false)
    String image;
    /**
     * When the attribute is absent, articleId stays at its default of 0.
     */
    @Attribute(required = false)
    long articleId;
    @Attribute(required = false)
    String version;
    /**
     * Neither this field nor contentStr is annotated, so the XML mapping skips them and they stay
     * null until a setter is called.
     */
    Article content;
    String contentStr;

    public long getArticleId() {
        return articleId;
    }

    public Article getContent() {
        return content;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(Article content) {
        this.content = content;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    /**
     * Content and contentStr are left out, so the printed form holds only the XML attributes.
     */
    @Override
    public String toString() {
        return "Magazine{" +
                "title='" + title + '\'' +
                ", image='" + image + '\'' +
                ", articleId=" + articleId +
                ", version='" + version + '\'' +
                '}';
    }
}
