/*
 * Holds the one entry of the CITIZENWORKSPACEACCOUNTACCESSOR catalog, built from the catalog name
 * and a key spelled like its field.
 */
package norvora.citizenworkspace.message;

import norvora.util.message.CatEntry;

/**
 * Entries of the CITIZENWORKSPACEACCOUNTACCESSOR message catalog.
 */
public final class CITIZENWORKSPACEACCOUNTACCESSOR {

  private static final String C =
    "norvora.citizenworkspace.message.CITIZENWORKSPACEACCOUNTACCESSOR";

  public static final CatEntry ERR_XRV_NO_MATCHING_CITIZEN_WORKSPACE_ACCOUNT =
    new CatEntry(C, "ERR_XRV_NO_MATCHING_CITIZEN_WORKSPACE_ACCOUNT");

  private CITIZENWORKSPACEACCOUNTACCESSOR() {
  }
}
