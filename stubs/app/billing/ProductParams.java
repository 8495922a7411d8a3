// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = ProductDetailsParams.
package app.billing;

public class ProductParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductParams(ProductParamsBuilder builder) {
        this.productInfo = (ProductInfo) builder.productInfo;
        this.offerToken = (String) builder.offerToken;
    }
}
