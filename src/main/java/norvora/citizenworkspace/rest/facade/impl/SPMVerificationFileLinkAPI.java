/*
 * Lets a citizen attach one of their own uploaded files to a verification as proof, and remove
 * such a link. Creation checks that the file exists and was created by the current program user,
 * then that the verification exists and belongs to the logged-in citizen, and only then records an
 * outstanding attachment link. Deletion repeats the verification check and confirms the link
 * belongs to that verification before cancelling it. Unknown IDs become a 400 not-found error and
 * ownership mismatches a 403. Both operations share one link object built in the constructor.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkCreation;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkDeletion;
import norvora.citizenworkspace.rest.facade.struct.SPMVerificationFileLinkID;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.codetable.impl.VERIFICATIONTYPEEntry;
import norvora.core.fact.AttachmentFactory;
import norvora.core.intf.Attachment;
import norvora.core.sl.fact.AttachmentInfoFactory;
import norvora.core.struct.AttachmentKey;
import norvora.piwrapper.caseheader.impl.CaseHeader;
import norvora.piwrapper.caseheader.impl.CaseHeaderDAO;
import norvora.piwrapper.impl.AttachmentDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.exception.RecordNotFoundException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.transaction.TransactionInfo;
import norvora.verification.sl.infrastructure.entity.fact.VerificationFactory;
import norvora.verification.sl.infrastructure.entity.intf.Verification;
import norvora.verification.sl.infrastructure.entity.struct.AttachmentLinkAndFurtherInfoDetails;
import norvora.verification.sl.infrastructure.entity.struct.VerificationDtls;
import norvora.verification.sl.infrastructure.entity.struct.VerificationKey;
import norvora.verification.sl.infrastructure.fact.OutstandingVerificationAttachmentLinkFactory;
import norvora.verification.sl.infrastructure.intf.OutstandingVerificationAttachmentLink;
import norvora.verification.sl.infrastructure.struct.AttachmentLinkID;
import norvora.verification.sl.infrastructure.struct.OutstandingVerificationAttachmentLinkDetails;

public class SPMVerificationFileLinkAPI
  extends norvora.citizenworkspace.rest.facade.base.SPMVerificationFileLinkAPI {

  /**
   * Stored as the description of every link this class creates; callers cannot supply their own
   * text.
   */
  private static String kAttachmentLinkDefaultDescription = "Attachment supplied for the purposes of being used as proof for a verification."
      + " The contents of the attachment will still need to be validated by the Agency before being accepted.";

  @Inject
  private CitizenWorkspaceAccountManager cwam;

  @Inject
  private CaseHeaderDAO caseHeaderDAO;
  
  @Inject
  AttachmentDAO attachmentDAO;

  private final OutstandingVerificationAttachmentLink outstandingVerificationAttachmentLinkObj;

  public SPMVerificationFileLinkAPI() {

    // The class is built with a plain constructor, so the injected fields are filled by hand here;
    // cwam and caseHeaderDAO would be null in the validations without this call.
    GuiceWrapper.getInjector().injectMembers(this);
    this.outstandingVerificationAttachmentLinkObj = OutstandingVerificationAttachmentLinkFactory
      .newInstance();
  }

  @Override
  public SPMVerificationFileLinkID
    createVerificationFileLink(final SPMVerificationFileLinkCreation linkDetails)
      throws AppException, InformationalException {

    // The file is checked before the verification, so a request where both IDs are bad reports the
    // file's error. Either check throws before anything is written.
    this.validateFileID(linkDetails.fileId);
    this.validateVerificationID(linkDetails.verificationId);

    final OutstandingVerificationAttachmentLinkDetails details = new OutstandingVerificationAttachmentLinkDetails();
    details.attachmentID = linkDetails.fileId;
    details.verificationID = linkDetails.verificationId;
    details.description = kAttachmentLinkDefaultDescription;

    // Only the key of the new link is returned to the caller, wrapped in the response struct.
    final AttachmentLinkID newLink = this.outstandingVerificationAttachmentLinkObj
      .createOutstandingVerificationAttachmentLink(details);

    final SPMVerificationFileLinkID linkID = new SPMVerificationFileLinkID();
    linkID.linkId = newLink.attachmentLinkID;

    return linkID;
  }

  @Override
  public void
    deleteVerificationFileLink(final SPMVerificationFileLinkDeletion linkDetails)
      throws AppException, InformationalException {

    // Fails with 400 or 403 before any links are listed, so a citizen cannot list links of a
    // verification they do not own.
    this.validateVerificationID(linkDetails.verificationId);

    // Only a link of the verification just checked may be cancelled.
    final VerificationKey verificationKey = new VerificationKey();
    verificationKey.verificationID = linkDetails.verificationId;
    boolean isLinkOfVerification = false;
    for (final AttachmentLinkAndFurtherInfoDetails link
      : this.outstandingVerificationAttachmentLinkObj
        .listAttachmentsWithAnyReviewStatusForVerification(verificationKey).dtls) {
      // The flag stays true once any link matches; for links 5, 7 and 9 and a requested link 7, it
      // ends true.
      isLinkOfVerification |= link.attachmentLinkID == linkDetails.linkId;
    }
    // An empty list leaves the flag false, and a link of another verification gives the same 400
    // as an unknown ID.
    if (!isLinkOfVerification) {
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_IDS_SPECIFIED_NOT_FOUND();
    }

    final AttachmentLinkID key = new AttachmentLinkID();
    key.attachmentLinkID = linkDetails.linkId;

    this.outstandingVerificationAttachmentLinkObj
      .cancelOutstandingVerificationAttachmentLink(key);
  }

  private void validateVerificationID(final Long verificationId)
    throws AppException, InformationalException {

    final Verification verificationObj = VerificationFactory.newInstance();
    final VerificationKey verificationKey = new VerificationKey();
    verificationKey.verificationID = verificationId;

    // A missing verification surfaces as RecordNotFoundException and is rethrown as an
    // AppException carrying the 400 catalog entry, keeping the original as the cause; the 403 from
    // the access check is not caught here.
    try {
      final VerificationDtls verificationDtls = verificationObj
        .read(verificationKey);
      this.validateAccessToVerification(verificationDtls);
    } catch (final RecordNotFoundException rnfe) {
      throw new AppException(
        RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_IDS_SPECIFIED_NOT_FOUND()
          .getCatEntry(), rnfe);
    }
  }

  private void validateFileID(final Long fileId)
    throws AppException, InformationalException {

    final Attachment attachmentObj = AttachmentFactory.newInstance();
    final AttachmentKey key = new AttachmentKey();
    key.attachmentID = fileId;

    try {
      // The header read serves only as an existence check, since an unknown ID raises
      // RecordNotFoundException; its result is not used.
      attachmentObj.readHeader(key);
      // Only a file the user added may be linked.
      if (!TransactionInfo.getProgramUser()
        .equals(AttachmentInfoFactory.newInstance().readInfoByAttachmentID(key).createdBy)) {
        // Raised inside the try, but it is not caught by the not-found handler.
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
      }
    } catch (final RecordNotFoundException rnfe) {
      throw new AppException(
        RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_IDS_SPECIFIED_NOT_FOUND()
          .getCatEntry(), rnfe);
    }
  }

  private void
    validateAccessToVerification(final VerificationDtls verificationDtls)
      throws AppException, InformationalException {

    // The citizen's concern role ID, compared against either the verification's own linked ID or
    // the case owner below.
    final Long loggedInUserConcernRoleID = (Long) this.cwam
      .getLoggedInUserConcernRoleID().getID();

    // The type code is matched without regard to case. For non-case data the linked ID is itself a
    // concern role ID; for any other type it is treated as a case ID and resolved to that case's
    // concern role.
    if (verificationDtls.verificationLinkedType
      .equalsIgnoreCase(VERIFICATIONTYPEEntry.NONCASEDATA.getCode())) {
      if (!loggedInUserConcernRoleID
        .equals(verificationDtls.verificationLinkedID)) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
      }
    } else {
      final CaseHeader caseHeader = (CaseHeader) caseHeaderDAO
        .get(verificationDtls.verificationLinkedID);
      // A verification on someone else's case is refused even if it exists, so existence alone
      // does not grant access.
      if (!loggedInUserConcernRoleID.equals(caseHeader.getConcernRole().getID())) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_403_FORBIDDEN();
      }
    }
  }

}
