// Stand-in for the platform's not-found flag, set by the data access layer.
package norvora.util.type;

public class NotFoundIndicator {

  private boolean notFound;

  public boolean isNotFound() {
    return notFound;
  }

  public void setNotFound(boolean notFound) {
    this.notFound = notFound;
  }
}
