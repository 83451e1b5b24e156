/*
 * Runs a three-stage animation started by playAnimation. First, a 10 by 10 grid of circles moves
 * from a square around the centre onto a grid over a highlight box while the subtitle text size
 * changes. Next, the box widens. Last, the title slides left into place as it is uncovered, while
 * the subtitle and its box slide right to sit after it. Each stage starts the next from its end
 * listener, and the last notifies the OnParticleAnimListener. Animator listeners write shared
 * fields that onDraw reads, with phase choosing what gets drawn; onSizeChanged computes the
 * geometry, targets and starting particles that both depend on.
 */
package ralvenor.krm.com.WeldeRo.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import com.WeldeRo.R;

/**
 * A view that moves a grid of particles into a highlight box and then reveals two strings of text.
 */
public class ParticleView extends View {

    /**
     * 100 particles in all; each gets its own cell in onSizeChanged and its own animator in
     * animateParticles.
     */
    private final int gridColumns = 10;
    private final int gridRows = 10;
    //start size of the particle area
    private final int initialTextSize = spToPx(80);
    //default size of the texts
    private final int defaultTextSize = spToPx(30);
    //particle effect duration
    public final int defaultParticleDuration = 1000;
    //the growth of the highlight box
    public final int defaultFadeDuration = 300;
    //the custom reveal of the text
    public final int defaultRevealDuration = 800;
    //current state of each particle
    private Particle[][] particles = new Particle[gridRows][gridColumns];
    //target of each particle
    private Particle[][] targets = new Particle[gridRows][gridColumns];

    //view dimensions
    private int viewWidth;
    private int viewHeight;

    //area the particles start from
    private PointF circleTopLeft;
    /**
     * Corners of the starting square, centred in the view with half-side initialTextSize.
     */
    private PointF circleBottomRight;
    //area of the highlight box
    private PointF textTopLeft;
    /**
     * Corners of the highlight box holding the subtitle; the particles end on a grid inside it,
     * and its top and bottom are reused in every phase.
     */
    private PointF textBottomRight;

    //place holders to animate the widget and temporarily store values while animating
    private float boxWidth;
    /**
     * Subtitle text size at the end of the particle stage; the subtitle paint is animated from
     * initialTextSize to this value.
     */
    private int finalTextSize = defaultTextSize;
    private float titleX;
    /**
     * Distance from titleX to the left edge of the rectangle drawn over the title; growing it from
     * 0 to the title width shrinks that rectangle to nothing and uncovers the title from left to
     * right.
     */
    private float underlineOffset;
    /**
     * Left edge of the subtitle text in the text stage; the box is drawn 4dp around it.
     */
    private float highlightX;

    /**
     * Idle draws nothing; the particle phase covers both the particle and box animations;
     * animateText switches to the text phase.
     */
    private final int phaseIdle = 0;
    private final int phaseParticles = 1;
    private final int phaseText = 2;
    private int phase = phaseIdle;

    private String title;
    private String subtitle;
    private Paint particlePaint;
    private Paint labelPaint;
    private Paint titlePaint;
    Paint subtitlePaint;
    //customizable attributes
    private int primaryColor;
    private int secondaryColor;
    private int particleDuration;
    private int fadeDuration;
    private int revealDuration;

    //define the listener
    public interface OnParticleAnimListener {
        void onParticleAnimFinished();
    }

    OnParticleAnimListener animListener;

    /**
     * Interface callback to define behaviour when a ParticleView animation finished
     */
    public void setOnParticleAnimListener(OnParticleAnimListener animListener) {
        this.animListener = animListener;
    }

    public ParticleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParticleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // If readAttributes fails part-way, the fields after the failing step stay unset; onDraw
        // and onSizeChanged catch the resulting errors.
        try {
            readAttributes(attrs);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an absolute size for a text height
     */
    private float getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // Bounds height scaled by 1/1.1; for example, 44px bounds give 40.
        return rect.height() / 1.1f;
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; 4dp at density 2.625 is 10.5, which
        // becomes 11.
        return (int) (dp * density + 0.5f);
    }

    private int getRed(int color) {
        // Channel extractors for an ARGB int; onSizeChanged uses them to rebuild secondaryColor
        // with alpha 120.
        return (color >> 16) & 0xFF;
    }

