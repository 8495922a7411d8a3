// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = ProductDetails.
package app.billing;

public class ProductInfo {
    public final String productId;
    public final OneTimeOffer oneTimeOffer;
    // Non-null only for subscriptions.
    public Object subscriptionOffers;

    public ProductInfo(String productId, String offerToken) {
        this.productId = productId;
        this.oneTimeOffer = new OneTimeOffer(offerToken);
    }

    public OneTimeOffer getOneTimeOffer() {
        return oneTimeOffer;
    }

    public String getPackageName() {
        return "com.torlazo.photoidmaker";
    }

    public static final class OneTimeOffer {
        public final String offerToken;

        OneTimeOffer(String offerToken) {
            this.offerToken = offerToken;
        }
    }
}
