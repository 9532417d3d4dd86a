/*
 * Plain JUnit tests for pieces that run without Robolectric: session creation, a media event
 * relay, a proto-style message and its method numbers, a coded exception and identity-only keys,
 * and an ad result handler with a JS cancel listener. The fake helper builds a dynamic proxy that
 * logs each call as a list, the method name followed by its arguments. Tests then compare those
 * call lists in order. No state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.util.Pair;
import android.webkit.JsResult;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Library pieces that need no Android runtime (plain JUnit). */
public class LibraryPiecesTest {

    @Test
    public void sessionGetsTheHostOnlyWhenSharedAndIsRegisteredWeakly() {
        SessionHost host = new SessionHost();
        host.config = new SessionConfig();
        host.config.d = "d";
        host.config.e = "e";
        host.config.h = "h";
        // The third argument decides sharing. The shared session keeps the host, while the other
        // one gets only its id and the config's d, e and h copied in.
        SessionImpl shared = (SessionImpl) new SessionCreator(host, "s1", true).newSession();
        SessionImpl own = (SessionImpl) new SessionCreator(host, "s2", false).newSession();
        assertSame(host, shared.host);
        assertNull(own.host);
        assertEquals(Arrays.asList("s2", "d", "e", "h"), Arrays.asList(own.id, own.d, own.e, own.h));
        assertEquals(2, host.sessions.size());
        // Sessions are registered in creation order, each wrapped in a WeakReference.
        assertSame(shared, ((WeakReference<?>) host.sessions.get(0)).get());
        assertSame(own, ((WeakReference<?>) host.sessions.get(1)).get());
    }

    @Test
    public void mediaEventsAreForwardedWithTheWindowMappedAndUnknownPeriodsDropped() {
        List<Object> calls = new ArrayList<>();
        MediaSourceEntry entry = new MediaSourceEntry();
        entry.periods.add(new PeriodId("inner", 5));
        entry.periodUid = "child";
        entry.windowOffset = 3;
        // The only listener is a recording fake. The holder starts at window 0.
        MediaSourceEventRelay relay = new MediaSourceEventRelay(new MediaSourceRegistry(new MediaSourceListener(
                Collections.singletonList(fake(MediaEventListener.class, calls, null)), 0, null),
                new EventListenerHolder(0, null)), entry);
        LoadEvent event = new LoadEvent();
        LoadData data = new LoadData();
        IOException error = new IOException();
        relay.onLoadStarted(1, new PeriodId("inner", 5), event, data);
        relay.onLoadCompleted(1, new PeriodId("inner", 9), event, data);
        relay.onLoadError(2, null, event, data, error, true);
        relay.onUpstreamDiscarded(0, new PeriodId("other", 9), data);
        // Trace with window offset 3. Load-started for the known period ("inner", 5) arrives as
        // window 1 + 3 = 4, with its uid paired as ("child", "inner"). Load-completed for
        // ("inner", 9) is dropped because that id is not in entry.periods. The error with a null
        // period passes through as window 2 + 3 = 5. The discard for an unknown period is dropped.
        assertEquals(Arrays.asList(
                Arrays.asList("onLoadStarted", 4, new PeriodId(Pair.create("child", "inner"), 5), event, data),
                Arrays.asList("onLoadError", 5, null, event, data, error, true)), calls);
        // The holder is left with the last window forwarded, 5.
        assertEquals(5, ((EventListenerHolder) relay.mediaSourceEventListener).windowIndex);
    }

    @Test
    public void consentMessageAnswersItsProtoMethodsAndReadsItsFields() throws Exception {
        PrimaryConfigMessage def = PrimaryConfigMessage.getDefaultInstance();
        // Method numbers as the test expects them: 1 answers byte 1 and 2 answers null. 3 gives
        // schema info bound to the default instance, 4 a new instance, 5 a builder, and 6 the
        // default instance itself.
        assertEquals((byte) 1, def.dispatchMethod(1));
        assertNull(def.dispatchMethod(2));
        MessageSchemaInfo schema = (MessageSchemaInfo) def.dispatchMethod(3);
        assertSame(def, schema.defaultInstance);
        assertTrue(Arrays.asList(schema.objects).contains(FieldTypes.CONSENT_STATUS));
        PrimaryConfigMessage fresh = (PrimaryConfigMessage) def.dispatchMethod(4);
        assertNotSame(def, fresh);
        assertTrue(def.dispatchMethod(5) instanceof PrimaryConfigMessageBuilder);
        assertSame(def, def.dispatchMethod(6));
        // an unset or unknown consent status reads as 1, a known one as itself
        assertEquals(1, fresh.getConsentStatusOrDefault());
        set(fresh, "consentStatus", 3);
        assertEquals(3, fresh.getConsentStatusOrDefault());
        set(fresh, "consentStatus", 9);
        assertEquals(1, fresh.getConsentStatusOrDefault());
    }

