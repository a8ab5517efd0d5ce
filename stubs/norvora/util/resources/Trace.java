// Stand-in for the platform's trace facility, over java.util.logging.
package norvora.util.resources;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Trace {

  public static final int kTraceOff = 0;
  public static final int kTraceOn = 1;
  public static final int kTraceVerbose = 2;

  /** The top-level logger. */
  public static final TraceLogger kTopLevelLogger = new TraceLogger(Logger.getLogger("norvora"));

  private Trace() {
  }

  public static boolean atLeast(int level) {
    Integer configured = Configuration.getIntProperty("norvora.trace.level");
    return (configured == null ? kTraceOff : configured) >= level;
  }

  /** The logger calls the project makes. */
  public static final class TraceLogger {
    private final Logger logger;

    TraceLogger(Logger logger) {
      this.logger = logger;
    }

    public void debug(Object message) {
      logger.fine(String.valueOf(message));
    }

    public void info(Object message) {
      logger.info(String.valueOf(message));
    }

    public void warn(Object message) {
      logger.warning(String.valueOf(message));
    }

    public void error(Object message) {
      logger.severe(String.valueOf(message));
    }

    public void error(Object message, Throwable t) {
      logger.log(Level.SEVERE, String.valueOf(message), t);
    }

    public void fatal(Object message) {
      logger.severe(String.valueOf(message));
    }
  }
}
