// Stand-in for the platform's injector holder: built once from the modules the settings name
// (norvora.guice.modules, comma-separated class names).
package norvora.util.persistence;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Module;
import java.util.ArrayList;
import java.util.List;
import norvora.util.resources.Configuration;

public final class GuiceWrapper {

  private static volatile Injector injector;

  private GuiceWrapper() {
  }

  public static Injector getInjector() {
    if (injector == null) {
      synchronized (GuiceWrapper.class) {
        if (injector == null) {
          injector = Guice.createInjector(modules());
        }
      }
    }
    return injector;
  }

  private static List<Module> modules() {
    List<Module> modules = new ArrayList<>();
    String names = Configuration.getProperty("norvora.guice.modules");
    for (String name : names == null ? new String[0] : names.split(",")) {
      if (name.trim().isEmpty()) {
        continue;
      }
      try {
        modules.add((Module) Class.forName(name.trim()).getDeclaredConstructor().newInstance());
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create module " + name, e);
      }
    }
    return modules;
  }
}
