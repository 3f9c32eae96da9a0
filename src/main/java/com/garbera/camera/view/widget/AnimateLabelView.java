/*
 * An abstract ViewGroup that draws a pulsing anchor dot with up to three single-line text labels
 * joined to it by leader lines, and moves itself so the dot sits at a chosen point in its parent.
 * initTagContent turns a TagItem into label TextViews. onMeasure then runs layoutLabelPoints,
 * which works out the extents, the anchor and the line endpoints for the current style and label
 * count, and setPointAt moves the view so the anchor lands on pointAtX/pointAtY. onLayout places
 * the dot and labels from those stored endpoints, and dispatchDraw paints the rings and lines
 * beneath the children, so a measure pass must come before layout and drawing. Dragging a label
 * moves the whole view while editable, a short tap reports OnTextClick, and OnDotClick cycles
 * through the four styles.
 */
package com.garbera.camera.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garbera.basecode.util.StringUtils;
import com.garbera.camera.model.TagItem;

import java.util.ArrayList;

import unnamed.DotClickListener;
import unnamed.DotLongClickListener;
import unnamed.PercentPositionRunnable;

public abstract class AnimateLabelView extends ViewGroup implements
		View.OnTouchListener {
	/**
	 * Uses the runtime class name, so log lines from onTouch carry the concrete subclass name.
	 */
	private String logTag = getClass().getName();
	/**
	 * The styles run 1..4, and initTagContent and cycleStyle keep the value in that range. STYLE_0
	 * puts labels on diagonals to the left, STYLE_1 mirrors that to the right, STYLE_2 runs them
	 * straight left and STYLE_3 straight right.
	 */
	public static final int STYLE_0 = 1;
	public static final int STYLE_1 = 2;
	public static final int STYLE_2 = 3;
	public static final int STYLE_3 = 4;
	/**
	 * Down coordinates are in the touched TextView's own frame, and the touchStartPoint pair
	 * records pointAtX/pointAtY at that same moment.
	 */
	private float touchDownX;
	private float touchDownY;
	private float touchStartPointX;
	private float touchStartPointY;
	/**
	 * Largest distance the anchor has moved from its start point during the current gesture;
	 * onTouch compares it with 15 to tell a tap from a drag.
	 */
	private double moveDistance;
	private TagItem tagItem;
	/**
	 * List order matters: index 0, 1 and 2 map to the first, second and third line endpoints in
	 * layout. Only non-empty fields get a label, so index 0 may be the price label when there is
	 * no brand or product.
	 */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();
	private Paint paint = new Paint();
	private int style = STYLE_0;
	/**
	 * Styles 2 and 3 add this to each stored label width, and onLayout uses it again as the gap
	 * between the anchor end and the text.
	 */
	private int labelSpacing = 15;
	/**
	 * Zero means unknown; the values are read only from a RelativeLayout parent, and
	 * getTagInfoWithPercent reads them again while either one is still zero.
	 */
	private float parentWidth = 0;
	private float parentHeight = 0;

	/**
	 * measuredWidth is leftExtent + rightExtent and anchorX equals leftExtent, so these sums also
	 * fix where the anchor falls inside the view.
	 */
	private int leftExtent = 0; // horizontal space requirement to the left of
								// the anchor point
	private int rightExtent = 0; // horizontal space requirement to the right of
									// the anchor point
	private int topExtent = 0; // vertical space requirement above the anchor
								// point
	private int bottomExtent = 0; // vertical space requirement below the anchor
									// point
	int anchorX; // position in this ViewGroup of the anchor X coordinate for
					// the label
	int anchorY; // position in this ViewGroup of the anchor Y coordinate for
					// the label
	int dotRadius = 8;
	/**
	 * Computed once when the view is created, from dotRadius 8: outerRingRadius 12, labelOffset 56
	 * and diagonalOffset (int)(56/√2) = 39. Changing dotRadius later does not update them.
	 */
	int outerRingRadius = (int) (dotRadius * 1.5);
	int lineWidth = 2;
	int labelOffset = dotRadius * 7;
	int diagonalOffset = (int) (labelOffset / Math.sqrt(2));

	/**
	 * Public colors read on every dispatchDraw, so a new value shows after the next invalidate.
	 */
	public int outerCircleColor = Color.LTGRAY;
	public int centerColor = Color.WHITE;
	public int lineColor = Color.WHITE;
	public int textColor = Color.WHITE;
	/**
	 * Square hit area around the anchor, rebuilt at the end of each layoutLabelPoints. It stays
	 * null until the first measure pass, which isCenterClick relies on having happened.
	 */
	Rect hitRect;
	/**
	 * When false, onTouch ignores events and cycleStyle does nothing.
	 */
	private boolean editable = true;

	/**
	 * Label sizes and line endpoints are written by layoutLabelPoints and read by onLayout and
	 * drawLeaderLines. Point A is the elbow where the line from the anchor meets the horizontal
	 * run, and B is the far end of that run; both stay null for lines that are not in use.
	 */
	int firstLabelWidth;
	int firstLabelHeight;
	AnimateLabelView$Point firstLinePointA;
	AnimateLabelView$Point firstLinePointB;
	int secondLabelWidth;
	int secondLabelHeight;
	AnimateLabelView$Point secondLinePointA;
	AnimateLabelView$Point secondLinePointB;
	int thirdLabelWidth;
	int thirdLabelHeight;
	AnimateLabelView$Point thirdLinePointA;
	AnimateLabelView$Point thirdLinePointB;

	/**
	 * Subclass hook run through onCenterLongClick with the current tagItem.
	 */
	public abstract void OnDotLongClick(AnimateLabelView labelView,
			TagItem docodeTagItem);

	/**
	 * Subclass hook that onTouch calls on a short tap on a label, passing the label's property
	 * name ("brand", "price" or "defined").
	 */
	public abstract void OnTextClick(AnimateLabelView labelView,
			String propertyName, TagItem tagItem);

	// Position in the parent at which the anchor dot is placed.
	public float pointAtX;
	public float pointAtY;
	/**
	 * The dot child, created first in the constructor, so it is always added before any label.
	 */
	private ImageView dotView;
	/**
	 * Size computed by layoutLabelPoints and applied by applyMeasuredSize; kept separate from
	 * View's own measured size.
	 */
	private int measuredWidth;
	private int measuredHeight;

	/**
	 * Reads the size only when the parent is a RelativeLayout and otherwise leaves the old values
	 * in place. A view being built has no parent yet, so the call from the constructor leaves both
	 * values at 0.
	 */
	private void getParentSizes() {
		ViewParent parent = this.getParent();
		if (parent != null && parent instanceof RelativeLayout) {
			RelativeLayout relativeLayout = (RelativeLayout) parent;
			parentWidth = relativeLayout.getWidth();
			parentHeight = relativeLayout.getHeight();
		}
	}

	/**
	 * Static access to the private parent-size state for other classes.
	 */
	public static void readParentSizes(AnimateLabelView view) { view.getParentSizes(); }
	public static float getParentWidth(AnimateLabelView view) { return view.parentWidth; }
	public static float getParentHeight(AnimateLabelView view) { return view.parentHeight; }

	public AnimateLabelView(Context context) {
		this(context, null);
	}

	/**
	 * initDot runs here, so the dot exists before any label is added and onLayout can always place
	 * it.
	 */
	public AnimateLabelView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initDot();
		getParentSizes();
	}

	/**
	 * initTagContent repeats this removal and also clears the list, so calling either one leaves
	 * no stale labels.
	 */
	public void resetTagContent(TagItem item) {
		if (textViews != null) {
			for (TextView textView : textViews) {
				removeView(textView);
			}
		}
		initTagContent(item);
	}

	/**
	 * Clamps the item's style to 1..4 and writes it back into the item: 0 becomes 1 and 7 becomes
	 * 4. A null item only clears the labels and keeps the previous tagItem and style.
	 */
	private void initTagContent(TagItem item) {
		for (TextView textView : textViews) {
			removeView(textView);
		}
		textViews.clear();
		if (item == null) {
			return;
		}
		tagItem = item;
		style = tagItem.getStyle();
		if (style < STYLE_0) {
			style = STYLE_0;
		} else if (style > STYLE_3) {
			style = STYLE_3;
		}
		tagItem.setStyle(style);

		String brand = tagItem.getBrand();
		String product = tagItem.getProduct();
		String price = tagItem.getPrice();
		String currency = tagItem.getCurrency();
		String defined = tagItem.getDefined();
		// Brand and product are joined with no separator, and a label appears if either one is
		// non-empty: brand "A" with product null gives "A".
		if (!StringUtils.isEmpty(brand) || !StringUtils.isEmpty(product)) {
			addTextView("brand", (brand == null ? "" : brand)
					+ (product == null ? "" : product));
		}
		// Needs both price and currency, with the currency placed first: "$" and "5" give "$5".
		if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(currency)) {
			addTextView("price", (currency == null ? "" : currency)
					+ (price == null ? "" : price));
		}
		if (!StringUtils.isEmpty(defined)) {
			addTextView("defined", defined);
		}
	}

	/**
	 * Treats the item's x/y as pixel coordinates in the parent, unlike initWithTagItemWithPercent,
	 * which passes them on as fractions.
	 */
	public void initWithTagItemWithXY(TagItem item) {
		initTagContent(item);
		if (item != null) {
			setPointAt(item.getX(), item.getY());
		}
	}

	public void initWithTagItemWithPercent(TagItem item) {
		initTagContent(item);
		if (item != null) {
			setPointAtPercent(item.getX(), item.getY());
		}
	}

	/**
	 * setPointAt uses the current anchor, which is 0 before the first measure. applyMeasuredSize
	 * calls setPointAt again once the anchor is known, so the dot still ends up at (x, y).
	 */
	public void addTo(ViewGroup parent, int x, int y) {
		parent.addView(this);
		setPointAt(x, y);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent's measure specs are ignored; the size comes only from the label sizes, style
		// and padding.
		applyMeasuredSize(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Runs the whole sizing pass: fixed 20 px padding, endpoints, measured size, then
	 * repositioning and a parent relayout. With no labels the anchor sits at (32, 32) in a 64×64
	 * view (20 + 12 + 12 + 20).
	 */
	private void applyMeasuredSize(int widthMeasureSpec, int heightMeasureSpec) {
		// Must come before layoutLabelPoints, because every extent reads the padding.
		setPadding(20, 20, 20, 20);
		layoutLabelPoints(style);
		setMeasuredDimension(measuredWidth, measuredHeight);

		// The anchor may have moved inside the view, so pointAt is applied again to keep the dot
		// over the same parent point.
		setPointAt(pointAtX, pointAtY);

		// Writing the size into the layout params makes the parent lay the view out at exactly the
		// computed size, whatever it asks for.
		if (this.getLayoutParams() != null) {
			this.getLayoutParams().width = this.measuredWidth;
			this.getLayoutParams().height = this.measuredHeight;
		}

		if (this.getParent() != null) {
			this.getParent().requestLayout();
		}
	}

	/**
	 * Converts parent coordinates to view-local ones by subtracting getX/getY, then tests the
	 * 48×48 square around the anchor (±2 × outerRingRadius).
	 */
	public boolean isCenterClick(float downX, float downY) {
		return hitRect.contains((int) (downX - this.getX()),
				(int) (downY - this.getY()));
	}

	public void OnDotClick() {
		cycleStyle();
	}

	public void onCenterLongClick(AnimateLabelView labelView) {
		OnDotLongClick(labelView, tagItem);
	}

	/**
	 * Builds a 16×16 white circle bitmap. onLayout gives the ImageView a 32×32 box, and the 8 px
	 * padding keeps the image centred on the anchor. The endless pulse starts at once.
	 */
	private void initDot() {
		dotView = new ImageView(getContext());
		dotView.setLayoutParams(new LayoutParams(dotRadius * 2, dotRadius * 2));
		dotView.setPadding(dotRadius, dotRadius, dotRadius, dotRadius);

		Bitmap bitmap = Bitmap.createBitmap(dotRadius * 2,
				dotRadius * 2, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(dotRadius);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(dotRadius, dotRadius, dotRadius, paint);
		dotView.setImageBitmap(bitmap);
		addView(dotView);
		dotView.setOnClickListener(new DotClickListener(this));
		dotView.setOnLongClickListener(new DotLongClickListener(this));
		alwaysWave();
	}

	public void drawXYWithPercent(ViewGroup parent, float x, float y) {
		parent.addView(this);
		setPointAtPercent(x, y);
	}

	public void drawXY(ViewGroup parent, float x, float y) {
		parent.addView(this);
		setPointAt(x, y);
	}

	/**
	 * The tag stores the property name, which onTouch reads back for OnTextClick. tagItem must be
	 * set before this is called, because it is handed to ClickListener at that moment.
	 */
	private TextView addTextView(String propertyName, String textToDraw) {
		MarginLayoutParams layoutParams = new MarginLayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		TextView textView = new TextView(getContext());
		textView.setTextSize(14);
		float density = getResources().getDisplayMetrics().density;
		// Soft black shadow, alpha 204 of 255, radius 1.6 dp, with no offset.
		textView.setShadowLayer(density * 1.6f, 0, 0,
				Color.argb(204, 0, 0, 0));
		textView.setTextColor(Color.WHITE);
		textView.setSingleLine();
		textView.setText(textToDraw);
		textView.setTag(propertyName);
		addView(textView, layoutParams);
		textView.setOnTouchListener(this);
		// The base ClickListener returns null, so a label gets no click listener unless a subclass
		// overrides the hook.
		textView.setOnClickListener(ClickListener(propertyName, tagItem));
		textViews.add(textView);
		return textView;
	}

	/**
	 * Subclass hook that supplies each label's click listener, given its property name and item.
	 */
	public View.OnClickListener ClickListener(String tag, TagItem tagItem) {
		return null;
	}

	/**
	 * Scales 1→2 about the centre while fading 1→0.1 over 1200 ms. Each child animation repeats 5
	 * times, giving 6 runs in all.
	 */
	public void wave() {
		AnimationSet animationSet = new AnimationSet(true);

		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f,
				2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1200);
		scaleAnimation.setRepeatCount(5);
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.1f);
		alpha.setRepeatCount(5);

		animationSet.setDuration(1200);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alpha);

		dotView.startAnimation(animationSet);
	}

	/**
	 * Same pulse with no end; started from initDot, so every dot pulses from the moment it is
	 * created.
	 */
	public void alwaysWave() {
		AnimationSet animationSet = new AnimationSet(true);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 2.0f, 1.0f,
				2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1200);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.1f);
		alpha.setRepeatCount(Animation.INFINITE);

		animationSet.setDuration(1200);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alpha);

		dotView.startAnimation(animationSet);
	}

	public void show() {
		setVisibility(View.VISIBLE);
	}

	/**
	 * GONE also removes the view from its parent's layout, not just from the screen.
	 */
	public void hide() {
		setVisibility(View.GONE);
	}

	/**
	 * Steps the style 1→2→3→4→1; from 4 the value 5 wraps to 5 % 4 = 1. The style is passed as the
	 * measure specs only because applyMeasuredSize ignores them. invalidate redraws the new lines.
	 */
	private void cycleStyle() {
		if (editable) {
			style++;
			if (style < STYLE_0) {
				style = STYLE_0;
			} else if (style > STYLE_3) {
				style = style % 4;
			}

			applyMeasuredSize(style, style);
			invalidate();
		}
	}

	/**
	 * Turns pointAt into fractions of the parent size, for example x 270 in a 1080 px parent gives
	 * 0.25. If the parent size is still unknown, both fractions stay 0. It changes and returns the
	 * held item, or null if there is none.
	 */
	public TagItem getTagInfoWithPercent() {
		float pointAtXPercent = 0;
		float pointAtYPercent = 0;

		if (parentWidth <= 0 || parentHeight <= 0) {
			getParentSizes();
		}

		if (parentWidth > 0 && parentHeight > 0) {
			pointAtXPercent = pointAtX / parentWidth;
			pointAtYPercent = pointAtY / parentHeight;
		}

		if (tagItem != null) {
			tagItem.setX(pointAtXPercent);
			tagItem.setY(pointAtYPercent);
			tagItem.setStyle(style);
		}

		return tagItem;
	}

	/**
	 * Writes raw parent-pixel coordinates and the current style into the held item and returns
	 * that same object.
	 */
	public TagItem getTagInfo() {
		if (tagItem != null) {
			tagItem.setX(pointAtX);
			tagItem.setY(pointAtY);
			tagItem.setStyle(style);
		}

		return tagItem;
	}

	/**
	 * v is a label TextView. Returning true consumes every event, so while editable the label's
	 * own click handling does not see them and taps arrive only through OnTextClick. When not
	 * editable, false lets the TextView handle the touch normally.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (!editable) {
			return false;
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownX = event.getX();
			touchDownY = event.getY();

			touchStartPointX = pointAtX;
			touchStartPointY = pointAtY;
			moveDistance = 0;
			Log.e(logTag, "ACTION_DOWN:" + touchDownX + "," + touchDownY);
			break;
		case MotionEvent.ACTION_MOVE:
			Log.e(logTag, "ACTION_MOVE:" + event.getX() + "," + event.getY());

			// The view moves with the finger through setPointAt, so the label stays under it and
			// getX - touchDownX is the movement since the last event. Adding it step by step
			// builds up the drag.
			pointAtX = pointAtX + event.getX() - touchDownX;
			pointAtY = pointAtY + event.getY() - touchDownY;

			// Straight-line distance of the anchor from where the gesture began: moving 9 right
			// and 12 down gives 15, which is already too far for a tap.
			double moveDelta = Math.sqrt(Math.abs(pointAtX - touchStartPointX)
					* Math.abs(pointAtX - touchStartPointX)
					+ Math.abs(pointAtY - touchStartPointY)
					* Math.abs(pointAtY - touchStartPointY));
			moveDistance = Math.max(moveDistance, moveDelta);
			setPointAt(pointAtX, pointAtY);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			moveDelta = Math.sqrt(Math.abs(pointAtX - touchStartPointX)
					* Math.abs(pointAtX - touchStartPointX)
					+ Math.abs(pointAtY - touchStartPointY)
					* Math.abs(pointAtY - touchStartPointY));
			moveDistance = Math.max(moveDistance, moveDelta);
			// A gesture whose largest movement stays under 15 px counts as a tap on the label.
			// ACTION_CANCEL never counts as a tap. The tag is the property name
			// string set in addTextView.
			if (event.getAction() == MotionEvent.ACTION_UP && moveDistance < 15) {
				OnTextClick(this, v.getTag().toString(), tagItem);
			}
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * The square spans ±24 px around the anchor (48×48). TouchDelegate forwards touches inside it
	 * to dotView, which makes the small dot easier to hit. isCenterClick tests the same rectangle.
	 */
	private void updateTouchDelegate(int anchorX, int anchorY) {
		hitRect = new Rect(anchorX - outerRingRadius * 2, anchorY
				- outerRingRadius * 2, anchorX + outerRingRadius * 2, anchorY
				+ outerRingRadius * 2);
		setTouchDelegate(new TouchDelegate(hitRect, dotView));
	}

	/**
	 * Fills the extents, anchor, measured size and line endpoints for the label count and style.
	 * For example, one label of 100×40 in STYLE_0 gives leftExtent 20+100+39=159, right 32, top 32
	 * and bottom 59: a 191×91 view with the anchor at (159, 32), A at (120, 71) and B at (20, 71).
	 */
	private void layoutLabelPoints(int style) {
		firstLinePointA = null;
		firstLinePointB = null;
		secondLinePointA = null;
		secondLinePointB = null;
		thirdLinePointA = null;
		thirdLinePointB = null;

		// With no labels only the dot is sized, and all points stay null, so no lines are drawn.
		if (textViews == null || textViews.isEmpty()) {
			anchorX = getPaddingLeft() + outerRingRadius;
			anchorY = getPaddingTop() + outerRingRadius;
			measuredWidth = getPaddingLeft() + outerRingRadius * 2
					+ getPaddingRight();
			measuredHeight = getPaddingTop() + outerRingRadius * 2
					+ getPaddingBottom();
		} else {
			int size = textViews.size();
			// Any count above two goes to the default branch, which reads the first three labels;
			// initTagContent adds at most three.
			switch (size) {
			case 1: {
				TextView firstTextView = textViews.get(0);
				firstTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				firstLabelWidth = firstTextView.getMeasuredWidth();
				firstLabelHeight = firstTextView.getMeasuredHeight();

				switch (style) {
				case STYLE_0: {
					// first line, to outside/lower left
					leftExtent = getPaddingLeft() + firstLabelWidth
							+ diagonalOffset;
					rightExtent = getPaddingRight() + outerRingRadius;
					topExtent = getPaddingTop() + outerRingRadius;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX - diagonalOffset;
					firstLinePointA.y = anchorY + diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					break;
				}
				case STYLE_1: {
					// first line, to outside/lower right
					leftExtent = getPaddingLeft() + outerRingRadius;
					rightExtent = getPaddingRight() + firstLabelWidth
							+ diagonalOffset;
					topExtent = getPaddingTop() + outerRingRadius;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX + diagonalOffset;
					firstLinePointA.y = anchorY + diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					break;
				}
				case STYLE_2: {
					// The widened width is stored and read by onLayout as the label's width. There
					// the straight styles shift the text by labelSpacing, so it sits 15 px clear
					// of the anchor.
					firstLabelWidth += labelSpacing;
					// first line, straight left
					leftExtent = getPaddingLeft() + firstLabelWidth
							+ outerRingRadius;
					rightExtent = getPaddingRight() + outerRingRadius;
					// The single label sits on a horizontal line through the anchor, with its text
					// above it, so the top needs room for whichever is taller, the label or the
					// ring.
					topExtent = getPaddingTop()
							+ Math.max(outerRingRadius, firstLabelHeight);
					bottomExtent = getPaddingBottom() + outerRingRadius;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = anchorY;
					break;
				}
				case STYLE_3: {
					firstLabelWidth += labelSpacing;
					leftExtent = getPaddingLeft() + outerRingRadius;
					rightExtent = getPaddingRight() + outerRingRadius
							+ firstLabelWidth;
					topExtent = getPaddingTop()
							+ Math.max(outerRingRadius, firstLabelHeight);
					bottomExtent = getPaddingBottom() + outerRingRadius;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = anchorY;
					break;
				}
				}
				break;
			}
			case 2: {
				TextView firstTextView = textViews.get(0);
				firstTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				firstLabelWidth = firstTextView.getMeasuredWidth();
				firstLabelHeight = firstTextView.getMeasuredHeight();
				TextView secondTextView = textViews.get(1);
				secondTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				secondLabelWidth = secondTextView.getMeasuredWidth();
				secondLabelHeight = secondTextView.getMeasuredHeight();

				switch (style) {
				case STYLE_0: {
					// first line, upper left
					// second line, lower left
					leftExtent = getPaddingLeft()
							+ Math.max(firstLabelWidth, secondLabelWidth)
							+ diagonalOffset;
					rightExtent = getPaddingRight() + outerRingRadius;
					topExtent = getPaddingTop() + firstLabelHeight
							+ diagonalOffset;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX - diagonalOffset;
					firstLinePointA.y = anchorY - diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX - diagonalOffset;
					secondLinePointA.y = anchorY + diagonalOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x - secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					updateTouchDelegate(anchorX, anchorY);
					break;
				}
				case STYLE_1: {
					// first line, upper right
					// second line, lower right

					leftExtent = getPaddingLeft() + outerRingRadius;
					rightExtent = getPaddingRight()
							+ Math.max(firstLabelWidth, secondLabelWidth)
							+ diagonalOffset;
					topExtent = getPaddingTop() + firstLabelHeight
							+ diagonalOffset;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX + diagonalOffset;
					firstLinePointA.y = anchorY - diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX + diagonalOffset;
					secondLinePointA.y = anchorY + diagonalOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x + secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					break;
				}
				case STYLE_2: {
					// first line, straight left, upper
					// second line, straight left, lower
					firstLabelWidth += labelSpacing;
					secondLabelWidth += labelSpacing;

					leftExtent = getPaddingLeft()
							+ Math.max(firstLabelWidth, secondLabelWidth);
					rightExtent = getPaddingRight() + outerRingRadius;
					// The two labels sit labelOffset (56 px) above and below the anchor, and the
					// top also reserves the first label's height, since text is laid out above its
					// line.
					topExtent = getPaddingTop() + firstLabelHeight
							+ labelOffset;
					bottomExtent = getPaddingBottom() + labelOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY - labelOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX;
					secondLinePointA.y = anchorY + labelOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x - secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					break;
				}
				case STYLE_3: {
					// first line, straight right, upper
					// second line, straight right, lower
					firstLabelWidth += labelSpacing;
					secondLabelWidth += labelSpacing;

					leftExtent = getPaddingLeft() + outerRingRadius;
					rightExtent = getPaddingRight()
							+ Math.max(firstLabelWidth, secondLabelWidth);
					topExtent = getPaddingTop() + firstLabelHeight
							+ labelOffset;
					bottomExtent = getPaddingBottom() + labelOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY - labelOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX;
					secondLinePointA.y = anchorY + labelOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x + secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					break;
				}
				}
				break;
			}
			default: {
				TextView firstTextView = textViews.get(0);
				firstTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				firstLabelWidth = firstTextView.getMeasuredWidth();
				firstLabelHeight = firstTextView.getMeasuredHeight();

				TextView secondTextView = textViews.get(1);
				secondTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				secondLabelWidth = secondTextView.getMeasuredWidth();
				secondLabelHeight = secondTextView.getMeasuredHeight();

				TextView thirdTextView = textViews.get(2);
				thirdTextView.measure(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				thirdLabelWidth = thirdTextView.getMeasuredWidth();
				thirdLabelHeight = thirdTextView.getMeasuredHeight();

				switch (style) {
				case STYLE_0: {
					// first line, upper left
					// second line, lower left
					// third line, lower right

					int left1 = Math.max(firstLabelWidth, secondLabelWidth);
					leftExtent = getPaddingLeft() + left1 + diagonalOffset;
					rightExtent = getPaddingRight()
							+ (diagonalOffset + thirdLabelWidth);
					topExtent = getPaddingTop() + firstLabelHeight
							+ diagonalOffset;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX - diagonalOffset;
					firstLinePointA.y = anchorY - diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX - diagonalOffset;
					secondLinePointA.y = anchorY + diagonalOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x - secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					thirdLinePointA = new AnimateLabelView$Point(this);
					thirdLinePointA.x = anchorX + diagonalOffset;
					thirdLinePointA.y = anchorY + diagonalOffset;
					thirdLinePointB = new AnimateLabelView$Point(this);
					thirdLinePointB.x = thirdLinePointA.x + thirdLabelWidth;
					thirdLinePointB.y = thirdLinePointA.y;
					break;
				}
				case STYLE_1: {
					// first line, upper right
					// second line, lower right
					// third line, lower left
					leftExtent = getPaddingLeft() + thirdLabelWidth
							+ diagonalOffset;
					rightExtent = getPaddingRight()
							+ Math.max(firstLabelWidth, secondLabelWidth)
							+ diagonalOffset;

					topExtent = getPaddingTop() + firstLabelHeight
							+ diagonalOffset;
					bottomExtent = getPaddingBottom() + diagonalOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX + diagonalOffset;
					firstLinePointA.y = anchorY - diagonalOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX + diagonalOffset;
					secondLinePointA.y = anchorY + diagonalOffset;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = secondLinePointA.x + secondLabelWidth;
					secondLinePointB.y = secondLinePointA.y;
					thirdLinePointA = new AnimateLabelView$Point(this);
					thirdLinePointA.x = anchorX - diagonalOffset;
					thirdLinePointA.y = anchorY + diagonalOffset;
					thirdLinePointB = new AnimateLabelView$Point(this);
					thirdLinePointB.x = thirdLinePointA.x - thirdLabelWidth;
					thirdLinePointB.y = thirdLinePointA.y;
					break;
				}
				case STYLE_2: {
					// first line, left, over
					// second line, straight left, center
					// third line, left, under
					firstLabelWidth += labelSpacing;
					secondLabelWidth += labelSpacing;
					thirdLabelWidth += labelSpacing;

					leftExtent = Math.max(firstLabelWidth,
							Math.max(secondLabelWidth, thirdLabelWidth))
							+ getPaddingLeft();
					rightExtent = getPaddingRight() + outerRingRadius;

					topExtent = getPaddingTop() + firstLabelHeight
							+ labelOffset;
					bottomExtent = getPaddingBottom() + labelOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY - labelOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x - firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX;
					secondLinePointA.y = anchorY;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = anchorX - secondLabelWidth;
					secondLinePointB.y = anchorY;
					thirdLinePointA = new AnimateLabelView$Point(this);
					thirdLinePointA.x = anchorX;
					thirdLinePointA.y = anchorY + labelOffset;
					thirdLinePointB = new AnimateLabelView$Point(this);
					thirdLinePointB.x = thirdLinePointA.x - thirdLabelWidth;
					thirdLinePointB.y = thirdLinePointA.y;
					break;
				}
				case STYLE_3: {
					// first line, right, over
					// second line, straight right, center
					// third line, right, under
					firstLabelWidth += labelSpacing;
					secondLabelWidth += labelSpacing;
					thirdLabelWidth += labelSpacing;
					int up = Math.max(firstLabelWidth,
							Math.max(secondLabelWidth, thirdLabelWidth));
					leftExtent = getPaddingLeft() + outerRingRadius;
					rightExtent = up + getPaddingRight();
					topExtent = getPaddingTop() + firstLabelHeight
							+ labelOffset;
					bottomExtent = getPaddingBottom() + labelOffset;

					anchorX = leftExtent;
					anchorY = topExtent;
					firstLinePointA = new AnimateLabelView$Point(this);
					firstLinePointA.x = anchorX;
					firstLinePointA.y = anchorY - labelOffset;
					firstLinePointB = new AnimateLabelView$Point(this);
					firstLinePointB.x = firstLinePointA.x + firstLabelWidth;
					firstLinePointB.y = firstLinePointA.y;
					secondLinePointA = new AnimateLabelView$Point(this);
					secondLinePointA.x = anchorX;
					secondLinePointA.y = anchorY;
					secondLinePointB = new AnimateLabelView$Point(this);
					secondLinePointB.x = anchorX + secondLabelWidth;
					secondLinePointB.y = anchorY;
					thirdLinePointA = new AnimateLabelView$Point(this);
					thirdLinePointA.x = anchorX;
					thirdLinePointA.y = anchorY + labelOffset;
					thirdLinePointB = new AnimateLabelView$Point(this);
					thirdLinePointB.x = thirdLinePointA.x + thirdLabelWidth;
					thirdLinePointB.y = thirdLinePointA.y;
					break;
				}
				}
				break;
			}
			}
			// The anchor is (leftExtent, topExtent), so the view's size is the sum of the space on
			// each side of it.
			measuredWidth = leftExtent + rightExtent;
			measuredHeight = topExtent + bottomExtent;
		}

		// Runs after every pass, including the no-label case, so hitRect and the delegate always
		// match the current anchor.
		updateTouchDelegate(anchorX, anchorY);
	}

	/**
	 * The given bounds are ignored; all positions come from the fields stored by the last measure
	 * pass.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int left = anchorX - dotRadius;
		int top = anchorY - dotRadius;
		int right = left + 2 * dotRadius;
		int bottom = top + 2 * dotRadius;

		// The dot box is anchor ±2 × dotRadius (32×32). Its 8 px padding centres the 16 px circle
		// image on the anchor.
		dotView.layout(left - dotRadius, top - dotRadius, right + dotRadius,
				bottom + dotRadius);

		if (textViews == null || textViews.isEmpty()) {
			return;
		}

		for (int i = 0; i < textViews.size(); i++) {
			TextView textView = textViews.get(i);
			if (textView == null) {
				continue;
			}

			AnimateLabelView$Point point = null;
			int leftStart = 0;
			int topStart = 0;
			// inverse is true when the label runs left from the elbow. The text box then starts at
			// B, the leftmost end, and the box's bottom edge lies on the line, so the text sits
			// above it.
			boolean inverse = true;
			switch (i) {
			case 0: {
				topStart = firstLabelHeight;
				leftStart = firstLabelWidth;
				if (firstLinePointB == null || firstLinePointA == null) {
					break;
				}
				if (firstLinePointB.x > firstLinePointA.x) {
					point = firstLinePointA;
					inverse = false;
				} else{
					point = firstLinePointB;
				}
				break;
			}
			case 1: {
				topStart = secondLabelHeight;
				leftStart = secondLabelWidth;
				if (secondLinePointB == null || secondLinePointA == null) {
					break;
				}
				if (secondLinePointB.x > secondLinePointA.x) {
					point = secondLinePointA;
					inverse = false;
				} else{
					point = secondLinePointB;
				}
				break;
			}
			case 2: {
				topStart = thirdLabelHeight;
				leftStart = thirdLabelWidth;
				if (thirdLinePointB == null || thirdLinePointA == null) {
					break;
				}
				if (thirdLinePointB.x > thirdLinePointA.x) {
					point = thirdLinePointA;
					inverse = false;
				} else{
					point = thirdLinePointB;
				}	
				break;
			}
			}

			if (point != null) {
				// In the straight styles the stored width already includes labelSpacing. Rightward
				// text starts 15 px right of A, and leftward text stops 15 px short of the anchor.
				if (style > STYLE_1 && !inverse) {
					textView.layout(point.x + labelSpacing, point.y - topStart,
							leftStart + point.x + labelSpacing, point.y);
				} else if (style > STYLE_1 && inverse) {
					textView.layout(point.x, point.y - topStart, leftStart
							+ point.x - labelSpacing, point.y);
				} else {
					textView.layout(point.x, point.y - topStart, leftStart
							+ point.x, point.y);
				}
			}
		}
	}

	/**
	 * Each line is the segment from the anchor to the elbow A, then A to B. In single-label
	 * straight styles A is the anchor itself, so the first segment has zero length.
	 */
	private void drawLeaderLines(Canvas canvas) {
		paint.setStrokeWidth(lineWidth);
		paint.setColor(lineColor);
		if (firstLinePointA != null && firstLinePointB != null) {
			canvas.drawLine(anchorX, anchorY, firstLinePointA.x,
					firstLinePointA.y, paint);
			canvas.drawLine(firstLinePointA.x, firstLinePointA.y,
					firstLinePointB.x, firstLinePointB.y, paint);
		}
		if (secondLinePointA != null && secondLinePointB != null) {
			canvas.drawLine(anchorX, anchorY, secondLinePointA.x,
					secondLinePointA.y, paint);
			canvas.drawLine(secondLinePointA.x, secondLinePointA.y,
					secondLinePointB.x, secondLinePointB.y, paint);
		}
		if (thirdLinePointA != null && thirdLinePointB != null) {
			canvas.drawLine(anchorX, anchorY, thirdLinePointA.x,
					thirdLinePointA.y, paint);
			canvas.drawLine(thirdLinePointA.x, thirdLinePointA.y,
					thirdLinePointB.x, thirdLinePointB.y, paint);
		}
	}

	/**
	 * Rings and lines are painted before super.dispatchDraw, so the dot image and label text draw
	 * on top of them.
	 */
	@Override
	protected final void dispatchDraw(Canvas canvas) {
		// draw all elements
		paint.setAntiAlias(true);
		drawDotRings(canvas);
		drawLeaderLines(canvas);
		super.dispatchDraw(canvas);
	}

	/**
	 * The result works out to setX(x - anchorX) and setY(y - anchorY), which puts the anchor
	 * exactly on (x, y) in the parent. For example, anchorX 159 and x 500 give setX(341).
	 */
	public void setPointAt(float xPosition, float yPosition) {
		pointAtX = xPosition;
		pointAtY = yPosition;
		int preAnchorX = (int) this.getX() + anchorX;
		int pretAnchorY = (int) this.getY() + anchorY;
		float deltaX = this.getX() + xPosition - preAnchorX;
		float deltaY = this.getY() + yPosition - pretAnchorY;
		setX(deltaX);
		setY(deltaY);
	}

	/**
	 * The outer circle of radius 12 is drawn first and the radius-8 centre over it, so the outer
	 * color shows only as a 4 px ring.
	 */
	private void drawDotRings(Canvas canvas) {
		// draw the center point of the label
		paint.setStrokeWidth(dotRadius);
		paint.setColor(outerCircleColor);
		canvas.drawCircle(anchorX, anchorY, outerRingRadius, paint);
		paint.setColor(centerColor);
		canvas.drawCircle(anchorX, anchorY, dotRadius, paint);
	}

	/**
	 * Defers the positioning by posting a PercentPositionRunnable with the fractions; this call
	 * itself leaves pointAtX/pointAtY unchanged.
	 */
	public void setPointAtPercent(float xPercent, float yPercent) {
		this.post(new PercentPositionRunnable(this, xPercent, yPercent));
	}

	public void setEditAble(boolean editable) {
		this.editable = editable;
	}
}
