// Stand-in for an authentication factor of the workspace services: which factor, and the answer given.
package norvora.workspaceservices.authentication.impl;

public class Factor {

  private final String name;

  private final String value;

  public Factor(String name, String value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return name;
  }

  public String getValue() {
    return value;
  }
}
