/*
 * Turns a list of caseworker details into XML text for the citizen contact view.
 * buildCitizenContactInfo builds a W3C document whose root caseworkers element holds one
 * case-worker-details element, with one case-worker-detail per entry carrying its
 * case-name-reference and name. Only entries that have contacts also get a details element,
 * holding one detail per contact with an image and a value. The finished document is serialised
 * with XmlTools.convertW3CDocumentToText.
 */
package norvora.citizenaccount.internal.impl;

import norvora.citizenaccount.impl.CaseWorkerContacts;
import norvora.citizenaccount.impl.CaseWorkerDetails;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.workspaceservices.util.impl.XmlTools;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

class CitizenContactBuilderImpl implements CitizenContactBuilder {

  /*
   * (non-Javadoc)
   * @see
   * norvora.citizenaccount.internal.impl.CitizenContactBuilder#buildCitizenContactInfo
   * (java.util.List)
   */
  @Override
  public String buildCitizenContactInfo(
    final List<CaseWorkerDetails> caseWorkerDetails)
    throws AppException, InformationalException {

    final Document caseDocument = XmlTools.createNewDocument();
    final Element caseWorkersEle =
      caseDocument.createElement(CitizenAccountConst.kTag_Caseworkers);
    caseDocument.appendChild(caseWorkersEle);

    final Element caseWorkerDetailsEle =
      caseDocument.createElement(CitizenAccountConst.kTag_CaseWorkerDetails);
    caseWorkersEle.appendChild(caseWorkerDetailsEle);
    Element caseWorkerDetailEle;
    Element caseWorkerNameEle;
    Element caseTitleEle;
    Element detailsEle;
    Element contactDetailEle;
    Element imageEle;
    Element value;
    // An empty list still yields the two wrapper elements, giving
    // <caseworkers><case-worker-details/></caseworkers>; a null list throws NullPointerException
    // when the loop starts.
    for (CaseWorkerDetails workerDetails : caseWorkerDetails) {
      caseWorkerDetailEle =
        caseDocument.createElement(CitizenAccountConst.kTag_CaseWorkerDetail);
      caseWorkerDetailsEle.appendChild(caseWorkerDetailEle);

      caseTitleEle =
        caseDocument.createElement(CitizenAccountConst.kTag_CaseNameReference);
      caseTitleEle.setTextContent(workerDetails.getCaseTitle());
      caseWorkerDetailEle.appendChild(caseTitleEle);

      caseWorkerNameEle =
        caseDocument.createElement(CitizenAccountConst.kTag_Name);
      caseWorkerNameEle.setTextContent(workerDetails.getCaseWorkerName());
      caseWorkerDetailEle.appendChild(caseWorkerNameEle);

      // Null and empty contact lists are treated alike: no details element is written, so such an
      // entry holds only its case title and name.
      if (null != workerDetails.getContacts()
        && !workerDetails.getContacts().isEmpty()) {
        detailsEle = caseDocument.createElement(CitizenAccountConst.kTag_Details);
        caseWorkerDetailEle.appendChild(detailsEle);

        for (CaseWorkerContacts contacts : workerDetails.getContacts()) {
          contactDetailEle =
            caseDocument.createElement(CitizenAccountConst.kTag_Detail);

          imageEle = caseDocument.createElement(CitizenAccountConst.kTag_Image);
          // The contact's name goes into the altText attribute, while its image name becomes the
          // element text.
          imageEle.setAttribute(CitizenAccountConst.kTag_AltText,
            contacts.getName());
          imageEle.setTextContent(contacts.getImageName());
          contactDetailEle.appendChild(imageEle);

          value = caseDocument.createElement(CitizenAccountConst.kTag_Value);
          value.setTextContent(contacts.getValue());
          contactDetailEle.appendChild(value);

          // Each contact adds one detail under the shared details element, so three contacts give
          // three detail elements.
          detailsEle.appendChild(contactDetailEle);
        }
      }

    }

    return XmlTools.convertW3CDocumentToText(caseDocument);
  }
}
