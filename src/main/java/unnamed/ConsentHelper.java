package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Gathers ad consent through the User Messaging Platform: updates the consent information, shows
 * the form when one is required, then reports to the callback (also after an error).
 */
public final class ConsentHelper {
    private ConsentHelper() {
    }

    public static void requestConsent(final Activity activity, final ConsentCallback callback) {
        final ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback),
                callback::onConsentFormDismissed);
    }
}
