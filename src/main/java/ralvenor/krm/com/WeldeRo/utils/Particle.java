package ralvenor.krm.com.WeldeRo.utils;

/**
 * One dot of ParticleView: its centre and radius in pixels.
 */
public class Particle {
    public float x;
    public float y;
    public float radius;

    public Particle(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
