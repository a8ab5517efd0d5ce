/*
 * Returns a single yes/no answer in isRequired, which stays false unless the producer sets it, so
 * an untouched instance reads as not required.
 */
package norvora.citizenworkspace.facade.struct;

public final class IsManRemoteReqdResult
  extends norvora.util.type.struct.Struct<IsManRemoteReqdResult> {

  /**
   * Whether it is required
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "BOOLEAN_TYPE", base = "BOOLEAN_TYPE", mandatory = false)
  public boolean isRequired = false;

  private static final long serialVersionUID = -1970960280L;
}
