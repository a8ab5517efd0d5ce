/*
 * Holds two code-table codes for a proof, its name and its type, both empty by default.
 * SPMAcceptedProof embeds one instance as proofType.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;

/**
 * The type of the proof document
 *
 */
public final class SPMProofType extends norvora.util.type.struct.Struct<SPMProofType>{

  private static final long serialVersionUID = -552084634L;

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_NAME", mandatory = false, base = "CODETABLE_CODE")
  public String name="";

  @DomainDefinitionAnnotation(main = "VERIFICATION_ITEM_TYPE_CODE", mandatory = false, base = "CODETABLE_CODE")
  public String type="";


}
