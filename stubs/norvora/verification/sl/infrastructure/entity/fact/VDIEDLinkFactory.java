// Stand-in for the factory of the verification entity VDIEDLink.
package norvora.verification.sl.infrastructure.entity.fact;

public final class VDIEDLinkFactory {

  private VDIEDLinkFactory() {
  }

  public static norvora.verification.sl.infrastructure.entity.intf.VDIEDLink newInstance() {
    return new norvora.verification.sl.infrastructure.entity.intf.VDIEDLink();
  }
}
