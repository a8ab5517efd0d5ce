// Stand-in for the factory of the intake entity IntakeProgramApplication.
package norvora.workspaceservices.intake.fact;

public final class IntakeProgramApplicationFactory {

  private IntakeProgramApplicationFactory() {
  }

  public static norvora.workspaceservices.intake.intf.IntakeProgramApplication newInstance() {
    return new norvora.workspaceservices.intake.intf.IntakeProgramApplication();
  }
}
