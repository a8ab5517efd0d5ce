/*
 * Exposes the service area and location IDs of a PDFFormOfficeServiceAreaLink row as stored.
 */
package norvora.citizenworkspace.configuration.impl;

import norvora.citizenworkspace.configuration.struct.PDFFormOfficeServiceAreaLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;

class PDFFormOfficeServiceAreaLinkImpl extends PlainEntityImpl<PDFFormOfficeServiceAreaLinkDtls>
  implements PDFFormOfficeServiceAreaLink {

  protected PDFFormOfficeServiceAreaLinkImpl() {
  }

  @Override
  public long getServiceAreaID() {
    // Returned as the raw stored ID; nothing is looked up here.
    return getDtls().serviceAreaID;
  }

  @Override
  public long getLocationID() {
    return getDtls().locationID;
  }
}
