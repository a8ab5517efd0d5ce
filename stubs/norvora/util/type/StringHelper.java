// Stand-in for the platform's string helper.
package norvora.util.type;

public final class StringHelper {

  private StringHelper() {
  }

  public static boolean isEmpty(String s) {
    return s == null || s.isEmpty();
  }
}
