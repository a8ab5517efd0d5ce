// Stand-in rule expression: a small interpreted language for rule attributes.
//   literals 12, 1.5, 'text', true, false, null; a name is an attribute of the current rule object,
//   x.name an attribute of a rule object (of each, for a list); operators or and not = != < > <= >=
//   + - * /; functions objects(Class), children(Class) (objects of the entity's children),
//   create(Class, list) (an object per item, given as its first init attribute), filter(list, cond),
//   any(list, cond) (cond is evaluated on each item), count(list), sum(list), contains(list, value),
//   list(a, ...), if(cond, a, b), years(date) (whole years until today), code(TABLE, value).
package norvora.creole.execution;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import norvora.creole.calculator.CalculationException;
import norvora.creole.ruleitem.RuleClass;
import norvora.creole.value.CodeTableItem;
import norvora.datastore.impl.Entity;
import norvora.util.type.Date;

public final class Expression {

  private interface Node {
    Object eval(RuleObject self);
  }

  private static final Pattern TOKEN =
    Pattern.compile("\\s*(\\d+(?:\\.\\d+)?|'[^']*'|[A-Za-z_]\\w*|<=|>=|!=|[=<>+\\-*/(),.])");

  private final String text;
  private final List<String> tokens = new ArrayList<>();
  private int pos;
  private final Node root;

  private Expression(String text) {
    this.text = text;
    Matcher m = TOKEN.matcher(text);
    int end = 0;
    while (m.lookingAt()) {
      tokens.add(m.group(1));
      end = m.end();
      m.region(end, text.length());
    }
    if (!text.substring(end).trim().isEmpty()) {
      throw new IllegalArgumentException("Bad expression: " + text);
    }
    root = or();
    if (pos < tokens.size()) {
      throw new IllegalArgumentException("Bad expression: " + text);
    }
  }

  public static Expression parse(String text) {
    return new Expression(text);
  }

  public Object evaluate(RuleObject self) {
    return root.eval(self);
  }

  private String peek() {
    return pos < tokens.size() ? tokens.get(pos) : "";
  }

  private boolean take(String token) {
    if (peek().equals(token)) {
      pos++;
      return true;
    }
    return false;
  }

  private void expect(String token) {
    if (!take(token)) {
      throw new IllegalArgumentException("Expected " + token + " in " + text);
    }
  }

  private Node or() {
    Node left = and();
    while (take("or")) {
      Node l = left;
      Node r = and();
      left = s -> truth(l.eval(s)) || truth(r.eval(s));
    }
    return left;
  }

  private Node and() {
    Node left = not();
    while (take("and")) {
      Node l = left;
      Node r = not();
      left = s -> truth(l.eval(s)) && truth(r.eval(s));
    }
    return left;
  }

  private Node not() {
    if (take("not")) {
      Node n = not();
      return s -> !truth(n.eval(s));
    }
    Node l = sum();
    String op = peek();
    if (op.matches("=|!=|<|>|<=|>=")) {
      pos++;
      Node r = sum();
      return s -> compare(op, l.eval(s), r.eval(s));
    }
    return l;
  }

  private Node sum() {
    Node left = term();
    while (peek().equals("+") || peek().equals("-")) {
      String op = tokens.get(pos++);
      Node l = left;
      Node r = term();
      left = s -> arithmetic(op, l.eval(s), r.eval(s));
    }
    return left;
  }

  private Node term() {
    Node left = postfix();
    while (peek().equals("*") || peek().equals("/")) {
      String op = tokens.get(pos++);
      Node l = left;
      Node r = postfix();
      left = s -> arithmetic(op, l.eval(s), r.eval(s));
    }
    return left;
  }

  private Node postfix() {
    Node node = primary();
    while (take(".")) {
      Node target = node;
      String name = tokens.get(pos++);
      node = s -> attribute(target.eval(s), name);
    }
    return node;
  }

  private Node primary() {
    String t = tokens.get(pos++);
    if (t.equals("(")) {
      Node n = or();
      expect(")");
      return n;
    }
    if (t.equals("-")) {
      Node n = primary();
      return s -> arithmetic("-", 0L, n.eval(s));
    }
    if (t.startsWith("'")) {
      String v = t.substring(1, t.length() - 1);
      return s -> v;
    }
    if (Character.isDigit(t.charAt(0))) {
      Object v = t.contains(".") ? (Object) Double.valueOf(t) : (Object) Long.valueOf(t);
      return s -> v;
    }
    if (t.matches("true|false")) {
      Boolean v = Boolean.valueOf(t);
      return s -> v;
    }
    if (t.equals("null")) {
      return s -> null;
    }
    if (take("(")) {
      List<Node> args = new ArrayList<>();
      List<String> names = new ArrayList<>();
      while (!take(")")) {
        names.add(peek());
        args.add(or());
        take(",");
      }
      return call(t, args, names);
    }
    if (t.equals("self")) {
      return s -> s;
    }
    return s -> s.getAttributeValue(t).getValue();
  }

