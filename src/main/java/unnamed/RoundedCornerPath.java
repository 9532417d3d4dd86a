package unnamed;

public final class RoundedCornerPath extends CornerStyle {
    @Override
    public final void applyCorner(PathBuilder path, float size, float interpolatedTime) {
        path.arcTo(0.0f, interpolatedTime * size, 180.0f, 90.0f);
        float extent = interpolatedTime * 2.0f * size;
        path.addArc(0.0f, 0.0f, extent, extent, 180.0f, 90.0f);
    }
}
