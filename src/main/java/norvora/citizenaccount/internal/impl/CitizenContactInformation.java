package norvora.citizenaccount.internal.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenaccount.facade.struct.CitizenContactDetailsList;
import norvora.citizenaccount.impl.CaseWorkerDetails;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.participant.impl.ConcernRole;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

import java.util.List;

/**
 * Guice binds this interface to CitizenContactInformationImpl by default.
 */
@ImplementedBy(CitizenContactInformationImpl.class)
public interface CitizenContactInformation {

  /**
   * Specific use in EJB context. 
   * Gets the citizen contact details such as phone number, mobile number, fax etc
   * from the Database and sends the formatted contents to a JSP.
   * @param currentCitizenInfo The CitizenWorkspaceAccountInfo implementation associated with the current user.
   * @return String formatted in XML form suitable for rendering 
   * by structured renderable object in JSP. The response will contain the
   * existing caseworkers along with their contact details
   * 
   */
  public String getCaseWorkerDetails(CitizenWorkspaceAccountInfo currentCitizenInfo)
    throws AppException, InformationalException;
  
  /**
   * Specific use in Java context. 
   * Gets a list of case worker details such as phone number, mobile number, fax etc
   * from the Database
   * @param currentCitizenInfo The CitizenWorkspaceAccountInfo implementation associated with the current user.
   * @return List of CaseWorkerDetails implementations
   * 
   */
  public List<CaseWorkerDetails> getCaseWorkerDetail(CitizenWorkspaceAccountInfo currentCitizenInfo)
      throws AppException, InformationalException;
  
  /**
   * Gets contact details for the given concern role as a facade struct list, rather than as XML or
   * as a CaseWorkerDetails list.
   */
  public CitizenContactDetailsList getCitizenContactDetails(ConcernRole role)
      throws AppException, InformationalException;
  
}
