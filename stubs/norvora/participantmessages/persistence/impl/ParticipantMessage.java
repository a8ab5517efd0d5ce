// Stand-in for a stored participant message: a row of the ParticipantMessage table; its
// parameters and links are joined by ParticipantMessageParameter and ParticipantMessageLink rows.
package norvora.participantmessages.persistence.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import norvora.advisor.impl.Link;
import norvora.advisor.impl.LinkDAO;
import norvora.advisor.impl.Parameter;
import norvora.advisor.impl.ParameterDAO;
import norvora.participant.impl.ConcernRole;
import norvora.participantmessages.codetable.impl.ParticipantMessageTypeEntry;
import norvora.piwrapper.impl.Row;
import norvora.util.internal.Sql;
import norvora.util.transaction.TransactionInfo;
import norvora.util.type.DateTime;

public class ParticipantMessage extends Row {

  public ParticipantMessage() {
    super("ParticipantMessage", "participantMessageID");
  }

  public ParticipantMessageTypeEntry getMessageType() {
    return ParticipantMessageTypeEntry.get(str("messageType"));
  }

  public void setMessageType(ParticipantMessageTypeEntry messageType) {
    set("messageType", messageType.getCode());
  }

  public void setConcernRole(ConcernRole concernRole) {
    set("concernRoleID", concernRole.getID());
  }

  public Long getRelatedID() {
    return lng("relatedID");
  }

  public void setRelatedID(Long relatedID) {
    set("relatedID", relatedID);
  }

  public String getTitleProperty() {
    return str("titleProperty");
  }

  public void setTitleProperty(String titleProperty) {
    set("titleProperty", titleProperty);
  }

  public String getMessageProperty() {
    return str("messageProperty");
  }

  public void setMessageProperty(String messageProperty) {
    set("messageProperty", messageProperty);
  }

  public String getPropertyFileName() {
    return str("propertyFileName");
  }

  public void setPropertyFileName(String propertyFileName) {
    set("propertyFileName", propertyFileName);
  }

  public String getImage() {
    return str("image");
  }

  public void setImage(String image) {
    set("image", image);
  }

  public DateTime getEffectiveDateTime() {
    return dateTime("effectiveDateTime");
  }

  public void setEffectiveDateTime(DateTime effectiveDateTime) {
    set("effectiveDateTime", effectiveDateTime);
  }

  public void setExpiryDateTime(DateTime expiryDateTime) {
    set("expiryDateTime", expiryDateTime);
  }

  public DateTime getCreatedDateTime() {
    return dateTime("createdDateTime");
  }

  @Override
  public void insert() {
    set("createdDateTime", TransactionInfo.getSystemDateTime());
    super.insert();
  }

  /** Removes the message and its parameter and link joins. */
  @Override
  public void remove() {
    super.remove();
    Sql.update("DELETE FROM ParticipantMessageParameter WHERE participantMessageID = ?", getID());
    Sql.update("DELETE FROM ParticipantMessageLink WHERE participantMessageID = ?", getID());
  }

  /** Joins a stored parameter to this (stored) message. */
  public void addParameter(Parameter parameter) {
    Sql.update("INSERT INTO ParticipantMessageParameter (participantMessageParameterID,"
      + " participantMessageID, parameterID) VALUES (?, ?, ?)",
      norvora.util.type.UniqueID.nextUniqueID(), getID(), parameter.getID());
  }

  private List<Long> joined(String table, String column) {
    List<Long> ids = new ArrayList<>();
    for (Map<String, Object> row : Sql.rows("SELECT " + column + " FROM " + table
      + " WHERE participantMessageID = ? ORDER BY " + table + "ID", getID())) {
      ids.add(((Number) row.values().iterator().next()).longValue());
    }
    return ids;
  }

  public List<Parameter> getMessageParameters() {
    ParameterDAO dao = new ParameterDAO();
    List<Parameter> list = new ArrayList<>();
    for (Long id : joined("ParticipantMessageParameter", "parameterID")) {
      list.add(dao.get(id));
    }
    return list;
  }

  public List<Link> getMessageLinks() {
    LinkDAO dao = new LinkDAO();
    List<Link> list = new ArrayList<>();
    for (Long id : joined("ParticipantMessageLink", "linkID")) {
      list.add(dao.get(id));
    }
    return list;
  }
}
