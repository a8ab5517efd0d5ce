// Stand-in helper of the script player: the hook points the project's modules bind.
package norvora.ieg.impl;

import com.google.inject.Binding;
import com.google.inject.Key;
import com.google.inject.util.Types;
import java.util.Collections;
import java.util.Map;
import norvora.util.persistence.GuiceWrapper;

public final class Bindings {

  private Bindings() {
  }

  /** The MapBinder map from keys to that type (empty when none is bound). */
  @SuppressWarnings("unchecked")
  public static <T> Map<String, T> map(Class<T> type) {
    Binding<?> b = GuiceWrapper.getInjector().getExistingBinding(Key.get(Types.mapOf(String.class, type)));
    return b == null ? Collections.emptyMap() : (Map<String, T>) b.getProvider().get();
  }
}
