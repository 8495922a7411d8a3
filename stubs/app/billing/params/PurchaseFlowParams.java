// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = BillingFlowParams.
package app.billing.params;

import java.util.ArrayList;
import java.util.List;

import app.billing.update.PurchaseUpdateParams;

public class PurchaseFlowParams {
    public boolean hasPackageName;
    public String accountId;
    public String profileId;
    public PurchaseUpdateParams updateParams;
    public ArrayList extraItems;
    public boolean personalized;
    public List productParamsList;

    public PurchaseFlowParams(int kind) {
    }
}
