/*
 * Carries the same entity ID, entity type and record status as the first key struct plus a
 * navigator ID, so one value can tie a link both to an entity and to a given navigator. Every
 * field defaults to zero or an empty string until set.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Navigator link key
 */
public final class CWNavigatorLinkKeyStruct2 extends Struct<CWNavigatorLinkKeyStruct2> {
	/** Entity ID */
	@DomainDefinitionAnnotation(
	main = "INTERNAL_ID", mandatory = false,
	base = "INTERNAL_ID"
	)
	public long entityID = 0;

	/** Entity type */
	@DomainDefinitionAnnotation(
			main = "CW_NAVIGATOR_ENTITY_TYPE", mandatory = false,
	base = "CODETABLE_CODE"
	)
	public String entityType = "";
	
	/** Navigator ID */
	@DomainDefinitionAnnotation(
			main = "INTERNAL_ID", mandatory = false,
	base = "INTERNAL_ID"
	)
	public long navigatorID = 0;
	
	/** The status of the record. */
	@DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", 
			mandatory = false, base = "CODETABLE_CODE")
	public String recordStatus = "";

	/**
	 * Serialization version id; changing it breaks reading instances serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = -895578134L;

}
