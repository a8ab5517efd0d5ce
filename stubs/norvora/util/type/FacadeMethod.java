// Stand-in for the platform's facade-method annotation.
package norvora.util.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FacadeMethod {
  boolean tx();

  boolean audit();

  String bizDate();
}
