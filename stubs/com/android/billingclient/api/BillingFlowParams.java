// Stand-in for Google Play Billing's BillingFlowParams (Play Billing is not served), in its product-id form.
// The purchase flow is unavailable (see BillingClient), so nothing reads the product asked for.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setSku(String sku) {
            return this;
        }

        public Builder setType(String type) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
