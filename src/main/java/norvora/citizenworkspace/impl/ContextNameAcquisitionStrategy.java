package norvora.citizenworkspace.impl;

import com.google.inject.ImplementedBy;

import norvora.citizenworkspace.pageplayer.impl.PagePlayerState;

/**
 * Defines methods to acquire the schema and context names.
 */
@ImplementedBy(ContextNameAcquisitionStrategyImpl.class)
public interface ContextNameAcquisitionStrategy {

  /**
   * <P>
   * Acquire the name of the context and return it.
   * </p>
   *
   * @param username
   * The name of the user.
   * @param cwsProcess
   * The citizen workspace process.
   *
   * @return The name of the context.
   */
  public String getContextName(String username, PagePlayerState.CwsProcess cwsProcess);

  /**
   * <P>
   * Acquire the name of the schema and return it.
   * </p>
   *
   * @param username
   * The name of the user.
   * @param contextName
   * The name of the context applying to the process.
   * @param cwsProcess
   * The citizen workspace process.
   *
   * @return The name of the schema.
   */
  public String getSchemaName(String username, String contextName, PagePlayerState.CwsProcess cwsProcess);
  
}
