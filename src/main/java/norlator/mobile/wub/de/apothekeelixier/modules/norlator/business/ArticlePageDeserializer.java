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

    int pagePosition = 0;

    @Inject
    WidgetDeserializer widgetDeserializer;

    int articlePosition;
    String articleDir;

    @Inject
    public ArticlePageDeserializer() {

    }

    @Override
    public ArticlePage deserialize(final z3.g_2 json, final Type typeOfT,
                                   final JsonDeserializationContext context) {
        final ArticlePage page = new ArticlePage();
        final z3.e_2 builder = new z3.e_2();

        widgetDeserializer.setArticlePosition(articlePosition);
        widgetDeserializer.setPagePosition(pagePosition);
        widgetDeserializer.setArticleDir(articleDir);

        builder.d(Widget.class, widgetDeserializer);

        final z3.j_2 jsonPage = json.f();

        final List<Widget> widgets = (List<Widget>) builder.c().b().l(jsonPage.p("widgets"),
                new e4.a_2<List<Widget>>() {
                }.e());

        final String thumbnail = json.f().o("thumbnail") == null ?
                "no thumbnail" : jsonPage.o("thumbnail").h();

        final int backgroundColor = json.f().o("backgroundColor") == null ?
                Color.WHITE : cd.j_2.a(jsonPage.o("backgroundColor").h());

        page.setWidgets(widgets);
        page.setThumbnail(thumbnail);
        page.setArticleIndex(articlePosition);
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
