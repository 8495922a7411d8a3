// Stand-in for Google Mobile Ads AdRequest (not served by the registry): an opaque request.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public final Bundle networkExtras;

    protected AdRequest(Builder builder) {
        this.networkExtras = builder.extras;
    }

    public static class Builder {
        final Bundle extras = new Bundle();

        /**
         * All extras merge into one bundle, ignoring adapterClass; real AdRequest keeps extras per
         * adapter.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            extras.putAll(networkExtras);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
