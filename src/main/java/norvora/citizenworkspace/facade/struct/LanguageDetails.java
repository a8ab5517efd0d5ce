/*
 * Carries language selection content as one XML string, held in the languageDetails field and
 * empty until a producer sets it.
 */
package norvora.citizenworkspace.facade.struct;

public final class LanguageDetails extends norvora.util.type.struct.Struct<LanguageDetails> {

  /**
   * XML data for language selection
   */
  @norvora.util.cdsl.DomainDefinitionAnnotation(main = "CW_LANGUAGE_SELECT_DATA", base = "CW_LANGUAGE_SELECT_DATA", mandatory = false)
  public String languageDetails = "";

  private static final long serialVersionUID = -1726826593L;
}
