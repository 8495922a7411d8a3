// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = BillingClient. It answers unpaid: a purchase flow is recorded and ends with no purchase.
package app.billing;

import android.app.Activity;
import android.content.Context;

import app.billing.params.PurchaseFlowParams;

public class BillingHelper {
    public static final int USER_CANCELED = 1;
    public final Context context;
    // The last flow a purchase button started; nothing is ever bought.
    public PurchaseFlowParams lastFlowParams;

    public BillingHelper(Context context) {
        this.context = context;
    }

    public BillingManager queryProduct(String productId) {
        return new BillingManager(productId, "offer-" + productId);
    }

    public int launchPurchaseFlow(Activity activity, PurchaseFlowParams params) {
        lastFlowParams = params;
        // Always canceled and shows nothing, unlike Play Billing.
        return USER_CANCELED;
    }
}
