package norvora.citizenworkspace.util.impl;

import norvora.util.persistence.helper.SingleTableEntityImpl;

/** An entity over one own table that has no validations of its own. */
public abstract class PlainEntityImpl<D> extends SingleTableEntityImpl<D> {

  @Override
  public void mandatoryFieldValidation() {
  }

  @Override
  public void crossFieldValidation() {
  }

  @Override
  public void crossEntityValidation() {
  }
}
