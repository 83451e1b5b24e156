package ralvenor.krm.com.WeldeRo.utils;

import android.animation.TypeEvaluator;

/**
 * Moves a particle in a straight line from its start to its end, growing or shrinking its radius
 * on the way.
 */
public class ParticleEvaluator implements TypeEvaluator<Particle> {
    @Override
    public Particle evaluate(float fraction, Particle startValue, Particle endValue) {
        return new Particle(startValue.x + (endValue.x - startValue.x) * fraction,
                startValue.y + (endValue.y - startValue.y) * fraction,
                startValue.radius + (endValue.radius - startValue.radius) * fraction);
    }
}
