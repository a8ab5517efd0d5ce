/*
 * Wraps a list of Case entries in a data field. SPMVerificationList and UAActivityList use the
 * same single-list shape.
 */
package norvora.citizenworkspace.rest.facade.struct;

/**
 * List of cases
 *
 */
public final class Response extends norvora.util.type.struct.Struct<Response>{

  private static final long serialVersionUID = -1981707871L;



  /**
   * Case
   */
 public final norvora.util.type.ValueList<Case> data = new norvora.util.type.ValueList<>(Case.class);


}
