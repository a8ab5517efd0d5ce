// Stand-in for the platform's unique id generator (one sequence per run, starting above the ids that scripts and tests write).
package norvora.util.type;

import java.util.concurrent.atomic.AtomicLong;

public final class UniqueID {

  private static final AtomicLong NEXT = new AtomicLong(100000L);

  private UniqueID() {
  }

  public static long nextUniqueID() {
    return NEXT.incrementAndGet();
  }
}
