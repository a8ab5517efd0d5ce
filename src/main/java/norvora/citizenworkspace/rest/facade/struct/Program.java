/*
 * Has the same shape as ProductDeliveryCase: one type string under the COMMENTS domain, empty by
 * default. Case keeps a list of these.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Program type
 *
 */
public final class Program extends norvora.util.type.struct.Struct<Program>{

  private static final long serialVersionUID = -1726826593L;



  @DomainDefinitionAnnotation(main = "COMMENTS", mandatory = false, base = "COMMENTS")
  public String type="";




}
