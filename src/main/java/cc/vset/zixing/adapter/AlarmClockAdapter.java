/*
 * Shows a list of alarm entities as rows, each with a zero-padded "HH:MM" time and an on/off
 * switch. getView inflates a row or reuses one, stores the bound entity as the switch's tag and
 * attaches an AlarmSwitchListener. That listener writes each switch change back into the same
 * entity's mode. The list given to the constructor or setClocks is held by reference, so rows
 * change only when the list view redraws.
 */
package cc.vset.zixing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.entity.SHX520Alarmclock;

import java.util.List;

/**
 * 描述   ${闹钟适配器}
 */

public class AlarmClockAdapter extends BaseAdapter{

    /**
     * Rows shown by the list; null makes getCount return 0.
     */
    private List<SHX520Alarmclock.SHX520AlarmClockEntity> clocks = null;
    public static List<SHX520Alarmclock.SHX520AlarmClockEntity> alarmClocks = null;
    private Context context = null;
    private boolean switching = false;
    private View currentView = null;

    private int hour ;
    private int minute ;
    private String hourText ;
    private String minuteText ;
    private int lastPosition ;

    /**
     * 构造函数
     * @param clocks 闹钟数据
     * @param context 上下文
     */
    public AlarmClockAdapter(List<SHX520Alarmclock.SHX520AlarmClockEntity> clocks , Context context) {
        this.clocks = clocks;
        this.context = context;
    }

    /**
     * 设置闹钟数据
     * @param clocks
     */
    public void setClocks(List<SHX520Alarmclock.SHX520AlarmClockEntity> clocks) {
        this.clocks = clocks;
    }

    @Override
    public int getCount() {
        return clocks == null?0:clocks.size();
    }

    @Override
    public Object getItem(int position) {
        return clocks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row is inflated only when there is no view to recycle; the holder kept as the row's
        // tag saves the findViewById lookups on reuse.
        if(null == convertView){
            holder = new ViewHolder();
            //总布局
            convertView  = LayoutInflater.from(context).inflate(
                    R.layout.alarmclock_listview_item, null);
            //时间
            holder.timeText = (TextView) convertView.findViewById(R.id.alarmclock_item_time);
            /* 开关*/
            holder.switchView = (SwitchView) convertView.findViewById(R.id.alarmclock_item_switch);
            lastPosition = position;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        SHX520Alarmclock.SHX520AlarmClockEntity clock = clocks.get(position);
        // The switch carries its entity as the tag, so the listener can tell which alarm to update
        // without knowing a position.
        holder.switchView.setTag(clock);

        // getH supplies the hour shown and getS the minute shown.
        hour = clock.getH();
        minute = clock.getS();

        // Values below 10 get a leading zero, so hour 7 and minute 5 become "07:05", while 12 and
        // 30 stay "12:30".
        if (hour < 10) {
            hourText = "0" + hour + "";
        }else{
            hourText = hour + "";
        }
        if (minute < 10) {
            minuteText = "0" + minute + "";
        }else{
            minuteText = minute + "";
        }
        holder.timeText.setText(hourText + ":" + minuteText);

        //设置的模式
        if(clock.getMode() == 0){
            // Mode 0 shows the switch off; any other mode value shows it on.
            holder.switchView.setSwitchStatus(false);
        }else{
            holder.switchView.setSwitchStatus(true);
        }

        // A fresh listener is attached on every bind, replacing the one left over from the row's
        // earlier entity.
        holder.switchView.setOnSwitchChangeListener(new AlarmSwitchListener(this));//设置新的监听器
        return convertView;
    }

    class ViewHolder{

        private TextView timeText = null;//设定的时间
        private SwitchView switchView = null ;//开关

    }
}
