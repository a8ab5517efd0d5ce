/*
 * One home page link row seen as an entity. Each call to getLink loads the Link by the row's
 * linkID through the injected DAO. Each call to getLocalizableText wraps the row's text anew.
 */
package norvora.citizenworkspace.homepagelink.impl;

import com.google.inject.Inject;

import norvora.advisor.impl.Link;
import norvora.advisor.impl.LinkDAO;
import norvora.citizenworkspace.homepagelink.struct.CWHomePageLinkDtls;
import norvora.citizenworkspace.util.impl.PlainEntityImpl;
import norvora.workspaceservices.localization.impl.LocalizableText;

class CWHomePageLinkImpl extends PlainEntityImpl<CWHomePageLinkDtls> implements CWHomePageLink {

  @Inject
  private LinkDAO linkDAO;

  protected CWHomePageLinkImpl() {
  }

  @Override
  public Link getLink() {
    // Nothing is cached, so each call goes to the DAO again.
    return linkDAO.get(getDtls().linkID);
  }

  @Override
  public LocalizableText getLocalizableText() {
    return new LocalizableText(getDtls().text);
  }
}
