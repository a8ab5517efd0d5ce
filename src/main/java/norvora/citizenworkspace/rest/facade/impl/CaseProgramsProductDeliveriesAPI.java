/*
 * Returns a summary of one case to the logged-in citizen. The summary holds the case id and type,
 * plus the programs applied for when it is an application case, or the product delivery types when
 * it is an integrated case. The case header is loaded first. Ownership is then checked by
 * requiring a linked internal account and comparing the caller's concern role with the case's.
 * Other case types yield a response with no data, and a case that cannot be loaded yields an empty
 * response rather than an error.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.rest.facade.struct.Case;
import norvora.citizenworkspace.rest.facade.struct.CaseId;
import norvora.citizenworkspace.rest.facade.struct.ProductDeliveryCase;
import norvora.citizenworkspace.rest.facade.struct.Program;
import norvora.citizenworkspace.rest.facade.struct.Response;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.commonintake.impl.ApplicationCase;
import norvora.commonintake.impl.ApplicationCaseDAO;
import norvora.core.facade.fact.IntegratedCaseFactory;
import norvora.core.facade.intf.IntegratedCase;
import norvora.core.facade.struct.ICProductDetails;
import norvora.core.facade.struct.IntegratedCaseIDKey;
import norvora.core.facade.struct.ReadIntegratedCaseDetails1;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;

import java.util.List;

/**
 * Digital SPM Details view service.
 */
public class CaseProgramsProductDeliveriesAPI
  extends norvora.citizenworkspace.rest.facade.base.CaseProgramsProductDeliveriesAPI {

  @Inject
  private CaseHeaderDAO caseHeaderDAO;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private ApplicationCaseDAO applicationCaseDAO;

  public CaseProgramsProductDeliveriesAPI() {

    // Populates the three @Inject fields from the shared Guice injector; they stay null until this
    // runs.
    GuiceWrapper.getInjector().injectMembers(this);

  }

  /**
   * Retrieves Case information by case Id.
   */
  @Override
  public Response getCaseInformationByCaseId(final CaseId caseId )
    throws AppException, InformationalException {

    CaseHeader caseHeader;

    try {
      // Any exception here, not only a missing record, is caught and answered with an empty
      // Response, the same shape returned for a case of an unsupported type.
      caseHeader = (CaseHeader) caseHeaderDAO.get(caseId.caseId);

    } catch (final Exception ex) {
      return new Response();
    }

    final Response response = new Response();
    final Boolean isUserAuthorised = isUserAuthorized(caseHeader);

    // Unauthorised callers never reach the case-type branches; the else path throws a 403, so the
    // final return runs only for permitted callers.
    if (isUserAuthorised) {
      final Boolean isApplicationCase = CASETYPECODEEntry.APPLICATION_CASE
        .equals(caseHeader.getCaseType());
      final Boolean isIntegratedCase = CASETYPECODEEntry.INTEGRATEDCASE
        .equals(caseHeader.getCaseType());

      // One detail entry is added for an application or integrated case; any other case type
      // leaves data empty.
      if (isApplicationCase) {

        final Case caseDetails = getApplicationCaseDetails(caseHeader);
        response.data.add(caseDetails);

      } else if (isIntegratedCase) {

        final Case caseDetails = getIntegratedCaseDetails(caseHeader);
        response.data.add(caseDetails);
      }

    } else {

      returnHttp403NotAuthorised();
    }

    return response;
  }

  /**
   * Builds the application case details with its programs.
   *
   * @param caseHeader
   * @return The application case details.
   */
  private Case getApplicationCaseDetails(final CaseHeader caseHeader) {

    final Case caseDetails = new Case();

    caseDetails.caseId = (Long) caseHeader.getID();
    caseDetails.caseType = caseHeader.getCaseType().getCode();

    // The application case is read with the same id as the case header.
    final ApplicationCase applicationCase = (ApplicationCase) applicationCaseDAO
      .get(caseHeader.getID());

    final List<IntakeProgramApplication> programs = applicationCase.getPrograms();

    for (final IntakeProgramApplication intakeProgramApplication : programs) {

      final Program program = new Program();
      // Stores the value of the program type's name rather than a code or identifier.
      program.type = intakeProgramApplication.getProgramType()
        .name()
        .getValue();

      caseDetails.programs.add(program);
    }

    return caseDetails;
  }

  /**
   * Builds the integrated case details with its product deliveries.
   *
   * @param caseHeader
   * @return The integrated case details.
   * @throws InformationalException
   * @throws AppException
   */
  private Case getIntegratedCaseDetails(final CaseHeader caseHeader)
    throws AppException, InformationalException {

    final Case caseDetails = new Case();

    caseDetails.caseId = (Long) caseHeader.getID();
    caseDetails.caseType = caseHeader.getCaseType().getCode();

    final IntegratedCase integratedCase = IntegratedCaseFactory.newInstance();
    final IntegratedCaseIDKey icCaseKey = new IntegratedCaseIDKey();

    icCaseKey.caseID = (Long) caseHeader.getID();

    // Product details come from the integrated case read, keyed by the header's id. Each one
    // becomes a delivery entry, in the same order.
    final ReadIntegratedCaseDetails1 icDetails = integratedCase
      .readCaseDetails2(icCaseKey);

    for (final ICProductDetails productDetails : icDetails.productDetails) {

      final ProductDeliveryCase productDeliveryCase = new ProductDeliveryCase();

      // Looks up the product type code in the product type code table for the user's locale, so
      // the type field holds that table's text rather than the raw code.
      final String caseTitle = CodeTable.getOneItemForUserLocale(
        PRODUCTTYPEEntry.TABLENAME, productDetails.productType);

      productDeliveryCase.type = caseTitle;

      caseDetails.productDeliveryCases.add(productDeliveryCase);
    }

    return caseDetails;
  }

  /**
   * Check whether user is permitted to access the case.
   */
  private boolean isUserAuthorized(final CaseHeader caseHeader)
    throws AppException, InformationalException {

    final CitizenWorkspaceAccountInfo citizenWorkspaceAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // Both conditions must hold. An account not linked to the internal system is refused before
    // any role comparison. A linked account passes only when its concern role id equals the
    // case's, e.g. role 101 is refused for a case owned by role 202.
    return citizenWorkspaceAccountInfo.isLinkedToInternalNorvoraSystem()
      && citizenWorkspaceAccountManager
        .getLoggedInUserConcernRoleID().getID()
          .equals(caseHeader.getConcernRole().getID());
  }

  /**
   * Return 403 http status not authorised error.
   *
   * @throws AppException
   */
  private void returnHttp403NotAuthorised() throws AppException {

    // Always throws, so this method never returns normally despite its void signature.
    throw RESTAPIERRORMESSAGESExceptionCreator
      .HTTP_403_CASE_ACCESS_NOT_AUTHORISED();

  }

}
