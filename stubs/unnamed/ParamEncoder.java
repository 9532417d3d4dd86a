// Stand-in for Google Mobile Ads SDK internals (not served): the report encoder, handed in by the caller.
package unnamed;

import java.util.Map;

public interface ParamEncoder {
    String encode(Map params);
}
