// Stand-in for a rule set. Plain format, a line each (# starts a comment):
//   class <Name>                        a rule class; the objects of a class named like a data store
//                                       entity type are made from those entities
//   init <attribute>                    an attribute given as a creation argument (in this order)
//   attr <attribute> [= <expression>]   calculated by the expression (see Expression), or read from
//                                       the object's entity (CalculationException when it has none)
//   @<Annotation> [key=value ...]       an annotation (bound by name) of the class or attribute above
package norvora.creole.ruleitem;

import com.google.inject.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import norvora.creole.execution.Expression;
import norvora.creole.xml.LocatedElement;

public final class RuleSet {

  private final String name;
  private final List<RuleClass> classes = new ArrayList<>();

  private RuleSet(String name) {
    this.name = name;
  }

  public static RuleSet parse(String name, String text, Map<String, Provider<RuleItemAnnotation>> annotations) {
    RuleSet set = new RuleSet(name);
    RuleClass c = null;
    List<RuleItemAnnotation> last = null;
    for (String line : text.split("\r?\n")) {
      String t = line.trim();
      String[] w = t.split("\\s+", 2);
      if (t.isEmpty() || t.startsWith("#")) {
        continue;
      }
      if (w[0].equals("class") && w.length == 2) {
        c = new RuleClass(set, w[1].trim());
        set.classes.add(c);
        last = c.annotations;
      } else if (c != null && w[0].equals("init") && w.length == 2) {
        int index = 0;
        for (RuleAttribute a : c.attributes) {
          index += a.initIndex() >= 0 ? 1 : 0;
        }
        RuleAttribute a = new RuleAttribute(w[1].trim(), null, index);
        c.attributes.add(a);
        last = a.annotations;
      } else if (c != null && w[0].equals("attr") && w.length == 2) {
        String[] d = w[1].split("=", 2);
        RuleAttribute a = new RuleAttribute(d[0].trim(), d.length > 1 ? Expression.parse(d[1]) : null, -1);
        c.attributes.add(a);
        last = a.annotations;
      } else if (last != null && t.startsWith("@")) {
        String[] parts = t.substring(1).split("\\s+");
        Provider<RuleItemAnnotation> p = annotations.get(parts[0]);
        if (p == null) {
          throw new IllegalArgumentException("No annotation " + parts[0] + " is bound");
        }
        Map<String, String> settings = new LinkedHashMap<>();
        for (int i = 1; i < parts.length; i++) {
          String[] kv = parts[i].split("=", 2);
          settings.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        RuleItemAnnotation annotation = p.get();
        if (annotation instanceof AbstractAnnotation) {
          ((AbstractAnnotation) annotation).readAnnotationXML(new LocatedElement(settings));
        }
        last.add(annotation);
      } else {
        throw new IllegalArgumentException("Bad rule set line in " + name + ": " + line);
      }
    }
    return set;
  }

  /** The class of that name, or null. */
  public RuleClass findClass(String className) {
    for (RuleClass c : classes) {
      if (c.name().equals(className)) {
        return c;
      }
    }
    return null;
  }
}
