/*
 * List adapter for a node's resource grid. Position 0 is a fixed add button, and each later
 * position shows one entry of list, a map read by the keys fileName, fileType and filePath.
 * getView picks the icon by running fileType through JudgeFileType checks in a fixed order. It
 * loads drawables and picture files through Picasso and reads icons straight from APK archives via
 * getApkIcon. Rows are reused through the ViewHolder kept in each view's tag.
 */
package com.example.mindmap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图资源显示adapter
 */

public class ImageResourceAdapter extends BaseAdapter {

    /**
     * 图片资源集合
     */
    public ArrayList<HashMap<String, Object>> list;
    public LayoutInflater inflater;
    public Activity context;
    Bitmap bitmap;

    // 构造函数
    public ImageResourceAdapter(ArrayList<HashMap<String, Object>> fileName,
                                Activity context) {
        // list is kept by reference, so the caller's later changes show once notifyDataSetChanged
        // is called.
        this.list = fileName;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // One more than the list size, because position 0 is the add button; getItem and getView
        // read the data rows at position - 1.
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 is the add button and has no item; position 3 returns list element 2.
        return position == 0 ? null : list.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position; // 返回的是在适配器的位置
    }

    // 第一项为添加按钮，其余按文件类型显示图标
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated, scaled once by AutoUtils and given its ViewHolder as tag.
        // Recycled rows take the holder back from the tag and skip both steps.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.node_resource_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.name = (TextView) convertView.findViewById(R.id.picture_name);
            convertView.setTag(holder);
            AutoUtils.auto(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name;
        if (position == 0) {
            Picasso.with(context).load(R.drawable.add_photo).into(holder.image);
            holder.name.setText("添加");
        } else {
            // Appending "" turns a missing key into the text "null", which matches no type, so
            // such a row shows the unknown icon.
            name = list.get(position - 1).get("fileName") + "";
            String type = list.get(position - 1).get("fileType") + "";
            if (!TextUtils.isEmpty(type)) {
                // The first matching check in this chain picks the icon. Each check lowercases the
                // type, so "PDF" and "pdf" match alike.
                if (JudgeFileType.isPPTFile(type)) {
                    Picasso.with(context).load(R.drawable.ppt).into(holder.image);
                } else if (JudgeFileType.isDocFile(type)) {
                    Picasso.with(context).load(R.drawable.word).into(holder.image);
                } else if (JudgeFileType.isTxtFile(type)) {
                    Picasso.with(context).load(R.drawable.txt).into(holder.image);
                } else if (JudgeFileType.isImppFile(type)) {
                    Picasso.with(context).load(R.drawable.instructionmap).into(holder.image);
                } else if (JudgeFileType.isXLSFile(type)) {
                    Picasso.with(context).load(R.drawable.xlxs).into(holder.image);
                } else if (JudgeFileType.isMp4File(type)) {
                    Picasso.with(context).load(R.drawable.mp4).into(holder.image);
                } else if (JudgeFileType.isMp3File(type)) {
                    Picasso.with(context).load(R.drawable.music).into(holder.image);
                } else if (JudgeFileType.isPdfFile(type)) {
                    Picasso.with(context).load(R.drawable.pdf).into(holder.image);
                } else if (JudgeFileType.isHtmlFile(type)) {
                    Picasso.with(context).load(R.drawable.html).into(holder.image);
                } else if(JudgeFileType.isPictureFile(type)){
                    // Picture rows load the file at filePath, but a path ending in .imglst shows
                    // the unknown icon instead.
                    String filePath = (String) list.get(position - 1).get("filePath");
                    if(filePath.endsWith(".imglst")){
                        Picasso.with(context).load(R.drawable.unknown).into(holder.image);
                    }else{
                        Picasso.with(context).load(new File(filePath)).into(holder.image);
                    }
                }else if (JudgeFileType.isAnswerCardFile(name)) {  //题卡
                    Picasso.with(context).load(R.drawable.answercard).into(holder.image);
                }else if (JudgeFileType.isApp(type)) {  //app
                    Picasso.with(context).load(R.drawable.app).into(holder.image);
                }
                else if (JudgeFileType.isWeb(type)) {  //web
                    Picasso.with(context).load(R.drawable.ie).into(holder.image);
                }
                else if (JudgeFileType.isApkFile(type)) {
                    // The APK icon is read from the archive synchronously inside getView; a null
                    // result leaves the image empty.
                    String apkfilepath = (String) list.get(position - 1).get("filePath");
                    Drawable db = getApkIcon(context, apkfilepath);
                    holder.image.setImageDrawable(db);
                } else {
                    Picasso.with(context).load(R.drawable.unknown).into(holder.image);
                }
            }
            holder.name.setText(name);
        }

        return convertView;
    }


    /**
     * 对应的控件
     */
    class ViewHolder {
        ImageView image;
        TextView name;
    }

    /**
     * 获取Apk图标
     *
     * @param context
     * @param archiveFilePath apk路径+名字
     * @return
     */
    public static Drawable getApkIcon(Context context, String archiveFilePath) {

        // Parses the archive without installing it. sourceDir and publicSourceDir are pointed at
        // the archive so that loadIcon reads resources from that file. Returns null when the
        // archive can't be parsed or loading the icon runs out of memory.
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            ApplicationInfo appInfo = info.applicationInfo;

            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            try {
                return appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
            }
        }

        return null;
    }
}
