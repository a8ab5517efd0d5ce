// Stand-in for the attachment DAO.
package norvora.piwrapper.impl;

public class AttachmentDAO {

  public Attachment get(Long id) {
    return Row.get(Attachment::new, id);
  }
}
