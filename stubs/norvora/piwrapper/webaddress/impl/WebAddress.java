// Stand-in for the web address wrapper: a row of the WebAddress table.
package norvora.piwrapper.webaddress.impl;

import norvora.piwrapper.impl.Row;

public class WebAddress extends Row {

  public WebAddress() {
    super("WebAddress", "webAddressID");
  }

  public String getWebAddress() {
    return str("webAddress");
  }
}
