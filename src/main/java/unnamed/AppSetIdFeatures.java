/*
 * Declares the Play services Feature "app_set_id" at version 1, plus an array holding it for APIs
 * that take a Feature list.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class AppSetIdFeatures {
    public final static Feature APP_SET_ID_FEATURE = new Feature("app_set_id", 1L);
    public final static Feature[] FEATURES = {APP_SET_ID_FEATURE};
}
