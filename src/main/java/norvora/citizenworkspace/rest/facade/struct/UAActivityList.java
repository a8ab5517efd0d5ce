/*
 * Wraps a final list of UAActivity entries in a data field, the same shape as Response and
 * SPMVerificationList.
 */
package norvora.citizenworkspace.rest.facade.struct;

/**
 * A list of activities.
 *
 */
public final class UAActivityList extends norvora.util.type.struct.Struct<UAActivityList>{

  private static final long serialVersionUID = -662370828L;



  /**
   * List Of activities
   */
 public final norvora.util.type.ValueList<UAActivity> data = new norvora.util.type.ValueList<>(UAActivity.class);


}
