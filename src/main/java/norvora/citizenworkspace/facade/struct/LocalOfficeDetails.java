/*
 * Holds one local office's address as a RICH_TEXT string, empty by default; it is the element type
 * of ListLocalOfficeDetails.dtls.
 */
package norvora.citizenworkspace.facade.struct;

public final class LocalOfficeDetails extends
  norvora.util.type.struct.Struct<LocalOfficeDetails> {

  /*
   * Address details
   */
  
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "RICH_TEXT", base = "RICH_TEXT", mandatory = false)
  public String addressDetails = "";
  private static final long serialVersionUID = -1726826593L;

}
