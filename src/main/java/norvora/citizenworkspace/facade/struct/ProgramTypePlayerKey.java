/*
 * Groups a program type ID, a player ID and an application type ID into one key, and all three are
 * long values that start at 0.
 */
package norvora.citizenworkspace.facade.struct;

public final class ProgramTypePlayerKey extends norvora.util.type.struct.Struct<ProgramTypePlayerKey> {

  public ProgramTypePlayerKey() {
    programTypeID = 0L;
    playerID = 0L;
    applicationTypeID = 0L;
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "PROGRAM_TYPE_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long programTypeID;

  /**
   * Unlike programTypeID, which has its own PROGRAM_TYPE_ID domain over INTERNAL_ID, playerID and
   * applicationTypeID are declared directly on INTERNAL_ID.
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long playerID;

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "INTERNAL_ID",
          mandatory = false,
          base = "INTERNAL_ID")
  public long applicationTypeID;
  private static final long serialVersionUID = -1693948083L;
}
