/*
 * A mind-map node holding its text, font strings, bitmaps, right and left child lists, attached
 * notes and image/resource item lists. Layout starts at calculatetextsize, which measures the
 * text, sets height and textsize, then calls calculateNodesize. calculateNodesize derives the
 * width, may position an unplaced right-side child relative to its parent and siblings, and builds
 * rect plus the bubble or brace bitmap according to GroupType. Placement reads shared parent
 * state: its rect, ChildrenCount parity and RightChildren size. Before layout, call setString, and
 * call setContext for group types "1" and "2" because those open raw resources.
 */
package com.example.mindmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//节点
public class SingleNode implements Serializable{
	public float x;
	public float y;
	public float width;
	public float height;
	/**
	 * Bounds used by siblings when they are placed; getRect builds it lazily and calculateNodesize
	 * replaces it.
	 */
	public RectF rect;

	/**
	 * Used only in calculateNodesize to open the bubble and brace raw resources, so setContext
	 * must run before laying out group types "1" or "2".
	 */
	private Context c;
	private String string;// 节点文本
	public Bitmap Iconbitmap;// 图标
	public Bitmap Leftbitmap;// 左边的括号图
	public Bitmap Bgbitmap;// 背景
	public int color;

	private String image;// 图片名
	public String fileName;
	public String iconName;
	public String ID; // 节点ID

	public String resSourcesPath; // 资源的路径
	public int sourcesNumber; // 资源数量
	private String FontFamily;
	private String FontSize;
	private String FontStyle;
	public String FontWeight;
	public String temporary;
	public SingleNode notationOrDigest;
	public Paint paint;
	/**
	 * Despite the name, calculatetextsize stores the measured text width in pixels here, capped at
	 * maxWidth; calculateNodesize adds it into the node width.
	 */
	public float textsize;
	/**
	 * Pixel limit at which calculatetextsize wraps a line, and the cap applied to textsize.
	 */
	public int maxWidth = 350;
	public int paintsize;
	public int paintcolor;
	public int level;
	public String align = "";
	public float imageWidth = 0;
	/**
	 * Becomes true when the text wraps or contains a newline or tab; calculatetextsize resets it
	 * on each run.
	 */
	private boolean multiLine;
	public boolean iscalculatetextsize;
	public boolean hasIcon = false;// 是否具有图标
	public boolean hasSources = false;// 是否具有资源

	public ArrayList<SingleNode> RightChildren = new ArrayList<SingleNode>(); // 右面子节点
	public ArrayList<SingleNode> LeftChildren = new ArrayList<SingleNode>(); // 左边子节点
	public ArrayList<SingleNode> notationAndDigest = new ArrayList<SingleNode>();// 注释与摘要

	private String GroupType = "";
	private String zIndex = "1"; // z-index
	private String IsSubject = "false"; // 是否是主题节点
	private boolean IsGroupItem; // 是否是群组的子项

	public Boolean abstruct = false;
	public ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();// 资源数组
	public ArrayList<HashMap<String, Object>> imageItem = new ArrayList<HashMap<String, Object>>(); // 图片类型的资源数组

	boolean isCollapsed; // 收缩或展开
	public SingleNode parent; // 父节点
	public String parentID = "00000000-0000-0000-0000-000000000000"; // 父ID
	/**
	 * Changed only through addChildrenCount and removeChildrenCount, with no bounds check; the
	 * append methods leave it alone. Its parity picks the placement branch in calculateNodesize.
	 */
	private int ChildrenCount = 0; // 子节点的数量
	public int RightY;// 右边子节点的Y坐标
	public int LeftY;// 左边子节点的Y坐标
	String imagetype;
	private String imagecontent;
	
	public int getPaintsize() {
		return paintsize;
	}

