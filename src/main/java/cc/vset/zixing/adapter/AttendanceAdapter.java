/*
 * Builds an expandable list of attendance records, one group per calendar day.
 * notifyDataSetChanged clears the group titles and reruns loadRecords. loadRecords reads matching
 * messages from the local database, newest first, and splits them into per-day child lists, each
 * with a localized day title; only then does the base class redraw. Each child is a map whose
 * "data" entry is a JSONObject, which getChildView reads for the title, the text and an in, out or
 * warning icon. setDate must be called before the first refresh, because its value bounds the
 * query.
 */
package cc.vset.zixing.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.activity.BaseActivity;
import cc.vset.zixing.common.DBManager;
import cc.vset.zixing.common.DataBaseHelper;
import cc.vset.zixing.common.DateUtil;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.ScreenUtils;
import cc.vset.zixing.entity.MG_UserMsgM;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.SHX002COWResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述   ${出勤记录适配器}
 */

public class AttendanceAdapter extends BaseExpandableListAdapter{

    private Context context = null;
    /**
     * One list per day group, index-aligned with groupTitles; each map holds "content", "title"
     * and "data".
     */
    private List<List<Map<String , Object>>> childData = null;//子项数据
    private List<Map<String , Object>> todayRecords = null;
    private List<Map<String , Object>> previousRecords = null ;
    private List<Map<String , Object>> laterRecords = null ;
    /**
     * Day headers made of the attendance label followed by the formatted day, one per non-empty
     * group.
     */
    private List<String> groupTitles = null;//分组名
    private boolean showGroups = true;
    private boolean showChildren = true;
    private boolean selectable = true;
    private String recordTitle;
    private Date date;

    /**
     * 构造函数
     * @param context 上下文
     */
    public AttendanceAdapter(Context context) {
        this.context = context;
        groupTitles = new ArrayList<String>();
        todayRecords = new ArrayList<Map<String,Object>>();
        previousRecords = new ArrayList<Map<String,Object>>();
        laterRecords = new ArrayList<Map<String,Object>>();
        childData = new ArrayList<List<Map<String , Object>>>();
    }

