package norvora.citizenworkspace.citizencampaign.bom.impl;

import com.google.inject.AbstractModule;

/**
 * Bindings of the citizen campaign (outreach) business objects. This system has no campaign
 * classes, so there is nothing to bind.
 */
public class OutreachBOMModule extends AbstractModule {

  /**
   * Installing this module adds no bindings.
   */
  @Override
  protected void configure() {
  }
}
