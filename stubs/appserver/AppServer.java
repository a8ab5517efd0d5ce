// Stand-in of the application server: creates the project's facades as the host would and calls
// them from a script (see README): user, sql, call, event, set.
package appserver;

import com.google.inject.Binding;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.util.Types;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;
import norvora.util.dataaccess.Database;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.persistence.ValidationHelper;
import norvora.util.resources.Configuration;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.Blob;
import norvora.util.type.Date;
import norvora.util.type.DateTime;
import norvora.util.type.Money;

public final class AppServer {

  private final PrintStream out;
  private boolean failed;

  public AppServer(PrintStream out) {
    this.out = out;
  }

  public static void main(String[] args) throws IOException {
    BufferedReader in = args.length > 0
      ? Files.newBufferedReader(Paths.get(args[0]), StandardCharsets.UTF_8)
      : new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    AppServer server = new AppServer(System.out);
    GuiceWrapper.getInjector();
    TransactionInfo.setHosted(true);
    String line;
    while ((line = in.readLine()) != null) {
      server.run(line);
    }
    System.exit(server.failed ? 1 : 0);
  }

  /** Runs one script line; marks the run failed when it could not be parsed or a Java error escaped. */
  public void run(String line) {
    String text = line.trim();
    if (text.isEmpty() || text.startsWith("#")) {
      return;
    }
    out.println("> " + text);
    int space = text.indexOf(' ');
    String command = space < 0 ? text : text.substring(0, space);
    String rest = space < 0 ? "" : text.substring(space + 1).trim();
    try {
      switch (command) {
        case "user":
          TransactionInfo.setProgramUser(rest);
          break;
        case "set":
          int eq = rest.indexOf('=');
          Configuration.setProperty(rest.substring(0, eq).trim(), rest.substring(eq + 1).trim());
          break;
        case "sql":
          sql(rest);
          break;
        case "call":
          transaction(() -> call(rest));
          break;
        case "event":
          transaction(() -> event(rest));
          break;
        default:
          throw new IllegalArgumentException("unknown command " + command);
      }
    } catch (RuntimeException | SQLException | ReflectiveOperationException e) {
      failed = true;
      out.println("failed: " + e);
      e.printStackTrace(out);
    }
  }

  private interface Work {
    void run() throws Exception;
  }

  private void transaction(Work work) throws ReflectiveOperationException {
    try {
      ValidationHelper.clear();
      work.run();
      Database.commit();
    } catch (Throwable t) {
      Database.rollback();
      Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
      while (cause instanceof RuntimeException && cause.getCause() instanceof AppException) {
        cause = cause.getCause();
      }
      if (cause instanceof AppException || cause instanceof InformationalException) {
        out.println("error: " + cause.getMessage());
        return;
      }
      if (cause instanceof ReflectiveOperationException) {
        throw (ReflectiveOperationException) cause;
      }
      if (cause instanceof RuntimeException) {
        throw (RuntimeException) cause;
      }
      throw new IllegalStateException(cause);
    }
  }

  private void sql(String statement) throws SQLException {
    Connection c = Database.connection();
    try (Statement st = c.createStatement()) {
      if (st.execute(statement)) {
        try (ResultSet rs = st.getResultSet()) {
          ResultSetMetaData md = rs.getMetaData();
          int row = 0;
          while (rs.next()) {
            for (int i = 1; i <= md.getColumnCount(); i++) {
              out.println("[" + row + "]." + md.getColumnLabel(i).toLowerCase() + " = " + rs.getObject(i));
            }
            row++;
          }
          out.println(row + " row(s)");
        }
      } else {
        out.println(st.getUpdateCount() + " row(s) changed");
      }
      c.commit();
    } catch (SQLException e) {
      c.rollback();
      throw e;
    }
  }

  private void call(String text) throws Exception {
    String[] words = text.split("\\s+");
    int dot = words[0].lastIndexOf('.');
    TransactionInfo.setProgramName(words[0]);
    Object target = target(words[0].substring(0, dot));
    Object result = invoke(target, words[0].substring(dot + 1), words);
    print("", result);
  }

  /** A facade by its simple name (factory, else the impl class), or any class by full name from the injector. */
  private Object target(String name) throws ReflectiveOperationException {
    if (name.contains(".")) {
      return GuiceWrapper.getInjector().getInstance(Class.forName(name));
    }
    for (String pkg : facadePackages()) {
      String base = pkg.substring(0, pkg.length() - ".intf".length());
      try {
        Class.forName(pkg + "." + name);
      } catch (ClassNotFoundException e) {
        continue;
      }
      try {
        return Class.forName(base + ".fact." + name + "Factory").getMethod("newInstance").invoke(null);
      } catch (ClassNotFoundException e) {
        return Class.forName(base + ".impl." + name).getDeclaredConstructor().newInstance();
      }
    }
    throw new ClassNotFoundException("no facade " + name);
  }

