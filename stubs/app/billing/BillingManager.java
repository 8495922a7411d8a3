// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// The premium product's details as the app keeps them (a ProductInfo).
package app.billing;

public class BillingManager extends ProductInfo {
    public BillingManager(String productId, String offerToken) {
        super(productId, offerToken);
    }
}
