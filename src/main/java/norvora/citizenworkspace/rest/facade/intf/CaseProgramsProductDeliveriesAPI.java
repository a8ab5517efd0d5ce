/*
 * Facade contract that looks up case information from a CaseId and hands it back as a general
 * Response rather than a typed structure.
 */
package norvora.citizenworkspace.rest.facade.intf;

import norvora.citizenworkspace.rest.facade.struct.CaseId;
import norvora.citizenworkspace.rest.facade.struct.Response;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.type.BizInterface;
import norvora.util.type.BizInterfaceType;

@BizInterface(BizInterfaceType.FACADE)
public interface CaseProgramsProductDeliveriesAPI {

  /**
   * Failures are reported through AppException or InformationalException.
   */
  Response getCaseInformationByCaseId(CaseId caseID)
    throws AppException, InformationalException;

}
