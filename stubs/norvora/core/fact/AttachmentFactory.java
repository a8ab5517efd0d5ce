// Stand-in for the core Attachment entity factory.
package norvora.core.fact;

import norvora.core.intf.Attachment;

public final class AttachmentFactory {

  private AttachmentFactory() {
  }

  public static Attachment newInstance() {
    return new Attachment() {
    };
  }
}