  private Node call(String f, List<Node> a, List<String> names) {
    switch (f) {
      case "objects":
        return s -> new ArrayList<Object>(s.session.objects(names.get(0)));
      case "children":
        return s -> {
          List<Object> list = new ArrayList<>();
          RuleClass c = ruleClass(s, names.get(0));
          if (s.entity != null) {
            for (Entity e : s.entity.getChildEntities(s.entity.getDatastore().getEntityType(names.get(0)))) {
              RuleObject o = s.session.objectOf(e);
              list.add(o != null ? o : s.session.createRuleObject(c, e));
            }
          }
          return list;
        };
      case "create":
        return s -> {
          List<Object> list = new ArrayList<>();
          for (Object item : list(a.get(1).eval(s))) {
            list.add(s.session.createRuleObject(ruleClass(s, names.get(0)), new Object[] {item}));
          }
          return list;
        };
      case "filter":
      case "any":
        return s -> {
          List<Object> list = new ArrayList<>();
          for (Object item : list(a.get(0).eval(s))) {
            if (truth(a.get(1).eval((RuleObject) item))) {
              list.add(item);
            }
          }
          return f.equals("any") ? (Object) !list.isEmpty() : list;
        };
      case "count":
        return s -> (long) list(a.get(0).eval(s)).size();
      case "sum":
        return s -> {
          Object total = 0L;
          for (Object item : list(a.get(0).eval(s))) {
            total = arithmetic("+", total, item);
          }
          return total;
        };
      case "contains":
        return s -> {
          Object v = a.get(1).eval(s);
          for (Object item : list(a.get(0).eval(s))) {
            if (compare("=", item, v)) {
              return true;
            }
          }
          return false;
        };
      case "list":
        return s -> {
          List<Object> list = new ArrayList<>();
          for (Node n : a) {
            list.add(n.eval(s));
          }
          return list;
        };
      case "if":
        return s -> truth(a.get(0).eval(s)) ? a.get(1).eval(s) : a.get(2).eval(s);
      case "years":
        return s -> {
          Date from = (Date) a.get(0).eval(s);
          if (from == null) {
            throw new CalculationException("years of no date");
          }
          return (long) Period.between(local(from), local(Date.getCurrentDate())).getYears();
        };
      case "code":
        return s -> {
          Object v = a.get(1).eval(s);
          return v == null ? null : new CodeTableItem(names.get(0).replace("'", ""), v.toString());
        };
      default:
        throw new IllegalArgumentException("Unknown function " + f + " in " + text);
    }
  }

  private static LocalDate local(Date d) {
    return LocalDate.ofInstant(d.getCalendar().toInstant(), ZoneId.systemDefault());
  }

  private static RuleClass ruleClass(RuleObject s, String name) {
    RuleClass c = s.getRuleClass().ruleSet().findClass(name);
    if (c == null) {
      throw new CalculationException("No rule class " + name);
    }
    return c;
  }

  private static Object attribute(Object target, String name) {
    if (target instanceof List) {
      List<Object> list = new ArrayList<>();
      for (Object o : (List<?>) target) {
        list.add(attribute(o, name));
      }
      return list;
    }
    if (!(target instanceof RuleObject)) {
      throw new CalculationException("." + name + " of " + target);
    }
    return ((RuleObject) target).getAttributeValue(name).getValue();
  }

  private static List<?> list(Object v) {
    if (v instanceof List) {
      return (List<?>) v;
    }
    throw new CalculationException(v + " is not a list");
  }

  private static boolean truth(Object v) {
    return Boolean.TRUE.equals(v) || "true".equals(v);
  }

  private static Double number(Object v) {
    if (v instanceof Number) {
      return ((Number) v).doubleValue();
    }
    try {
      return v instanceof String ? Double.valueOf((String) v) : null;
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static boolean compare(String op, Object l, Object r) {
    int c;
    if (l == null || r == null) {
      c = l == r ? 0 : 1;
      if (!op.equals("=") && !op.equals("!=")) {
        throw new CalculationException("no value to compare");
      }
    } else if (number(l) != null && number(r) != null) {
      c = Double.compare(number(l), number(r));
    } else if (l instanceof Date && r instanceof Date) {
      c = ((Date) l).compareTo((Date) r);
    } else {
      c = l.toString().compareTo(r.toString());
    }
    switch (op) {
      case "=": return c == 0;
      case "!=": return c != 0;
      case "<": return c < 0;
      case ">": return c > 0;
      case "<=": return c <= 0;
      default: return c >= 0;
    }
  }

  private static Object arithmetic(String op, Object l, Object r) {
    if (op.equals("+") && (l instanceof String && number(l) == null || r instanceof String && number(r) == null)) {
      return String.valueOf(l) + r;
    }
    Double a = number(l);
    Double b = number(r);
    if (a == null || b == null) {
      throw new CalculationException("no number for " + op);
    }
    double v = op.equals("+") ? a + b : op.equals("-") ? a - b : op.equals("*") ? a * b : a / b;
    boolean whole = l instanceof Long && r instanceof Long && !op.equals("/");
    return whole ? (Object) (long) v : (Object) v;
  }
}
