package norvora.citizenworkspace.impl;

import norvora.util.exception.AppException;
import norvora.util.message.CatEntry;
import norvora.util.persistence.ValidationHelper;

/**
 * Validation errors of the player pages. Their texts are in page property files in this package
 * (PageValidation.properties for the errors common to all pages).
 */
public final class CPValidationHelper {

  private static final String COMMON = "PageValidation";

  private CPValidationHelper() {
  }

  public static void addValidationError(String key) {
    addValidationError(COMMON, key);
  }

  public static void addValidationError(String propertyFile, String key) {
    ValidationHelper.addValidationError(createValidationError(propertyFile, key));
  }

  public static AppException createValidationError(String propertyFile, String key) {
    return new AppException(
      new CatEntry(CPValidationHelper.class.getPackage().getName() + "." + propertyFile, key));
  }
}
