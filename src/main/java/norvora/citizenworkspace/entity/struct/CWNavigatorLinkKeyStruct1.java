/*
 * Groups an entity ID, entity type and record status into one key value for navigator links, with
 * no navigator or link ID. Each field starts at zero or an empty string, so a caller must set
 * every value it needs.
 */
package norvora.citizenworkspace.entity.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * Navigator link key
 */
public final class CWNavigatorLinkKeyStruct1 extends Struct<CWNavigatorLinkKeyStruct1> {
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
	/** The status of the record. */
	@DomainDefinitionAnnotation(main = "RECORD_STATUS_CODE", 
			mandatory = false, base = "CODETABLE_CODE")
	public String recordStatus = "";

	/**
	 * Serialization version id; changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -194344766L;
	
}
