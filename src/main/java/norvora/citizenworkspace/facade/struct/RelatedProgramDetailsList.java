/*
 * Holds a list of RelatedProgramDetails that is built in the constructor; the field is final, so
 * callers work with that one list instance rather than assigning a new one.
 */
package norvora.citizenworkspace.facade.struct;

/**
 * Contains a list of related program details
 *  
 */
public final class RelatedProgramDetailsList extends norvora.util.type.struct.Struct<RelatedProgramDetailsList> {

  public RelatedProgramDetailsList() {
    details = new norvora.util.type.ValueList(
      norvora.citizenworkspace.facade.struct.RelatedProgramDetails.class);
  }

  public final norvora.util.type.ValueList<RelatedProgramDetails> details;
  private static final long serialVersionUID = 503370165L;
}
