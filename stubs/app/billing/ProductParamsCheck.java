// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// Checks each product entry of a flow.
package app.billing;

import java.util.function.Consumer;

public class ProductParamsCheck implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new NullPointerException("ProductDetailsParams cannot be null.");
        }
    }
}
