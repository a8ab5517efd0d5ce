package norvora.citizenworkspace.util.impl;

import norvora.util.persistence.helper.SingleTableEntityImpl;

/**
 * An entity over one own table that has no validations of its own.
 */
public abstract class PlainEntityImpl<D> extends SingleTableEntityImpl<D> {

  /**
   * {@inheritDoc}
   */
  @Override
  public void mandatoryFieldValidation() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossFieldValidation() {
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void crossEntityValidation() {
  }
}
