// Stand-in for Firebase components internals (firebase-components is not served by the registry): ComponentFactory.
package factory;

import bindings.ResultBinding;

public interface InstanceFactory {
    Object create(ResultBinding container);
}
