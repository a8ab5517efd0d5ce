// Stand-in for the user wrapper: an external user (ExternalUser row); InternalUser is a Users row.
package norvora.piwrapper.user.impl;

import norvora.piwrapper.impl.Row;

public class User extends Row {

  public User() {
    super("ExternalUser", "userName");
  }

  protected User(String table) {
    super(table, "userName");
  }

  public String getUsername() {
    return str("userName");
  }

  public String getFirstName() {
    return str("firstname");
  }

  public String getFullName() {
    return str("fullName").isEmpty() ? (getFirstName() + " " + str("surname")).trim()
      : str("fullName");
  }

  public boolean isExternalUser() {
    return true;
  }
}
