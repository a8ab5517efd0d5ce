/*
 * Names one record inside an application form by three parts: the form id, the page id and the
 * loop index of the record on that page, all 0 by default.
 */
package norvora.citizenworkspace.rest.facade.struct;

import norvora.util.cdsl.DomainDefinitionAnnotation;
import norvora.util.type.struct.Struct;

/**
 * The application record keys
 */
public final class UAApplicationFormRecordKey extends Struct<UAApplicationFormRecordKey> {

  /**
   * The application form id
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long application_form_id = 0L;

  /**
   * The page identifier
   */
  @DomainDefinitionAnnotation(main = "INTERNAL_ID", mandatory = false,
                                    base = "INTERNAL_ID")
  public long page_id = 0L;

  /**
   * The loop index identifying the record
   */
  @DomainDefinitionAnnotation(main = "IEG_LOOP_INDEX", mandatory = false,
                                    base = "IEG_LOOP_INDEX")
  public int record_id = 0;

  /**
   * Java serialization compares this value per class, so changing it makes earlier serialized
   * copies unreadable.
   */
  private static final long serialVersionUID = -2122479791L;
}
