package norvora.citizenworkspace.impl;

import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.ValidationHelper;

/**
 * Validation errors of the player pages. Their texts are in page property files in this package
 * (PageValidation.properties for the errors common to all pages).
 */
public final class CPValidationHelper {

  /**
   * The name of the property file that holds the errors common to all pages.
   */
  private static final String COMMON = "PageValidation";

  /**
   * Holds static helpers only, so it has no instances.
   */
  private CPValidationHelper() {
  }

  /**
   * Adds a validation error whose text is common to all pages.
   *
   * @param key the key of the error text in PageValidation.properties
   */
  public static void addValidationError(String key) {
    // Same as naming PageValidation as the property file.
    addValidationError(COMMON, key);
  }

  /**
   * Adds a validation error of a page.
   *
   * @param propertyFile the name of the page property file that holds the text
   * @param key the key of the error text
   */
  public static void addValidationError(String propertyFile, String key) {
    // Creates the error and adds it at once. Use createValidationError to set arguments first.
    ValidationHelper.addValidationError(createValidationError(propertyFile, key));
  }

  /**
   * Creates the validation error of a page, for the caller to add arguments before it is added.
   *
   * @param propertyFile the name of the page property file that holds the text
   * @param key the key of the error text
   * @return the validation error
   */
  public static AppException createValidationError(String propertyFile, String key) {
    // The catalog is the package name plus the file, e.g.
    // "norvora.citizenworkspace.impl.PageValidation".
    return new AppException(
      new CatEntry(CPValidationHelper.class.getPackage().getName() + "." + propertyFile, key));
  }
}
