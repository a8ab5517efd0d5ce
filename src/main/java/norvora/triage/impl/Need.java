package norvora.triage.impl;

/**
 * A need found in a triage result, with its priority (1 first).
 */
public class Need {

  private final String identifier;

  private final int priority;

  /**
   * Both values are fixed once the object is built.
   */
  public Need(String identifier, int priority) {
    this.identifier = identifier;
    this.priority = priority;
  }
}
