/*
 * Provides a slider puzzle view: a piece shape is cut out of an image, the piece's spot on the
 * full image is painted white, and a SeekBar slides the cut piece horizontally. setImageResource
 * builds the displayed bitmaps and wires the slider. createPuzzleHoleRect stores the shape in
 * puzzlePath, which both the white highlight and cropPieceBitmap draw. Each progress change moves
 * the piece. When the user lets go, verifyPuzzlePosition compares the piece centre with
 * computeTargetX, sets completed, shakes the full image on a miss and refreshes the status text.
 * The constructor inflates the layout and loads the default image, so the view is usable without
 * any setup call.
 */
package com.weldero.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.WeldeRo.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class PuzzleManagerView extends RelativeLayout {
    /**
     * Set only by verifyPuzzlePosition and read by updateSeekText to choose the status message.
     */
    private boolean completed;
    private ImageView fullImage;
    private Bitmap highlightedBitmap;
    private Bitmap originalBitmap;
    /**
     * Rebuilt from scratch on each createPuzzleHoleRect call; callers draw it right after that
     * call.
     */
    private Path puzzlePath;
    /**
     * These defaults are overwritten during construction, since initViews loads an image and
     * setImageResource sets both offsets to a quarter of the bitmap size.
     */
    private int pieceOffsetX = 100;
    private int pieceOffsetY = 100;
    private ImageView puzzlePiece;
    private SeekBar slider;

    public interface PuzzleCompletionListener {
    }

    public PuzzleManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    // Builds the piece outline (a square with a round knob on top) into puzzlePath and returns its bounds.
    private final Rect createPuzzleHoleRect(int width, int height) {
        // Worked for a 300 x 300 bitmap: f = 145, half side f2 = 48.33 (a third of f), centre
        // (150, 200), so the square spans x 101.67 to 198.33 and y 151.67 to 248.33. Integer
        // division on width and height drops the odd half pixel before the float maths.
        float f = (height / 2) - 5;
        float f2 = f - ((f / 3) * 2);
        float f3 = width / 2;
        float f4 = (float) (height / 1.5d);
        Path path = new Path();
        this.puzzlePath = path;
        float f5 = f3 + f2;
        float f6 = f4 + f2;
        path.moveTo(f5, f6);
        Path path2 = this.puzzlePath;
        if (path2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path2 = null;
        }
        float f8 = f4 - f2;
        path2.lineTo(f5, f8);
        Path path3 = this.puzzlePath;
        if (path3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path3 = null;
        }
        path3.lineTo(f3, f8);
        Path path4 = this.puzzlePath;
        if (path4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path4 = null;
        }
        // The knob radius is a third of the half side (16.11 in the example) and its centre is
        // half a radius above the top edge, so most of the circle sits above that edge and a
        // sliver overlaps the square.
        float f9 = f2 / 3;
        path4.addCircle(f3, f8 - (f9 / 2), f9, Path.Direction.CCW);
        Path path5 = this.puzzlePath;
        if (path5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path5 = null;
        }
        float f10 = f3 - f2;
        path5.lineTo(f10, f8);
        Path path6 = this.puzzlePath;
        if (path6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path6 = null;
        }
        path6.lineTo(f10, f6);
        Path path7 = this.puzzlePath;
        if (path7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path7 = null;
        }
        path7.lineTo(f5, f6);
        // The bounds cover the square only, truncated to whole pixels, e.g. (101, 151, 198, 248);
        // the knob lies outside them.
        return new Rect((int) f10, (int) f8, (int) f5, (int) f6);
    }

    // Mirrors the piece centre around the centre of the full image.
    private final float computeTargetX() {
        ImageView imageView = this.puzzlePiece;
        ImageView imageView2 = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView = null;
        }
        float x = imageView.getX();
        ImageView imageView3 = this.puzzlePiece;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView3 = null;
        }
        // getWidth() / 2 is integer division, so an odd width rounds down, e.g. x 100 and width
        // 301 give a centre of 250.
        float width = x + (imageView3.getWidth() / 2);
        ImageView imageView4 = this.fullImage;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullImage");
        } else {
            imageView2 = imageView4;
        }
        float width2 = imageView2.getWidth() / 2.0f;
        // Reflects the piece centre across the image centre: with an image 600 wide and a piece
        // centre of 250, the target is 300 - (250 - 300) = 350.
        return width2 - (width - width2);
    }

    private final Pair<Bitmap, Rect> cropPieceBitmap(Bitmap bitmap) {
        // A blank canvas the size of the source, so the piece keeps the source's coordinates and
        // only the shape's pixels are filled.
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(bitmap.widt\u2026 Bitmap.Config.ARGB_8888)");
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        Rect createPuzzleHoleRect = createPuzzleHoleRect(bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        Path path = this.puzzlePath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path = null;
        }
        canvas.drawPath(path, paint);
        // The path drawn above acts as a mask: SRC_IN keeps the source pixels only where the mask
        // was painted and leaves everything else transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return new Pair<>(createBitmap, createPuzzleHoleRect);
    }

    private final void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.puzzle_manager_layout, this, true);
        View findViewById = findViewById(R.id.fullImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.fullImage)");
        this.fullImage = (ImageView) findViewById;
        View findViewById2 = findViewById(R.id.puzzlePiece);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(R.id.puzzlePiece)");
        this.puzzlePiece = (ImageView) findViewById2;
        View findViewById3 = findViewById(R.id.slider);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(R.id.slider)");
        this.slider = (SeekBar) findViewById3;
        // Mask 1 forces the argument to null, so construction always loads the default image.
        setImageResource$default(this, null, 1, null);
    }

    private final void movePuzzlePiece(int progress) {
        // Shifts the piece left by pieceOffsetX. For a bitmap 400 wide the offset is 100, so
        // progress 0 to 400 places the piece at x -100 to 300, and progress 0 matches the start
        // position set in setImageResource.
        int i = progress - this.pieceOffsetX;
        ImageView imageView = this.puzzlePiece;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView = null;
        }
        imageView.setX(i);
    }

    public static void setImageResource$default(PuzzleManagerView puzzleManagerView, Integer num, int i, Object obj) {
        // Bit 0 of the mask marks the argument as omitted, so num becomes null and
        // setImageResource falls back to its default image.
        if ((i & 1) != 0) {
            num = null;
        }
        puzzleManagerView.setImageResource(num);
    }

    private final void updateSeekText() {
        ((TextView) findViewById(R.id.seekBarText)).setText(this.completed ? "Success!" : "Slide to complete the puzzle");
    }

    private final void verifyPuzzlePosition() {
        float computeTargetX = computeTargetX();
        ImageView imageView = this.puzzlePiece;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView = null;
        }
        float x = imageView.getX();
        ImageView imageView2 = this.puzzlePiece;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView2 = null;
        }
        // The target is the piece centre reflected across the image centre, so this holds only
        // when the piece centre is within 5 px of the image centre. With an image centre of 300, a
        // piece centre of 303 gives target 297 and passes (6 <= 10); a centre of 306 gives 294 and
        // fails (12).
        boolean z = Math.abs((x + (imageView2.getWidth() / 2)) - computeTargetX) <= 10.0f;
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
        Intrinsics.checkNotNullExpressionValue(loadAnimation, "loadAnimation(context, R.anim.shake)");
        // A hit leaves the image still. A miss resets completed, so an earlier success is cleared,
        // and shakes the full image.
        if (z) {
            this.completed = true;
        } else {
            this.completed = false;
            ImageView imageView3 = this.fullImage;
            if (imageView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fullImage");
                imageView3 = null;
            }
            imageView3.startAnimation(loadAnimation);
        }
        updateSeekText();
    }

    public final PuzzleCompletionListener getPuzzleCompletionListener() {
        return null;
    }

    public final void setImageResource(Integer resourceId) {
        if (resourceId == null) {
            // A null argument falls back to the built-in default drawable.
            resourceId = 2131231047;
        }
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), resourceId.intValue());
        Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(resources, resourceId)");
        this.originalBitmap = decodeResource;
        // The bitmap is scaled to its own width and height, so its size does not change; the
        // result replaces originalBitmap, which all later steps read.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeResource, decodeResource.getWidth(), decodeResource.getHeight(), true);
        Intrinsics.checkNotNullExpressionValue(createScaledBitmap, "createScaledBitmap(origi\u2026ginalBitmap.height, true)");
        this.originalBitmap = createScaledBitmap;
        ImageView imageView = this.fullImage;
        Bitmap bitmap = null;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullImage");
            imageView = null;
        }
        Bitmap bitmap2 = this.originalBitmap;
        if (bitmap2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap2 = null;
        }
        imageView.setImageBitmap(bitmap2);
        Bitmap bitmap3 = this.originalBitmap;
        if (bitmap3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap3 = null;
        }
        // Offsets are a quarter of the bitmap size, e.g. 100 and 75 for a 400 x 300 image.
        this.pieceOffsetX = bitmap3.getWidth() / 4;
        Bitmap bitmap4 = this.originalBitmap;
        if (bitmap4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap4 = null;
        }
        this.pieceOffsetY = bitmap4.getHeight() / 4;
        Bitmap bitmap5 = this.originalBitmap;
        if (bitmap5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap5 = null;
        }
        Bitmap bitmap6 = this.originalBitmap;
        if (bitmap6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap6 = null;
        }
        // A mutable copy is needed because the white shape is painted into it, which leaves
        // originalBitmap unmarked for cutting the piece.
        Bitmap copy = bitmap5.copy(bitmap6.getConfig(), true);
        Intrinsics.checkNotNullExpressionValue(copy, "originalBitmap.copy(originalBitmap.config, true)");
        this.highlightedBitmap = copy;
        Canvas canvas = new Canvas(copy);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        Bitmap bitmap7 = this.originalBitmap;
        if (bitmap7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap7 = null;
        }
        int width = bitmap7.getWidth();
        Bitmap bitmap8 = this.originalBitmap;
        if (bitmap8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap8 = null;
        }
        // Called to rebuild puzzlePath at the image size; its returned bounds are dropped here.
        createPuzzleHoleRect(width, bitmap8.getHeight());
        Path path = this.puzzlePath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePath");
            path = null;
        }
        canvas.drawPath(path, paint);
        ImageView imageView2 = this.fullImage;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fullImage");
            imageView2 = null;
        }
        Bitmap bitmap9 = this.highlightedBitmap;
        if (bitmap9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("highlightedBitmap");
            bitmap9 = null;
        }
        // The highlighted copy replaces the bitmap set above, so the full image shows the white
        // hole.
        imageView2.setImageBitmap(bitmap9);
        Bitmap bitmap10 = this.originalBitmap;
        if (bitmap10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
        } else {
            bitmap = bitmap10;
        }
        // cropPieceBitmap rebuilds puzzlePath with the same dimensions, so the hole and the piece
        // share one shape.
        Pair<Bitmap, Rect> cropPieceBitmap = cropPieceBitmap(bitmap);
        ImageView imageView3 = this.puzzlePiece;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView3 = null;
        }
        imageView3.setImageBitmap(cropPieceBitmap.getFirst());
        ImageView imageView4 = this.puzzlePiece;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("puzzlePiece");
            imageView4 = null;
        }
        // The start position matches slider progress 0, because movePuzzlePiece subtracts the same
        // offset.
        imageView4.setX(-this.pieceOffsetX);
        SeekBar seekBar = this.slider;
        if (seekBar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slider");
            seekBar = null;
        }
        Bitmap bitmap11 = this.originalBitmap;
        if (bitmap11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("originalBitmap");
            bitmap11 = null;
        }
        // The slider range equals the bitmap width in pixels, e.g. 0 to 400.
        seekBar.setMax(bitmap11.getWidth());
        SeekBar seekBar2 = this.slider;
        if (seekBar2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("slider");
            seekBar2 = null;
        }
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar3, int progress, boolean fromUser) {
                Intrinsics.checkNotNullParameter(seekBar3, "seekBar");
                // Moves on every progress change, including changes the user did not make, because
                // fromUser is not checked.
                PuzzleManagerView.this.movePuzzlePiece(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar3) {
                Intrinsics.checkNotNullParameter(seekBar3, "seekBar");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar3) {
                Intrinsics.checkNotNullParameter(seekBar3, "seekBar");
                // The position is checked only when the finger is lifted, not while dragging.
                PuzzleManagerView.this.verifyPuzzlePosition();
            }
        });
    }

    public final void setPuzzleCompletionListener(PuzzleCompletionListener puzzleCompletionListener) {
    }
}
