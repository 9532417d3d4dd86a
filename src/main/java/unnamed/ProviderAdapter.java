package unnamed;

public final class ProviderAdapter implements kd1 {

    public final rd1 provider;

    @Override
    public final y31 a() {
        // Throws ClassCastException if the provider yields something other than an Ft0.
        return ((Ft0)this.provider.a()).c();
    }

    public ProviderAdapter(rd1 provider) {
        
        this.provider = provider;
    }
}
