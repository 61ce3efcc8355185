/*
 * Holds one response string and prints it in quotes from toString for debugging output.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.articles.domain.share;

import org.simpleframework.xml.Root;

public class ShareArticleResult {

    @Root
    String response;

    @Override
    public String toString() {
        return "ShareArticleResult{" +
                "response='" + response + '\'' +
                '}';
    }
}