    /**
     * Earliest creation time to load; records created before it are left out of the query.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    @Override
    public void notifyDataSetChanged() {
        // Titles are cleared here while loadRecords replaces childData, so both are rebuilt
        // together and stay the same length.
        groupTitles.clear();
        loadRecords();
        super.notifyDataSetChanged();

    }

    /**
     * 装载出勤记录
     */
    private void loadRecords(){
        // A fresh list rather than clear(), so an empty query result leaves zero groups.
        childData = new ArrayList<List<Map<String,Object>>>();
        // Sender and receiver are both matched to the current device's serial number.
        String xsk_from = VellezaConfig.CurDevice.getSerialnumber();//小顺机ID
        String xsk_to = VellezaConfig.CurDevice.getSerialnumber();//小顺机ID
        // Assumes the context is a BaseActivity that holds the signed-in user under "user"; that
        // user's id filters the messages.
        R_Users r_users = (R_Users) ((BaseActivity)context).getValue("user");
         //查询本地数据库获取消息列表
        List<MG_UserMsgM> list = new DBManager(
                context,
                DataBaseHelper.databaseName,
                null,
                DataBaseHelper.databaseVersion,
                1)
                .query2(
                        MG_UserMsgM.class,
                        true,
                        null,
                        "XSK_From=? and XSK_To=?  and XSK_Desc = ? and XSK_UserId=? and datetime(XSK_CreateTime) >= datetime(?)",
                        new String[]{
                                xsk_from,
                                xsk_to ,
                                "[SHX520_0084_Cow]" ,
                                r_users.getId() + "",
                                DateUtil.formatDate("yyyy-MM-dd HH:mm:ss ",date)
                        } ,
                        null,
                        null,
                        "XSK_CreateTime desc",//按创建时间逆序
                        null) ;

        // The query above keeps messages tagged "[SHX520_0084_Cow]" for this device and user,
        // created at or after date, sorted newest first, which the day grouping below depends on.
        if (list == null || list.isEmpty())//是空
            return;
        /* 生成时间*/
        SimpleDateFormat sdf = null;
        // Picks the header format from the device locale. zh-CN uses simplified Chinese month, day
        // and weekday, and other Chinese regions use traditional Chinese. Every other language
        // leaves sdf null, so the English branch below builds the title.
        String language = context.getResources().getConfiguration().locale.getLanguage();
        String country = context.getResources().getConfiguration().locale.getCountry();

        if("zh".equals(language)){//语言为中文
            if("CN".equals(country)){//中国大陆
                sdf = new SimpleDateFormat("MM月dd日   E" , Locale.CHINESE);
            }else{//其他中文地区
                sdf = new SimpleDateFormat("MM月dd日   E" , Locale.TRADITIONAL_CHINESE);
            }
        }else{
            if("en".equals(language)){//英文
                sdf = null;
            }
        }

        // The walk starts on the day of the newest record, which is first in the descending list.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(list.get(0).getCreateTime());//第一条记录的创建时间

        // i is advanced inside the body, not in the loop header: each pass covers one day and
        // moves i past the records that fell on it.
        for(int i = 0 ; i < list.size() ;){
            //一组
            List<Map<String , Object>> groupList = new ArrayList<Map<String,Object>>() ;
            //组时间范围
            Date startDate = startCalendar.getTime();
            // The group spans 00:00:00 to 23:59:59 of the current day. The time is copied from
            // startCalendar, so stepping that calendar back does not move these bounds.
            Calendar groupStartCalendar = Calendar.getInstance();//组开始时间
            groupStartCalendar.setTime(startDate);
            groupStartCalendar.set(Calendar.HOUR_OF_DAY, 0);
            groupStartCalendar.set(Calendar.MINUTE, 0);
            groupStartCalendar.set(Calendar.SECOND, 0);

            Calendar groupEndCalendar = Calendar.getInstance();//组结束时间
            groupEndCalendar.setTime(startDate);
            groupEndCalendar.set(Calendar.HOUR_OF_DAY, 23);
            groupEndCalendar.set(Calendar.MINUTE, 59);
            groupEndCalendar.set(Calendar.SECOND, 59);


            int j ;
            boolean isFirst = true;//是否组内第一条
            // Starting at i-1 means a day with no records leaves i at the same index on the next
            // pass, so that record is tested again against the previous day.
            int tmpIndex = i - 1;//当天无记录时从同一条记录重新开始
            //生成内容
            for(j = i ; j < list.size() ; j++){
                MG_UserMsgM item = list.get(j);//消息

                Date day = item.getCreateTime();
                long timeMillis = day.getTime() ;

                // Records are newest first, so the first one outside the day ends the group;
                // everything after it is older.
                if(!(groupStartCalendar.getTimeInMillis() <= timeMillis
                        && timeMillis <= groupEndCalendar.getTimeInMillis()))//非同一天
                    break;

                Map<String , Object> map = new HashMap<>();
                //消息内容
                map.put("content", item.getContext());//内容
                map.put("title", item.getTitle());//标题
                String contextData = item.getContextData();
                // The stored "data" value is what getChildView later casts to JSONObject.
                map.put("data", SHX002COWResult.SHX002COW.getLocalStateData(contextData , item.getCreateTime()));
                groupList.add(map);

                /* 分组标题*/
                if(isFirst){
                    // Only the first record of a day adds a title, which keeps groupTitles the
                    // same length as childData.
                    recordTitle = context.getResources().getString(
                            R.string.attendance_records) ;
                    if(sdf != null){
                        groupTitles.add(recordTitle + "   " + sdf.format(item.getCreateTime()));
                    }else{
                        // %tc with the English locale gives weekday, month, day of month, time,
                        // zone and year, separated by spaces. The loop keeps the first three, so
                        // the header shows weekday, month and day.
                        String string = String.format(Locale.ENGLISH , "%tc", item.getCreateTime());
                        String[] split = string.split(" ");
                        String tmp = "" ;
                        for(int k = 0;k < 3;k++){
                            tmp += split[k] + " ";
                        }
                        groupTitles.add(recordTitle + "   " + tmp);
                    }
                    isFirst = false;
                }
                tmpIndex = j;
            }


            // Stepping back one day per pass reaches every older record. With records at day D
            // 10:00, D 08:00 and D-2 09:00, pass one takes indices 0 and 1 and sets i to 2. Pass
            // two, for D-1, takes nothing and leaves i at 2. Pass three, for D-2, takes index 2
            // and ends the loop.
            startCalendar.add(Calendar.DAY_OF_YEAR,-1);
            i = tmpIndex+1;
            // Empty days add no child list, and since no record set isFirst to false, they add no
            // title either.
            if(!groupList.isEmpty()){//子项非空时加入
                childData.add(groupList);
            }
        }
    }


    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_expandlistview_check, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageView_expandlistview_pic);
            holder.titleText = (TextView) convertView.findViewById(R.id.textView_expandlistview_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.textView_expandlistview_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //子项数据
        JSONObject object = (JSONObject) childData.get(groupPosition).get(childPosition).get("data");
        try{
            String title = object.optString("title");
            String content =  object.optString("context");
            boolean isWarn = object.optBoolean("isWarn");
            // getInt throws JSONException when "type" is absent or not numeric. That happens
            // before the texts are set, so after the catch the row is returned as it was.
            int type = object.getInt("type");
            holder.titleText.setText(title);
            holder.contentText.setText(content);
            // A warning icon takes precedence over type. Type 1 shows the in icon and type 2 the
            // out icon; any other type sets no icon here.
            if(isWarn){
                holder.icon.setImageResource(R.drawable.kq_warn);
            }else if(type == 1){
                holder.icon.setImageResource(R.drawable.kq_in);
            }else if(type == 2){
                holder.icon.setImageResource(R.drawable.kq_out);
            }

        }catch (JSONException e){
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childData.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        TextView tv = null;
        // Group headers are plain TextViews built in code, reusing the given view when there is
        // one.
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
        // Padding is 30dp left, 20dp top and bottom and 10dp right, converted to pixels for the
        // screen density.
        tv.setPadding(ScreenUtils.dipToPx(context, 30), ScreenUtils.dipToPx(context, 20),
                ScreenUtils.dipToPx(context, 10), ScreenUtils.dipToPx(context, 20));
        tv.setText(title);
        return tv;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // Reports false even when there are no groups.
        return false;
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
    }

    class ViewHolder{
        private ImageView icon = null;
        private TextView contentText = null;
        private TextView titleText = null;

    }
}
