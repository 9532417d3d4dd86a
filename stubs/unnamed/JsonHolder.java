// Stand-in for Google Mobile Ads SDK internals (not served): an ad's JSON with its template and kind.
package unnamed;

import org.json.JSONObject;

public class JsonHolder {
    public final JSONObject json;
    public final AdBundle template;
    public final int kind;

    public JsonHolder(JSONObject json, AdBundle template, int kind) {
        this.json = json;
        this.template = template;
        this.kind = kind;
    }
}