  private static List<String> facadePackages() throws ReflectiveOperationException {
    List<String> packages = new ArrayList<>();
    try {
      Enumeration<URL> roots = AppServer.class.getClassLoader().getResources("norvora");
      while (roots.hasMoreElements()) {
        URL url = roots.nextElement();
        if (!"file".equals(url.getProtocol())) {
          continue;
        }
        Path root = Paths.get(url.toURI()).getParent();
        try (Stream<Path> dirs = Files.walk(root.resolve("norvora"))) {
          dirs.filter(p -> p.endsWith(Paths.get("facade", "intf")))
            .forEach(p -> packages.add(root.relativize(p).toString().replace(File.separatorChar, '.')));
        }
      }
    } catch (IOException | URISyntaxException e) {
      throw new ReflectiveOperationException(e);
    }
    return packages;
  }

  /** The words after the first: f=v ones to the fields, the others to the positional arguments. */
  private static void split(String[] words, List<String> positional, List<String> fields) {
    for (int i = 1; i < words.length; i++) {
      (words[i].contains("=") ? fields : positional).add(words[i]);
    }
  }

  /** Calls the method of that name whose parameter count fits the words: f=v fill struct arguments, the rest are positional. */
  private Object invoke(Object target, String name, String[] words) throws Exception {
    List<String> positional = new ArrayList<>();
    List<String> fields = new ArrayList<>();
    split(words, positional, fields);
    Method chosen = null;
    for (Method m : target.getClass().getMethods()) {
      if (!m.getName().equals(name)) {
        continue;
      }
      int structs = 0;
      for (Class<?> p : m.getParameterTypes()) {
        structs += isStruct(p) ? 1 : 0;
      }
      int wanted = positional.size() + (fields.isEmpty() ? 0 : Math.max(structs, 1));
      if (m.getParameterCount() == wanted || chosen == null && m.getParameterCount() == positional.size() + structs) {
        chosen = m;
      }
    }
    if (chosen == null) {
      throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }
    chosen.setAccessible(true);
    Object result = chosen.invoke(target, arguments(chosen, positional, fields));
    return chosen.getReturnType() == void.class ? "done" : result;
  }

  private Object[] arguments(Method m, List<String> positional, List<String> fields) throws Exception {
    Class<?>[] types = m.getParameterTypes();
    Object[] args = new Object[types.length];
    int next = 0;
    for (int i = 0; i < types.length; i++) {
      if (isStruct(types[i]) && (next >= positional.size() || !fields.isEmpty())) {
        args[i] = types[i].getDeclaredConstructor().newInstance();
      } else {
        args[i] = value(types[i], positional.get(next++));
      }
    }
    for (String f : fields) {
      int eq = f.indexOf('=');
      boolean set = false;
      for (Object arg : args) {
        if (arg != null && isStruct(arg.getClass()) && setField(arg, f.substring(0, eq), f.substring(eq + 1))) {
          set = true;
        }
      }
      if (!set) {
        throw new NoSuchFieldException(f.substring(0, eq));
      }
    }
    return args;
  }

  /** Sets a.b.c = value on the struct; false when the struct has no such field. */
  private static boolean setField(Object struct, String path, String value) throws Exception {
    int dot = path.indexOf('.');
    String head = dot < 0 ? path : path.substring(0, dot);
    int br = head.indexOf('[');
    Field f;
    try {
      f = struct.getClass().getField(br < 0 ? head : head.substring(0, br));
    } catch (NoSuchFieldException e) {
      return false;
    }
    if (br >= 0 && dot >= 0 && f.get(struct) instanceof norvora.util.type.ValueList) {
      // list[i].field: the list grows with new items up to i
      norvora.util.type.ValueList<Object> list = (norvora.util.type.ValueList<Object>) f.get(struct);
      int i = Integer.parseInt(head.substring(br + 1, head.length() - 1));
      while (list.size() <= i) {
        list.add(list.getType().getDeclaredConstructor().newInstance());
      }
      return setField(list.get(i), path.substring(dot + 1), value);
    }
    if (dot >= 0) {
      return setField(f.get(struct), path.substring(dot + 1), value);
    }
    f.set(struct, value(f.getType(), value));
    return true;
  }

  private static boolean isStruct(Class<?> type) {
    return norvora.util.type.struct.Struct.class.isAssignableFrom(type);
  }

