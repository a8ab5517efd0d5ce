package norvora.triage.internal.impl;

/**
 * The size of a map point icon in pixels.
 */
public class IconSize {

  private final Integer height;

  private final Integer width;

  /**
   * Either value may be null when its setting is missing. Nothing here checks them.
   */
  public IconSize(Integer height, Integer width) {
    this.height = height;
    this.width = width;
  }

  public Integer getHeight() {
    return height;
  }

  public Integer getWidth() {
    return width;
  }
}
