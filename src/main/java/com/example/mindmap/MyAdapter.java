/*
 * Feeds MyFileManager's list with MyFile rows: type 0 jumps to the starC root, type 1 goes up one
 * level, and type 2 is a folder or file. Tapping a navigation row or a folder makes the manager
 * relist through getFileDir, which installs a new adapter. Tapping a file marks it as the single
 * selection, kept in select as a position that the manager's confirm button reads. Rows whose file
 * status is true are painted yellow.
 */
package com.example.mindmap;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class MyAdapter extends BaseAdapter {
	private ArrayList<MyFile> items;
	private MyFileManager fileManager;
	protected Integer select;
	private LayoutInflater mInflater;

	public MyAdapter(MyFileManager context,ArrayList<MyFile> mflist) {
		this.items = mflist;
		mInflater = LayoutInflater.from(context);
		this.fileManager=context;
		// No selection yet; getFileDir builds a fresh adapter for each folder, so moving to
		// another folder always starts unselected.
		select=null;
	}

	public int getCount() {
		return items == null ? 0 : items.size();
	}

	public MyFile getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyFile myFile = items.get(position);
		ViewHolder holder;
		// Recycled rows reuse the ViewHolder stored in their tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.file_row, null);
			holder = new ViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if(myFile.getFileStatus()){
			convertView.setBackgroundColor(Color.YELLOW);//将选择项设置颜色
		}else{
			convertView.setBackgroundColor(Color.WHITE);
		}
		convertView.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				File file =new File(myFile.getFilePath());
				// These branches test position, not file type; this works because getFileDir
				// always adds the type 0 and type 1 rows first.
				if(position==0){//根目录
					fileManager.getFileDir(new File("/mnt/sdcard/starC/"));
				}else if(position==1){//返回上层	
					// Row 1 carries the current folder path, so its parent is one level up: at
					// /mnt/sdcard/starC it moves to /mnt/sdcard, while at /mnt/sdcard the parent
					// is /mnt and a toast is shown instead.
					String curPath=file.getParent();
					if(curPath!=null&&!TextUtils.equals("/mnt", curPath)){
						fileManager.getFileDir(file.getParentFile());
					}else{
						Toast.makeText(fileManager, "当前为最外层目录了！", Toast.LENGTH_SHORT).show();
					}
				} else if(file.isDirectory()){//是文件夹
					fileManager.getFileDir(file);
				}else{//不是文件夹 单选文件
					// The old row's status is cleared before the new one is set, and
					// notifyDataSetChanged rebinds all rows, so only one row stays yellow.
					if(select!=null){//取消已经选择
						items.get(select).setFileStatus(false);
					}
					select=position;//保存选择
					v.setSelected(true);//点击单项选择
					v.setBackgroundColor(Color.YELLOW);
					myFile.setFileStatus(true);
					MyAdapter.this.notifyDataSetChanged();//更新数据
				}
			}
		});
		switch (myFile.getFileType()) {
		case 0:// 返回根目录
			holder.text.setText("返回根目录..");
			Picasso.with(fileManager).load(R.drawable.back01).into(holder.icon);
			break;
		case 1:// 返回上一层
			holder.text.setText("返回上一层..");
			Picasso.with(fileManager).load(R.drawable.back02).into(holder.icon);
			break;
		case 2://文件
			holder.text.setText(myFile.filename);
			if(new File(myFile.filePath).isDirectory()){
				Picasso.with(fileManager).load(R.drawable.folder).into(holder.icon);
			}else{
				Picasso.with(fileManager).load(R.drawable.impfile).into(holder.icon);
			}
			break;
		}
		return convertView;
	}

	private class ViewHolder {
		TextView text;
		ImageView icon;
	}

}
