/*
 * Serves a logged-in citizen's activities over REST. It can return a referral letter as an
 * attachment, list the activities for the user's concern role, list the provider details of one
 * activity, and add a comment to an activity. Every method runs the default security checks first.
 * Three methods (all but the attachment method) return an empty result unless the logged-in
 * workspace account is linked to the internal system. Before exposing an activity's data,
 * getActivityAttachment, listProviders and createParticipantComment confirm that the user may
 * access that single activity.
 */
package norvora.citizenworkspace.rest.facade.impl;

import com.google.inject.Inject;

import norvora.citizenaccount.facade.impl.ReferralAvailability;
import norvora.citizenaccount.impl.CitizenAccountHelper;
import norvora.citizenaccount.impl.CitizenActivities;
import norvora.citizenaccount.impl.ReferralLetter;
import norvora.citizenaccount.security.impl.CitizenAccountSecurityInternal;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.citizenactivity.impl.CitizenActivity;
import norvora.citizenactivity.impl.CitizenActivityRegistry;
import norvora.citizenworkspace.message.BPOCITIZENACCOUNT;
import norvora.citizenworkspace.rest.facade.struct.UAActivity;
import norvora.citizenworkspace.rest.facade.struct.UAActivityAttachment;
import norvora.citizenworkspace.rest.facade.struct.UAActivityAttachmentKey;
import norvora.citizenworkspace.rest.facade.struct.UAActivityList;
import norvora.citizenworkspace.rest.facade.struct.UAComment;
import norvora.citizenworkspace.rest.facade.struct.UACommentKey;
import norvora.citizenworkspace.rest.facade.struct.UAProviderKey;
import norvora.citizenworkspace.rest.facade.struct.UAProviderList;
import norvora.citizenworkspace.rest.impl.ActivityHelper;
import norvora.citizenworkspace.rest.message.impl.RESTAPIERRORMESSAGESExceptionCreator;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountInfo;
import norvora.citizenworkspace.security.impl.CitizenWorkspaceAccountManager;
import norvora.participantcomment.impl.ParticipantComment;
import norvora.participantcomment.impl.ParticipantCommentDAO;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;
import norvora.util.persistence.GuiceWrapper;
import norvora.util.type.AccessLevel;
import norvora.util.type.AccessLevelType;
import norvora.util.type.Blob;
import norvora.util.type.DateTime;

import java.util.List;

@AccessLevel(AccessLevelType.INTERNAL)
public class UAActivityAPI extends norvora.citizenworkspace.rest.facade.base.UAActivityAPI {

  /**
   * Instance field to control checking the Referral Availability checks
   */
  @Inject
  public ReferralAvailability referralAvailability;
  @Inject
  private CitizenAccountSecurityInternal citizenAccountSecurity;
  @Inject
  private CitizenActivities citizenActivities;
  @Inject
  private ReferralLetter referralLetter;

  @Inject
  private CitizenActivityRegistry citizenActivityRegistry;

  @Inject
  private CitizenWorkspaceAccountManager citizenWorkspaceAccountManager;

  @Inject
  private ActivityHelper activityHelper;

  @Inject
  private CitizenAccountHelper citizenAccountHelper;

  @Inject
  private ParticipantCommentDAO participantCommentDAO;

  /**
   * ActivityAPI constructor
   */
  public UAActivityAPI() {
    // Fills the @Inject fields from the shared injector; every method reads these fields, so
    // construction is what makes them usable.
    GuiceWrapper.getInjector().injectMembers(this);
  }

