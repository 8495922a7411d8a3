// Stand-in for Firebase components internals (firebase-components is not served by the registry): ComponentFactory.
package factory;

import com.google.firebase.components.ComponentContainer;

public interface InstanceFactory {
    Object create(ComponentContainer container);
}
