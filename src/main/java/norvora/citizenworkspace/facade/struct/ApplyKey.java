package norvora.citizenworkspace.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Structure to contain the key fields to identify a single
 * ApplyOnline screen from CitizenWorkspace.
 */
public final class ApplyKey extends
  norvora.util.type.struct.Struct<ApplyKey> {

  /**
   * The sessionID identifies the pageplayer Session
   *
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long sessionID = 0;

  /**
   * The applicationID indicates which CitizenScriptInfo
   * instance into which the graph is being apply. The graph
   * is used to retrieve from a cache, the GroHandler.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long applicationID = 0;

  /**
   * The lifeEventID is supplied when invoking for the fetching
   * of MultiplePrograms, only.
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false, base = "INTERNAL_ID")
  public long lifeEventID = 0;

  /**
   * Fixed serialization version, the same value used by ApplicationKey. Only the class name and
   * fields tell the streams apart, so changing this number breaks deserializing older instances.
   * lifeEventID is left at zero except when fetching multiple programs.
   */
  private static final long serialVersionUID = -1693948083L;
}