	public void setPaintsize(int paintsize) {
		this.paintsize = paintsize;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public ArrayList<SingleNode> getNotationAndDigest() {
		return notationAndDigest;
	}

	public int getPaintcolor() {
		return paintcolor;
	}

	public void setPaintcolor(int paintcolor) {
		this.paintcolor = paintcolor;
	}

	public void setNotationAndDigest(ArrayList<SingleNode> notationAndDigest) {
		this.notationAndDigest = notationAndDigest;
	}

	public String getFontFamily() {
		return FontFamily;
	}

	public void setFontFamily(String fontFamily) {
		FontFamily = fontFamily;
	}

	public String getFontSize() {
		return FontSize;
	}

	public void setFontSize(String fontSize) {
		FontSize = fontSize;
	}

	public String getFontStyle() {
		return FontStyle;
	}

	public void setFontStyle(String fontStyle) {
		FontStyle = fontStyle;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getFontWeight() {
		return FontWeight;
	}

	public void setFontWeight(String fontWeight) {
		FontWeight = fontWeight;
	}

	public SingleNode getNotationOrDigest() {
		return notationOrDigest;
	}

	public void setNotationOrDigest(SingleNode notationOrDigest) {
		this.notationOrDigest = notationOrDigest;
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getResSourcesPath() {
		return (resSourcesPath == null ? "" : resSourcesPath);
	}

	public void setResSourcesPath(String resSourcesPath) {
		this.resSourcesPath = resSourcesPath;
	}

	public float getImageWidth() {
		return imageWidth;
	}

	public void setImageWidth(float imageWidth) {
		this.imageWidth = imageWidth;
	}

	public float getTextsize() {
		return textsize;
	}

	public void setTextsize(float textsize) {
		this.textsize = textsize;
	}

	public String getAlign() {
		return align;
	}

	public void setAlign(String align) {
		this.align = align;
	}

	public ArrayList<SingleNode> getRightChildren() {
		return RightChildren;
	}

	public void setRightChildren(ArrayList<SingleNode> rightChildren) {
		RightChildren = rightChildren;
	}

	public int getSourcesNumber() {
		return sourcesNumber;
	}

	public void setSourcesNumber(int sourcesNumber) {
		this.sourcesNumber = sourcesNumber;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getIconName() {
		return iconName;
	}

	public void setIconName(String iconName) {
		this.iconName = iconName;
	}

	public boolean isCollapsed() {
		return isCollapsed;
	}

	public void setCollapsed(boolean isCollapsed) {
		this.isCollapsed = isCollapsed;
	}

	/**
	 * Flips the collapsed flag on each call.
	 */
	public void changeIsCollapsed() {
		if (!isCollapsed)
			isCollapsed = true;
		else
			isCollapsed = false;
	}

	/**
	 * Returns "" for a null ID so callers can compare it without a null check.
	 */
	public String getID() {
		return (ID == null ? "" : ID);
	}

	public void setID(String id) {
		this.ID = id;
	}

	public String getParentID() {
		return this.parentID;
	}

	public void setParentID(String id) {
		this.parentID = id;
	}

	public float getX() {
		return x;
	}

	public void setX(float f) {
		this.x = f;
	}

	public float getY() {
		return y;
	}

	public void setY(float f) {
		this.y = f;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getWidth() {
		return this.width;
	}

	public float getHeight() {
		return this.height;
	}

	public void setRect(RectF rect) {
		this.rect = rect;
	}

	/**
	 * On the first call, builds the rect from the current x, y, width and height and caches it.
	 * Later changes to those fields are not reflected until setRect runs, as calculateNodesize
	 * does.
	 */
	public RectF getRect() {
		if (rect == null)
			rect = new RectF(x, y, x + width, y + height);
		return rect;
	}

	

	public void setString(String string) {
		this.string = string;
	}

	public String getString() {
		return this.string;
	}


	public void setIcon(Bitmap bitmap) {
		this.Iconbitmap = bitmap;
	}

	public Bitmap getIcon() {
		return this.Iconbitmap;
	}

	public SingleNode getParent() {
		return this.parent;
	}

	/**
	 * Depth-first, pre-order walk that reads only the argument. Each right child is followed by
	 * its own right subtree, then its left subtree. Returns a fresh list, which is empty when
	 * there are no children.
	 */
	public List<SingleNode> getRightJuniors(SingleNode node) {
		List<SingleNode> list = new ArrayList<SingleNode>();
		List<SingleNode> subNodes = node.getRightChildren();
		if (subNodes != null) {
			int subCounts = subNodes.size();
			for (int i = 0; i < subCounts; ++i) {
				SingleNode subNode = subNodes.get(i);
				list.add(subNode);
				list.addAll(getRightJuniors(subNode));
				list.addAll(getLeftJuniors(subNode));
			}
		}
		return list;
	}

	/**
	 * Mirror of getRightJuniors: each left child comes first, then its left subtree, then its
	 * right subtree.
	 */
	public List<SingleNode> getLeftJuniors(SingleNode node) {
		List<SingleNode> list = new ArrayList<SingleNode>();
		List<SingleNode> subNodes = node.getLeftChildren();
		if (subNodes != null) {
			int subCounts = subNodes.size();
			for (int i = 0; i < subCounts; ++i) {
				SingleNode subNode = subNodes.get(i);
				list.add(subNode);
				list.addAll(getLeftJuniors(subNode));
				list.addAll(getRightJuniors(subNode));
			}
		}
		return list;
	}

	public void setParent(SingleNode node) {
		this.parent = node;
	}

	public ArrayList<SingleNode> getLeftChildren() {

		return LeftChildren;
	}

	public void setLeftChildren(ArrayList<SingleNode> left) {

		this.LeftChildren = left;
	}

	public void addChildrenCount() {
		++ChildrenCount;
	}

	public int getChildrenCount() {
		return this.ChildrenCount;
	}

	public void removeChildrenCount() {
		--ChildrenCount;
	}

	// 将节点插入父节点的右边
	public void appendAsRightChild(SingleNode childNode,
			SingleNode toBeAppended) {
		// A null child or null target is silently ignored. This method does not set parent or
		// change ChildrenCount.
		if (null == childNode)
			return;
		if (null == toBeAppended)
			return;
		// calculateNodesize auto-places only nodes whose align is "Right", so this tag is what
		// makes placement happen.
		childNode.setAlign("Right");
		if (null == toBeAppended.RightChildren) {
			ArrayList<SingleNode> subNodes = new ArrayList<SingleNode>();
			subNodes.add(childNode);
			toBeAppended.RightChildren = subNodes;
		} else
			toBeAppended.RightChildren.add(childNode);
	}

	// 将节点插入父节点的左边
	public void appendAsLeftChild(SingleNode childNode, SingleNode toBeAppended) {
		if (null == childNode)
			return;
		if (null == toBeAppended)
			return;
		// A "Left" node is never auto-placed by calculateNodesize, so its x and y must be set
		// elsewhere.
		childNode.setAlign("Left");
		if (null == toBeAppended.LeftChildren) {
			ArrayList<SingleNode> subNodes = new ArrayList<SingleNode>();
			subNodes.add(childNode);
			toBeAppended.LeftChildren = subNodes;
		} else
			toBeAppended.LeftChildren.add(childNode);
	}

	// 注册图片子项
	public void registerImageItem(HashMap<String, Object> item) {
		this.imageItem.add(item);
	}

	public void removeImageItem(HashMap<String, Object> item) {
		// indexOf compares with HashMap.equals, so a different map with the same entries matches.
		// Only the first match is removed.
		int index = this.imageItem.indexOf(item);

		if (index >= 0) {
			this.imageItem.remove(index);
		}
	}

	// 设置图片的数组
	public void setImageItems(ArrayList<HashMap<String, Object>> imageItem) {
		this.imageItem = imageItem;
	}

	// 获取图片的数组
	public ArrayList<HashMap<String, Object>> getImageItems() {
		return this.imageItem;
	}

	// 注册一个资源子项
	public void registerItem(String itemType) {
		// Only all-lowercase or all-uppercase spellings match, and each stores the uppercase name;
		// "Png" adds nothing. A null argument throws NullPointerException from the string switch.
		switch (itemType) {
		case "jpeg":
		case "JPEG":
			HashMap<String, Object> item1 = new HashMap<String, Object>();
			item1.put("ItemTypeName", "JPEG");
			this.listItem.add(item1);
			break;
		case "jpg":
		case "JPG":
			HashMap<String, Object> item2 = new HashMap<String, Object>();
			item2.put("ItemTypeName", "JPG");
			this.listItem.add(item2);
			break;
		case "png":
		case "PNG":
			HashMap<String, Object> item3 = new HashMap<String, Object>();
			item3.put("ItemTypeName", "PNG");
			this.listItem.add(item3);
			break;
		case "gif":
		case "GIF":
			HashMap<String, Object> item4 = new HashMap<String, Object>();
			item4.put("ItemTypeName", "GIF");
			this.listItem.add(item4);
			break;
		default:
			break;
		}
	}

	// 计算节点的宽度
	private void calculateNodesize() {
		// With textsize 100 and two image items: icon plus images gives 10+62+5+100+10+94+20-5 =
		// 296; icon only gives 10+36+15+100+10 = 171; images only gives 10+100+10+10+94+30-5 =
		// 249; neither gives 120.
		ArrayList<HashMap<String, Object>> list = getImageItems();
		int iconCount = list.size();// 图片资源数量
		if (iconCount > 0 && this.getIcon() != null) {
			setWidth(10 + 62 + 5 + textsize + 10 + iconCount * pictureWidth
					+ iconCount * 10 - 5);
		} else if (this.getIcon() != null && iconCount <= 0) {
			setWidth(10 + iconWidth + 15 + textsize + 10);
		} else if (this.getIcon() == null && iconCount > 0) {
			setWidth(10 + textsize + 10 + 10 + iconCount * pictureWidth + iconCount * 15
					- 5);
		} else {

			setWidth(10 + textsize + 10);
		}

		// Only a non-subject node of GroupType "0" is placed here, and only if it is still at
		// (0,0) and aligned "Right". This branch dereferences parent.
		if (this.getIsSubject().equals("false")
				&& this.getGroupType().equals("0")) {

			if (x == 0 && y == 0 && TextUtils.equals(align, "Right")) {
				// The node is placed 200 pixels right of the parent's right edge.
				x = parent.getRect().right + 200;

				// Both parity branches use the same rule, except that an odd ChildrenCount with no
				// right siblings centres the node. An even RightChildren size puts the node above
				// the sibling two positions back; an odd size puts it below, so new children
				// alternate up and down.
				if (parent.getChildrenCount() % 2 == 0) {

					if (parent.getRightChildren().size() % 2 == 0) {
						if (parent.getRightChildren().size() - 2 < 0) {
							// Here the size is 0: the node's bottom sits 50 pixels above the
							// parent's vertical centre.
							y = (parent.getRect().bottom + parent.getRect().top)
									/ 2 - 50 - this.height;
						} else {
							y = parent.getRightChildren()
									.get(parent.getRightChildren().size() - 2)
									.getRect().top
									- 100 - this.height;
						}

					} else {
						if (parent.getRightChildren().size() - 2 < 0) {
							// Here the size is 1: y is 50 plus the node height below the parent's
							// centre. For a parent spanning 0 to 100 and height 45, y = 50 + 50 +
							// 45 = 145.
							y = (parent.getRect().bottom + parent.getRect().top)
									/ 2 + 50 + this.height;
						} else {
							y = parent.getRightChildren()
									.get(parent.getRightChildren().size() - 2)
									.getRect().bottom
									+ 100 + this.height;
						}
					}
					// The node appends itself to the parent's RightChildren, so the sizes tested
					// above count only earlier siblings.
					parent.getRightChildren().add(this);
				} else {

					if (parent.getRightChildren().size() == 0) {
						// For a parent spanning 0 to 100 and height 45, y = 50 - 22.5 = 27.5,
						// which centres the node vertically on the parent.
						y = (parent.getRect().top + parent.getRect().bottom)
								/ 2 - this.height / 2;
					} else if (parent.getRightChildren().size() % 2 == 0) {
						if (parent.getRightChildren().size() - 2 < 0) {
							y = (parent.getRect().bottom + parent.getRect().top)
									/ 2 - 50 - this.height;
						} else {
							y = parent.getRightChildren()
									.get(parent.getRightChildren().size() - 2)
									.getRect().top
									- 100 - this.height;
						}

					} else {
						if (parent.getRightChildren().size() - 2 < 0) {
							y = (parent.getRect().bottom + parent.getRect().top)
									/ 2 + 50 + this.height;
						} else {
							y = parent.getRightChildren()
									.get(parent.getRightChildren().size() - 2)
									.getRect().bottom
									+ 100 + this.height;
						}
					}

					parent.getRightChildren().add(this);
				}
			}
		}

		// The final rect depends on group type: "0" uses the plain size, "1" wraps the node in a
		// scaled bubble, and "2" adds a brace on the left.
		if (this.getGroupType().equals("0")) {
			setRect(new RectF(x, y, x + this.width, y + this.height));
		} else if (this.getGroupType().equals("1")) {
			// The stream is closed by try-with-resources; the decoded bubble is then stretched
			// independently on each axis.
			try (InputStream bubble = c.getResources().openRawResource(R.drawable.bubble)) {
				Bgbitmap = BitmapFactory.decodeStream(bubble);
			} catch (IOException e) {
			}
			int width = Bgbitmap.getWidth();
			int height = Bgbitmap.getHeight();
			// The bubble is 8 pixels larger than the node on each axis. Only rect reflects this;
			// the width and height fields stay unchanged.
			int newWidth = Math.round(this.getWidth() + 8);
			int newHeight = Math.round(this.getHeight() + 8);
			float scaleWidth = ((float) newWidth / width);
			float scaleHeight = ((float) newHeight / height);
			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);
			Bgbitmap = Bitmap.createBitmap(Bgbitmap, 0, 0, width, height,
					matrix, true);
			setRect(new RectF(x, y, x + newWidth, y + newHeight));
		} else if (this.getGroupType().equals("2")) {
			try (InputStream brace = c.getResources().openRawResource(R.drawable.brace)) {
				Leftbitmap = BitmapFactory.decodeStream(brace);
			} catch (IOException e) {
			}
			int width = Leftbitmap.getWidth();
			int height = Leftbitmap.getHeight();
			int originalheight = Math.round(this.getHeight());
			int originalwidth = Math.round(this.getWidth());
			// 图片不低于节点高度时，保持图片原样并加宽节点
			if (height >= originalheight) {
				// The width field grows by the brace width and the height field becomes the brace
				// height, so later readers of getWidth and getHeight see the enlarged node.
				int newWidth = Math.round(originalwidth) + width;
				this.setWidth(newWidth);
				this.setImageWidth(width);
				this.setHeight(height);
				setRect(new RectF(x, y, x + newWidth, y + height));

			}
			// 图片比节点矮时，按节点高度放大图片
			else {
				// Uniform scale. For a 20x40 brace and a 100x70 node, the scale is 1.75 and
				// newwidth is 35, so the rect is 135 wide while the width field stays 100.
				float scaleHeight = ((float) originalheight / height);
				Matrix matrix = new Matrix();
				matrix.postScale(scaleHeight, scaleHeight);
				float newwidth = width * scaleHeight;
				Leftbitmap = Bitmap.createBitmap(Leftbitmap, 0, 0, width,
						height, matrix, true);
				this.setImageWidth(newwidth);
				setRect(new RectF(x, y, x + newwidth + originalwidth, y
						+ originalheight));
			}

		}
	}

	public Bitmap getLeftbitmap() {
		return this.Leftbitmap;
	}

	public void setLeftbitmap(Bitmap Leftbitmap) {
		this.Leftbitmap = Leftbitmap;
	}

	public Bitmap getBgbitmap() {
		return Bgbitmap;
	}

	public void setBgbitmap(Bitmap Bgbitmap) {
		this.Bgbitmap = Bgbitmap;
	}

	// 计算文字的尺寸
	void calculatetextsize() {

		// Reset so that a recalculation after an edit does not keep a stale value.
		multiLine = false;

		TextPaint paints = new TextPaint();
		paints.setARGB(0xFF, 0, 0, 0);
		paints.setAntiAlias(true);
		paints.setTypeface(Typeface.DEFAULT);
		// The fixed 25-pixel text size matches the 25-pixel per-line term used for the height
		// below.
		paints.setTextSize(25);

		String str;
		// The converted text is what gets measured; if the conversion yields null, the method
		// returns early and leaves all sizes unchanged.
		ConvertString convertString = new ConvertString(getString());
		str = convertString.covert();
		if (str == null) {
			return;
		}

		char[] chars = str.toCharArray();
		float drawedWidth = 0;
		float width = 0;
		int line = 0;
		if (chars.length > 0) {
			line = 1;
		}
		if (TextUtils.isEmpty(string.trim())) {
			setWidth(40);
		}
		// Each character is measured on its own; drawedWidth tracks the current line and width
		// keeps the widest line seen.
		for (int i = 0; i < chars.length; ++i) {

			float textsize = paints.measureText(chars, i, 1);

			if (!(chars[i] == '\n') && !(chars[i] == '\t')) {
				// When the character does not fit, its width is added to the finished line's
				// width, and the next line starts from 0.
				if (maxWidth - drawedWidth < textsize) {
					line++;
					drawedWidth += textsize;
					if (drawedWidth > width)
						width = drawedWidth;
					drawedWidth = 0;
				}

				else {

					drawedWidth += textsize;
					if (drawedWidth > width)
						width = drawedWidth;
				}
			} else {
				// A newline or tab starts a new line without adding any width.
				line++;
				drawedWidth = 0;
				multiLine = true;
			}
		}

		// Both branches set textsize to the smaller of width and maxWidth; a 420-pixel measurement
		// becomes 350.
		if (line > 1) {
			System.out.println("qwwwq" + width);
			multiLine = true;
			if (width >= maxWidth) {
				System.out.println("qwwwqmaxWidth" + width);
				setTextsize(maxWidth);
			} else {
				System.out.println("qwwwqmaxWidthdrawedWidth" + width);
				setTextsize(width);
			}

		} else {
			if (width >= maxWidth) {
				setTextsize(maxWidth);
			} else {
				setTextsize(width);
			}
		}
		// Integer arithmetic: with two lines, group "1" gives 50/2*3+20 = 95, and other groups
		// give 2*25+20 = 70.
		if (getGroupType().equals("1")) {
			setHeight(line * 25 / 2 * 3 + 20);
		} else {
			setHeight(line * 25 + 20);
		}
		// Must run after textsize and height are set, because calculateNodesize uses both for the
		// width and the rect.
		calculateNodesize();
	}

	/**
	 * Maps char 12288 to char 32 and shifts chars strictly between 65280 and 65375 down by 65248;
	 * for example, 65281 becomes 33. Other chars are unchanged, and a null input throws.
	 */
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

	public String getGroupType() {
		return GroupType;
	}

	public void setGroupType(String groupType) {
		this.GroupType = groupType;
	}

	public String getzIndex() {
		return zIndex;
	}

	public void setzIndex(String zIndex) {
		this.zIndex = zIndex;
	}

	public String getIsSubject() {
		return IsSubject;
	}

	public void setIsSubject(String isSubject) {
		this.IsSubject = isSubject;
	}

	public boolean getIsGroupItem() {
		return IsGroupItem;
	}

	public void setIsGroupItem(boolean isGroupItem) {
		this.IsGroupItem = isGroupItem;
	}

	public void setContext(Context c) {
		this.c = c;
	}

	public boolean getHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * Flips the hidden flag on each call.
	 */
	public void changehidden() {
		if (hidden)
			hidden = false;
		else
			hidden = true;
	}

	public SingleNode() {
	}

	Circle circleRight = new Circle();
	Circle circleLeft = new Circle();
	/**
	 * Icon width used only in the icon-only width formula of calculateNodesize.
	 */
	float iconWidth = 36f;
	private boolean hidden = false;

	public String getImagetype() {
		return imagetype;
	}

	public void setImagetype(String imagetype) {
		this.imagetype = imagetype;
	}

	public ArrayList<HashMap<String, Object>> getImageItem() {
		return imageItem;
	}

	public void setImageItem(ArrayList<HashMap<String, Object>> imageItem) {
		this.imageItem = imageItem;
	}
	/**
	 * Width added per image item in calculateNodesize, plus a 10- or 15-pixel gap per item.
	 */
	public static final float pictureWidth = 47f;

	public void setImagecontent(String imagecontent) {
		this.imagecontent = imagecontent;
	}

	public String getImageContent() {
		return this.imagecontent;
	}
	
}
