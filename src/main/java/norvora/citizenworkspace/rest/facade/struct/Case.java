/*
 * Holds one case's identifier and type code, plus two element-typed lists: one of
 * ProductDeliveryCase entries and one of Program entries. Response gathers these cases in its data
 * list.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * Case type with its product delivery cases and programs
 *
 */
public final class Case extends norvora.util.type.struct.Struct<Case>{

  private static final long serialVersionUID = -1308092557L;

  /**
   * The field is a primitive long, so a case with no identifier set reads as 0L, never null.
   */
  @DomainDefinitionAnnotation(main = "CASE_ID", mandatory = false, base = "INTERNAL_ID")
  public long caseId=0L;


  /**
   * The type is a code-table code. It starts as an empty string.
   */
  @DomainDefinitionAnnotation(main = "CASE_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String caseType="";



  /**
   *  Product delivery case data
   */
 public final norvora.util.type.ValueList<ProductDeliveryCase> productDeliveryCases = new norvora.util.type.ValueList<>(ProductDeliveryCase.class);

 /**
  *  Program data
  */
public final norvora.util.type.ValueList<Program> programs = new norvora.util.type.ValueList<>(Program.class);


}
