/*
 * Holds the user name, password and user type of a new account, which Guice binds to
 * NewUserAccountDetailsImpl by default.
 */
package norvora.citizenworkspace.security.impl;

import com.google.inject.ImplementedBy;

@ImplementedBy(NewUserAccountDetailsImpl.class)
public interface NewUserAccountDetails {

  public String getPassword();

  public void setPassword(
    String Password);

  public String getUserName();

  public void setUserName(
    String userName);

  public String getUserType();

  public void setUserType(
    String userType);

}
