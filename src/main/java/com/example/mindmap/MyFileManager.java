/*
 * Lets the user pick a .imp or .impp file, starting from /mnt/sdcard/starC/, and returns it to the
 * caller. getFileDir lists a folder into MyFile rows and installs a new MyAdapter, which calls
 * back into getFileDir on navigation and records the chosen file's position. Confirm reads that
 * position, puts the folder and file name into the result intent with code 2, writes a log record
 * when a log service exists, and finishes. Cancel just finishes with no result set.
 */
package com.example.mindmap;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mindmap.maprecord.RecordJson;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

//类似demo的文件查找器，查找文件
public class MyFileManager extends ListActivity {
	// 显示的条目数据
	private ArrayList<MyFile> mflist;
	private MyAdapter myAdapter;
	private TextView mPath;
	private String rootPath="/mnt/sdcard/starC/";
	@Override
	protected void onCreate(Bundle icicle) {
		super . onCreate(icicle);
		requestWindowFeature(Window. FEATURE_NO_TITLE);
		setContentView(R.layout. myfilemanager);
		mPath=(TextView) this.findViewById(R.id.mPath);
		Button buttonConfirm = (Button) this.findViewById(R.id.buttonConfirm);
		buttonConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent(MyFileManager.this,MainActivity.class);
				Bundle bundle = new Bundle();
				// myAdapter stays null when the root cannot be listed, and select stays null until
				// a file row is tapped; folders never become selected, so a non-null select always
				// points at a file.
				if (myAdapter == null || myAdapter.select == null) {
                    Toast.makeText(MyFileManager.this, "请选择文件", Toast.LENGTH_SHORT).show();
				}else{
				MyFile  myFile=mflist.get(myAdapter.select);
				File file =new File(myFile.getFilePath());
				// The caller gets the parent folder under "file" and the bare name under
				// "FileName", so it must join the two to reach the file.
				bundle.putString("file", file.getParent());
				bundle.putString("FileName", myFile.getFilename());
				RecordJson rj = new RecordJson("", "", "[教学导图-打开文件]", 1,49);
				// The log write is skipped when BoardBundle.logservice is null; the result is
				// returned either way.
				if (BoardBundle.logservice != null)
					BoardBundle.logservice.Write(new Gson().toJson(rj));
				data.putExtras(bundle);
				// The result code is 2, not RESULT_OK, so the caller must test for 2.
				setResult(2, data);
				MyFileManager.this.finish();
				}
			}
		});
		Button buttonCancle = (Button) this.findViewById(R.id.buttonCancle);
		buttonCancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyFileManager.this.finish();
			}
		});
		getFileDir(new File(rootPath));
	}

	public void getFileDir(File f) {
		mPath.setText(f.getPath());
		ArrayList<MyFile> list = new ArrayList<MyFile>();
        if(f.exists()){
        	int value=1;
            System.out.println(value);
        }
		 f.listFiles();
		 f.list();
		// Keeps directories and names ending in .imp or .impp; endsWith is case-sensitive, so
		// FILE.IMP is hidden. Entries keep the listFiles order, which is unsorted.
		File[] files=f.listFiles(new FileFilter() {
			
			@Override
			public boolean accept(File pathname) {
				if(pathname.isDirectory()||pathname.getName().endsWith(".imp")){
					return true;
				}else if(pathname.isDirectory()||pathname.getName().endsWith(".impp")){
						return true;
					}else
				return false;
			}
		});
	
		// Both navigation rows carry the current folder's path; MyAdapter goes up a level by
		// taking that path's parent.
		list.add(new MyFile(0, false, f.getPath(), f.getName()));
		list.add(new MyFile(1, false, f.getPath(), f.getName()));
		// listFiles returns null for a missing or unreadable folder; then mflist and the adapter
		// are not replaced and the old list stays on screen, its selection with it.
		if (files!= null) {
			for (int i = 0 ;i < files.length;i++) {
				File file = files[i];
				list.add(new MyFile(2, false, file.getPath(), file.getName()));
			}
			mflist = list;
			getListView().setChoiceMode( ListView.CHOICE_MODE_SINGLE);
			myAdapter = new MyAdapter( MyFileManager.this, mflist);
			setListAdapter(myAdapter);
		}
	}
}
