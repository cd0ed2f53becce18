package cc.vset.zixing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.ScreenUtils;
import cc.vset.zixing.entity.GrowUpRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述   ${生长相册适配器}
 */

public class GrowUpAdapter extends BaseExpandableListAdapter{

    private static  final String baseUrl = "https://" + VellezaConfig.XSK_DOMAIN;
    private List<String> groupTitles = null;//分组名
    private LayoutInflater inflater ;
    private List<GrowUpRecord> records;
    private Context context;

    /**
     * 构造函数
     * @param context 上下文
     * @param records 记录
     */
    public GrowUpAdapter(Context context , List<GrowUpRecord> records) {
        this.context = context;
        this.records = records;
        inflater  = LayoutInflater.from(context);
        groupTitles = new ArrayList<String>();
        buildGroupTitles();
    }

    public void setRecords(List<GrowUpRecord> records, boolean append) {
        if (append) this.records.addAll(records); else this.records = records;
    }

    @Override
    public void notifyDataSetChanged() {
        groupTitles.clear();
        buildGroupTitles();
        super.notifyDataSetChanged();

    }

    /**
     * 生成分组标题
     */
    private void buildGroupTitles(){

        for(GrowUpRecord record : records){
            String addDate = DateUtil.formatDate("yyyy-MM-dd" , record.getAddDate());
            String title = record.getTitle();
            groupTitles.add(addDate + "     " + title);
        }
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return records.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition + Integer.MAX_VALUE;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView tv = null;
        if (convertView == null) {
            tv = new TextView(context);
        } else {
            tv = (TextView) convertView;
        }
        tv.setBackgroundColor(Color.WHITE);
        String title = groupTitles.get(groupPosition);
        tv.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextSize(18);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setPadding(ScreenUtils.dipToPx(context, 30), ScreenUtils.dipToPx(context, 20),
                ScreenUtils.dipToPx(context, 10), ScreenUtils.dipToPx(context, 20));
        tv.setText(title);
        return tv;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        WebViewHolder holder = null;
        if(null == convertView){
            convertView = inflater.inflate(R.layout.item_expandablelist_grow_up, null);
            holder = new WebViewHolder();
            holder.webView = (WebView) convertView.findViewById(R.id.card_grow_up_view);
            holder.webView.setBackgroundColor(context.getResources().getColor(R.color.bgcolor));
            if(holder.webView.getBackground() != null)
                holder.webView.getBackground().setAlpha(2);

            convertView.setTag(holder);
        }else{
            holder = (WebViewHolder) convertView.getTag();
        }

        GrowUpRecord record = (GrowUpRecord) getChild(groupPosition , childPosition);
        String context = record.getContext();
        String temp = "<html><body>content<body></html>";
        //避免重复,防止不正常的数据进入
        if(!context.startsWith("<p>") || !context.endsWith("<\\/p>")){
            context = "<p>" + context + "</p>";
        }
        temp = temp.replace("content",context);
        holder.webView.loadDataWithBaseURL(baseUrl,temp,"text/html","utf-8","");
        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    class WebViewHolder{
        private WebView webView;
    }

}
