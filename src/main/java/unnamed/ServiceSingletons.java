package unnamed;

public final class ServiceSingletons implements SharedValueSupplier, ServiceConsumer {
  public static final ServiceSingletons first = new ServiceSingletons();
  public static final ServiceSingletons second = new ServiceSingletons();

  @Override
  public Object get() {
    // Reading this field makes sure its class is initialized first
    InitMarker initTrigger = InitTrigger.marker;
    return SharedProviderHolder.INSTANCE.provider().get();
  }

  /**
   * The argument must be an ActionService, or the cast throws ClassCastException.
   */
  @Override
  public void accept(Object service) {
    ((ActionService) service).perform();
  }
}
