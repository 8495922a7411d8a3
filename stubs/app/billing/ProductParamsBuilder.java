// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = ProductDetailsParams.Builder.
package app.billing;

public class ProductParamsBuilder {
    public Object productInfo;
    public Object offerToken;

    public ProductParamsBuilder(int kind) {
    }
}
