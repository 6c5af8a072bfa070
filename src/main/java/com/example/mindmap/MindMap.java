/*
 * A custom Android View that draws an editable mind map held in nodeList, with one-finger panning,
 * two-finger zooming, node dragging, collapse toggles, attachment badges and connectors to
 * notation or digest nodes. onTouchEvent writes shared fields (currentStatus, movedDistance,
 * totalRatio, NodeisChosed, canDraw) and calls invalidate. onDraw then sets the canvas matrix for
 * the current status through zoom, move, init or restore, and walks nodeList calling
 * openMap_center for every node. Hit tests map node rects through that same matrix, so screen
 * touches line up with drawn shapes. Clicks, collapse changes and moves are logged as
 * Gson-serialized RecordJson strings through writelog.
 */
package com.example.mindmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.example.mindmap.maprecord.RecordJson;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint({ "WrongCall", "DrawAllocation", "DefaultLocale",
		"ClickableViewAccessibility" })
public class MindMap extends View {

	// currentShape is compared with these two ints: frameShape draws nodes as rounded boxes, and
	// linearShape draws a single underline at the bottom of the node rect.
	public int frameShape = 0;
	public int linearShape = 1;
	public int currentShape = frameShape;
	// Values of currentStatus, set by onTouchEvent and read by the first switch in onDraw to
	// choose how the canvas matrix is built before any node is drawn.
	private static final int STATUS_ZOOM_INIT = 7;
	public static final int STATUS_DRAWFRAME = 1;
	public static final int STATUS_ZOOM_OUT = 3;
	public static final int STATUS_ZOOM_IN = 4;
	public static final int STATUS_MOVE = 2;
	public final int STATUS_CHOOSE_NODE = 5;
	public final int STATUS_RESTORE = 6;
	// Values of currentOpreate. In onDraw's second switch the cases STATUS_CHOOSE_NODE (5) and
	// STATUS_RESTORE (6) have the same values as open_Map_add and dele_node, so those two
	// operations draw through the same node loop as open_Map, just without recentering.
	public final int Operate_newMap = 1;
	public final int Operate_oldMap = 2;
	public final int Operate_oldMap_add = 3;
	public final int dele_node = 6;
	public final int open_Map = 4;
	public final int open_Map_add = 5;

	// When true and the operation is open_Map, the next onDraw recenters the root node on screen,
	// resets the zoom to 1 and clears this flag, so the recentering happens once per set.
	private boolean firstdraw = false;

	public boolean isFirstdraw() {
		return firstdraw;
	}

	public void setFirstdraw(boolean firstdraw) {
		this.firstdraw = firstdraw;
	}

	public Bitmap bitmap;
	// Copied into every RecordJson written by onTouchEvent, tying logged interactions to this map.
	String uuid;
	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int currentStatus;
	public int currentOpreate;

	// Set by chooseCircle to right or left, depending on which circle hit box the touch landed in.
	public int currentOri;

	// The smallest visible node under the last press, as found by chooseNode. ACTION_UP uses it to
	// decide whether to log a move, and while it is non-null two-finger moves do not zoom.
	public SingleNode chooseRound;
	// The node picked on the last press, by its body or by a circle. PathChanged drags it and
	// onDraw outlines it, and both happen only while canDraw is true.
	public SingleNode NodeisChosed;
	private RectF NodeisChosedRect;
	public List<SingleNode> nodeList;
	private Matrix viewMatrix;
	private float movedDistanceX;
	private float movedDistanceY;
	// Accumulated translation in screen pixels, applied after the scale, so a map point p appears
	// at p * totalRatio + totalTranslate.
	private float totalTranslateX;
	private float totalTranslateY;
	// Cumulative zoom: the product of every pinch step's scaledRatio since the last reset to 1.
	private float totalRatio = 1;
	public float Viewwidth, ViewHeight;
	// Zoom factor of the latest pinch step alone, the current finger distance divided by the
	// previous one.
	private float scaledRatio;
	public String Textstring;

	private Paint m_nodePaint, m_nodeFramepaint;
	public Paint m_bezierpaint, m_Framepaint, m_textpaint, paintChanged;
	// Set true by chooseNode when it finds a node and false when it finds none; chooseCircle also
	// sets it false. It gates both dragging in ACTION_MOVE and the selection outline in onDraw.
	public boolean canDraw;
	private Matrix inverseMatrix;
	public float fingure_x;
	public float fingure_y;

	private float x;
	private float y;
	private float xMove;
	private float yMove;

	// -1 is a sentinel for "no previous move sample", so the first ACTION_MOVE of a pan anchors
	// here instead of jumping by the whole distance from the old finger position.
	private float lastXMove = -1;
	private float lastYMove = -1;
	public float translateX;
	public float translateY;

	// Midpoint of the two fingers in screen coordinates; zoom keeps the map point under it fixed.
	private float centerPointX;
	private float centerPointY;
	private double fingerDis;
	// Finger distance at the previous pinch sample. It is set when the second finger lands and
	// updated after every zoom step.
	public double lastFingerDis;

	// Values stored in currentOri.
	public int right = 0;
	public int left = 1;
	private int screenW;
	private int screenH;
	// Off-screen RGB_565 bitmap the size of the display, reachable through mCanvas; clear is the
	// only method that draws into it.
	public Bitmap mBitmap;
	private Canvas mCanvas;
	// The view transform from map coordinates to screen pixels. zoom, move and init rebuild it,
	// onDraw installs it, chooseNode and JudgeRectF map rects through it, and PathChanged inverts
	// it to turn touches back into map coordinates.
	public Matrix matrix = new Matrix();
	public android.graphics.Paint.FontMetricsInt fontMetrics;
	private int width = 250;
	private int height = 90;
	// Left offset of the attachment badge being drawn, measured from the node rect's left edge and
	// recomputed per badge in drawResources.
	private int rectWidth;
	// In the Operate_oldMap operations, chooseCircle searches this list instead of nodeList.
	public ArrayList<SingleNode> getNodeList = new ArrayList<SingleNode>();
	public ArrayList<Point> points = new ArrayList<Point>();
	// Shared paint for badge fills and labels in drawResources and for the background bitmaps of
	// group 1 and 2 nodes.
	private Paint paint = new Paint();
	// Radius of both expand circles. Several offsets of 15 elsewhere place a curve end on the
	// circle's outer edge.
	int circleRightradus = 15;

	// While false, a single-finger press goes through the operation-specific branch of ACTION_DOWN
	// and a drag without a chosen node pans the map.
	private boolean formabstruct;

	// Only the two-argument constructor creates the paints, the font metrics and the off-screen
	// bitmap. This one and the three-argument form leave those fields unset.
	public MindMap(Context context) {
		super(context);
	}

	public MindMap(Context context, AttributeSet attrs) {

		super(context, attrs);

		// Full display size, not the view size. open_Map and init use half of it as the point the
		// root node is centred on.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screenW = dm.widthPixels;
		screenH = dm.heightPixels;
		m_nodePaint = new Paint();
		m_nodePaint.setColor(Color.rgb(199, 245, 193));
		m_nodePaint.setStrokeWidth(4f);
		m_nodePaint.setStyle(Paint.Style.FILL);

		m_bezierpaint = new Paint();
		m_bezierpaint.setAntiAlias(true);
		m_bezierpaint.setColor(Color.rgb(70, 228, 51));
		m_bezierpaint.setStrokeWidth(6f);
		m_bezierpaint.setStyle(Paint.Style.STROKE);

		m_Framepaint = new Paint();
		m_Framepaint.setColor(Color.rgb(227, 231, 42));
		m_Framepaint.setStyle(Paint.Style.STROKE);
		m_Framepaint.setStrokeWidth(10f);

		m_nodeFramepaint = new Paint();
		m_nodeFramepaint.setColor(Color.rgb(70, 228, 51));
		m_nodeFramepaint.setStyle(Paint.Style.STROKE);
		m_nodeFramepaint.setStrokeWidth(8f);
		m_nodeFramepaint.setAntiAlias(true);

		m_textpaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		m_textpaint.setColor(Color.BLACK);
		m_textpaint.setTextSize(30);
		m_textpaint.setTypeface(Typeface.DEFAULT_BOLD);
		m_textpaint.setStyle(Paint.Style.FILL);
		m_textpaint.setTextAlign(Paint.Align.LEFT);

		m_textpaint.setStrokeWidth(10f);

		fontMetrics = m_textpaint.getFontMetricsInt();

		// One bitmap the size of the whole display, tied to mCanvas so that clear can wipe it.
		mBitmap = Bitmap.createBitmap(screenW, screenH, Bitmap.Config.RGB_565);
		mCanvas = new Canvas();
		mCanvas.setBitmap(mBitmap);
	}

	public MindMap(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// The results of getWidth and getHeight are not stored, so a layout change does not alter any
	// field.
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		if (changed) {
			getWidth();
			getHeight();

		}
	}

