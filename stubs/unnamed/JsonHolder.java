// Stand-in for Google Mobile Ads SDK internals (not served): an ad's JSON with its template and kind.
package unnamed;

import org.json.JSONObject;

public class JsonHolder {
    public JsonHolder(JSONObject json, AdBundle template, int kind) {
    }
}
