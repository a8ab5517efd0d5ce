package norvora.citizenworkspace.security.impl;

import norvora.citizenworkspace.facade.impl.PageDataAccess;
import norvora.util.exception.AppException;
import norvora.util.exception.InformationalException;

/**
 * Validators implement this interface and add logic for validation of PageData.
 */
public interface PageDataValidator {

  /**
   * Validates input from a page.
   *
   * The method throws an {@link norvora.util.exception.InformationalException}
   * if it detects any user input errors.
   *
   * @param pageData The page data.
   *
   * @throws AppException Throws a generic Norvora application exception.
   */
  public void validate(
    PageDataAccess pageData)
    throws AppException,
      InformationalException;
}