	// Works in three steps. First the canvas matrix is set from currentStatus, then the nodes are
	// drawn according to currentOpreate, and finally the chosen node is outlined. The matrix has
	// to come first so every node and outline is drawn in the panned and zoomed frame.
	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// With a null or empty list nothing is drawn and the matrix is left untouched.
		if (nodeList != null && nodeList.size() > 0) {
			switch (currentStatus) {
			case STATUS_DRAWFRAME:
				// Reuses matrix exactly as last built, with no change to pan or zoom.
				canvas.setMatrix(matrix);
				break;
			case STATUS_ZOOM_OUT:
				zoom(canvas);
				break;
			case STATUS_ZOOM_IN:
				zoom(canvas);
				break;
			case STATUS_MOVE:
				move(canvas);
				break;
			case STATUS_CHOOSE_NODE:
				canvas.setMatrix(matrix);
				// Besides reusing the matrix, this sets the abstruct flag on chooseRound; it draws
				// nothing itself.
				selectNodes(chooseRound, paintChanged);
				break;
			case STATUS_RESTORE:
				restore(canvas);
				break;
			case STATUS_ZOOM_INIT:
				// Recenters on the root and then falls through into default, which does nothing
				// more.
				init(canvas);
			default:
				break;
			}
			switch (currentOpreate) {
			case open_Map:
				if (nodeList == null) {
					Toast.makeText(getContext(), "打开失败！节点列表不存在",
							Toast.LENGTH_SHORT).show();
					break;
				} else {
					if (nodeList.size() == 0) {
						Toast.makeText(getContext(), "打开失败！节点列表为空",
								Toast.LENGTH_SHORT).show();
						break;
					}
				}

				// Worked example: on a 1080x1920 screen with the root at (200, 300),
				// totalTranslate becomes (540 - 200, 960 - 300) = (340, 660), so after move the
				// root's corner sits at the screen centre. screenW / 2 is integer division done
				// before the float conversion.
				if (firstdraw && nodeList != null && nodeList.size() > 0) {
					float centerx = screenW / 2;
					float centery = screenH / 2;
					totalTranslateX = centerx - nodeList.get(0).getX();
					totalTranslateY = centery - nodeList.get(0).getY();
					System.out
							.println("nodeList.get(i).getParentID() open_Map ss "
									+ totalTranslateX + "  " + totalTranslateY);

					firstdraw = false;
					totalRatio = 1;
					move(canvas);
				}

				// Removing inside an indexed forward loop shifts the next node into the current
				// index, so the index steps back to draw that node too.
				for (int i = 0; i < nodeList.size(); i++) {
					SingleNode mapNode = nodeList.get(i);
					// A node with a non-empty align whose parent is no longer in nodeList is
					// removed from the list for good. The root, whose align is empty, is kept.
					// getAlign must not return null here.
					if (!(mapNode.getAlign().equals(""))
							&& !nodeList.contains(mapNode.parent)) {
						nodeList.remove(mapNode);
						i--;
					} else {
						// Hidden flags are only set to true in this loop. A parent's new state
						// reaches its child in the same frame only when the parent comes earlier
						// in the list; otherwise the child sees the flag from the previous frame.
						// openMap_center is what clears flags on expanded children.
						if (mapNode.parent != null && mapNode.parent.isCollapsed)
							mapNode.setHidden(true);
						if (mapNode.parent != null
								&& mapNode.parent.getHidden())
							mapNode.setHidden(true);

						mapNode.calculatetextsize();

						openMap_center(nodeList.get(i), canvas);
					}
				}
				break;
			// Reached when currentOpreate is 5 (open_Map_add). It runs the same pruning and
			// drawing loop as open_Map but never recenters.
			case STATUS_CHOOSE_NODE:
				for (int i = 0; i < nodeList.size(); i++) {
					SingleNode mapNode = nodeList.get(i);
					if (!(mapNode.getAlign().equals(""))
							&& !nodeList.contains(mapNode.parent)) {
						nodeList.remove(mapNode);
						i--;
					} else {
						if (mapNode.parent != null && mapNode.parent.isCollapsed)
							mapNode.setHidden(true);
						if (mapNode.parent != null
								&& mapNode.parent.getHidden())
							mapNode.setHidden(true);

						mapNode.calculatetextsize();
						openMap_center(nodeList.get(i), canvas);
					}
				}
				break;
			// Reached when currentOpreate is 6 (dele_node); same loop, guarded by an extra
			// non-empty check.
			case STATUS_RESTORE:
				if (nodeList != null && !nodeList.isEmpty()) {
					for (int i = 0; i < nodeList.size(); i++) {
						SingleNode mapNode = nodeList.get(i);
						if (!(mapNode.getAlign().equals(""))
								&& !nodeList.contains(mapNode.parent)) {
							nodeList.remove(mapNode);
							i--;
						} else {
							if (mapNode.parent != null
									&& mapNode.parent.isCollapsed)
								mapNode.setHidden(true);
							if (mapNode.parent != null
									&& mapNode.parent.getHidden())
								mapNode.setHidden(true);

							mapNode.calculatetextsize();
							openMap_center(nodeList.get(i), canvas);
						}
					}
				}
				break;
			default:
				break;
			}
			if (canDraw) {
				SingleNode node = NodeisChosed;
				if (node != null) {
					// For a group 1 node the highlight is a yellow box padded by 10 px, plus a
					// frame or underline on every visible node whose parent ID equals this node's
					// ID. Group 2 uses 8 px padding. Both match the padded rects showline routes
					// connectors between.
					if (node.getGroupType().equals("1")) {
						Paint paint = new Paint();
						paint.setColor(Color.rgb(227, 231, 42));
						paint.setStyle(Paint.Style.STROKE);
						paint.setStrokeWidth(3.0f);
						canvas.drawRect(node.getRect().left - 10,
								node.getRect().top - 10,
								node.getRect().right + 10,
								node.getRect().bottom + 10, paint);
						for (int i = 0; i < nodeList.size(); i++) {
							if (nodeList.get(i).getParentID()
									.equals(node.getID())) {
								SingleNode parent = nodeList.get(i);
								if (parent != null && !parent.getHidden()) {
									if (currentShape == frameShape) {
										canvas.drawRoundRect(new RectF(parent
												.getRect().left, parent
												.getRect().top, parent
												.getRect().right,
												(parent.getRect().top + parent
														.getRect().height())),
												20f, 20f, m_Framepaint);
									} else if (currentShape == linearShape) {

										canvas.drawLine(parent.getRect().left,
												parent.getRect().top
														+ parent.getRect()
																.height(),
												parent.getRect().right,
												parent.getRect().top
														+ parent.getRect()
																.height(),
												m_Framepaint);
									}
								}

							}
						}
					} else if (node.getGroupType().equals("2")) {
						Paint paint = new Paint();
						paint.setColor(Color.rgb(227, 231, 42));
						paint.setStyle(Paint.Style.STROKE);
						paint.setStrokeWidth(3.0f);
						canvas.drawRect(node.getRect().left - 8,
								node.getRect().top - 8,
								node.getRect().right + 8,
								node.getRect().bottom + 8, paint);
						for (int i = 0; i < nodeList.size(); i++) {
							if (nodeList.get(i).getParentID()
									.equals(node.getID())) {
								SingleNode parent = nodeList.get(i);
								if (parent != null && !parent.getHidden()) {
									if (currentShape == frameShape) {
										canvas.drawRoundRect(new RectF(parent
												.getRect().left, parent
												.getRect().top, parent
												.getRect().right,
												(parent.getRect().top + parent
														.getRect().height())),
												20f, 20f, m_Framepaint);
									} else if (currentShape == linearShape) {

										canvas.drawLine(parent.getRect().left,
												parent.getRect().top
														+ parent.getRect()
																.height(),
												parent.getRect().right,
												parent.getRect().top
														+ parent.getRect()
																.height(),
												m_Framepaint);
									}
								}
							}
						}
					} else {

						// Any other node is outlined on its own: a rounded frame in frameShape, or
						// a thick underline in linearShape.
						if (currentShape == frameShape) {
							canvas.drawRoundRect(new RectF(node.getRect().left,
									node.getRect().top, node.getRect().right,
									(node.getRect().top + node.getRect()
											.height())), 20f, 20f, m_Framepaint);
						} else if (currentShape == linearShape) {

							canvas.drawLine(node.getRect().left,
									node.getRect().top + node.getRect()
											.height(),
									node.getRect().right,
									node.getRect().top
											+ node.getRect().height(),
									m_Framepaint);
						}
					}
				}

			}
		}
	}

	// Draws this frame with an identity matrix, ignoring pan and zoom. totalTranslate and
	// totalRatio are not reset, so the next move or zoom brings back the previous view.
	private void restore(Canvas canvas) {
		Matrix matrix = new Matrix();
		matrix.setScale(1, 1, 0f, 0f);
		canvas.setMatrix(matrix);
	}


	// Draws one node and also updates collapse state: folding or unfolding changes the hidden
	// flags of the node's children, which later nodes in the same onDraw pass read. Nodes whose
	// isSubject is "false" are drawn by groupType: "0" is a branch node with a curve from its
	// parent's circle, and "1" and "2" are bitmap nodes linked by showline. Any other isSubject
	// value draws a central node with no incoming curve.
	private void openMap_center(SingleNode node, Canvas canvas) {

		if (node.getIsSubject().equals("false")) {

			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.BLACK);
			Path path = new Path();
			float x1 = 0, y1 = 0;
			float x2 = 0, y2 = 0;
			float controlX = 0;
			float controlY = 0;
			String align = node.getAlign();
			if (TextUtils.equals(node.getGroupType(), "0")) {

				System.out.println("nodealign" + node.getString());
				// A collapsed node shows hollow (stroked) circles and hides every junior on both
				// sides, and its notations take on its own hidden state. If the node or its parent
				// is already hidden, the method returns before drawing anything.
				if (node.isCollapsed()) {
					if (!node.parent.getHidden() && !node.getHidden()) {
						node.circleRight.paint.setStyle(Paint.Style.STROKE);
						node.circleLeft.paint.setStyle(Paint.Style.STROKE);
						setRightjuniorListHiddenTrue(node);

						if (node.getNotationAndDigest() != null) {
							for (int j = 0; j < node.getNotationAndDigest()
									.size(); j++) {
								SingleNode singleNode = node
										.getNotationAndDigest().get(j);
								singleNode.setHidden(node.getHidden());
							}
						}
						setLeftjuniorListHiddenTrue(node);
					} else {
						return;
					}
				} else {
					// An expanded node shows filled circles and clears the hidden flag on the
					// lists from getRightChildren and getLeftChildren; notations again copy the
					// node's own hidden state.
					if (!node.parent.getHidden() && !node.getHidden()) {

						setRightjuniorListHidden(node);
						if (node.getNotationAndDigest() != null) {
							for (int j = 0; j < node.getNotationAndDigest()
									.size(); j++) {
								SingleNode singleNode = node
										.getNotationAndDigest().get(j);
								singleNode.setHidden(node.getHidden());
							}
						}
						setLeftjuniorListHidden(node);
						node.circleRight.paint.setStyle(Paint.Style.FILL);
						node.circleLeft.paint.setStyle(Paint.Style.FILL);

					} else
						return;

				}
				// Right-side node in frame shape. Example: with the node at x=100, y=200 and a
				// 150x60 rect, the right circle sits at (265, 230) and the left one at (85, 230).
				// The curve ends at 70, the outer edge of the left circle, when there are left
				// children, and otherwise at the rect's left edge, 100. It starts 15 px right of
				// the parent's right circle.
				if (align.equals("Right") && !node.getHidden()) {
					if (currentShape == frameShape) {
						if (node.getRightChildren() != null
								&& node.getRightChildren().size() > 0) {
							node.circleRight
									.setCircle_x(node.getX()
											+ node.getRect().width()
											+ 15);
							node.circleRight.setCircle_y(node.getY()
									+ node.getRect().height() / 2);

							canvas.drawCircle(node.circleRight.getCircle_x(),
									node.circleRight.getCircle_y(),
									circleRightradus, node.circleRight.paint);

						}
						if (node.getLeftChildren() != null
								&& node.getLeftChildren().size() > 0) {

							node.circleLeft.setCircle_x(node.getX()
									- 15);
							node.circleLeft.setCircle_y(node.getY()
									+ node.getRect().height() / 2);

							node.circleRight.paint.getStyle();
							canvas.drawCircle(node.circleLeft.getCircle_x(),
									node.circleLeft.getCircle_y(),
									circleRightradus, node.circleLeft.paint);

							controlX = node.circleLeft.getCircle_x()
									- 15;
							controlY = node.getY() + node.getRect().height()
									/ 2;
						} else {
							controlX = node.getX();
							controlY = node.getY() + node.getRect().height()
									/ 2;
						}

						x1 = node.parent.circleRight.getCircle_x()
								+ 15;
						y1 = node.parent.circleRight.getCircle_y();
						x2 = controlX;
						y2 = controlY;
						canvas.drawRoundRect(node.getRect(), 20f, 20f,
								m_nodeFramepaint);
						canvas.drawRoundRect(node.getRect(), 20f, 20f,
								m_nodePaint);
					} else if (currentShape == linearShape) {
						// In linear shape the circles and curve end sit on the node's bottom edge
						// rather than its middle, matching the underline drawn in place of a
						// frame.
						if (node.getRightChildren() != null
								&& node.getRightChildren().size() > 0) {
							node.circleRight
									.setCircle_x(node.getX()
											+ node.getRect().width()
											+ 15);
							node.circleRight.setCircle_y(node.getY()
									+ node.getRect().height());
							canvas.drawCircle(node.circleRight.getCircle_x(),
									node.circleRight.getCircle_y(),
									circleRightradus, node.circleRight.paint);
						}
						if (node.getLeftChildren() != null
								&& node.getLeftChildren().size() > 0) {
							node.circleLeft.setCircle_x(node.getX()
									- 15);
							node.circleLeft.setCircle_y(node.getY()
									+ node.getRect().height());
							canvas.drawCircle(node.circleLeft.getCircle_x(),
									node.circleLeft.getCircle_y(),
									circleRightradus, node.circleLeft.paint);

							controlX = node.circleLeft.getCircle_x()
									- 15;
							controlY = node.getY() + node.getRect().height();
						} else {
							controlX = node.getX();
							controlY = node.getY() + node.getRect().height();
						}
						x1 = node.parent.circleRight.getCircle_x()
								+ 15;
						y1 = node.parent.circleRight.getCircle_y();
						x2 = controlX;
						y2 = controlY;
						canvas.drawLine(node.getRect().left, node.getRect().top
								+ node.getRect().height(), node.getRect().right,
								node.getRect().top + node.getRect().height(),
								m_bezierpaint);

					}
					// Control points of the curve from the parent's circle to this node
					float controllength;
					float controlheight;
					// Both branches compute the same points. Example: from (0, 0) to (300, 400)
					// the chord is 500, so the first control point is (83.3, 0) and the second is
					// (300 - 166.7, 400) = (133.3, 400). The curve leaves the parent level and
					// arrives level with the node.
					if (y1 <= y2) {
						controlX = (float) (x1 + Math.sqrt(Math.pow(x2 - x1, 2)
								+ Math.pow(y2 - y1, 2)) / 6);
						controlY = y1;
						controllength = (float) (x2 - Math.sqrt(Math.pow(x2
								- x1, 2) + Math.pow(y2 - y1, 2)) / 3);
						controlheight = y2;

					} else {
						controlX = (float) (x1 + Math.sqrt(Math.pow(x2 - x1, 2)
								+ Math.pow(y1 - y2, 2)) / 6);
						controlY = y1;
						controllength = (float) (x2 - Math.sqrt(Math.pow(x2
								- x1, 2) + Math.pow(y1 - y2, 2)) / 3);
						controlheight = y2;
					}

					path.moveTo(x1, y1);
					path.cubicTo(controlX, controlY, controllength,
							controlheight, x2, y2);

					canvas.drawPath(path, m_bezierpaint);
					drawNodeText(canvas, node);
					drawResources(canvas, node);
					// The icon is rescaled to 36x36 on every draw and placed 20 px inside the
					// rect's left edge, centred vertically. drawNodeText shifts the text by 56 px
					// to clear it.
					if (node.getIcon() != null) {
						Bitmap iconbitmap = node.getIcon();
						Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
						if (scaledIcon != null)
							canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
									node.getRect().top
											+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());

					}

				} else if (align.equals("Left") && !node.getHidden()) {
					// Mirror of the right-side case. The curve starts 15 px left of the parent's
					// left circle and ends at the node's right edge, or 15 px past its right
					// circle when the node has right children.
					if (currentShape == frameShape) {

						if (node.getRightChildren() != null
								&& node.getRightChildren().size() > 0) {
							node.circleRight
									.setCircle_x(node.getX()
											+ node.getRect().width()
											+ 15);
							node.circleRight.setCircle_y(node.getY()
									+ node.getRect().height() / 2);
							canvas.drawCircle(node.circleRight.getCircle_x(),
									node.circleRight.getCircle_y(),
									circleRightradus, node.circleRight.paint);
							controlX = node.circleRight.getCircle_x()
									+ 15;
							controlY = node.circleRight.getCircle_y();
						} else {
							controlX = node.getX() + node.getRect().width();
							controlY = node.getY() + node.getRect().height()
									/ 2;
						}

						if (node.getLeftChildren() != null
								&& node.getLeftChildren().size() > 0) {
							node.circleLeft.setCircle_x(node.getX()
									- 15);
							node.circleLeft.setCircle_y(node.getY()
									+ node.getRect().height() / 2);
							canvas.drawCircle(node.circleLeft.getCircle_x(),
									node.circleLeft.getCircle_y(),
									circleRightradus, node.circleLeft.paint);
						}
						canvas.drawRoundRect(node.getRect(), 20f, 20f,
								m_nodeFramepaint);
						canvas.drawRoundRect(node.getRect(), 20f, 20f,
								m_nodePaint);
						x1 = node.parent.circleLeft.getCircle_x()
								- 15;
						y1 = node.parent.circleLeft.getCircle_y();
						x2 = controlX;
						y2 = controlY;
					} else if (currentShape == linearShape) {
						if (node.getRightChildren() != null
								&& node.getRightChildren().size() > 0) {
							node.circleRight
									.setCircle_x(node.getX()
											+ node.getRect().width()
											+ 15);
							node.circleRight.setCircle_y(node.getY()
									+ node.getRect().height());
							canvas.drawCircle(node.circleRight.getCircle_x(),
									node.circleRight.getCircle_y(),
									circleRightradus, node.circleRight.paint);
							controlX = node.circleRight.getCircle_x()
									+ 15;
							controlY = node.circleRight.getCircle_y();
						} else {
							controlX = node.getX() + node.getRect().width();
							controlY = node.getY() + node.getRect().height();
						}
						if (node.getLeftChildren() != null
								&& node.getLeftChildren().size() > 0) {
							node.circleLeft.setCircle_x(node.getX()
									- 15);
							node.circleLeft.setCircle_y(node.getY()
									+ node.getRect().height());
							canvas.drawCircle(node.circleLeft.getCircle_x(),
									node.circleLeft.getCircle_y(),
									circleRightradus, node.circleLeft.paint);
						}

						x1 = node.parent.circleLeft.getCircle_x()
								- 15;
						y1 = node.parent.circleLeft.getCircle_y();
						x2 = controlX;
						y2 = controlY;
						canvas.drawLine(node.getRect().left, node.getRect().top
								+ node.getRect().height(), node.getRect().right,
								node.getRect().top + node.getRect().height(),
								m_bezierpaint);
					}
					float controllength;
					float controlheight;
					// Mirrored control points. Example: from (400, 0) to (100, 400) the chord is
					// 500, giving (400 - 83.3, 0) and (100 + 166.7, 400), so the curve bows out to
					// the left of the parent.
					if (y1 <= y2) {
						controlX = (float) (x1 - Math.sqrt(Math.pow(x2 - x1, 2)
								+ Math.pow(y1 - y2, 2)) / 6);
						controlY = y1;
						controllength = (float) (x2 + Math.sqrt(Math.pow(x2
								- x1, 2) + Math.pow(y1 - y2, 2)) / 3);
						controlheight = y2;

					} else {
						controlX = (float) (x1 - Math.sqrt(Math.pow(x2 - x1, 2)
								+ Math.pow(y1 - y2, 2)) / 6);
						controlY = y1;
						controllength = (float) (x2 + Math.sqrt(Math.pow(x2
								- x1, 2) + Math.pow(y1 - y2, 2)) / 3);
						controlheight = y2;
					}
					path.moveTo(x1, y1);
					path.cubicTo(controlX, controlY, controllength,
							controlheight, x2, y2);
					canvas.drawPath(path, m_bezierpaint);
					drawNodeText(canvas, node);
					drawResources(canvas, node);
					if (node.getIcon() != null) {
						Bitmap iconbitmap = node.getIcon();
						Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);

						if (scaledIcon != null)
							
							canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
									node.getRect().top
											+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
					}
				}
			} else if (node.getGroupType().equals("1")) {
				// Group 1 nodes are drawn from their background bitmap. Nothing is drawn when the
				// parent or grandparent is hidden. The collapsed and expanded branches draw the
				// same way, so the parent's collapse flag only matters through those hidden
				// checks.
				SingleNode parent = node.getParent();
				if (parent.isCollapsed()) {
					if ((parent.parent != null && parent.parent.getHidden())
							|| parent.getHidden()) {
						return;
					} else {
						// Since && binds tighter than ||, this reads as (parent is Left, has a
						// parent and is visible) or the parent's align is empty. An empty-align
						// parent draws the node without further checks.
						if (parent.getAlign().equals("Left")
								&& parent.getParent() != null
								&& !parent.getHidden()
								|| TextUtils.isEmpty(parent.getAlign())) {
							// Forces the node visible, overriding any hidden flag onDraw copied
							// from its parent this frame.
							node.setHidden(false); 

							canvas.drawBitmap(node.getBgbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						} else if (parent.getAlign().equals("Right")
								&& parent.getParent() != null
								&& !parent.getHidden()) { 

							node.setHidden(false);

							canvas.drawBitmap(node.getBgbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}

						}
					}
				} else {
					if ((parent.parent != null && parent.parent.getHidden())
							|| parent.getHidden()) {
						return;
					} else {
						if (parent.getAlign().equals("Left")
								&& parent.getParent() != null
								&& !parent.getHidden()
								|| TextUtils.isEmpty(parent.getAlign())) {
							node.setHidden(false);
							canvas.drawBitmap(node.getBgbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						
								
						} else if (parent.getAlign().equals("Right")
								&& parent.getParent() != null
								&& !parent.getHidden()) {

							node.setHidden(false);
							canvas.drawBitmap(node.getBgbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						}

					}

				}

			} else if (node.getGroupType().equals("2")) {
				// Group 2 follows the same rules as group 1 but draws getLeftbitmap instead of
				// getBgbitmap.
				SingleNode parent = node.getParent();
				if (parent.isCollapsed()) {
					if ((parent.parent != null && parent.parent.getHidden())
							|| parent.getHidden()) {
						return;
					} else {
						if (parent.getAlign().equals("Left")
								&& parent.getParent() != null
								&& !parent.getHidden()
								|| TextUtils.isEmpty(parent.getAlign())) {
							node.setHidden(false);
							canvas.drawBitmap(node.getLeftbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						} else if (parent.getAlign().equals("Right")
								&& parent.getParent() != null
								&& !parent.getHidden()) {

							node.setHidden(false);

							canvas.drawBitmap(node.getLeftbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}

						}
					}
				} else {
					if ((parent.parent != null && parent.parent.getHidden())
							|| parent.getHidden()) {
						return;
					} else {
						if (parent.getAlign().equals("Left")
								&& parent.getParent() != null
								&& !parent.getHidden()
								|| TextUtils.isEmpty(parent.getAlign())) {
							node.setHidden(false);

							canvas.drawBitmap(node.getLeftbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);
								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						} else if (parent.getAlign().equals("Right")
								&& parent.getParent() != null
								&& !parent.getHidden()) {

							node.setHidden(false);

							canvas.drawBitmap(node.getLeftbitmap(), node.getX(),
									node.getY(), paint);
							drawNodeText(canvas, node);
							drawResources(canvas, node);
							showline(node, path, canvas);
							if (node.getIcon() != null) {
								Bitmap iconbitmap = node.getIcon();
								Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);

								if (scaledIcon != null)
									canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
											node.getRect().top
													+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
							}
						}
					}
				}

			}

		} else {

			// Central node. Its circles always sit at mid-height, whatever the shape, and each is
			// drawn only when that side has children. Collapsing or expanding it updates both
			// sides' children in the same way as for branch nodes.
			if (node.isCollapsed()) {
				node.circleRight.paint.setStyle(Paint.Style.STROKE);
				node.circleLeft.paint.setStyle(Paint.Style.STROKE);
				setRightjuniorListHiddenTrue(node);
				setLeftjuniorListHiddenTrue(node);

			} else {
				setRightjuniorListHidden(node);
				setLeftjuniorListHidden(node);
				node.circleRight.paint.setStyle(Paint.Style.FILL);
				node.circleLeft.paint.setStyle(Paint.Style.FILL);
			}
			node.circleRight.setCircle_x(node.getX() + node.getRect().width()
					+ 15);
			node.circleRight.setCircle_y(node.getY() + node.getRect().height()
					/ 2);
			node.circleLeft.setCircle_x(node.getX()
					- 15);
			node.circleLeft.setCircle_y(node.getY() + node.getRect().height()
					/ 2);
			if (node.RightChildren != null && !node.RightChildren.isEmpty())
				canvas.drawCircle(node.circleRight.getCircle_x(),
						node.circleRight.getCircle_y(), circleRightradus,
						node.circleRight.paint);
			if (node.LeftChildren != null && !node.LeftChildren.isEmpty())
				canvas.drawCircle(node.circleLeft.getCircle_x(),
						node.circleLeft.getCircle_y(), circleRightradus,
						node.circleLeft.paint);

			// When isSubject is "true" the node gets a rounded frame even in linear shape. The
			// fill colour of the shared m_nodePaint is swapped for this node and restored straight
			// after, so branch nodes keep their green fill.
			if (currentShape == frameShape
					|| node.getIsSubject().equals("true")) {
				canvas.drawRoundRect(node.getRect(), 20f, 20f, m_nodeFramepaint);
				m_nodePaint.setColor(Color.parseColor("#72a1bf"));
				canvas.drawRoundRect(node.getRect(), 20f, 20f, m_nodePaint);
				m_nodePaint.setColor(Color.rgb(199, 245, 193));
			} else {

				canvas.drawLine(node.getRect().left, node.getRect().top
						+ node.getRect().height(), node.getRect().right,
						node.getRect().top + node.getRect().height(),
						m_bezierpaint);

			}
			drawNodeText(canvas, node);
			drawResources(canvas, node);

			if (node.getIcon() != null) {
				Bitmap iconbitmap = node.getIcon();
				Bitmap scaledIcon = Bitmap.createScaledBitmap(iconbitmap, 36, 36, true);

				if (scaledIcon != null)
					canvas.drawBitmap(scaledIcon, node.getRect().left + 20,
							node.getRect().top
									+ node.getRect().height() / 2 - scaledIcon.getHeight() / 2, new Paint());
			}

		}

	}

	// Draws a line from (startX, startY) to (endX, endY) with an arrow head at the end.
	public void drawAL(float startX, float startY, float endX, float endY, Canvas myCanvas) {

		// H is how far the arrow head reaches back along the line and L is its half-width.
		// Example: for a line from (0, 0) to (100, 0), rotating by atan(6/10) and scaling to
		// sqrt(136) gives offsets (10, 6) and (10, -6), so the head corners are (90, -6) and (90,
		// 6).
		double H = 10;
		double L = 6;
		int x3 = 0;
		int y3 = 0;
		int x4 = 0;
		int y4 = 0;
		double awrad = Math.atan(L / H);
		double arrow_len = Math.sqrt(L * L + H * H);
		double[] arrXY_1 = rotateVec(endX - startX, endY - startY, awrad, true, arrow_len);
		double[] arrXY_2 = rotateVec(endX - startX, endY - startY, -awrad, true, arrow_len);
		double x_3 = endX - arrXY_1[0];
		double y_3 = endY - arrXY_1[1];
		double x_4 = endX - arrXY_2[0];
		double y_4 = endY - arrXY_2[1];

		// Head corners are truncated to whole pixels, while the shaft keeps float precision.
		x3 = (int) x_3;
		y3 = (int) y_3;
		x4 = (int) x_4;
		y4 = (int) y_4;

		myCanvas.drawLine(startX, startY, endX, endY, m_bezierpaint);

		Path triangle = new Path();
		triangle.moveTo(endX, endY);
		triangle.lineTo(x3, y3);
		triangle.lineTo(x4, y4);
		triangle.close();

		// m_bezierpaint has STROKE style, so the head is drawn as an outlined triangle in the
		// current connector colour.
		myCanvas.drawPath(triangle, m_bezierpaint);

	}

	// Rotates the vector (vecX, vecY) by ang; when isChLen is set, scales it to newLen.
	public double[] rotateVec(float vecX, float vecY, double ang, boolean isChLen,
			double newLen) {
		// Standard 2D rotation. Only the isChLen branch copies the result into the array, and
		// drawAL always passes true. A zero-length vector makes d zero.
		double[] rotated = new double[2];
		double vx = vecX * Math.cos(ang) - vecY * Math.sin(ang);
		double vy = vecX * Math.sin(ang) + vecY * Math.cos(ang);
		if (isChLen) {
			double d = Math.sqrt(vx * vx + vy * vy);
			vx = vx / d * newLen;
			vy = vy / d * newLen;
			rotated[0] = vx;
			rotated[1] = vy;
		}
		return rotated;
	}

	// Lays out the node's converted text one character at a time, wrapping at node.maxWidth with
	// 25 px lines. If imageWidth is 0, characters are drawn from the rect's top. Otherwise the
	// first pass only counts lines, then a green band is drawn, the text is redrawn centred on the
	// node's height, and the rect is widened to fit.
	private void drawNodeText(Canvas canvas, SingleNode node) {
		TextPaint textPaint = new TextPaint();
		// setColor right after overrides this ARGB value, so the text is drawn in red.
		textPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.RED);
		textPaint.setTypeface(Typeface.DEFAULT);
		textPaint.setTextSize(25);
		ConvertString convertstring = new ConvertString(node.getString());
		String text = convertstring.covert();
        int tempWidth = node.maxWidth;
        
        if (text != null) {
			char[] textCharArray = text.toCharArray();

			// Starts at 10 as a left padding; the wrap test subtracts it back out, so the full
			// maxWidth is used for glyphs.
			float drawedWidth = 10f;
            float imageWidth=node.getImageWidth();
			int lineCount = 0;
			lineCount = textCharArray.length > 0 ? 1 : 0;

			for (int i = 0; i < textCharArray.length; i++) {
				float charWidth = textPaint.measureText(textCharArray, i, 1);
				// Newline and tab both start a new line and are not drawn themselves.
				if (textCharArray[i] == '\n' || textCharArray[i] == '\t') {
					lineCount++;
					drawedWidth = 10f;
					continue;
				}
				// Wrap example: with maxWidth 200 and drawedWidth 205 (195 px used), a 20 px
				// character leaves 200 - 195 = 5 < 20 of room, so it moves to the next line.
				if (tempWidth - (drawedWidth - 10f) < charWidth ) {
					lineCount++;
					drawedWidth = 10f;
				}
				if(imageWidth==0){
					if(node.getIcon() != null){
						// 56 = 20 px icon inset + 36 px icon width, so the text starts right after
						// the icon.
						canvas.drawText(textCharArray, i, 1, node.getRect().left + 56 + drawedWidth,
								node.getRect().top + lineCount * 25 + 6, textPaint);

					}
					else
					canvas.drawText(textCharArray, i, 1, node.getRect().left + drawedWidth,
							node.getRect().top + lineCount * 25 + 6, textPaint);
				}
				drawedWidth += charWidth;
				
			}
			if(imageWidth!=0){

				Paint bgpaint = new Paint();
				bgpaint.setColor(Color.rgb(0, 225, 0));
				bgpaint.setStyle(Paint.Style.FILL);
				bgpaint.setAntiAlias(true);

				// The band is centred on the node's height. Example with one line: top = centre -
				// (0.5 - 1) * 25 - 35 = centre - 22.5 and bottom = centre + 12.5 + 10 = centre +
				// 22.5, a 45 px band. With more than one line its width is fixed at 350 px.
				canvas.drawRect(node.getRect().left + node.getImageWidth(),
						(float) (node.getRect().top+node.getHeight()/2f-(lineCount/2.0-1)*25-25-10), node.getRect().left + imageWidth+(10 + (lineCount>1?350:drawedWidth-10f))+10, (float) (node.getRect().top+node.getHeight()/2f-(lineCount/2.0-lineCount)*25+10), bgpaint);
				int otherlineCount=1;
				drawedWidth=0;
				// Baselines are centre - (lineCount / 2 - otherlineCount) * 25. Example: with two
				// lines the first is at the centre and the second 25 px below it.
				for (int i = 0; i < textCharArray.length; i++) {
					float charWidth = textPaint.measureText(textCharArray, i, 1);
					if (textCharArray[i] == '\n' || textCharArray[i] == '\t') {
						otherlineCount++;
						drawedWidth = 1f;
						continue;
					}
					if (tempWidth - drawedWidth < charWidth ) {
						otherlineCount++;
						drawedWidth = 1f;
					}

					if(node.getIcon() != null)
						canvas.drawText(textCharArray, i, 1, 20 + node.getRect().left + imageWidth + drawedWidth + 10,
								(float) (node.getRect().top+node.getHeight()/2f-(lineCount/2.0-otherlineCount)*25), textPaint);
					else
					canvas.drawText(textCharArray, i, 1, node.getRect().left + imageWidth + drawedWidth + 10,
							(float) (node.getRect().top+node.getHeight()/2f-(lineCount/2.0-otherlineCount)*25), textPaint);

					drawedWidth += charWidth;

				}
				// Widens the stored rect to left + imageWidth + 10 + (370 if the text wrapped,
				// else the last line's width) + 10. The change is written back into the node on
				// every draw, so hit tests and badges use the widened rect.
				node.setRect(new RectF(node.getRect().left,node.getRect().top,
						(lineCount>1?370:drawedWidth) + 10 + (node.getRect().left + imageWidth) + 10
						,node.getRect().top+node.getHeight()));

				
			}
		}
	}

	
	 
	// Draws one coloured badge per attachment to the right of the node's text, labelled with its
	// file type. Badges start after getTextsize plus 71 px with an icon or 15 px without.
	private void drawResources(Canvas canvas, SingleNode node) {
		TextPaint textPaint = new TextPaint();
		textPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
		textPaint.setAntiAlias(true);
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextSize(15);
		
		int textWidth = (int) node.getTextsize();
		
		
		
		if(node.getIcon() != null)
		
		textWidth += 71;
		else
			
			textWidth += 15;
		if (node.getImageItems() != null) {
			System.out.println("node.getImageItems().size()"+node.getImageItems().size());
			for (int i = 0; i < node.getImageItems().size(); i++) {
				String type = (String)node.getImageItems().get(i).get("fileType");
				System.out.println();
				 
				// Each badge is 47 px wide with a 15 px gap: i=0 starts at textWidth + 10, i=1 at
				// textWidth + 72.
				rectWidth = textWidth + i*47 + (i+1)*15-5;
				type = type.toLowerCase();
				paint.setColor(Color.parseColor(getResourceColor(type)));
				canvas.drawRect(node.getRect().left + rectWidth, (node.getRect().top + node.getRect().bottom) / 2 - 20, node.getRect().left + rectWidth + 47,(node.getRect().top + node.getRect().bottom) / 2 + 20, paint);
				type = type.toUpperCase();
				paint.setColor(Color.BLACK);
				// Labels longer than four characters are cut to four. Two-character labels are
				// inset 12 px, and one- or three-character labels 9 px, to roughly centre them in
				// the 47 px box.
				if (type.length() >= 4) {
					type = type.substring(0, 4);
					canvas.drawText(type, node.getRect().left + rectWidth + 3,
							(node.getRect().top + node.getRect().bottom) / 2 + 5, textPaint);
				} else if (type.length() == 2) {
					canvas.drawText(type, node.getRect().left + rectWidth + 12,
							(node.getRect().top + node.getRect().bottom) / 2 + 5, textPaint);
				} else {
					canvas.drawText(type, node.getRect().left + rectWidth + 9,
							(node.getRect().top + node.getRect().bottom) / 2 + 5, textPaint);
				}
			}
		}
	}

	// Width of the glyphs' tight bounding box, which can be narrower than measureText's advance
	// width.
	static int getTextWidth(Paint paint, String string) {
	    Rect rect = new Rect();
	    paint.getTextBounds(string, 0, string.length(), rect);
	    int textWidth = rect.width();
	    return textWidth;
	}
	// Keys are lowercase extensions, which is why drawResources lowercases the type first.
	// Unlisted types get the default colour. "xls" and "xlsx" break out of the switch and reach
	// the final return instead.
	private String getResourceColor(String endname) {
		switch (endname) {
		case "ppt":
			return "#D04526";
		case "pptx":
			return "#D04526";
		case "zip":
			return "#824871";
		case "phy":
			return "#061B38";
		case "phxm":
			return "#061B38";
		case "htm":
			return "#E4EBF8";
		case "html":
			return "#E4EBF8";
		case "mht":
			return "#E4EBF8";
		case "pdf":
			return "#FD0100";
		case "doc":
			return "#2B5796";
		case "docx":
			return "#2B5796";
		case "xls":
			break;
		case "xlsx":
			break;
		case "dll":
			return "#2a5693";
		case "des":
			return "#2a5693";
		case "wbd":
			return "#2a5693";
		case "swf":
			return "#E3151C";
		case "imglst":
			return "#98cb00";
		case "xps":
			return "#264EC2";
		case "dgs":
			return "#40454E";
		case "gsp":
			return "#40454E";
		case "dyl":
			return "#40454E";
		case "videoslip":
			return "#3C3C3C";
		case "answercard":
			return "#66cc9a";
		case "rmvb":
			return "#3C3C3C";
		case "rm":
			return "#3C3C3C";
		case "y":
			return "#3C3C3C";
		case "tif":
			return "#98cb00";
		case "tiff":
			return "#98cb00";
		case "png":
			return "#98cb00";
		case "bmp":
			return "#98cb00";
		case "jpge":
			return "#98cb00";
		case "jpg":
			return "#98CB00";
		case "gif":
			return "#98cb00";
		case "ico":
			return "#98cb00";
		case "3gp":
			return "#3C3C3C";
		case "wb":
			return "#005000";
		case "txt":
			return "#A0A0A0";
		case "pgpaddin":
			return "#F5F5F5";
		case "avi":
			return "#3C3C3C";
		case "wmv":
			return "#3C3C3C";
		case "wmp":
			return "#3C3C3C";
		case "asf":
			return "#3C3C3C";
		case "rmi":
			return "#3C3C3C";
		case "mpg":
			return "#3C3C3C";
		case "mepg":
			return "#3C3C3C";
		case "mpeg":
			return "#3C3C3C";
		case "dat":
			return "#3C3C3C";
		case "mp4":
			return "#3C3C3C";
		case "f4v":
			return "#3C3C3C";
		case "flv":
			return "#3C3C3C";
		case "mov":
			return "#3C3C3C";
		case "mkv":
			return "#3C3C3C";
		case "mid":
			return "#3C3C3C";
		case "mp2":
			return "#3C3C3C";
		case "mp3":
			return "#3C3C3C";
		case "wma":
			return "#3C3C3C";
		case "arm":
			return "#3C3C3C";
		default:
			return "#2a5693";
		}
		return "#1E7145";
	}

	// Logging is skipped when BoardBundle.logservice is null.
	public void writelog(String t) {
		if (BoardBundle.logservice != null)
			BoardBundle.logservice.Write(t);
	}

	// Keeps the map point under the finger midpoint fixed while zooming: new t = t * s + c * (1 -
	// s). Example: t=100, c=500, s=2 gives t = -300, and the map point 400 that sat under the
	// centre now lands at 400 * 2 - 300 = 500. totalRatio was already multiplied in onTouchEvent.
	public void zoom(Canvas canvas) {
		matrix.reset();
		matrix.postScale(totalRatio, totalRatio);
		translateX = totalTranslateX * scaledRatio + centerPointX
				* (1 - scaledRatio);
		translateY = totalTranslateY * scaledRatio + centerPointY
				* (1 - scaledRatio);
		matrix.postTranslate(translateX, translateY);
		totalTranslateX = translateX;
		totalTranslateY = translateY;
		canvas.setMatrix(matrix);
	}

	// Puts the root node at the screen centre at zoom 1, the same way open_Map does on first draw,
	// then adds any pending pan delta.
	public void init(Canvas canvas) {

		float centerx = screenW / 2;
		float centery = screenH / 2;
		totalTranslateX = centerx - nodeList.get(0).getX();
		totalTranslateY = centery - nodeList.get(0).getY();
		firstdraw = false;
		totalRatio = 1;
		matrix.reset();

		float translateX = totalTranslateX + movedDistanceX;
		float translateY = totalTranslateY + movedDistanceY;
		matrix.postScale(totalRatio, totalRatio);
		matrix.postTranslate(translateX, translateY);
		totalTranslateX = translateX;
		totalTranslateY = translateY;
		canvas.setMatrix(matrix);

	}

	public void move(Canvas canvas) {

		matrix.reset();
		// movedDistanceX/Y is the per-event delta, not a running total: it is added to
		// totalTranslate once and then used up, so a redraw without a new move event stays put.
		float translateX = totalTranslateX + movedDistanceX;
		float translateY = totalTranslateY + movedDistanceY;
		movedDistanceX = 0;
		movedDistanceY = 0;
		// Scaling comes before translating, so totalTranslate stays in screen pixels whatever the
		// zoom level.
		matrix.postScale(totalRatio, totalRatio);
		matrix.postTranslate(translateX, translateY);
		totalTranslateX = translateX;
		totalTranslateY = translateY;
		canvas.setMatrix(matrix);
	}

	// Every path returns true, so the view keeps getting the rest of each gesture. With no nodes,
	// touches are consumed and ignored.
	@Override
	public boolean onTouchEvent(MotionEvent event) {

		if (nodeList == null || nodeList.size() == 0)
			return true;
		switch (event.getActionMasked()) {
		// Records the starting finger distance when a second finger lands; pinch ratios are
		// measured against it.
		case MotionEvent.ACTION_POINTER_DOWN:
			if (event.getPointerCount() == 2) {
				lastFingerDis = distanceBetweenFingers(event);
			}
			break;
		// Clears the pan anchor so that when one finger stays down, the next move starts a fresh
		// anchor instead of jumping.
		case MotionEvent.ACTION_POINTER_UP:
			if (event.getPointerCount() == 2) {
				lastXMove = -1;
				lastYMove = -1;
			}

			break;
		case MotionEvent.ACTION_DOWN:
			if (event.getPointerCount() == 1) {
				fingure_x = event.getX();
				fingure_y = event.getY();

				if (!formabstruct) {
					// In the old-map operations a body hit only selects (chooseNode sets canDraw).
					// Only when nothing is hit does it look for a circle in getNodeList; a circle
					// hit selects the node, logs a click and sets canDraw false, so that node
					// cannot be dragged.
					if (currentOpreate == Operate_oldMap
							|| currentOpreate == Operate_oldMap_add) {
						System.out.println("ACTION_UPChoodeNode");
						NodeisChosed = chooseNode(fingure_x, fingure_y,
								nodeList);
						if (NodeisChosed == null) {
							chooseRound = null;
							NodeisChosed = chooseCircle(fingure_x, fingure_y,
									getNodeList);

							if (NodeisChosed != null) {
								x = NodeisChosed.getX();
								y = NodeisChosed.getY();
								currentStatus = STATUS_CHOOSE_NODE;

								String recordtext = (NodeisChosed.getID()) + "|"
										+ (NodeisChosed.getString());
								RecordJson rj = new RecordJson("节点点击",
										uuid, recordtext, 2, 73);
								Gson g = new Gson();
								String json = g.toJson(rj);
								writelog(json);

								invalidate();
							}
						}
					} else if (currentOpreate == open_Map
							|| currentOpreate == open_Map_add
							|| currentOpreate == dele_node
							&& nodeList != null && !nodeList.isEmpty()) {

						System.out
								.println("ACTION_UPChoodeNodeNodeisChosed");
						NodeisChosed = chooseNode(fingure_x, fingure_y,
								nodeList);
						if (NodeisChosed == null) {
							NodeisChosed = chooseCircle(fingure_x, fingure_y,
									nodeList);

							chooseRound = null;
							System.out
									.println("ACTION_UPChoodeNodeNodeisChosedchooseRound");
							if (NodeisChosed != null) {
								NodeisChosed.changeIsCollapsed();
							    String recordtext = (NodeisChosed.getID())
										+ "|" + (NodeisChosed.getString())
										+ "|"
										+ (NodeisChosed.isCollapsed() ? "True"
												: "False");
								RecordJson rj = new RecordJson("节点折叠状态变化",
										uuid, recordtext, 2, 74);
								Gson g = new Gson();
								String json = g.toJson(rj);
								writelog(json);
							}
						} else {
							System.out
									.println("ACTION_UPChoodeNodeNodeisChosedchooseRound  "
											+ x + "  " + y);
							x = NodeisChosed.getX();
							y = NodeisChosed.getY();
							currentStatus = STATUS_CHOOSE_NODE;

							String recordtext = (NodeisChosed.getID()) + "|"
									+ (NodeisChosed.getString());
							RecordJson rj = new RecordJson("节点点击",
									uuid, recordtext, 2, 73);
							Gson g = new Gson();
							String json = g.toJson(rj);
							writelog(json);

							invalidate();
						}
					}
					// Runs after either branch, so the next frame draws with STATUS_DRAWFRAME even
					// when a branch set STATUS_CHOOSE_NODE; invalidate only schedules the redraw.
					currentStatus = STATUS_DRAWFRAME;
					invalidate();
					break;
				}

				// Reached only while formabstruct is true: a body hit selects and logs the node,
				// and a miss sets formabstruct back to false.
				System.out
						.println("ACTION_UPChoodeNodeNodeisChosedchooseRoundNodeisChosed");
				NodeisChosed = chooseNode(fingure_x, fingure_y, nodeList);
				if (NodeisChosed != null) {
					x = NodeisChosed.getX();
					y = NodeisChosed.getY();
					currentStatus = STATUS_CHOOSE_NODE;
					String recordtext = (NodeisChosed.getID()) + "|"
							+ (NodeisChosed.getString());
					RecordJson rj = new RecordJson("节点点击", uuid,
							recordtext, 2, 73);
					Gson g = new Gson();
					String json = g.toJson(rj);
					writelog(json);
					invalidate();
					break;
				} else {
					formabstruct = false;
				}
			}
			break;

		case MotionEvent.ACTION_UP:

			if (chooseRound != null) {
				// A release is logged as a node move when it lies more than 10 px from the press on
				// either axis.
				if (Math.abs(event.getX() - fingure_x) > 10
						|| Math.abs(event.getY() - fingure_y) > 10) {

					System.out.println("ACTION_UP");
					String recordtext = x + "," + y + "->"
							+ chooseRound.getX() + "," + chooseRound.getY();
					RecordJson rj = new RecordJson("节点移动", uuid,
							recordtext, 2, 72);
					Gson g = new Gson();
					String json = g.toJson(rj);
					writelog(json);
				}
			}
			lastXMove = -1;
			lastYMove = -1;

			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				xMove = event.getX();
				yMove = event.getY();
				// With a selected, draggable node, the finger drags that node. Otherwise, while
				// formabstruct is false, the map pans.
				if (NodeisChosed != null && canDraw) {

					PathChanged(xMove, yMove);
					invalidate();
				} else if (!formabstruct) {
					System.out.println(xMove + "formabstruct");

					if (lastXMove == -1 && lastYMove == -1) {
						lastXMove = xMove;
						lastYMove = yMove;
					}
					currentStatus = STATUS_MOVE;
					// Example: a previous sample at x=100 and a current one at 130 give
					// movedDistanceX = 30, which move adds to totalTranslateX on the next draw.
					movedDistanceX = xMove - lastXMove;
					movedDistanceY = yMove - lastYMove;
					translateX = totalTranslateX + movedDistanceX;
					translateY = totalTranslateY + movedDistanceY;
					invalidate();
					lastXMove = xMove;
					lastYMove = yMove;
				}

			} else if (chooseRound == null && event.getPointerCount() == 2) {
				centerPointBetweenFingers(event);
				fingerDis = distanceBetweenFingers(event);
				if (fingerDis > lastFingerDis) {
					currentStatus = STATUS_ZOOM_OUT;
				} else {
					currentStatus = STATUS_ZOOM_IN;
				}
				scaledRatio = (float) (fingerDis / lastFingerDis);
				totalRatio = totalRatio * scaledRatio;
				invalidate();
				lastFingerDis = fingerDis;
			}
			break;
		default:
			break;
		}
		return true;
	}

	// Clears the hidden flag on every node in getRightChildren; called when the node is expanded.
	public void setRightjuniorListHidden(SingleNode node) {
		List<SingleNode> childList = node.getRightChildren();
		for (int i = 0; i < childList.size(); i++) {
			childList.get(i).setHidden(false);
		}
	}

	// Sets the hidden flag on every node returned by getRightJuniors; called when the node is
	// collapsed.
	public void setRightjuniorListHiddenTrue(SingleNode node) {
		List<SingleNode> RightjuniorList = node
				.getRightJuniors(node);
		for (int i = 0; i < RightjuniorList.size(); i++) {
			RightjuniorList.get(i).setHidden(true);
		}

	}

	private void setLeftjuniorListHiddenTrue(SingleNode node) {
		List<SingleNode> LeftjuniorList = node
				.getLeftJuniors(node);
		for (int i = 0; i < LeftjuniorList.size(); i++) {
			LeftjuniorList.get(i).setHidden(true);
		}
	}

	public void setLeftjuniorListHidden(SingleNode node) {

		List<SingleNode> LeftjuniorList = node.getLeftChildren();
		for (int i = 0; i < LeftjuniorList.size(); i++) {
			LeftjuniorList.get(i).setHidden(false);
		}
	}

	// Sets the node's abstruct flag the first time and does nothing after that; nothing is drawn.
	private void selectNodes(SingleNode mapnode, Paint paint) {
		if (mapnode != null && !mapnode.abstruct) {
			mapnode.abstruct = true;

		}
	}

	
	// Returns true when the rects overlap or touch, for non-negative widths and heights. Example:
	// rect 1 at left 0 with width 100 and rect 2 at left 100 count as colliding, while rect 2 at
	// left 101 does not.
	public boolean IsRectCollision(float left1, float top1, float width1,
			float height1, float left2, float top2, float width2, float height2) {
		boolean isCollision = ((!(left2 > left1) || !(left2 > (left1 + width1)))
				&& (!(left2 < left1) || !(left2 < (left1 - width2)))
				&& (!(top2 > top1) || !(top2 > (top1 + height1))) && (!(top2 < top1) || !(top2 < (top1 - height2))));

		return isCollision;

	}

	// Each channel is written as two uppercase hex digits, padded with a leading zero: 10 becomes
	// "0A", giving strings like "#0AFF3C".
	public String getRandColor() {
		Random random = new Random();
		String r, g, b;
		r = Integer.toHexString(random.nextInt(256)).toUpperCase();
		g = Integer.toHexString(random.nextInt(256)).toUpperCase();
		b = Integer.toHexString(random.nextInt(256)).toUpperCase();
		r = r.length() == 1 ? "0" + r : r;
		g = g.length() == 1 ? "0" + g : g;
		b = b.length() == 1 ? "0" + b : b;
		return "#" + r + g + b;

	}

	// Moves the chosen node (and its juniors and notations) to the touch point in map coordinates.
	public void PathChanged(float x, float y) {
		// Maps the touch into map coordinates through the inverse of matrix and centres the node's
		// rect on that point. x1 and y1 are how far the node moved. Example: a rect at left 100
		// with width 80 and a touch mapping to x=300 give a new left of 260 and x1 = 300 - 40 -
		// 100 = 160.
		NodeisChosedRect = NodeisChosed.getRect();
		// Assigning an object reference does not copy, so viewMatrix is the same Matrix as matrix.
		viewMatrix = matrix;
		inverseMatrix = new Matrix();
		viewMatrix.invert(inverseMatrix);
		float[] pts = new float[] { x, y };
		inverseMatrix.mapPoints(pts);
		float x1 = pts[0] - NodeisChosedRect.width() / 2
				- NodeisChosedRect.left;
		float y1 = pts[1] - NodeisChosedRect.height() / 2
				- NodeisChosedRect.top;

		System.out.println(NodeisChosedRect.width() / 2 + "  asdasd"
				+ NodeisChosedRect.left);

		System.out.println("pts      " + x1 + "   " + y1);

		NodeisChosed.setRect(new RectF(pts[0] - NodeisChosedRect.width() / 2,
				pts[1] - NodeisChosedRect.height() / 2, pts[0]
						+ NodeisChosedRect.width() / 2, pts[1]
						+ NodeisChosedRect.height() / 2));
		NodeisChosed.setX(pts[0] - NodeisChosedRect.width() / 2);
		NodeisChosed.setY(pts[1] - NodeisChosedRect.height() / 2);
		// The root node at index 0 moves on its own, without its juniors and without switching
		// sides. Juniors move and sides switch only for group 0 nodes.
		if (NodeisChosed != (nodeList.get(0))) {
			if (TextUtils.equals(NodeisChosed.getGroupType(), "0")) {
				List<SingleNode> LeftJuniors = NodeisChosed
						.getLeftJuniors(NodeisChosed);
				if (LeftJuniors != null) {
					for (int i = 0; i < LeftJuniors.size(); i++) {
						SingleNode node = LeftJuniors.get(i);
						node.setX(node.getRect().left + x1);
						node.setY(node.getRect().top + y1);
						node.calculatetextsize();
					}
				}
				List<SingleNode> RightJuniors = NodeisChosed
						.getRightJuniors(NodeisChosed);
				if (RightJuniors != null) {

					for (int i = 0; i < RightJuniors.size(); i++) {
						SingleNode node = RightJuniors.get(i);
						node.setX(node.getRect().left + x1);
						node.setY(node.getRect().top + y1);
						node.calculatetextsize();
					}
				}
				// A right-side node whose x passes left of its parent's x is moved from the
				// parent's right list to its left list, and the parent is expanded so the node
				// stays visible.
				if (NodeisChosed.getAlign().equals("Right")) {
					if (NodeisChosed.getX() < NodeisChosed.getParent().getX()) {
						NodeisChosed.setAlign("Left");
						NodeisChosed.getParent().getRightChildren()
								.remove(NodeisChosed);
						NodeisChosed.getParent().getLeftChildren()
								.add(NodeisChosed);
						NodeisChosed.getParent().setCollapsed(false);
					}
				}
				// Not an else branch: a node just switched to Left is tested again at once against
				// its moved rect.
				if (NodeisChosed.getAlign().equals("Left")) {
					// The two thresholds differ: the parent's left x when going left, the parent's
					// right edge when going right. Between them the node keeps its current side.
					if (NodeisChosed.getRect().right > NodeisChosed.getParent()
							.getRect().right) {
						NodeisChosed.setAlign("Right");
						NodeisChosed.getParent().getRightChildren()
								.add(NodeisChosed);
						NodeisChosed.getParent().getLeftChildren()
								.remove(NodeisChosed);
						NodeisChosed.getParent().setCollapsed(false);
					}
				}
			}
		}
		// Notations and digests follow the dragged node by the same offset, for the root as well.
		ArrayList<SingleNode> singleNotations = NodeisChosed
				.getNotationAndDigest();
		if (singleNotations != null && singleNotations.size() > 0) {

			for (int i = 0; i < singleNotations.size(); i++) {
				SingleNode node = singleNotations.get(i);
				node.setX(node.getRect().left + x1);
				node.setY(node.getRect().top + y1);
				node.calculatetextsize();
			}
		}

	}

	// Straight-line distance between the first two pointers; for example, offsets of 3 and 4 give
	// 5.
	private double distanceBetweenFingers(MotionEvent event) {
		float disX = Math.abs(event.getX(0) - event.getX(1));
		float disY = Math.abs(event.getY(0) - event.getY(1));
		return Math.sqrt(disX * disX + disY * disY);

	}

	private void centerPointBetweenFingers(MotionEvent event) {
		float xPoint0 = event.getX(0);
		float yPoint0 = event.getY(0);
		float xPoint1 = event.getX(1);
		float yPoint1 = event.getY(1);
		centerPointX = (xPoint0 + xPoint1) / 2;
		centerPointY = (yPoint0 + yPoint1) / 2;
	}

	// Builds a hit box in map coordinates around the circle, 20 px to each side, 20 px above and
	// 40 px below, maps it to the screen and tests the raw touch point. Example: a circle at (265,
	// 230) gives a box from (245, 210) to (285, 270).
	public boolean JudgeRectF(float x, float y, Circle circle) {

		RectF circleRect = new RectF(circle.getCircle_x() - 20,
				circle.getCircle_y() - 20, circle.getCircle_x() + 20,
				circle.getCircle_y() + 20 + 20);
		System.out.println("circleRect" + circleRect);

		matrix.mapRect(circleRect);
		

		return circleRect.contains(x, y);

	}

	// Returns the first node in list order whose left or right circle box contains the point,
	// testing the left circle first. The search stops with null if that node is on a folded side
	// of its parent or is hidden. canDraw is set false before the hidden check.
	public SingleNode chooseCircle(float x, float y, List<SingleNode> nodeList) {
		SingleNode mapNode = null;
		for (int i = 0; i < nodeList.size(); i++) {
			mapNode = nodeList.get(i);
			Circle circleLeft = mapNode.circleLeft;
			Circle circleRight = mapNode.circleRight;

			if (JudgeRectF(x, y, circleLeft)) {
				if (mapNode.getAlign().equals("Left")
						&& !mapNode.parent.circleLeft.unfold) {
					return null;
				} else if (mapNode.getAlign().equals("Right")
						&& !mapNode.parent.circleRight.unfold) {
					return null;
				} else {
					canDraw = false;

					if (mapNode.getHidden())
						return null;
					currentOri = left;

					return mapNode;
				}
			} else if (JudgeRectF(x, y, circleRight)) {
				if (mapNode.getAlign().equals("Left")
						&& !mapNode.parent.circleLeft.unfold) {
					return null;
				} else if (mapNode.getAlign().equals("Right")
						&& !mapNode.parent.circleRight.unfold) {
					return null;
				} else {
					canDraw = false;
					if (mapNode.getHidden())
						return null;

					currentOri = right;

					return mapNode;
				}
			}

		}
		return null;

	}

	// Draws a red connector with an arrow from a group 1 or 2 node to its notation or digest.
	// There is no connector if that target is not in nodeList or sits under a hidden aligned
	// parent. The route depends on how far apart the two padded rects are horizontally, with a 100
	// px threshold.
	void showline(SingleNode node, Path path, Canvas canvas) {
		SingleNode notationOrDigest = node.getNotationOrDigest();
		System.out.println("notationOrDigestnode555 ");
		if(nodeList.contains(notationOrDigest)==false)
			return;
		System.out.println("notationOrDigestnode444 ");
		// The shared bezier paint is made thinner and red for the connector and put back
		// afterwards; the width is set only once no early return can follow.
		if (notationOrDigest != null ) {
			System.out.println("notationOrDigestnode   "
					+ notationOrDigest.getString());
			SingleNode parent = notationOrDigest.getParent();

			System.out.println("notationOrDigestnode33");
			if (parent != null) {

				System.out.println("notationOrDigestnode3322");
				if (parent.getAlign().equals("Right")
						&& parent.getParent() != null && parent.getHidden()) {
					System.out.println("notationOrDigestnode332222");
					return;
				} else {
					System.out.println("notationOrDigestnode22");
					if (parent.getAlign().equals("Left")
							&& parent.getParent() != null && parent.getHidden()) {
						System.out.println("notationOrDigestnode332244");
						return;
					} else {
						System.out.println("notationOrDigestnode11");
						m_bezierpaint.setStrokeWidth(4f);
						if (notationOrDigest != null) {

							if (notationOrDigest.getString().equals("摘要")) {
								System.out
										.println("notationOrDigest"
												+ notationOrDigest.getRect()
												+ "  node " + node.getRect());
							}

							m_bezierpaint.setColor(Color.RED);

							RectF rect2, rect3;

							if (node.getGroupType().equals("1")) {

								rect2 = new RectF(node.getRect().left - 10,
										node.getRect().top - 10, node.getRect().right + 10,
										(node.getRect().bottom + 10));
							} else {
								rect2 = new RectF(node.getRect().left - 8,
										node.getRect().top - 8, node.getRect().right + 8,
										(node.getRect().top + node.getRect().height()+8));
							}

							if (notationOrDigest.getGroupType().equals("1")) {

								rect3 = new RectF(notationOrDigest.getRect().left - 10,
										notationOrDigest.getRect().top - 10, notationOrDigest
												.getRect().right + 10,
										(notationOrDigest.getRect().bottom + 10));
							} else {
								rect3 = new RectF(notationOrDigest.getRect().left - 8,
										notationOrDigest.getRect().top - 8, notationOrDigest
												.getRect().right + 8,
										(notationOrDigest.getRect().bottom + 8));
							}

							// Node to the right of its target. If the gap is at least 100 px, an
							// elbow turns at the midpoint x: for example, rect2.left 500 and
							// rect3.right 300 turn at x=400 and the arrow runs into 300. A smaller
							// gap gives a detour 50 px beyond each rect, crossing at the height
							// halfway between the node's top and the target's bottom.
							if (rect2.left >= rect3.left) {
								if (rect2.left >= (rect3.right + 100)) {
									if (notationOrDigest.getString().equals("摘要")) {
										System.out
												.println("notationOrDigest0"
														+ notationOrDigest
																.getRect()
														+ "  node "
														+ node.getRect());
									}
									// Lines run 20 px above the padded bottom edges, and the arrow
									// enters the target's near side at that height.
									path.moveTo(rect2.left, rect2.bottom - 20);
									path.lineTo((rect2.left + rect3.right) / 2,
											rect2.bottom - 20);
									path.lineTo((rect2.left + rect3.right) / 2,
											rect3.bottom - 20);
									path.lineTo(
											((rect2.left + rect3.right) / 2) - 50,
											rect3.bottom - 20);

									drawAL(((rect2.left + rect3.right) / 2) - 50
											+ 3, rect3.bottom - 20,
											rect3.right, rect3.bottom - 20,
											canvas);

								} else {
									if (notationOrDigest.getString().equals("摘要")) {
										System.out
												.println("notationOrDigest1"
														+ notationOrDigest
																.getRect()
														+ "  node "
														+ node.getRect());
									}
									path.moveTo(rect2.left, rect2.bottom - 20);
									path.lineTo(rect2.left - 50, rect2.bottom - 20);
									path.lineTo(rect2.left - 50,
											(rect2.top + rect3.bottom) / 2);
									path.lineTo(rect3.right + 50,
											(rect2.top + rect3.bottom) / 2);
									path.lineTo(rect3.right + 50 + 3,
											rect3.bottom - 20);

									drawAL(rect3.right + 50 + 3, rect3.bottom - 20,
											rect3.right, rect3.bottom - 20,
											canvas);

								}
							} else {

								// Node to the left of its target. A gap of 100 px or less gives
								// the detour route out of the node's right side and into the
								// target's left side; a wider gap gives the midpoint elbow.
								if (rect2.right >= (rect3.left - 100)) {
									if (notationOrDigest.getString().equals("摘要")) {
										System.out
												.println("notationOrDigest2"
														+ notationOrDigest
																.getRect()
														+ "  node "
														+ node.getRect());
									}
									path.moveTo(rect2.right, rect2.bottom - 20);
									path.lineTo(rect2.right + 50, rect2.bottom - 20);
									path.lineTo(rect2.right + 50,
											(rect2.top + rect3.bottom) / 2);
									path.lineTo(rect3.left - 50,
											(rect2.top + rect3.bottom) / 2);
									path.lineTo(rect3.left - 50 - 3,
											rect3.bottom - 20);
									drawAL(rect3.left - 50 - 3, rect3.bottom - 20,
											rect3.left, rect3.bottom - 20,
											canvas);
								} else {
									if (notationOrDigest.getString().equals("摘要")) {
										System.out
												.println("notationOrDigest3"
														+ notationOrDigest
																.getRect()
														+ "  node "
														+ node.getRect());
									}

									path.moveTo(rect2.right, rect2.bottom - 20);
									path.lineTo((rect2.right + rect3.left) / 2,
											rect2.bottom - 20);
									path.lineTo((rect2.right + rect3.left) / 2,
											rect3.bottom - 20);
									path.lineTo(
											((rect2.right + rect3.left) / 2) + 50,
											rect3.bottom - 20);
									System.out.println("rect3.bottom - 20"
											+ (rect3.bottom - 20));
									drawAL(((rect2.right + rect3.left) / 2) + 50,
											rect3.bottom - 20, rect3.left,
											rect3.bottom - 20, canvas);
								}
							}
							// drawAL has already drawn the arrow segment, so this draws the rest
							// of the route. The shared paint then goes back to the green and 6 px
							// width set in the constructor.
							canvas.drawPath(path, m_bezierpaint);
							m_bezierpaint.setColor(Color.rgb(70, 228, 51));
							m_bezierpaint.setStrokeWidth(6f);
						}
					}
				}
			}
		}

	}

	// Picks the smallest visible node whose on-screen rect contains the point.
	public SingleNode chooseNode(float x, float y,
			List<SingleNode> nodeList) {
		// Mapping each rect through matrix lets the raw screen touch be compared directly.
		// Example: if rects of 150x60 (9000) and 80x40 (3200) both contain the point, the 3200
		// node wins. A w of 0 marks "no candidate yet", and the area comes from getWidth and
		// getHeight rather than the rect.
		double w = 0;
		chooseRound = null;
		for (int i = 0; i < nodeList.size(); i++) {
			SingleNode Treenode = nodeList.get(i);
			RectF noderect = new RectF(Treenode.getRect().left,
					Treenode.getRect().top, Treenode.getRect().right,
					Treenode.getRect().bottom);
			matrix.mapRect(noderect);
			if (noderect.contains(x, y)) {
				// Nodes on a folded side of their parent, or hidden, cannot be picked.
				if ((Treenode.getAlign().equals("Left") && (!Treenode.parent.circleLeft.unfold))) {
					Treenode = null;
				}

				else if (Treenode.getAlign().equals("Right")
						&& (!Treenode.parent.circleRight.unfold)) {
					Treenode = null;
				}
				else if (Treenode.getHidden())
					Treenode = null;
				if (Treenode != null) {

					float width = Treenode.getWidth();
					float height = Treenode.getHeight();
					if (w == 0 ) {
						w = width * height;
						chooseRound = Treenode;
					}
					if (w > width * height) {
						w = width * height;
						chooseRound = Treenode;
					}
				}
			}
		}

		if (chooseRound == null)
			canDraw = false;
		else
			canDraw = true;
		return chooseRound;
	}



	// Fills the off-screen bitmap with the CLEAR mode. RGB_565 has no alpha channel, so its pixels
	// become black. The canvas argument is not drawn to.
	public void clear(Canvas canvas) {
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		mCanvas.drawPaint(paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
	}

	// Stores the string in Textstring, which no other method shown here reads.
	public void setText(String str) {
		Textstring = str;
	}
}
