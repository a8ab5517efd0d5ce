// Stand-in for the factory of the intake entity ApplicationTypeProgramLink.
package norvora.workspaceservices.intake.fact;

public final class ApplicationTypeProgramLinkFactory {

  private ApplicationTypeProgramLinkFactory() {
  }

  public static norvora.workspaceservices.intake.intf.ApplicationTypeProgramLink newInstance() {
    return new norvora.workspaceservices.intake.intf.ApplicationTypeProgramLink();
  }
}
