// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = BillingFlowParams.SubscriptionUpdateParams.
package app.billing.update;

public class PurchaseUpdateParams {
    public String oldPurchaseToken;
    public int replacementMode;
    public String externalTransactionId;

    public PurchaseUpdateParams(int kind) {
    }
}
