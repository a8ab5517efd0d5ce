// Stand-in for the rules session document: a text dump of the session's rule objects.
package norvora.creole.execution.session;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import norvora.creole.calculator.CalculationException;
import norvora.creole.execution.RuleObject;
import norvora.creole.ruleitem.RuleAttribute;
import norvora.util.exception.AppRuntimeException;

public final class SessionDoc {

  private final Session session;

  public SessionDoc(Session session) {
    this.session = session;
  }

  public void write(File file) {
    try (PrintWriter w = new PrintWriter(file, StandardCharsets.UTF_8)) {
      for (RuleObject o : new ArrayList<>(session.allObjects())) {
        w.println(o);
        for (RuleAttribute a : o.getRuleClass().allAttributes()) {
          Object v;
          try {
            v = o.getAttributeValue(a.name()).getValue();
          } catch (CalculationException e) {
            v = "(" + e.getMessage() + ")";
          }
          w.println("  " + a.name() + " = " + v);
        }
      }
    } catch (IOException e) {
      throw new AppRuntimeException(e);
    }
  }
}
