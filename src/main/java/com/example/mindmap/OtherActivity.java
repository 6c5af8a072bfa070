/*
 * Shows a list of images named by a parsed file, next to a large preview of the selected one.
 * onCreate reads the file path from the launching intent and builds one ImageViewItem per name,
 * with the first marked as selected. It then loads that first image with Picasso, resolving names
 * against the file's parent folder. Clicking another row moves the selection and reloads the
 * preview.
 */
package com.example.mindmap;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.squareup.picasso.Picasso;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OtherActivity extends AutoLayoutActivity{
	
	private ArrayList<ImageViewItem> imageViewItems;
	private List<String> parserImage;
	private File parentdir;
	private ImageAdapter imageAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagelayout);
		
		ListView ivlv = (ListView) findViewById(R.id.ivlv);
		final ImageView iv = (ImageView) findViewById(R.id.iv);
		
		ivlv.setDividerHeight(0);
		ivlv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		ivlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Clicks on the row already selected are ignored. Otherwise the old and new items
				// each flip their status, so only one stays selected, and the adapter is refreshed
				// before the preview loads.
				if (imageAdapter.getSelectposition() != position) {
					
					ImageViewItem imageViewItem = imageViewItems.get(imageAdapter.getSelectposition());
					imageViewItem.changestatus();
					ImageViewItem imageViewItem2 = imageViewItems.get(position);
					imageViewItem2.changestatus();
					
					imageAdapter.setSelectposition(position);
					imageAdapter.notifyDataSetChanged();
					
					Picasso.with(OtherActivity.this).load(new File(parentdir, parserImage.get(position))).into(iv);
				}
			}
		});
		
		Intent intent = getIntent();
		try {
			if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("filePath"))) {
				String filePath = intent.getStringExtra("filePath");
				
				File file = new File(filePath);
				// A missing file leaves the list without an adapter and the preview empty.
				if (file !=null && file.exists()) {
					parentdir = file.getParentFile();
					parserXML parserXML = new parserXML(new File(filePath), this);
					parserImage = parserXML.parserImage();
					imageViewItems = new ArrayList<ImageViewItem>();
					for (int i = 0; i < parserImage.size(); i++) {
						ImageViewItem imageViewItem = null;
						if (i == 0) {
							imageViewItem = new ImageViewItem(parserImage.get(i), true);
						}else {
							imageViewItem = new ImageViewItem(parserImage.get(i), false);
						}
						imageViewItems.add(imageViewItem);
					}
					imageAdapter = new ImageAdapter(this, imageViewItems,parentdir);
					ivlv.setAdapter(imageAdapter);
					// An empty name list makes get(0) throw. The catch below only prints the
					// error, leaving the empty list shown with no preview.
					Picasso.with(OtherActivity.this).load(new File(parentdir, parserImage.get(0))).into(iv);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
