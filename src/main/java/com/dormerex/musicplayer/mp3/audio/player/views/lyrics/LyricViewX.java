package com.dormerex.musicplayer.mp3.audio.player.views.lyrics;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.lyrics.LyricLine;

/**
 * Shows timed lyric lines, one under another, with the line being sung centred and highlighted.
 * {@link #updateTime} follows playback; the user can drag and fling the lines (a gesture listener
 * drives {@link #offset}, {@link #scroller} and {@link #dragState}), and after a drag the view scrolls
 * back to the current line.
 *
 * <p>{@link #offset} is the vertical translation the lines are drawn with: line i is centred when
 * offset equals {@link #lineOffset}(i), so offsets fall as the index grows.
 */
public class LyricViewX extends View {
    /** Value a task passes when it has none of its own. */
    public static final int DEFAULT_VALUE = 0;
    /** Flags for the lines the view is handed: none are set. */
    public static final int LYRIC_FLAGS = 0;

    /** How long after a drag the view waits before scrolling back to the current line. */
    private static final long RETURN_DELAY_MILLIS = 3000L;

    /** A fling scroller that also says whether a fling is under way. */
    public static final class LyricScroller extends OverScroller {
        public LyricScroller(Context context) {
            super(context);
        }

        public boolean isScrolling() {
            return !isFinished();
        }
    }

    /** Whether the user is dragging the lines. */
    public static final class DragState {
        public boolean isDragging;
    }

    @NonNull public final ArrayList<LyricLine> lines = new ArrayList<>();
    /** The translation the lines are drawn with. */
    public float offset;
    /** The offset an animation last set. */
    public float currentOffset;
    @NonNull public final LyricScroller scroller;
    @NonNull public final DragState dragState = new DragState();
    public boolean isTouching;
    public boolean isFling;
    public boolean isFlinging;
    /** The play button drawn at the centre line while dragging; a tap inside it seeks there. */
    @Nullable public Drawable playDrawable;
    /** Set by the screen that seeks playback from a dragged line; null when seeking is off. */
    @Nullable public Object seekListener;
    @Nullable public OnPlayClickListener onPlayClickListener;
    /** Text shown while there are no lines. */
    @Nullable public String placeholderText = "";
    /** The line being sung, or -1 before the first. */
    public int currentLine = -1;
    public int currentPosition;
    /** Values tasks keep with the view. */
    @Nullable public Object valueProvider;
    @Nullable public Object initialValue;

