/*
 * Hosts a mind-map editing screen. onCreate binds the MindMapView and a toolbar of clickable
 * layouts, prepares two border paints, reads the screen size twice and makes the storage folders
 * under /mnt/sdcard/starC/. Every toolbar button gets its own buttonclick listener, which acts
 * only on the new-map button. That button opens a name dialog; a non-empty name empties the four
 * undo/redo stacks and is passed to new_map. new_map builds a root SingleNode at the screen centre
 * and paints it straight onto the view's SurfaceHolder, so mind must be bound in onCreate before
 * it runs.
 */
package com.example.mindmap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.caldetor.communication.osgi.MessageCallback;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

public class MainActivity2 extends AutoLayoutActivity {
	private String filename;

	private final int IMAGE_OPEN=1;// 打开图片标记
	/**
	 * Static, so code without a reference to this activity can read it; onCreate overwrites it, so
	 * it holds the Resources of the most recently created instance.
	 */
	public static Resources resourcesInstance;
	public MindMapView mind;
	private LinearLayout new_button;
	private LinearLayout addLeft_button;
	private LinearLayout delete_button;
	private LinearLayout edit_button;
	private LinearLayout icon_button;
	private LinearLayout picture_button;
	private LinearLayout shape_button;
	private LinearLayout copy_button;
	private LinearLayout copy_button2;
	private LinearLayout paste_button;
	private LinearLayout undo_button;
	private LinearLayout redo_button;
	private LinearLayout file_button;
	private LinearLayout send_button;
	public LinearLayout savButton;

	
	public static final int right=0;
	public static final int left=1;
	public int currentOri = right;//当前生长点位置，0代表右边，1代表左边
	private GridView ImagegridView;
	private Bitmap insert_bitmap;
	private int[] imageIds = new int[107];
	// 抽象按钮
	public LinearLayout abstruct_button;

	private LinearLayout remark_button;
	private ImageButton linear_button;
	private ImageButton frame_button;

	private SingleNode Sourcesnode;

	private File Imagedir;


	public RectF Rect2;

	private float xMove;
	private float yMove;
	private double lastFingerDis;
	private float fingure_x;
	private float fingure_y;

	public MessageCallback messagecallback;

	private static final String RootPath = "/mnt/sdcard/starC/";
	private static final String MapPath = "/mnt/sdcard/starC/mindmap/";
	private static final String createMap = "/mnt/sdcard/starC/mindmap/createMap";
	private static final String ReceiveMap = "/mnt/sdcard/starC/mindmap/ReceiveMap";
	// 显示资源系统内置图片的类
	private ImageResourceAdapter resadapter;
	// 用户存储资源类型的ArrayList
	private ArrayList<Object> typeList;
	private File imafile;
	private static final String IMGPATH = "";
	private String Resourcetype;
	private Paint paint;
	private Canvas canvas;
	public static int currentOperate = 0;
	/**
	 * The Integer stacks sit beside the node-list snapshot stacks, and newInstructionMap clears
	 * all four together when a new map starts, so undo never reaches nodes of an earlier map.
	 */
	public Stack<Integer> undostackoperate = new Stack<Integer>();
	public Stack<Integer> redostackoperate = new Stack<Integer>();
	public Stack<ArrayList<SingleNode>> undostack = new Stack<ArrayList<SingleNode>>();
	public Stack<ArrayList<SingleNode>> redostack = new Stack<ArrayList<SingleNode>>();
	
	private SingleNode map;

	int a;
	private EditText ed;
	private Paint m_borderpaint;
	private Paint m_borderpaintChanged;
	/**
	 * There are two screen-size pairs: screenwidth/screenheight come from
	 * Display.getWidth/getHeight and place the root node in new_map, while
	 * screenWidth/screenHeight come from DisplayMetrics at the end of onCreate.
	 */
	private int screenHeight;
	private int screenWidth;
	private int screenheight;
	private int screenwidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		
		MindMapApplication.addActivity(this);

	
		// Bound before any click can reach new_map, which locks this view's holder and reads its
		// m_textpaint.
		mind = (MindMapView) findViewById(R.id.contnet_map);
		resourcesInstance = getResources();

		// Each button gets a fresh buttonclick, so the copy1node field exists once per button and
		// is not shared between them.
		new_button = (LinearLayout) findViewById(R.id.radio_new);
		new_button.setOnClickListener(new buttonclick());

