/*
 * Package-private mutable holder for a new account's user name, password and user type, read back
 * through the NewUserAccountDetails interface. Its fields stay null until set and are never
 * checked.
 */
package norvora.citizenworkspace.security.impl;

class NewUserAccountDetailsImpl implements NewUserAccountDetails {

  private String password;

  private String userName;

  private String userType;

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  public String getUserName() {
    return userName;
  }

  @Override
  public void setUserName(String userName) {
    this.userName = userName;
  }

  @Override
  public String getUserType() {
    return userType;
  }

  @Override
  public void setUserType(String userType) {
    this.userType = userType;
  }
}
