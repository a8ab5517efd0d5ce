/*
 * Supplies context and schema names for a citizen workspace process: the context name is always
 * AllEvidence, and the schema name comes from the evidence-XML-to-datastore transform whose
 * logical name equals the context name.
 */
package norvora.citizenworkspace.impl;

import com.google.inject.Inject;

import norvora.citizen.datahub.transform.impl.Transform;
import norvora.citizen.datahub.transform.impl.TransformDAO;
import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;
import norvora.codetable.impl.TRANSFORMTYPEEntry;
import norvora.util.persistence.GuiceWrapper;

/**
 * Provide a practical implementation of the ContextNameAcquisitionStrategy.
 */
public class ContextNameAcquisitionStrategyImpl implements
  ContextNameAcquisitionStrategy {

  @Inject
  TransformDAO transformDAO;

  ContextNameAcquisitionStrategyImpl() {

    GuiceWrapper.getInjector().injectMembers(this);
  }

  @Override
  public String getContextName(final String username,
    final PagePlayerState.CwsProcess cwsProcess) {
  
    // The context name is fixed
    return "AllEvidence";
  }

  @Override
  public String getSchemaName(final String username,
    final String contextName, final PagePlayerState.CwsProcess cwsProcess) {

    Transform transformInfo = null;
    
    // The username and process arguments play no part; only the context name and the fixed
    // transform type choose the record. With no matching transform the schema falls back to
    // CitizenPortal.
    transformInfo = transformDAO.readTransformByLogicalNameAndType(contextName,
      TRANSFORMTYPEEntry.EVIDENCE_XML_TO_DATASTORE);

    if(transformInfo == null) {
      return "CitizenPortal";
    }
    
    return transformInfo.getSchemaName();
  }

}
