package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.type.struct.Struct;

/**
 * User information structure.
 *
 */
public final class UAUserInformation extends Struct<UAUserInformation>{

  /**
   * User permissions structure.
   */
  public UAUserPermissions permissions = new UAUserPermissions();

  //Serialization version
  private static final long serialVersionUID = 680799248L;

}
