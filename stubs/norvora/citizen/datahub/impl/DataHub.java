// Stand-in for the data hub: the citizens whose system data prepopulates data stores.
package norvora.citizen.datahub.impl;

public class DataHub {

  /** The citizen of that concern role id. */
  public Citizen getCitizen(String concernRoleID) {
    return new Citizen(Long.parseLong(concernRoleID));
  }
}
