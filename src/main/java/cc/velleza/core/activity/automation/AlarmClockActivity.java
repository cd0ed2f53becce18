/*
 * Shows a list of alarm entries, each with an on/off switch and a time label, plus an add button,
 * inside the template screen. initViews builds the views and attaches an AlarmClockHandler to the
 * AlarmClockTask before asking for data. Data comes back through onNewIntent as the serializable
 * "alarmClock" extra. That extra fills alarmClock, builds the views if they are not built yet, and
 * then creates or updates the AlarmAdapter. Each row gets its own switch listener tied to the
 * entry it shows, and bindListeners wires the list click and the add button.
 */
package cc.velleza.core.activity.automation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.velleza.core.data.AlarmClockTask;
import cc.velleza.core.entity.SHX007AlarmClock;
import cc.velleza.core.entity.SHX007AlarmClock.SHX007AlarmClockEntity;
import cc.velleza.core.util.ResourceUtil;
import cc.velleza.core.view.SwitchView;

import java.util.HashMap;
import java.util.List;

/**
 * 我的闹钟
 */
public class AlarmClockActivity extends TemplateActivity {

    private LinearLayout contentView;
    /**
     * Resource ids of a row's time view and switch view, looked up once by name.
     */
    private int[] itemIds;

    ListView listView;
    private ImageButton addButton;
    AlarmAdapter adapter;
    private LayoutInflater inflater;

    /**
     * Stays null until an intent delivers the list, and initViews uses it to decide whether to
     * request data.
     */
    SHX007AlarmClock alarmClock;
    AlarmClockTask alarmApi;

    @Override
    protected void initViews() {
        super.initViews();
        inflater = LayoutInflater.from(this);
        contentView = (LinearLayout) inflater.inflate(ResourceUtil.getLayout(appContext, "template_alarmclock"), null);
        // The inflated layout goes into the template's bodyContent area, so super.initViews must
        // run first to create that container.
        bodyContent.addView(contentView);

        listView = (ListView) contentView.findViewById(ResourceUtil.getId(appContext, "template_alarmclock_listview"));

        addButton = new ImageButton(this);
        addButton.setBackgroundResource(ResourceUtil.getDrawable(appContext, "btn_save_selector"));
        addButton.setClickable(true);
        addButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        // The add button sits in the template's moreButtonLayout and fills it in both directions.
        moreButtonLayout.addView(addButton);
        titleView.setText("我的闹钟");

        itemIds = new int[]{ResourceUtil.getId(appContext, "alarmclock_item_time"),
                ResourceUtil.getId(appContext, "alarmclock_item_switch"),};
        alarmApi = AlarmClockTask.getInstance(this);
        alarmApi.setHandler(new AlarmClockHandler(this));
        // On first display nothing has been delivered yet, so request the alarm list (task 40) and
        // show the loading dialog; the result arrives through the handler set just above.
        if (alarmClock == null) {
            alarmApi.start2(40, new HashMap<String, Object>(), true);
            this.onSetTag(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent.getSerializableExtra("alarmClock") != null) {
            alarmClock = (SHX007AlarmClock) intent.getSerializableExtra("alarmClock");
            // A null inflater means initViews has not run for this instance, so the views are
            // built before the adapter needs the inflater.
            if (inflater == null) {
                initViews();
            }
            refreshAdapter();
            // The adapter is told the data changed even when it was only swapped in, so the list
            // redraws with the new entries.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Requires alarmClock to be non-null, because its entity list is read directly. The first call
     * creates the adapter and later calls reuse it, so anything holding the adapter stays valid.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new AlarmAdapter(alarmClock.getSHX007AlarmClockEntity(), inflater);
        } else {
            adapter.setEntities(alarmClock.getSHX007AlarmClockEntity());
        }
    }

    /**
     * Row adapter over the alarm entities; child views are cached on each row as keyed tags so
     * recycled rows skip findViewById.
     */
    class AlarmAdapter extends BaseAdapter {
        List<SHX007AlarmClockEntity> entities;
        LayoutInflater inflater;

        public AlarmAdapter(List<SHX007AlarmClockEntity> entities, LayoutInflater inflater) {
            super();
            this.entities = entities;
            this.inflater = inflater;
        }

        public void setEntities(List<SHX007AlarmClockEntity> entities) {
            this.entities = entities;
        }

        @Override
        public int getCount() {
            // The list must be non-null, since its size is read directly.
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so they are not stable when entries are added or
            // removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            SwitchView switchView;
            TextView timeView;
            // A fresh row is inflated only when the list has no recycled view to reuse. Its two
            // child views are stored as tags keyed by their own resource ids.
            if (v == null) {
                v = inflater.inflate(ResourceUtil.getLayout(appContext, "alarmclock_listview_item"), null);
                switchView = (SwitchView) v.findViewById(ResourceUtil.getId(appContext, "alarmclock_item_switch"));
                timeView = (TextView) v.findViewById(ResourceUtil.getId(appContext, "alarmclock_item_time"));

                v.setTag(ResourceUtil.getId(appContext, "alarmclock_item_switch"), switchView);
                v.setTag(ResourceUtil.getId(appContext, "alarmclock_item_time"), timeView);
            }
            // Both fresh and recycled rows read their views back from the tags, so the binding
            // below is the same for both.
            switchView = (SwitchView) v.getTag(ResourceUtil.getId(appContext, "alarmclock_item_switch"));
            timeView = (TextView) v.getTag(ResourceUtil.getId(appContext, "alarmclock_item_time"));
            SHX007AlarmClockEntity entity = entities.get(position);
            switchView.setSwitchStatus(entity.getIsopen());
            int s = entity.getS();
            int h = entity.getH();
            String sString;
            String hString;
            // Values 0 to 9 get a leading zero, so h=7, s=5 shows "07:05" and h=12, s=30 shows
            // "12:30". Negative values or values over 99 pass through unpadded.
            if (s >= 0 && s <= 9) {
                sString = "0" + s;
            } else {
                sString = String.valueOf(s);
            }
            if (h >= 0 && h <= 9) {
                hString = "0" + h;
            } else {
                hString = String.valueOf(h);
            }
            timeView.setText(hString + ":" + sString);
            // A new listener is set on every bind, so a recycled row's switch reports to the entry
            // it now shows rather than the old one.
            switchView.setOnSwitchChangeListener(new AlarmClockSwitchListener(this, entity));
            return v;
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        listView.setOnItemClickListener(new AlarmClockItemClickListener(this));
        addButton.setOnClickListener(new AlarmClockSaveListener(this));
    }

    @Override
    protected void loadData() {
        // Points the task's results at this activity again each time data loading runs.
        alarmApi.setHandler(new AlarmClockHandler(this));
    }
}