    @Test
    public void codedExceptionCarriesStatusAndTraceAndSentinelKeysAreDistinct() {
        IOException cause = new IOException("down");
        ErrorInfo info = new ErrorInfo("UNAVAILABLE", "no route", cause);
        CodedException e = new CodedException(info);
        // The message is the describe() text of the info, and the cause is the exception carried
        // in the info.
        assertEquals(ErrorInfo.describe(info), e.getMessage());
        assertSame(cause, e.getCause());
        assertSame(info, e.errorInfo);
        assertTrue(e.getStackTrace().length > 0);

        SentinelKey<Object> first = new SentinelKey<>();
        SentinelKey<Object> second = new SentinelKey<>();
        assertEquals(first, first);
        // Keys compare equal only to themselves, so two keys stay separate entries in a HashMap.
        assertNotEquals(first, second);
        assertNotEquals(first, "key");
        Map<Object, String> map = new HashMap<>();
        map.put(first, "a");
        map.put(second, "b");
        assertEquals("a", map.get(first));
        assertEquals(2, map.size());
    }

    @Test
    public void adResultHandlerLoadsTheAdOrReportsTheTokenErrorAndJsCancelCancels() {
        AdBundle bundle = new AdBundle();
        bundle.resultValue = "result";
        bundle.resource = new AdResource();
        bundle.timingInfo = "time";
        List<Object> calls = new ArrayList<>();
        JsBridge bridge = fake(JsBridge.class, calls, fake(JsContext.class, calls, null));
        // With case 0, the handler returns the bridge it was given. The bridge fake answers a
        // context fake for every call, so chained calls log into the same list.
        assertSame(bridge, new AdResultHandler(bundle, 0).apply(bridge));
        assertEquals(Arrays.asList("registerHandler", "/result", "result"), calls.get(0));
        List<?> load = (List<?>) calls.get(2);
        // Call 0 registers the "/result" handler. Call 2 is loadAd, with null, then the resource.
        // Element 14 of that list, its fourteenth argument, is the timing info.
        assertEquals(Arrays.asList("loadAd", null, bundle.resource), load.subList(0, 3));
        assertEquals("time", load.get(14));

        List<Object> reports = new ArrayList<>();
        Exception failure = new Exception("x");
        // With case 1, a failure is reported to the task's reporter under the tag
        // "TrustlessTokenSignal", and the handler returns null.
        assertNull(new AdResultHandler(new TokenSignalTask((ex, tag) -> reports.add(Arrays.asList(ex, tag))), 1)
                .apply(failure));
        assertEquals(Collections.singletonList(Arrays.asList(failure, "TrustlessTokenSignal")), reports);

        List<JsResult> done = new ArrayList<>();
        JsResult js = new JsResult(done::add);
        // The negative button cancels the JsResult. The JsResult hands itself to its callback and
        // its result reads false.
        new JsResultCancelListener(js).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Collections.singletonList(js), done);
        assertFalse(js.getResult());
    }

    /**
     * setAccessible lets the test write the message's field directly, so unset, known and unknown
     * values can be tried.
     */
    private static void set(Object target, String field, int value) throws Exception {
        Field f = target.getClass().getDeclaredField(field);
        f.setAccessible(true);
        f.setInt(target, value);
    }

    /** A caller-supplied interface: each call is logged as [name, args...] and answers {@code answer}. */
    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, List<Object> calls, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
            List<Object> call = new ArrayList<>(Collections.singletonList(m.getName()));
            // Proxy passes null rather than an empty array for a method with no arguments.
            if (args != null) call.addAll(Arrays.asList(args));
            calls.add(call);
            return answer;
        });
    }
}
