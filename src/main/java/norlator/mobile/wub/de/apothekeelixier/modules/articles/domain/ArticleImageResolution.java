/*
 * Lists three image resolution levels. Each level carries a text value that toString returns.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain;

public enum ArticleImageResolution {

    LOW("LOW"), MEDIUM("MEDIUM"), HIGH("HIGH");

    private final String text;

    ArticleImageResolution(final String text) {
        this.text = text;
    }


    /**
     * For each constant the stored text is the same as its name(), so toString and name() agree.
     */
    @Override
    public String toString() {
        return text;
    }
}
