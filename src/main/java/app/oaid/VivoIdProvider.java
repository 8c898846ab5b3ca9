package app.oaid;

public class VivoIdProvider extends IdProviderBase {
  /**
   * Reads the id through the base content provider query with this authority and path.
   */
  public VivoIdProvider() {
    super("com.vivo.vms.IdProvider", "IdentifierId/OAID");
  }
}
