// Stand-in for the platform's generated-struct base class: public fields, copied by name.
package norvora.util.type.struct;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Struct<T> implements Serializable {

  private static final long serialVersionUID = 1L;

  /** Copies every public field of the same name and type from another struct. */
  public void assign(Object other) {
    if (other == null) {
      return;
    }
    for (Field target : getClass().getFields()) {
      if (Modifier.isStatic(target.getModifiers())) {
        continue;
      }
      try {
        Field source = other.getClass().getField(target.getName());
        if (Modifier.isStatic(source.getModifiers())
          || !target.getType().isAssignableFrom(source.getType())) {
          continue;
        }
        Object value = source.get(other);
        if (Modifier.isFinal(target.getModifiers())) {
          if (value instanceof java.util.Collection && target.get(this) instanceof java.util.Collection) {
            @SuppressWarnings("unchecked")
            java.util.Collection<Object> list = (java.util.Collection<Object>) target.get(this);
            list.clear();
            list.addAll((java.util.Collection<?>) value);
          }
        } else {
          target.set(this, value);
        }
      } catch (NoSuchFieldException e) {
        // not in the other struct
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
    for (Field f : getClass().getFields()) {
      if (Modifier.isStatic(f.getModifiers())) {
        continue;
      }
      try {
        sb.append(f.getName()).append('=').append(f.get(this)).append(' ');
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    }
    return sb.append('}').toString();
  }
}
