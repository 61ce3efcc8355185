/*
 * Simple XML mapping of a speech-recognition reply: a responses root holds a code element and
 * repeated response elements, each with a confidence, a type and a key. strict=false on the root
 * lets unknown child elements pass without error.
 */
package norlator.mobile.wub.de.apothekeelixier.modules.voice.domain;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "responses", strict = false)
public class RecognitionResponses {

    @Element
    int code;
    /**
     * Inline means response elements sit directly under the root with no wrapping list element.
     */
    @ElementList(inline = true)
    List<Response> response;

    public List<String> getKeys() {
        List<String> keys = new ArrayList<>();
        // Keys come out in the same order as the response elements in the XML.
        for (Response r : response) {
            keys.add(r.getKey());
        }
        return keys;
    }

    public List<Response> getResponses() {
        return response;
    }

    @Override
    public String toString() {
        return "RecognitionResponses{" +
                "code=" + code +
                ", response=" + response +
                '}';
    }

    @Root(name = "response")
    public static class Response {
        @Element
        int conf;
        @Element
        String type;
        @Element
        String key;

        public int getConf() {
            return conf;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "type='" + type + '\'' +
                    ", key='" + key + '\'' +
                    ", conf=" + conf +
                    '}';
        }
    }
}
