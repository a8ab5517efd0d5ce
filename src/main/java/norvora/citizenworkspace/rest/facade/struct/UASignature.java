package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Information required to generate
 * <code>Signature Form File Fields</code>.
 * 
 */
public final class UASignature extends Struct<UASignature> {

  /**
   * Signee's first name.
   */
  @DomainDefinitionAnnotation(main = "FIRST_FORENAME", mandatory = false, base = "FIRST_FORENAME")
  public String firstName = "";

  /**
   * Signee's middle name.
   */
  @DomainDefinitionAnnotation(main = "OTHER_FORENAME", mandatory = false, base = "OTHER_FORENAME")
  public String middleName = "";

  /**
   * Signee's last name.
   */
  @DomainDefinitionAnnotation(main = "SURNAME", mandatory = false, base = "SURNAME")
  public String lastName = "";

  /** Unique serialisation identifier */
  private static final long serialVersionUID = -226424645L;

}
