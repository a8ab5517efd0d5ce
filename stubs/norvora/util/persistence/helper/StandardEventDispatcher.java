// Stand-in for the platform's event dispatcher: a proxy that calls every listener the modules
// bind for T with a Multibinder; none bound, nothing happens.
package norvora.util.persistence.helper;

import com.google.inject.Binding;
import com.google.inject.Key;
import com.google.inject.util.Types;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Set;
import norvora.util.persistence.EventDispatcher;
import norvora.util.persistence.GuiceWrapper;

public class StandardEventDispatcher<T> implements EventDispatcher<T> {

  private final Class<T> type;

  public StandardEventDispatcher(Class<T> type) {
    this.type = type;
  }

  @Override
  public T getInstance() {
    if (!type.isInterface()) {
      // A listener base class brings its own Dispatcher(Collection of listeners): nested, or the
      // generated-style sibling class <Name>Dispatcher.
      for (String name : new String[] {type.getName() + "$Dispatcher", type.getName() + "Dispatcher"}) {
        try {
          return type.cast(Class.forName(name, true, type.getClassLoader())
            .getConstructor(java.util.Collection.class).newInstance(listeners()));
        } catch (ClassNotFoundException e) {
          continue;
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(name, e);
        }
      }
      throw new IllegalStateException(type + " has no Dispatcher");
    }
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
      (proxy, method, args) -> {
        if (method.getDeclaringClass() == Object.class) {
          return method.invoke(this, args);
        }
        Object result = null;
        for (Object listener : listeners()) {
          try {
            result = method.invoke(listener, args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
        return result;
      }));
  }

  private Set<?> listeners() {
    Binding<?> binding = GuiceWrapper.getInjector().getExistingBinding(Key.get(Types.setOf(type)));
    return binding == null ? Collections.emptySet() : (Set<?>) binding.getProvider().get();
  }
}
