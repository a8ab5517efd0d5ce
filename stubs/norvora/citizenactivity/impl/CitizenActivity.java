// Stand-in for an activity shown to a citizen (referral, service, appointment): a row of the
// CitizenActivity table, read when first used.
package norvora.citizenactivity.impl;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;
import norvora.citizenactivity.codetable.impl.CITIZENACTIVITYTYPEEntry;
import norvora.participant.impl.ConcernRole;
import norvora.participant.impl.ConcernRoleDAO;
import norvora.participantcomment.impl.ParticipantComment;
import norvora.piwrapper.impl.Row;
import norvora.piwrapper.user.impl.User;
import norvora.piwrapper.user.impl.UserDAO;
import norvora.util.type.Date;

public class CitizenActivity extends Row {

  /** The start and end date of an activity; a zero end date is open ended. */
  public static final class Period {

    private final Date start;
    private final Date end;

    Period(Date start, Date end) {
      this.start = start;
      this.end = end;
    }

    public Date start() {
      return start;
    }

    public Date end() {
      return end;
    }
  }

  public CitizenActivity() {
    super("CitizenActivity", "citizenActivityID");
  }

  public CITIZENACTIVITYTYPEEntry getType() {
    return val("type") == null ? null : CITIZENACTIVITYTYPEEntry.get(str("type"));
  }

  public String getName() {
    return str("name");
  }

  public String getParticipation() {
    return str("participation");
  }

  public Period getPeriod() {
    return new Period(date("startDate"), date("endDate"));
  }

  public String getProviderName() {
    return str("providerName");
  }

  /** 0 when the activity has no provider offering. */
  public Long getProviderOfferingID() {
    return lng("providerOfferingID");
  }

  /** The agency contact, or null if none. */
  public User getAgencyContact() {
    return str("agencyContactUserName").isEmpty() ? null
      : new UserDAO().get(str("agencyContactUserName"));
  }

  public boolean hasReferralLetter() {
    return val("referralDocument") != null;
  }

  /** The referral letter, or null if the activity has none. */
  public ByteArrayOutputStream getReferralDocument() {
    if (!hasReferralLetter()) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.writeBytes(blob("referralDocument").copyBytes());
    return out;
  }

  public List<ConcernRole> listConcernRoles() {
    return Collections.singletonList(new ConcernRoleDAO().get(lng("concernRoleID")));
  }

  public String getCommentRelatedType() {
    return str("commentRelatedType");
  }

  public void addComment(String comment, ConcernRole concernRole) {
    new ParticipantComment(getID(), getCommentRelatedType(), comment, concernRole.getID()).insert();
  }
}
