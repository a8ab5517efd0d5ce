// Stand-in for an advisor image (table Image); id 0 stands for no image.
package norvora.advisor.impl;

import java.util.Map;
import norvora.workspaceservices.localization.impl.LocalizableText;
import norvora.workspaceservices.util.impl.RowEntity;
import norvora.workspaceservices.util.impl.Rows;

public class Image extends RowEntity {

  public Image(Map<String, Object> row) {
    super("Image", "imageID", row);
  }

  /** The image of that id; an image of id 0 when the id is 0. */
  public static Image of(long imageID) {
    return new Image(imageID == 0 ? null : Rows.get("Image", "imageID", imageID));
  }

  public String getName() {
    return str("name");
  }

  public LocalizableText altText() {
    return new LocalizableText(str("altText"));
  }
}
