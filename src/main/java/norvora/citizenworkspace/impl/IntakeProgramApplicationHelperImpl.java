package norvora.citizenworkspace.impl;

import com.google.inject.Inject;

import norvora.codetable.RECORDSTATUS;
import norvora.codetable.impl.CASESTATUSEntry;
import norvora.codetable.impl.CASETYPECODEEntry;
import norvora.core.fact.MaintainRelatedCasesFactory;
import norvora.core.intf.MaintainRelatedCases;
import norvora.core.struct.GetRelatedCasesKey;
import norvora.core.struct.GetRelatedCasesList;
import norvora.core.struct.MaintainCaseRelationshipDetails;
import norvora.piwrapper.caseconfiguration.impl.Product;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.caseheader.impl.ProductDelivery;
import norvora.piwrapper.caseheader.impl.ProductDeliveryDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.workspaceservices.intake.impl.IntakeProgramApplication;
import norvora.workspaceservices.intake.impl.ProgramType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation class for the IntakeProgramApplicationHelper making use of Guice
 * dependency injection for the DAOs.
 *
 */
class IntakeProgramApplicationHelperImpl implements IntakeProgramApplicationHelper {

  @Inject
  protected ProductDeliveryDAO productDeliveryDAO;

  @Inject
  protected CaseHeaderDAO caseHeaderDAO;


  /**
   * Injects the required DAOs onto the IntakeProgramApplicationHelper.
   */
  IntakeProgramApplicationHelperImpl() {
    // Fills the @Inject DAO fields on this instance; a helper created with new would otherwise
    // have null DAOs.
    GuiceWrapper.getInjector().injectMembers(this);
  }


  /**
   * Returns the active or suspended product deliveries reached through open integrated cases
   * related to the application's associated case. The result is an empty list unless exactly one
   * case is associated.
   */
  @Override
  public List<ProductDelivery> getProductDeliveries(IntakeProgramApplication intakeProgramApplication)
    throws AppException, InformationalException {

    List<ProductDelivery> productDeliveryList = new ArrayList<>();
    MaintainRelatedCases maintainRelatedCasesObj = MaintainRelatedCasesFactory.newInstance();
    GetRelatedCasesKey getRelatedCasesKey = new GetRelatedCasesKey();

    String productType = null;

    // If no product selected (ID == 0), then leave the product type null and return all product deliveries for the program type
    // If a product is selected, then ensure the product delivery has that same product selected
    ProgramType programType = intakeProgramApplication.getProgramType();
    Product product = programType.getProduct();

    // A product ID of 0 means no product was chosen, so productType stays null and the filter
    // below accepts every product delivery of the program.
    if (((Long) product.getID()).longValue() != 0) {
      productType = product.getProductType().getCode();
    }

    List<Long> caseIDs = intakeProgramApplication.listAssociatedCases();

    // If we don't have a single associated case then we can't get any related Product Deliveries
    if (caseIDs.size() == 1) {
      // Get the cases related to the associated case
      getRelatedCasesKey.caseID = caseIDs.get(0);
      // First hop: the cases related to the associated case. Only relationships with NORMAL record
      // status are followed, and only to open integrated cases.
      GetRelatedCasesList integratedCaseList = maintainRelatedCasesObj.getRelatedCases(getRelatedCasesKey);

      // Loop over the related cases, finding the open integrated cases and get their related product deliveries
      for (MaintainCaseRelationshipDetails integratedCase : integratedCaseList.dtls) {
        if (integratedCase.statusCode.equals(RECORDSTATUS.NORMAL)) {
          CaseHeader integratedCaseHeader = caseHeaderDAO.get(integratedCase.relatedCaseID);

          if (integratedCaseHeader.getCaseType().equals(CASETYPECODEEntry.INTEGRATEDCASE)
            && integratedCaseHeader.getStatus().equals(CASESTATUSEntry.OPEN)) {
            // The same key object is reused. This is safe because the outer list has already been
            // fetched.
            getRelatedCasesKey.caseID = integratedCase.relatedCaseID;
            GetRelatedCasesList productDeliveryCaseList = maintainRelatedCasesObj.getRelatedCases(getRelatedCasesKey);

            for (MaintainCaseRelationshipDetails productDeliveryCase : productDeliveryCaseList.dtls) {
              if (productDeliveryCase.statusCode.equals(RECORDSTATUS.NORMAL)) {
                CaseHeader productDeliveryCaseHeader = caseHeaderDAO.get(productDeliveryCase.relatedCaseID);

                // Only active or suspended product deliveries count; other case types and statuses
                // are skipped.
                if (productDeliveryCaseHeader.getCaseType().equals(CASETYPECODEEntry.PRODUCTDELIVERY)
                  && (productDeliveryCaseHeader.getStatus().equals(CASESTATUSEntry.ACTIVE)
                  || productDeliveryCaseHeader.getStatus().equals(CASESTATUSEntry.SUSPENDED))) {

                  ProductDelivery productDelivery = productDeliveryDAO.get(productDeliveryCase.relatedCaseID);

                  // A null productType admits every delivery; otherwise the product type codes
                  // must match exactly.
                  if (productType == null || productDelivery.getProductType().getCode().equals(productType)) {
                    productDeliveryList.add(productDelivery);
                  }
                }
              }
            }
          }
        }
      }
    }

    return productDeliveryList;
  }

}
