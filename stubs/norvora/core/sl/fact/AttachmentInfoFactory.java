// Stand-in for the core AttachmentInfo facade factory.
package norvora.core.sl.fact;

import norvora.core.sl.intf.AttachmentInfo;

public final class AttachmentInfoFactory {

  private AttachmentInfoFactory() {
  }

  public static AttachmentInfo newInstance() {
    return new AttachmentInfo() {
    };
  }
}