  static Object value(Class<?> type, String text) throws Exception {
    if (type == String.class || type == Object.class) {
      return text.replace("\\s", " ").replace("\\t", "\t");
    } else if (type == long.class || type == Long.class) {
      return Long.valueOf(text);
    } else if (type == int.class || type == Integer.class) {
      return Integer.valueOf(text);
    } else if (type == short.class || type == Short.class) {
      return Short.valueOf(text);
    } else if (type == boolean.class || type == Boolean.class) {
      return Boolean.valueOf(text);
    } else if (type == double.class || type == Double.class) {
      return Double.valueOf(text);
    } else if (type == Date.class) {
      return Date.getDate(text);
    } else if (type == DateTime.class) {
      return DateTime.getDateTime(text);
    } else if (type == Money.class) {
      return new Money(Double.parseDouble(text));
    } else if (type == Blob.class) {
      return new Blob(text.getBytes(StandardCharsets.UTF_8));
    } else if (type == String[].class) {
      return text.split(",");
    } else if ("new".equals(text)) {
      // a fresh object the host hands over (page parameters, navigation state)
      return type == Map.class ? new java.util.HashMap<>() : type.getDeclaredConstructor().newInstance();
    }
    try {
      return type.getMethod("get", String.class).invoke(null, text);
    } catch (NoSuchMethodException e) {
      return entity(type, Long.parseLong(text));
    }
  }

  /** An entity read by id through its DAO (XDAO beside the entity interface X). */
  private static Object entity(Class<?> type, long id) throws Exception {
    Object dao = GuiceWrapper.getInjector().getInstance(Class.forName(type.getName() + "DAO"));
    for (Method m : dao.getClass().getMethods()) {
      if (m.getName().equals("get") && m.getParameterCount() == 1) {
        return m.invoke(dao, id);
      }
    }
    throw new NoSuchMethodException(dao.getClass().getName() + ".get");
  }

  /** event TYPE.METHOD args: calls METHOD on every listener of the Multibinder-bound TYPE; else a legacy event. */
  private void event(String text) throws Exception {
    String[] words = text.split("\\s+");
    int dot = words[0].lastIndexOf('.');
    String type = words[0].substring(0, dot);
    String method = words[0].substring(dot + 1);
    Injector injector = GuiceWrapper.getInjector();
    for (Map.Entry<Key<?>, Binding<?>> e : injector.getAllBindings().entrySet()) {
      if (!(e.getKey().getTypeLiteral().getType() instanceof ParameterizedType)) {
        continue;
      }
      ParameterizedType pt = (ParameterizedType) e.getKey().getTypeLiteral().getType();
      if (pt.getRawType() != Set.class || !(pt.getActualTypeArguments()[0] instanceof Class)) {
        continue;
      }
      Class<?> listenerType = (Class<?>) pt.getActualTypeArguments()[0];
      if (!listenerType.getName().equals(type) && !listenerType.getName().endsWith("." + type)
        && !listenerType.getName().endsWith("$" + type)) {
        continue;
      }
      Collection<?> listeners = (Collection<?>) injector.getInstance(Key.get(Types.setOf(listenerType)));
      List<String> positional = new ArrayList<>();
      List<String> fields = new ArrayList<>();
      split(words, positional, fields);
      Method m = null;
      for (Method candidate : listenerType.getMethods()) {
        if (candidate.getName().equals(method)
          && candidate.getParameterCount() == positional.size() + (fields.isEmpty() ? 0 : 1)) {
          m = candidate;
        }
      }
      if (m == null) {
        throw new NoSuchMethodException(type + "." + method);
      }
      // f=v words fill a struct argument (e.g. the Dtls the event carries); other words are ids/values.
      Object[] args = arguments(m, positional, fields);
      for (Object listener : listeners) {
        m.invoke(listener, args);
      }
      out.println(listeners.size() + " listener(s) called");
      return;
    }
    LegacyEvents.raise(type, method, words.length > 1 ? Long.parseLong(words[1]) : 0L, out);
  }

  /** Prints a result field by field. */
  void print(String name, Object value) throws IllegalAccessException {
    String label = name.isEmpty() ? "result" : name;
    if (value == null) {
      out.println(label + " = null");
    } else if (value instanceof Collection) {
      int i = 0;
      for (Object item : (Collection<?>) value) {
        print(label + "[" + i++ + "]", item);
      }
      if (i == 0) {
        out.println(label + " = []");
      }
    } else if (value instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
        print(label + "[" + e.getKey() + "]", e.getValue());
      }
    } else if (isStruct(value.getClass())) {
      for (Field f : value.getClass().getFields()) {
        if (!Modifier.isStatic(f.getModifiers())) {
          print(name.isEmpty() ? f.getName() : name + "." + f.getName(), f.get(value));
        }
      }
    } else {
      out.println(label + " = " + value);
    }
  }
}
