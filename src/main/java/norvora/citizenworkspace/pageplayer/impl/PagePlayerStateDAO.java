/*
 * Adds bulk removal and a read of every stored state to the standard DAO operations; Guice binds
 * it to the internal implementation class.
 */
package norvora.citizenworkspace.pageplayer.impl;

import com.google.inject.ImplementedBy;

import norvora.util.persistence.StandardDAO;

import java.util.List;

@ImplementedBy(value = norvora.citizenworkspace.pageplayer.internal.impl.PagePlayerStateDAOImpl.class)
public interface PagePlayerStateDAO extends StandardDAO<PagePlayerState> {

  public void removeAll();

  public List<PagePlayerState> readALL();
}
