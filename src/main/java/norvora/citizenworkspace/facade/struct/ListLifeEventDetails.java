/*
 * Wraps a list of LifeEventDetails entries in one struct.
 */
package norvora.citizenworkspace.facade.struct;

public final class ListLifeEventDetails
  extends norvora.util.type.struct.Struct<ListLifeEventDetails> {

  /**
   * Final, so callers fill this one list rather than assigning a new one; it is typed with, and
   * constructed from, LifeEventDetails.class.
   */
  public final norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.LifeEventDetails> listDtls = new norvora.util.type.ValueList<norvora.citizenworkspace.facade.struct.LifeEventDetails>(
    norvora.citizenworkspace.facade.struct.LifeEventDetails.class);

  private static final long serialVersionUID = -1358381250L;
}
