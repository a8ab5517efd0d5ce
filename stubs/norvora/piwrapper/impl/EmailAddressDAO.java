// Stand-in for the email address DAO.
package norvora.piwrapper.impl;

public class EmailAddressDAO {

  public EmailAddress get(Long id) {
    return Row.get(EmailAddress::new, id);
  }
}
