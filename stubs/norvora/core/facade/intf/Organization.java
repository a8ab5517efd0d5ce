// Stand-in for the core organisation facade.
package norvora.core.facade.intf;

import norvora.core.facade.struct.ReadOrganizationHomePageDetails1;
import norvora.core.fact.OrganisationFactory;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

public interface Organization {

  default ReadOrganizationHomePageDetails1 readOrganizationHomePage1()
    throws AppException, InformationalException {
    final ReadOrganizationHomePageDetails1 details = new ReadOrganizationHomePageDetails1();
    details.organisationDetails = OrganisationFactory.newInstance().readOne();
    return details;
  }
}
