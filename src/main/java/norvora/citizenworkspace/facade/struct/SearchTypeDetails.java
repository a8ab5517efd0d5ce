/*
 * Holds one search type as a code-table code string under the generic CODETABLE_CODE domain, and
 * it is empty until set.
 */
package norvora.citizenworkspace.facade.struct;

public final class SearchTypeDetails extends norvora.util.type.struct.Struct<SearchTypeDetails> {

  public SearchTypeDetails() {
    searchType = "";
  }

  @norvora.util.cdsl.DomainDefinitionAnnotation(
          main = "CODETABLE_CODE",
          mandatory = false,
          base = "CODETABLE_CODE")
  public String searchType;
  private static final long serialVersionUID = -1726826593L;
}