  /**
   * Get an activity attachment such as a referral letter
   */
  @Override
  public UAActivityAttachment getActivityAttachment(
    UAActivityAttachmentKey uaActivityAttachmentKey)
    throws AppException, InformationalException {
    UAActivityAttachment activityAttachment = new UAActivityAttachment();

    // Security checks run before any lookup, so a failing check propagates as is and does not
    // reach the catch blocks below.
    citizenAccountSecurity.performDefaultSecurityChecks();

    try {
      // The type is fixed to REFERRAL, so the attachment is only ever built from a referral
      // activity, whatever the caller sends.
      CitizenActivity citizenActivity =
        citizenActivities.getCitizenActivity(uaActivityAttachmentKey.activity_id,
          CITIZENACTIVITYTYPEEntry.REFERRAL);
      // Ownership is checked before the letter is read; a failure here is an AppException and so
      // also ends as the 404 below.
      citizenAccountSecurity.validateCitizenActivity(citizenActivity);

      // Base name and extension are joined with no separator, so any dot has to come from the
      // extension value.
      activityAttachment.fileName =
        referralLetter.getReferralLetterFileName(citizenActivity)
          + referralLetter.getReferralLetterFileExtension();
      activityAttachment.data = new Blob(
        citizenActivity.getReferralDocument().toByteArray());
    } catch (AppException e) {
      // Every AppException in the block (lookup, access validation or letter generation) is
      // reported as the same 404 carrying the requested activity id.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_REFERRAL_ACTIVITY_ATTACHMENT_COULD_NOT_BE_GENERATED(
        uaActivityAttachmentKey.activity_id);
    } catch (NullPointerException npe) {
      // A NullPointerException raised anywhere in the block is also turned into that 404 instead
      // of propagating.
      throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_404_REFERRAL_ACTIVITY_ATTACHMENT_COULD_NOT_BE_GENERATED(
        uaActivityAttachmentKey.activity_id);
    }
    return activityAttachment;
  }

  /*
   * List all the activities for user's concern role
   */

  @Override
  public UAActivityList listActivities()
    throws AppException, InformationalException {

    UAActivity activityDetails;

    UAActivityList activityList = new UAActivityList();

    citizenAccountSecurity.performDefaultSecurityChecks();

    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // For an account not linked to the internal system the list is returned empty rather than as
    // an error.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      // Activities are found by the account's own concern role, which is why each one is not
      // passed through validateCitizenActivity.
      List<CitizenActivity> citizenActivityList = citizenActivityRegistry
        .searchByConcernRole(cwAccountInfo.getConcernRole());

      for (CitizenActivity citizenActivity : citizenActivityList) {

        activityDetails = new UAActivity();
        activityDetails.activity_id = citizenActivity.getID();

        // Whatever this validation throws for one activity aborts the whole listing, not just that
        // entry.
        activityHelper.validateCitizenActivityType(citizenActivity);

        activityDetails.activity_type = citizenActivity.getType().getCode();

        // The literal backslash-pipe participation value is treated as having no frequency, so
        // frequency is left at its default then.
        if (!citizenActivity.getParticipation().equals("\\|")) {
          activityDetails.frequency = citizenActivity.getParticipation();
        }

        activityDetails.hasReferralLetter =
          citizenActivity.hasReferralLetter();
        activityDetails.name = citizenActivity.getName();
        activityDetails.startDate = citizenActivity.getPeriod().start();
        activityDetails.endDate = citizenActivity.getPeriod().end();
        // The helper builds the display string from the same activity, in addition to the raw
        // start and end dates set above.
        activityDetails.formattedPeriodString =
          activityHelper.getPeriodDateRange(citizenActivity);

        activityDetails.providerName = citizenActivity.getProviderName();

        // Check if Owner Is Null
        if (null != citizenActivity.getAgencyContact()) {

          // With no agency contact, ownerFullName stays at its default.
          activityDetails.ownerFullName =
            citizenActivity.getAgencyContact().getFullName();
        }

        // Entries keep the order in which the registry search returned them.
        activityList.data.add(activityDetails);
      }
    }

    return activityList;
  }

  /*
   * List the agency or concern provider details from a particular activity
   */

  @Override
  public UAProviderList listProviders(UAProviderKey providerKey)
    throws AppException, InformationalException {

    UAProviderList providerList = new UAProviderList();

    citizenAccountSecurity.performDefaultSecurityChecks();

    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    // Unlinked accounts get the empty provider list created above.
    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      // The activity type comes from the caller's code, so the same id can only be found under the
      // type the caller names.
      CitizenActivity citizenActivity = citizenActivities.getCitizenActivity(
        providerKey.activity_id,
        CITIZENACTIVITYTYPEEntry.get(providerKey.activity_type));
      citizenAccountSecurity.validateCitizenActivity(citizenActivity);

      if (activityHelper.isConcernProviderRelatedActivity(citizenActivity)) {

        // Concern-provider details may only be shown when referral availability reports true;
        // otherwise this is an error, not an empty list.
        if (!referralAvailability.isAvailabile()) {

          throw new AppException(
            BPOCITIZENACCOUNT.ERR_PROVIDER_MODAL_INVOKED_WITHOUT_CPM);
        }
        // Concern Role Provider
        providerList =
          activityHelper.getConcernProviderDetails(citizenActivity);

      } else if (activityHelper
        .isServiceProviderRelatedActivity(citizenActivity)) {
        // Service Provider
        providerList =
          activityHelper.getServiceProviderDetails(citizenActivity);
      }
    }
    return providerList;
  }

  /**
   * Adds a comment of at most 2000 characters (String.length, so UTF-16 units) to an activity and
   * returns its ID. A 2001-character comment is rejected with a 400 before any lookup.
   */
  @Override
  public UACommentKey createParticipantComment(
    UAComment uaParticipantCommentDetails)
    throws AppException, InformationalException {
    UACommentKey UAParticipantCommentKey = new UACommentKey();
    // Do the default security checks
    citizenAccountSecurity.performDefaultSecurityChecks();

    // Check if user is both CM and CW Enabled
    CitizenWorkspaceAccountInfo cwAccountInfo =
      citizenWorkspaceAccountManager.getLoggedInUserCWAccountInfo();

    if (cwAccountInfo.isLinkedToInternalNorvoraSystem()) {

      // Check is comment length is allowed
      if (uaParticipantCommentDetails.comment.length() > 2000) {
        throw RESTAPIERRORMESSAGESExceptionCreator.HTTP_400_ACTIVITY_COMMENT_LONGER_THAN_ALLOWED_LIMIT(
          2000);
      }

      // Get the activity from the registry
      CitizenActivity citizenActivity = citizenActivityRegistry.get(
        uaParticipantCommentDetails.activity_id, CITIZENACTIVITYTYPEEntry
          .get(uaParticipantCommentDetails.activity_type));

      // Ensure the activity exists and the user may access it
      activityHelper.validateActivityFound(citizenActivity);
      // The activity must exist and belong to the user before the comment is written.
      citizenAccountSecurity.validateCitizenActivity(citizenActivity);

      // Create the comment
      citizenActivity.addComment(uaParticipantCommentDetails.comment,
        citizenAccountHelper.getLoggedInConcernRole());

      // Find the most recently created comment on the activity
      long participantCommentID = 0l;
      // Tracks the newest comment seen so far; if the search finds nothing, the returned ID stays
      // 0.
      DateTime participantCommentDate = null;

      for (ParticipantComment participantComment : participantCommentDAO
        .searchByRelatedIDAndType(uaParticipantCommentDetails.activity_id,
          citizenActivity.getCommentRelatedType())) {
        // Only a strictly later time replaces the current pick, so with times 10:00, 10:05 and
        // 10:05 the first 10:05 comment found is kept.
        if (participantCommentDate == null || participantComment
          .getCreationDateTime().after(participantCommentDate)) {
          participantCommentDate = participantComment.getCreationDateTime();
          participantCommentID = participantComment.getID();
        }
      }

      // For an unlinked account this point is never reached and the key keeps its default ID.
      UAParticipantCommentKey.comment_id = participantCommentID;
    }
    return UAParticipantCommentKey;

  }
}
