// Stand-in for the factory of the intake entity IntakeApplication.
package norvora.workspaceservices.intake.fact;

public final class IntakeApplicationFactory {

  private IntakeApplicationFactory() {
  }

  public static norvora.workspaceservices.intake.intf.IntakeApplication newInstance() {
    return new norvora.workspaceservices.intake.intf.IntakeApplication();
  }
}