    /** Scrolls back to the current line once a drag is over. */
    @NonNull public final Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            if (hasLyrics() && !isTouching) {
                dragState.isDragging = false;
                scrollToLine(Math.max(currentLine, 0));
            }
        }
    };

    private final TextPaint normalPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final TextPaint currentPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final float lineSpacingPx;
    private boolean autoScroll = true;
    private boolean drawTranslation = true;
    private boolean loaded;
    private int layoutWidth = -1;
    @Nullable private ValueAnimator scrollAnimator;

    /** Where the running offset animation started and where it is heading. */
    public float animStartOffset;
    public float animTargetOffset;
    /** How far (0..1) the running offset animation has got from its start to its target. */
    public float animFraction = 1f;
    /** True while a drag gesture moves the lines. */
    public boolean isDragging;

    /** Whether a finger is on the view. */
    public static final class TouchHelper {
        public boolean isTouching;
    }

    @NonNull public final TouchHelper touchHelper = new TouchHelper();

    /** Moves the lines smoothly from the present offset to a target offset. */
    public final class OffsetSpring {
        public void animateTo(float target) {
            if (scrollAnimator != null) {
                scrollAnimator.cancel();
            }
            animStartOffset = offset;
            animTargetOffset = target;
            ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
            animator.setDuration(300L);
            animator.addUpdateListener(a -> onOffsetChanged(LyricViewX.this, (Float) a.getAnimatedValue()));
            scrollAnimator = animator;
            animator.start();
        }
    }

    @NonNull public final OffsetSpring offsetSpring = new OffsetSpring();

    public LyricViewX(Context context) {
        this(context, null);
    }

    public LyricViewX(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LyricViewX(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(16f * density);
        normalPaint.setColor(0x99FFFFFF);
        currentPaint.setTextSize(16f * density);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setFakeBoldText(true);
        lineSpacingPx = 16f * density;
        scroller = new LyricScroller(context);
    }

    /** The line whose centre is nearest the view's centre at the present offset. */
    public static int getCenterLine(@NonNull LyricViewX view) {
        int center = 0;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < view.lines.size(); i++) {
            float distance = Math.abs(view.offset - view.lineOffset(i));
            if (distance < best) {
                best = distance;
                center = i;
            }
        }
        return center;
    }

    /** An animation step: draws the lines at the new offset. */
    public static void onOffsetChanged(@NonNull LyricViewX view, float value) {
        view.currentOffset = value;
        view.offset = value;
        view.invalidate();
    }

    public boolean hasLyrics() {
        return !lines.isEmpty();
    }

    public boolean isLoaded() {
        return loaded;
    }

    @NonNull
    public List<LyricLine> getLyricEntryList() {
        return lines;
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        if (autoScroll && hasLyrics() && !isTouching && !dragState.isDragging) {
            scrollToLine(Math.max(currentLine, 0));
        }
    }

    /** Lines carry no translation here; the flag is kept for callers that switch it. */
    public void setIsDrawTranslation(boolean drawTranslation) {
        this.drawTranslation = drawTranslation;
        invalidate();
    }

    /** Clears the lines and the position, before new lyrics are parsed. */
    public void reset() {
        removeCallbacks(delayedRunnable);
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        scroller.forceFinished(true);
        lines.clear();
        loaded = false;
        currentLine = -1;
        currentPosition = 0;
        offset = 0f;
        currentOffset = 0f;
        dragState.isDragging = false;
        isTouching = false;
        isFling = false;
        isFlinging = false;
        invalidate();
    }

    /** Shows freshly parsed lines (null for none). */
    public void applyLines(@Nullable List<LyricLine> newLines) {
        lines.clear();
        if (newLines != null) {
            lines.addAll(newLines);
        }
        loaded = true;
        currentLine = -1;
        refreshLayout();
        offset = lineOffset(0);
        currentOffset = offset;
        invalidate();
    }

    /** Runs the action on the main thread: at once when already there. */
    public void runOnMain(@NonNull Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            post(action);
        }
    }

    /** Posts a task to run on the view's thread. */
    public void postTask(@NonNull Runnable task) {
        runOnMain(task);
    }

    /** Lays every line out again for the present width. */
    public void refreshLayout() {
        int width = getLyricWidth();
        if (width <= 0) {
            return;
        }
        layoutWidth = width;
        for (LyricLine line : lines) {
            line.layout = StaticLayout.Builder.obtain(line.text, 0, line.text.length(), new TextPaint(normalPaint), width)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .build();
        }
    }

    /** The offset at which line [index] sits at the centre of the view. */
    public float lineOffset(int index) {
        if (lines.isEmpty() || index < 0) {
            return getHeight() / 2f;
        }
        ensureLayout();
        int last = Math.min(index, lines.size() - 1);
        float top = 0f;
        for (int i = 0; i < last; i++) {
            top += lineHeight(i) + lineSpacingPx;
        }
        return getHeight() / 2f - (top + lineHeight(last) / 2f);
    }

    /** Follows playback: the line at [time] becomes current and, unless the user holds the lines, is scrolled to. */
    public void updateTime(long time) {
        if (!hasLyrics()) {
            return;
        }
        int index = lineAt(time);
        if (index != currentLine) {
            currentLine = index;
            if (autoScroll && !isTouching && !dragState.isDragging && !isFlinging) {
                scrollToLine(index);
            } else {
                invalidate();
            }
        }
    }

    /** Makes [position] the current line and scrolls to it. */
    public void updatePosition(int position) {
        if (!hasLyrics()) {
            return;
        }
        currentLine = Math.max(0, Math.min(position, lines.size() - 1));
        scrollToLine(currentLine);
    }

    /** Animates the lines until [index] is centred. */
    public void scrollToLine(int index) {
        if (!hasLyrics()) {
            return;
        }
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
        }
        float target = lineOffset(Math.max(0, Math.min(index, lines.size() - 1)));
        ValueAnimator animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300L);
        animator.addUpdateListener(a -> onOffsetChanged(this, (Float) a.getAnimatedValue()));
        scrollAnimator = animator;
        animator.start();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            isFlinging = true;
            postInvalidateOnAnimation();
        } else if (isFling || isFlinging) {
            isFling = false;
            isFlinging = false;
            removeCallbacks(delayedRunnable);
            postDelayed(delayedRunnable, RETURN_DELAY_MILLIS);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        refreshLayout();
        if (hasLyrics()) {
            offset = lineOffset(Math.max(currentLine, 0));
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!hasLyrics()) {
            String text = placeholderText == null ? "" : placeholderText;
            float x = getWidth() / 2f - normalPaint.measureText(text) / 2f;
            canvas.drawText(text, x, getHeight() / 2f, normalPaint);
            return;
        }
        ensureLayout();
        int highlighted = dragState.isDragging ? getCenterLine(this) : currentLine;
        float y = offset;
        for (int i = 0; i < lines.size(); i++) {
            LyricLine line = lines.get(i);
            if (line.layout == null) {
                continue;
            }
            float height = line.layout.getHeight();
            if (y + height >= 0 && y <= getHeight()) {
                // Each line has its own paint; only colour and weight change, so the wrap stays valid.
                TextPaint paint = line.layout.getPaint();
                TextPaint style = i == highlighted ? currentPaint : normalPaint;
                paint.setColor(style.getColor());
                paint.setFakeBoldText(style.isFakeBoldText());
                canvas.save();
                canvas.translate(getPaddingLeft(), y);
                line.layout.draw(canvas);
                canvas.restore();
            }
            y += height + lineSpacingPx;
        }
        Drawable play = playDrawable;
        if (dragState.isDragging && play != null) {
            int size = play.getIntrinsicWidth() > 0 ? play.getIntrinsicWidth() : (int) lineSpacingPx * 2;
            int top = getHeight() / 2 - size / 2;
            play.setBounds(getPaddingLeft(), top, getPaddingLeft() + size, top + size);
            play.draw(canvas);
        }
    }

    private int getLyricWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private void ensureLayout() {
        if (layoutWidth != getLyricWidth()) {
            refreshLayout();
        }
    }

    private float lineHeight(int index) {
        StaticLayout layout = lines.get(index).layout;
        return layout != null ? layout.getHeight() : normalPaint.getTextSize();
    }

    /** The last line starting at or before [time]; 0 when [time] precedes them all. */
    private int lineAt(long time) {
        int low = 0;
        int high = lines.size() - 1;
        int found = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            if (lines.get(mid).time <= time) {
                found = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        return found;
    }
}
