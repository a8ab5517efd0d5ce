package norvora.citizenworkspace.configuration.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardEntity;

/**
 * Says which office location takes a PDF form from citizens of a service area.
 */
@ImplementedBy(PDFFormOfficeServiceAreaLinkImpl.class)
public interface PDFFormOfficeServiceAreaLink extends StandardEntity {

  /**
   * Both IDs are returned as stored, with no check that the records exist.
   */
  long getServiceAreaID();

  long getLocationID();
}
