/*
 * Lists the integrated cases of the logged-in citizen workspace account as a REST response.
 * listIntegratedCases runs the default security checks and reads the account's concern role. It
 * fetches every case for that role, keeps only the integrated cases and hands each one to
 * getIntegratedCaseDetails. That method reads the case's products and turns each product type code
 * into a display title. The constructor fills the injected fields from the global injector, so
 * both collaborators are set before any call.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenworkspace.rest.facade.struct.Case;
import norvora.citizenworkspace.rest.facade.struct.ProductDeliveryCase;
import norvora.citizenworkspace.rest.facade.struct.Response;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.CASESTATUSSEARCH;
import norvora.codetable.CASETYPECODE;
import norvora.codetable.impl.PRODUCTTYPEEntry;
import norvora.core.facade.fact.IntegratedCaseFactory;
import norvora.core.facade.intf.IntegratedCase;
import norvora.core.facade.struct.ICProductDetails;
import norvora.core.facade.struct.IntegratedCaseIDKey;
import norvora.core.facade.struct.ReadIntegratedCaseDetails1;
import norvora.core.fact.MaintainCaseFactory;
import norvora.core.intf.MaintainCase;
import norvora.core.struct.CaseHeaderConcernRoleDetails1;
import norvora.core.struct.CaseHeaderConcernRoleDetailsList1;
import norvora.core.struct.CasesByConcernRoleIDKey;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.CodeTable;

public class IntegratedCaseAPI extends norvora.citizenworkspace.rest.facade.base.IntegratedCaseAPI {

  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  public IntegratedCaseAPI() {

    // The class is built with new rather than by Guice, so the @Inject fields are filled here;
    // without this call the security and account manager fields would be null.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public Response listIntegratedCases()
    throws AppException, InformationalException {

    // Security checks come before any account data is read, and a failure throws before a response
    // is built.
    citizenAccountSecurity.performDefaultSecurityChecks();
    MaintainCase maintainCaseObj = MaintainCaseFactory.newInstance();
    CasesByConcernRoleIDKey casesByConcernRoleIDKey =
      new CasesByConcernRoleIDKey();
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();
    Response response = new Response();

    // An account with no concern role gets a response with empty data rather than an error.
    if (cwAccountInfo.getConcernRole() != null) {
      casesByConcernRoleIDKey.concernRoleID =
        (Long) cwAccountInfo.getConcernRole().getID();
      // Status ALL brings in cases in every status, not only open ones.
      casesByConcernRoleIDKey.statusCode = CASESTATUSSEARCH.ALL;
      CaseHeaderConcernRoleDetailsList1 caseDetailsList =
        maintainCaseObj.getCasesByConcernRoleID1(casesByConcernRoleIDKey);
      for (CaseHeaderConcernRoleDetails1 caseDetails : caseDetailsList.dtls) {
        // Entries of any other case type in the same list are skipped; each integrated case kept
        // costs one more read in getIntegratedCaseDetails.
        if (CASETYPECODE.INTEGRATEDCASE.equals(caseDetails.caseTypeCode)) {
          response.data.add(getIntegratedCaseDetails(caseDetails));
        }
      }
    }
    return response;
  }

  /**
   * Builds one Case from a case header entry: the ID and type come from the header, and the
   * product list comes from a fresh read of the integrated case.
   */
  private Case getIntegratedCaseDetails(
    CaseHeaderConcernRoleDetails1 caseHeaderConcernRoleDetails)
    throws AppException, InformationalException {

    Case caseDetails = new Case();

    caseDetails.caseId = caseHeaderConcernRoleDetails.caseID;
    caseDetails.caseType = caseHeaderConcernRoleDetails.caseTypeCode;

    IntegratedCase integratedCase = IntegratedCaseFactory.newInstance();
    IntegratedCaseIDKey icCaseKey = new IntegratedCaseIDKey();
    icCaseKey.caseID = caseHeaderConcernRoleDetails.caseID;

    ReadIntegratedCaseDetails1 icDetails =
      integratedCase.readCaseDetails2(icCaseKey);
    // Each product yields one ProductDeliveryCase with only its type set, so a case with no
    // products ends up with an empty list.
    for (ICProductDetails productDetails : icDetails.productDetails) {
      ProductDeliveryCase productDeliveryCase = new ProductDeliveryCase();
      // The type holds the code table text for the user's locale, not the raw product type code.
      String caseTitle = CodeTable.getOneItemForUserLocale(
        PRODUCTTYPEEntry.TABLENAME, productDetails.productType);
      productDeliveryCase.type = caseTitle;
      caseDetails.productDeliveryCases.add(productDeliveryCase);
    }

    return caseDetails;
  }

}
