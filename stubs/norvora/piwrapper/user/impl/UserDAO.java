// Stand-in for the user DAO: an agency user (Users row) or else an external user.
package norvora.piwrapper.user.impl;

import norvora.piwrapper.impl.Row;

public class UserDAO {

  public User get(String userName) {
    User user = Row.first(InternalUser::new, "SELECT * FROM Users WHERE userName = ?", userName);
    return user != null ? user : Row.get(User::new, userName);
  }
}
