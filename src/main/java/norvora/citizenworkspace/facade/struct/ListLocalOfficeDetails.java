/*
 * Wraps a list of LocalOfficeDetails entries, each holding one address string, in a single struct.
 */
package norvora.citizenworkspace.facade.struct;

public final class ListLocalOfficeDetails
  extends norvora.util.type.struct.Struct<ListLocalOfficeDetails> {
  
  /**
   * Final, so entries are added to this existing list instead of the field being replaced.
   */
  public final norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.LocalOfficeDetails> dtls = 
    new norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.LocalOfficeDetails>(
    norvora.citizenworkspace.facade.struct.LocalOfficeDetails.class);
  
  private static final long serialVersionUID = 1426689092L;
}