		addLeft_button = (LinearLayout) findViewById(R.id.radio_add);
		addLeft_button.setOnClickListener(new buttonclick());

		delete_button = (LinearLayout) findViewById(R.id.radio_delete);
		delete_button.setOnClickListener(new buttonclick());

		edit_button = (LinearLayout) findViewById(R.id.radio_edit);
		edit_button.setOnClickListener(new buttonclick());

		icon_button = (LinearLayout) findViewById(R.id.radio_icon);
		icon_button.setOnClickListener(new buttonclick());

		picture_button = (LinearLayout) findViewById(R.id.radio_album);
		picture_button.setOnClickListener(new buttonclick());

		shape_button = (LinearLayout) findViewById(R.id.radio_shape);
		shape_button.setOnClickListener(new buttonclick());

		copy_button = (LinearLayout) findViewById(R.id.radio_copy1);
		copy_button.setOnClickListener(new buttonclick());
		
		
		copy_button2 = (LinearLayout) findViewById(R.id.radio_copy2);
		copy_button2.setOnClickListener(new buttonclick());
		

		paste_button = (LinearLayout) findViewById(R.id.radio_paste);
		paste_button.setOnClickListener(new buttonclick());

		undo_button = (LinearLayout) findViewById(R.id.radio_undo);
		undo_button.setOnClickListener(new buttonclick());

		redo_button = (LinearLayout) findViewById(R.id.radio_redo);
		redo_button.setOnClickListener(new buttonclick());

		file_button = (LinearLayout) findViewById(R.id.radio_file);
		file_button.setOnClickListener(new buttonclick());

		send_button = (LinearLayout) findViewById(R.id.radio_send);
		send_button.setOnClickListener(new buttonclick());

		savButton = (LinearLayout) findViewById(R.id.radio_save);
		savButton.setOnClickListener(new buttonclick());

		m_borderpaint = new Paint();
		m_borderpaint.setAntiAlias(true);
		m_borderpaint.setColor(0xFF000000);
		m_borderpaint.setStrokeWidth(4);
		m_borderpaint.setStyle(Paint.Style.STROKE);
		// Like m_borderpaint but twice as wide; no colour is set, so it keeps Paint's default
		// black.
		m_borderpaintChanged = new Paint();
		m_borderpaintChanged.setAntiAlias(true);
		m_borderpaintChanged.setStrokeWidth(8);
		m_borderpaintChanged.setStyle(Paint.Style.STROKE);
		Display display = getWindowManager().getDefaultDisplay();
		screenwidth = display.getWidth();
		screenheight = display.getHeight();

		// mkdir makes one level only, so the root must exist before the mindmap folder, and that
		// folder before its two subfolders; if one step fails, the deeper folders are not created
		// either.
		File directory = new File(RootPath);
		File Map = new File(MapPath);
		File createmap = new File(createMap);
		File receivemap = new File(ReceiveMap);

