// Stand-in for the factory of the intake entity IntakeApplicationType.
package norvora.workspaceservices.intake.fact;

public final class IntakeApplicationTypeFactory {

  private IntakeApplicationTypeFactory() {
  }

  public static norvora.workspaceservices.intake.intf.IntakeApplicationType newInstance() {
    return new norvora.workspaceservices.intake.intf.IntakeApplicationType();
  }
}
