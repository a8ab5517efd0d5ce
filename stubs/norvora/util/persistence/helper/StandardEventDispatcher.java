// Stand-in for the platform's event dispatcher: a proxy that calls every listener the modules
// bind for T with a Multibinder; none bound, nothing happens.
package norvora.util.persistence.helper;

import com.google.inject.Binding;
import com.google.inject.Key;
import com.google.inject.util.Types;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.bytebuddy.ByteBuddy;
import net.bytebuddy.implementation.InvocationHandlerAdapter;
import net.bytebuddy.matcher.ElementMatchers;
import norvora.util.persistence.EventDispatcher;
import norvora.util.persistence.GuiceWrapper;

public class StandardEventDispatcher<T> implements EventDispatcher<T> {

  private static final Map<Class<?>, Object> SUBCLASS_DISPATCHERS = new ConcurrentHashMap<>();

  private final Class<T> type;

  public StandardEventDispatcher(Class<T> type) {
    this.type = type;
  }

  @Override
  public T getInstance() {
    InvocationHandler toListeners = (proxy, method, args) -> {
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
    };
    if (type.isInterface()) {
      return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, toListeners));
    }
    // A listener base class: a generated subclass whose methods go to the listeners, made once.
    return type.cast(SUBCLASS_DISPATCHERS.computeIfAbsent(type, t -> {
      try {
        return new ByteBuddy().subclass(t)
          .method(ElementMatchers.not(ElementMatchers.isDeclaredBy(Object.class)))
          .intercept(InvocationHandlerAdapter.of(toListeners))
          .make().load(t.getClassLoader()).getLoaded().getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(t.getName(), e);
      }
    }));
  }

  private Set<?> listeners() {
    Binding<?> binding = GuiceWrapper.getInjector().getExistingBinding(Key.get(Types.setOf(type)));
    return binding == null ? Collections.emptySet() : (Set<?>) binding.getProvider().get();
  }
}
