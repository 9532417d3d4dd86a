package unnamed;

public final class ServiceSingletons implements jL0, bE0 {
  public static final ServiceSingletons first = new ServiceSingletons();
  public static final ServiceSingletons second = new ServiceSingletons();

  @Override
  public Object zza_3() {
    // Reading this field makes sure its class is initialized first
    kM0 initTrigger = FM0.b;
    return lm1.x.zza().get();
  }

  /**
   * The argument must be an NE0, or the cast throws ClassCastException.
   */
  @Override
  public void d(Object service) {
    ((NE0) service).s();
  }
}