    private void readAttributes(AttributeSet attrs) {
        try {
            // Load styled attributes.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ParticleView);

            // A missing title or subtitle becomes an empty string, so later text measurements
            // never see null.
            title = (attributes.getString(R.styleable.ParticleView_pv_title) == null) ? "" : attributes.getString(R.styleable.ParticleView_pv_title);
            subtitle = (attributes.getString(R.styleable.ParticleView_pv_subtitle) == null) ? "" : attributes.getString(R.styleable.ParticleView_pv_subtitle);
            // Dimensions arrive in pixels; the default is 30sp already converted to pixels.
            finalTextSize = (int) attributes.getDimension(R.styleable.ParticleView_pv_finalTextSize, defaultTextSize);
            int titleTextSize = (int) attributes.getDimension(R.styleable.ParticleView_pv_titleTextSize, defaultTextSize);
            primaryColor = attributes.getColor(R.styleable.ParticleView_pv_primaryColor, 0xFF0867AB);
            secondaryColor = attributes.getColor(R.styleable.ParticleView_pv_secondaryColor, 0xFFCEF4FD);
            particleDuration = attributes.getInt(R.styleable.ParticleView_pv_particleDuration, defaultParticleDuration);
            fadeDuration = attributes.getInt(R.styleable.ParticleView_pv_particleDuration, defaultFadeDuration);
            revealDuration = attributes.getInt(R.styleable.ParticleView_pv_particleDuration, defaultRevealDuration);
            // The TypedArray must be recycled after the last read and not used afterwards.
            attributes.recycle();


            // titlePaint (primary colour, title size) measures the title and fills the rectangle
            // covering it. labelPaint (secondary colour, title size) draws the title text and the
            // highlight box. subtitlePaint (primary colour, final size) draws the subtitle.
            // particlePaint (secondary colour, later given a gradient) draws the circles.
            titlePaint = new Paint();
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(titleTextSize);
            subtitlePaint = new Paint();
            subtitlePaint.setAntiAlias(true);
            particlePaint = new Paint();
            particlePaint.setAntiAlias(true);
            labelPaint = new Paint();
            labelPaint.setAntiAlias(true);
            labelPaint.setTextSize(titleTextSize);
            subtitlePaint.setTextSize(finalTextSize);
            particlePaint.setTextSize(finalTextSize);
            subtitlePaint.setColor(primaryColor);
            titlePaint.setColor(primaryColor);
            particlePaint.setColor(secondaryColor);
            labelPaint.setColor(secondaryColor);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private int getBlue(int color) {
        return color & 0xFF;
    }

    /**
     * Returns an absolute size for a text length.
     */
    private float getTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    private int getGreen(int color) {
        return (color >> 8) & 0xFF;
    }

    private int spToPx(float sp) {
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    /**
     * animator to animate particles from original view's text to destination's.
     */
    private void animateParticles() {
        try {
            phase = phaseParticles;
            //create animator for single particles.
            Collection<Animator> animators = new ArrayList<Animator>();
            // Runs over 80% of the particle duration and only sets the text size; the redraws come
            // from the last particle's listener.
            ValueAnimator particleAnimatorSize = ValueAnimator.ofInt(initialTextSize, finalTextSize);
            particleAnimatorSize.setDuration((int) (particleDuration * 0.8f));
            particleAnimatorSize.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    int currentTextSize = (int) valueAnimator.getAnimatedValue();
                    subtitlePaint.setTextSize(currentTextSize);
                }
            });
            animators.add(particleAnimatorSize);
            for (int i = 0; i < gridRows; i++) {
                for (int j = 0; j < gridColumns; j++) {
                    ValueAnimator valueAnimator = ValueAnimator.ofObject(new ParticleEvaluator(), particles[i][j], targets[i][j]);
                    // Later rows and columns take longer, which staggers arrival: with 1000 ms,
                    // cell (0,0) takes 1000 ms and cell (9,9) takes 1000 + 20*9 + 30*9 = 1450 ms,
                    // the longest of all.
                    valueAnimator.setDuration(particleDuration + ((int) (particleDuration * 0.02f)) * i + ((int) (particleDuration * 0.03f)) * j);
                    final int finalI = i;
                    final int finalJ = j;
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // Stores the value produced by ParticleEvaluator for this cell; onDraw
                            // reads the array.
                            particles[finalI][finalJ] = (Particle) valueAnimator.getAnimatedValue();
                            // Only the last cell requests a redraw each frame. Because it runs
                            // longest, it keeps redrawing until every particle has arrived, and
                            // those same redraws pick up the other cells' values.
                            if (finalI == gridRows - 1 && finalJ == gridColumns - 1) {
                                invalidate();
                            }
                        }

                    });
                    animators.add(valueAnimator);
                }

            }

            AnimatorSet particleAnimator = new AnimatorSet();
            particleAnimator.playTogether(animators);
            particleAnimator.start();
            particleAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    animateBox();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrown after printing; playAnimation catches it.
            throw ex;
        }
    }

    /**
     * animator to show the highlight box that will contain the secondary string.
     */
    final void animateBox() {
        // The box half-width grows from 0 to half the subtitle width plus 4dp. The size animator
        // ended earlier, so this measures at finalTextSize: a 200px subtitle with 4dp = 10px gives
        // a box 220px wide.
        ValueAnimator particleBoxAnimatorWidth = ValueAnimator.ofFloat(0, getTextWidth(subtitle, subtitlePaint) / 2 + dpToPx(4));
        particleBoxAnimatorWidth.setDuration(fadeDuration);
        particleBoxAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                boxWidth = (float) valueAnimator.getAnimatedValue();
                // phase is still phaseParticles here, and that branch of onDraw draws the box
                // centred with half-width boxWidth.
                invalidate();
            }
        });
        particleBoxAnimatorWidth.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animateText();
            }
        });
        particleBoxAnimatorWidth.start();
    }

    /**
     * animator to reveal the secondary string
     */
    final void animateText() {
        phase = phaseText;
        //show text
        Collection<Animator> animators = new ArrayList<Animator>();
        // highlightX moves from where the centred subtitle sat (box left plus 4dp) to just after
        // the title in a centred title-plus-subtitle line; in a 1000px view with a 300px title and
        // a 200px subtitle, it ends at 500 - 250 + 300 = 550.
        ValueAnimator textAnimatorX = ValueAnimator.ofFloat(textTopLeft.x + dpToPx(4), ((viewWidth / 2) - (getTextWidth(title, titlePaint) + getTextWidth(subtitle, subtitlePaint)) / 2) + getTextWidth(title, titlePaint));
        textAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                highlightX = (float) valueAnimator.getAnimatedValue();
            }
        });
        animators.add(textAnimatorX);

        ValueAnimator textAnimatorWidth = ValueAnimator.ofFloat(0, getTextWidth(title, titlePaint));
        textAnimatorWidth.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                underlineOffset = (float) valueAnimator.getAnimatedValue();
            }
        });
        animators.add(textAnimatorWidth);

        // titleX moves from the box's left edge to the start of that centred line, with 20dp
        // spare; with 20dp = 50px, 500 - (300 + 200 + 50) / 2 = 225, so the title ends at 525 and
        // the subtitle starts 25px later.
        ValueAnimator textAnimatorX2 = ValueAnimator.ofFloat(textTopLeft.x, ((viewWidth / 2) - (getTextWidth(title, titlePaint) + getTextWidth(subtitle, subtitlePaint) + dpToPx(20)) / 2));
        textAnimatorX2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                titleX = (float) valueAnimator.getAnimatedValue();
                // Only this animator invalidates; the set gives all three the same duration, so
                // one redraw request per frame covers them.
                invalidate();
            }
        });
        animators.add(textAnimatorX2);

        AnimatorSet textAnimator = new AnimatorSet();
        textAnimator.playTogether(animators);
        // Applies to every child animator of the set, overriding their own durations.
        textAnimator.setDuration(revealDuration);

        textAnimator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (animListener != null)
                    animListener.onParticleAnimFinished();
            }
        });

        textAnimator.start();
    }

    /**
     * Posts the start of the particle animation to the view's message queue.
     */
    public void playAnimation() {
        // post runs the start on the view's UI thread; an exception rethrown by animateParticles
        // is printed here instead of propagating.
        this.post(new Runnable() {
            @Override
            public void run() {
                try {
                    animateParticles();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Circles are drawn first, so the box and subtitle drawn later in this phase appear on
            // top of them.
            if (phase == phaseParticles) {
                for (int i = 0; i < gridRows; i++) {
                    for (int j = 0; j < gridColumns; j++) {
                        canvas.drawCircle(particles[i][j].x, particles[i][j].y, particles[i][j].radius, particlePaint);
                    }//end of second for
                }//end of first for
            }//end phase1
            if (phase == phaseText) {
                // Placing the baseline half the title height below the centre centres the glyphs
                // on the view's middle.
                canvas.drawText(title, titleX, viewHeight / 2 + getTextHeight(title, labelPaint) / 2, labelPaint);
                // A primary-colour rectangle covers the part of the title right of titleX +
                // underlineOffset, reaching 1/1.2 of the title height above and below the centre;
                // as the offset grows, the title shows through.
                canvas.drawRect(titleX + underlineOffset, viewHeight / 2 - getTextHeight(title, labelPaint) / 1.2f, titleX + getTextWidth(title, titlePaint), viewHeight / 2 + getTextHeight(title, labelPaint) / 1.2f, titlePaint);
            }
            if (phase == phaseParticles) {
                canvas.drawRoundRect(new RectF(viewWidth / 2 - boxWidth, textTopLeft.y, viewWidth / 2 + boxWidth, textBottomRight.y), dpToPx(2), dpToPx(2), labelPaint);
                // Subtitle centred in the box, with its baseline half the text height below the
                // box middle.
                canvas.drawText(subtitle, viewWidth / 2 - getTextWidth(subtitle, subtitlePaint) / 2, textTopLeft.y + (textBottomRight.y - textTopLeft.y) / 2 + getTextHeight(subtitle, subtitlePaint) / 2, subtitlePaint);
            } else if (phase == phaseText) {
                // The box keeps 4dp of padding on each side of the subtitle as it slides with
                // highlightX.
                canvas.drawRoundRect(new RectF(highlightX - dpToPx(4), textTopLeft.y, highlightX + getTextWidth(subtitle, subtitlePaint) + dpToPx(4), textBottomRight.y), dpToPx(2), dpToPx(2), labelPaint);
                canvas.drawText(subtitle, highlightX, textTopLeft.y + (textBottomRight.y - textTopLeft.y) / 2 + getTextHeight(subtitle, subtitlePaint) / 2, subtitlePaint);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        try {
            //set view's params
            viewWidth = w;
            viewHeight = h;
            // The box spans the subtitle width with 4dp of padding on the left and 10dp on the
            // right. Its bottom sits at the title's baseline (centre plus half the title height),
            // and its height is the subtitle height divided by 0.7.
            textTopLeft = new PointF((viewWidth / 2) - getTextWidth(subtitle, subtitlePaint) / 2 - dpToPx(4), ((viewHeight / 2) + getTextHeight(title, titlePaint) / 2) - getTextHeight(subtitle, subtitlePaint) / .7f);
            textBottomRight = new PointF((viewWidth / 2) + getTextWidth(subtitle, subtitlePaint) / 2 + dpToPx(10), (viewHeight / 2) + getTextHeight(title, titlePaint) / 2);
            for (int i = 0; i < gridRows; i++) {
                for (int j = 0; j < gridColumns; j++) {
                    // Targets are spaced one tenth of the box size apart from its top-left corner,
                    // so column 9 lands nine tenths of the way across; each target radius is
                    // 0.8dp.
                    targets[i][j] = new Particle(
                            textTopLeft.x + ((textBottomRight.x - textTopLeft.x) / gridColumns) * j, textTopLeft.y + ((textBottomRight.y - textTopLeft.y) / gridRows) * i, dpToPx(0.8f)

                    );
                }//end of second for
            }//end of first for
            //init particles
            circleTopLeft = new PointF((viewWidth / 2) - initialTextSize, (viewHeight / 2) - initialTextSize);
            circleBottomRight = new PointF((viewWidth / 2) + initialTextSize, (viewHeight / 2) + initialTextSize);
            for (int i = 0; i < gridRows; i++) {
                for (int j = 0; j < gridColumns; j++) {
                    // The start grid spans a square of side 2 * initialTextSize: at 160px the
                    // square is 320px and cells are 32px apart. The starting radius is the width
                    // of title plus subtitle in subtitlePaint, divided by 18.
                    particles[i][j] = new Particle(
                            circleTopLeft.x + ((circleBottomRight.x - circleTopLeft.x) / gridColumns) * j, circleTopLeft.y + ((circleBottomRight.y - circleTopLeft.y) / gridRows) * i, getTextWidth(title + subtitle, subtitlePaint) / 18f
                    );
                }//end of second for
            }//end of first for

            // x0 equals x1, so the gradient runs vertically over the subtitle height at
            // particlePaint's size. It fades from secondaryColor to its alpha-120 copy and is
            // clamped outside that band.
            Shader textGradient = new LinearGradient(
                    ((viewWidth / 2) - getTextWidth(subtitle, particlePaint) / 2),
                    (viewHeight / 2) - getTextHeight(subtitle, particlePaint) / 2,
                    ((viewWidth / 2) - getTextWidth(subtitle, particlePaint) / 2),
                    (viewHeight / 2) + getTextHeight(subtitle, particlePaint) / 2,
                    new int[]{secondaryColor, Color.argb(120, getRed(secondaryColor), getGreen(secondaryColor), getBlue(secondaryColor))},
                    null,
                    Shader.TileMode.CLAMP
            );
            // The shader replaces the paint's plain colour for every circle.
            particlePaint.setShader(textGradient);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Empty start, cancel and repeat callbacks, so each chained stage supplies only
     * onAnimationEnd, which stays abstract.
     */
    abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

    }

}
