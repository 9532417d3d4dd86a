/*
 * Encodes a parameter map, logs it, and gives it to an executor to send when the feature flags
 * allow. The three flags are read once in the constructor, so a flag change takes effect only in a
 * reporter built afterwards.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ParamReporter {
    public final HashMap cache;
    public final Executor executor;
    public final ReportSink sink;
    public final boolean enabled;
    public final ParamEncoder encoder;

    public final boolean limitFlag;
    public final boolean secondaryFlag;

    public ParamReporter(Executor executor, ReportSink sink, ParamEncoder encoder) {
        String str = (String) AppInfo.instance.value();
        this.cache = new HashMap();
        this.executor = executor;
        this.sink = sink;
        ConfigKey configKey = ConfigKeys.REPORTING_ENABLED;
        FlagStore flagStore = FlagStore.INSTANCE;
        this.enabled = ((Boolean) flagStore.store.get(configKey)).booleanValue();
        this.encoder = encoder;
        ConfigKey configKey2 = ConfigKeys.REPORTING_LIMIT;
        this.limitFlag = ((Boolean) flagStore.store.get(configKey2)).booleanValue();
        ConfigKey configKey3 = ConfigKeys.REPORTING_SECONDARY;
        this.secondaryFlag = ((Boolean) flagStore.store.get(configKey3)).booleanValue();
    }

    public final void report(Map paramMap, boolean isError) {
        if (!paramMap.isEmpty()) {
            String encode = this.encoder.encode(paramMap);
            DebugLog.log(encode);
            Object obj = paramMap.get("scar");
            // The scar value must be a String or absent, or the cast throws; parseBoolean treats
            // null or anything other than "true" as false.
            boolean isScar = Boolean.parseBoolean((String) obj);

            // Error reports also need limitFlag, and maps marked scar also need secondaryFlag;
            // sending runs on the executor, not on the caller's thread.
            if (this.enabled && (!isError || this.limitFlag) && (!isScar || this.secondaryFlag)) {
                this.executor.execute(new SendTask(this, encode));
            }
            return;
        }
        // An empty map is neither encoded nor sent, only logged as an error.
        ErrorLog.error("Empty paramMap.");
    }
}