		// 判断存储路径是否存在，如果不存在，创建路径
		if (!directory.exists()) {
			Log.i("", "directory.mkdir()");
			directory.mkdir();
		}
		try {

			if (!Map.exists()) {
				Map.mkdir();
			}
			// Both subfolders are made when either is missing; mkdir leaves an existing one as it is.
			if (!createmap.exists() || !receivemap.exists()) {
				createmap.mkdir();
				receivemap.mkdir();
			}
		} catch (Exception e) {
		}
		// 获取屏幕的宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/** 这是新建一幅导图的方法 */
	public void newInstructionMap() {
		final EditText ed = new EditText(this);
		ed.setHint("主节点的名字");
		new AlertDialog.Builder(this).setTitle("请输入主节点的名字").setView(ed)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String Mapname = ed.getText().toString();
						// An empty name only shows a toast; the positive button still closes the
						// dialog, so the user has to start again from the toolbar.
						if (TextUtils.isEmpty(Mapname)) {
							Toast.makeText(MainActivity2.this, "请输入主节点的名字",
									Toast.LENGTH_SHORT).show();
						} else {
							// The stacks are cleared only on a valid name, so cancelling or
							// entering an empty name keeps the current map's history.
							undostack.clear();
							redostack.clear();
							redostackoperate.clear();
							undostackoperate.clear();
							new_map(Mapname);
						}
					}
				}).setNegativeButton("取消", null).show();

	}

	private void new_map(String mapname) {
		map = new SingleNode();
		// A random UUID string becomes the node ID, so two maps with the same name still get
		// distinct IDs.
		UUID uuid = UUID.randomUUID();
		String SelfID = uuid.toString();
		final Paint newpaint = new Paint();
		final Paint textpaint = mind.m_textpaint;
		map.setGroupType("0");
		map.setIsSubject("true");
		map.setString(mapname);// 获得对象map的名字：这个名字时现在刚开始创建
		// The root is placed at half the Display size; for example, 1920x1080 gives (960, 540).
		map.setX(screenwidth / 2);
		map.setY(screenheight / 2);
		map.setIcon(null);
		map.setID(SelfID);
		// The name feeds both paths: "Plan" gives the resource folder
		// /mnt/sdcard/starC/mindmap/createMap/Plan and the file name Plan.imp.
		map.setResSourcesPath(createMap + "/" + mapname);
		map.setFileName(mapname + ".imp");
		map.setColor(Color.BLACK);
		// Runs before getRect is read below for the circle and for the drawn box.
		map.calculatetextsize();
		
		
		  SurfaceHolder holder =mind.getHolder();
	      
	      // The whole surface is locked, so the fill and box below replace everything the view
	      // showed before, including any earlier map.
	      Canvas lockCanvas = holder.lockCanvas();
	      
	      // 右侧圆点放在节点右边缘外 15 像素处
	      map.circleRight.setCircle_x(map.getX() + map.getRect().width() + 15.0F);
	      // The circle centre sits half the rect height below getY; for example, y 540 with height
	      // 60 gives 570.
	      map.circleRight.setCircle_y(map.getY() +map.getRect().height()/2);
	      
	      
	      System.out.println("sasd"+map.getString()+(map.circleRight.paint.getStyle()==Paint.Style.FILL));
	      paint = new Paint();
	      paint.setColor(Color.BLUE);
	      paint.setStyle(Paint.Style.FILL);
	      paint.setStrokeWidth(3);
			
	      lockCanvas.drawColor(Color.parseColor("#E0EEE0"));
	     
	      // The box spans the node rect (top plus height is its bottom) with 20-pixel corner radii
	      // and is filled with the blue paint set above.
	      lockCanvas.drawRoundRect(new RectF(map.getRect().left,  map.getRect().top, map.getRect().right, map.getRect().top+ map.getRect().height()), 20, 20, paint);
	      holder.unlockCanvasAndPost(lockCanvas);
	      
	      // A second lock with an empty dirty rectangle is posted at once, without drawing
	      // anything.
	      lockCanvas = holder.lockCanvas(new Rect(0,0,0,0));
			holder.unlockCanvasAndPost(lockCanvas);
		
	}

	
	/**
	 * 注册按钮点击事件
	 *
	 */
	class buttonclick implements View.OnClickListener {
		/**
		 * Held per listener instance; since each button has its own instance, a value set during
		 * one button's click is not seen by another.
		 */
		public SingleNode copy1node;

		@Override
		public void onClick(View v) {
			// Only radio_new has a case; clicks from the other buttons match nothing and do
			// nothing.
			switch (v.getId()) {
			case R.id.radio_new:

				newInstructionMap();

				break;
			}
		}
	}

	
	protected boolean num;

	
	public SingleNode addNode;
	private SingleNode copynode;
	public SingleNode delenode;
	public int number;
	public String string;
	public float x3;
	public float y3;
	public float x1;
	public float y1;
	public float x2;
	public float y2;
	protected float scaleHeight;
	protected float scaleWidth;

	private Dialog builder;

	public RectF rect;
	public RectF copyTextrect;

	public static final int TAKE_A_PICTURE = 10;
	public static final int SELECT_A_PICTURE = 20;
	public static final int SET_PICTURE = 30;
	public static final int SET_ALBUM_PICTURE_KITKAT = 40;
	public static final int FILE_RESULT_CODE = 5;

	private Uri imageUri;
	public static final int CROP_PHOTO = 3;
	public static final int CROP_PHOTO2 = 4;
	private Uri originalUri;
	private Uri PictureUri;
	public int copy_text=0;
	public int copy_node=1;
	public Integer addnode=0;
	public Integer delete=1;
	final boolean mIsKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	public final static int SELECET_A_PICTURE_AFTER_KIKAT = 50;
	private String mAlbumPicturePath = null;
	/** 获得系统剪切板 */
	private ClipboardManager mClipboard = null;
	protected boolean scale =true;

	private Context Context=null;
}
