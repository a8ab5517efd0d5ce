/*
 * Facade contract that returns one organisation's details; readOrganisation takes no argument, so
 * the caller cannot pick which organisation is read.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.UAOrganisation;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

/**
 * Access is set to INTERNAL here and again on readOrganisation.
 */
@AccessLevel(AccessLevelType.INTERNAL)
@BizInterface(BizInterfaceType.FACADE)
public interface OrganisationAPI  {

  /**
   * This operation returns information about an organisation.
   *
   * @return the details of the organisation.
   */
  @AccessLevel(AccessLevelType.INTERNAL)
  UAOrganisation readOrganisation() throws AppException, InformationalException;

}
