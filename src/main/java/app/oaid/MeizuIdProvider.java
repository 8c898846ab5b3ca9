package app.oaid;

public class MeizuIdProvider extends IdProviderBase {
  private boolean bindChecked = false;
  
  private boolean bindFailed = false;
  
  public MeizuIdProvider() {
    super("com.meizu.flyme.openidsdk", "");
  }
}
