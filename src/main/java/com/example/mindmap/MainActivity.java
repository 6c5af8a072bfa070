package com.example.mindmap;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zhy.autolayout.AutoLayoutActivity;

/**
 * 打开并显示导图
 * <p>
 * The open control picks a map file in MyFileManager; its result (code 2) names the folder and
 * the file, which FileEngine reads for the MindMap view.
 */
public class MainActivity extends AutoLayoutActivity {
	public MindMap mind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MindMapApplication.addActivity(this);

		mind = (MindMap) findViewById(R.id.contnet_map);
		findViewById(R.id.radio_file).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(new Intent(MainActivity.this, MyFileManager.class),
						MainActivity2.FILE_RESULT_CODE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2 && data != null) {
			try {
				mind.nodeList = new FileEngine(data.getStringExtra("file"),
						data.getStringExtra("FileName"), this).getFile();
				mind.currentOpreate = mind.open_Map;
				mind.setFirstdraw(true);
				mind.invalidate();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
