// Stand-in for the APPLICATION_CODE code table constants.
package norvora.codetable;

public final class APPLICATION_CODE {

  public static final String CITIZEN_WORKSPACE = "AC1";

  private APPLICATION_CODE() {
  }
}
