/*
 * Gson deserializer that turns one page JSON object into an ArticlePage and hands its widgets
 * array to the injected widget deserializer. Callers set the article directory and position before
 * parsing an article's pages. pagePosition rises by one per parsed page and becomes the page
 * index, so the next article's pages keep counting unless resetPagePosition is called. These
 * fields are shared mutable state, so one instance parses one article at a time.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.norlator.business;

import android.graphics.Color;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.ArticlePage;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.Widget;
import norlator.mobile.wub.de.apothekeelixier.modules.norlator.domain.widgets.WidgetDeserializer;

import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

public class ArticlePageDeserializer implements JsonDeserializer<ArticlePage> {

    /**
     * Index given to the next parsed page; it starts at 0 and rises after each deserialize call.
     */
    int pagePosition = 0;

    @Inject
    WidgetDeserializer widgetDeserializer;

    int articlePosition;
    String articleDir;

    @Inject
    public ArticlePageDeserializer() {

    }

    @Override
    public ArticlePage deserialize(final com.google.gson.JsonElement json, final Type typeOfT,
                                   final JsonDeserializationContext context) {
        final ArticlePage page = new ArticlePage();
        final com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();

        // Copies the current positions and directory into the widget deserializer before it is
        // registered, so widgets carry the same article and page index as this page.
        widgetDeserializer.setArticlePosition(articlePosition);
        widgetDeserializer.setPagePosition(pagePosition);
        widgetDeserializer.setArticleDir(articleDir);

        builder.registerTypeAdapter(Widget.class, widgetDeserializer);

        final com.google.gson.JsonObject jsonPage = json.getAsJsonObject();

        // A new Gson is built for each page so that it uses the widget deserializer just
        // configured.
        final List<Widget> widgets = (List<Widget>) builder.setPrettyPrinting().create().fromJson(jsonPage.getAsJsonArray("widgets"),
                new com.google.gson.reflect.TypeToken<List<Widget>>() {
                }.getType());

        // A missing thumbnail falls back to the literal placeholder text rather than null.
        final String thumbnail = json.getAsJsonObject().get("thumbnail") == null ?
                "no thumbnail" : jsonPage.get("thumbnail").getAsString();

        // A missing backgroundColor falls back to white; otherwise the string is parsed by
        // ParseUtils.parseColor.
        final int backgroundColor = json.getAsJsonObject().get("backgroundColor") == null ?
                Color.WHITE : app.torvania.support.ParseUtils.parseColor(jsonPage.get("backgroundColor").getAsString());

        page.setWidgets(widgets);
        page.setThumbnail(thumbnail);
        page.setArticleIndex(articlePosition);
        // Post-increment gives this page the current index. For example, the third page after a
        // reset gets 2, and the next page gets 3.
        page.setPageIndex(pagePosition++);
        page.setBackgroundColor(backgroundColor);
        page.setDirectoryPath(articleDir);

        return page;
    }


    public void resetPagePosition() {
        this.pagePosition = 0;
    }

    public void setArticleDir(String articleDir) {
        this.articleDir = articleDir;
    }

    public void setArticlePosition(int articlePosition) {
        this.articlePosition = articlePosition;
    }
}
