/*
 * Shows the user's alarm clocks in a list, lets each alarm be switched on or off, and saves the
 * list back. The path depends on VellezaConfig.CurDeviceType. For type 22, AlarmClockBusiness
 * fetches and saves through execute calls, and their replies come back as messages to the Handler
 * installed in loadData. For type 27, netClient runs ApiAction callbacks directly. Either path
 * stores the result in alarmClock007 or alarmClock520, then refreshUnreadBadge builds or refreshes
 * the matching adapter before the list is bound or notified. Tapping a row opens
 * Dev_UpdateAlarmClockActivity with the whole alarm object and the row index, and onNewIntent
 * stores an "alarmClock" extra back into the same field.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.velleza.core.view.SwitchView;
import cc.vset.zixing.R;
import cc.vset.zixing.adapter.AlarmClockAdapter;
import cc.vset.zixing.business.AlarmClockBusiness;
import cc.vset.zixing.common.VellezaConfig;
import cc.vset.zixing.common.MyApi;
import cc.velleza.core.entity.R_Users;
import cc.velleza.core.entity.SHX007AlarmClock;
import cc.velleza.core.entity.SHX007AlarmClock.SHX007AlarmClockEntity;
import cc.vset.zixing.entity.SHX520Alarmclock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>
 * 我的闹钟
 */
public class Dev_AlarmClockActivity extends a1_Parent {

    // 闹钟数据操作类
    AlarmClockBusiness requestHelper;

    private LinearLayout contentLayout;
    // listview
    ListView alarmListView;
    // 简单适配器
    MyAdpater adapter;
    // 适配器
    AlarmClockAdapter adapter520;

    /**
     * Besides inflating rows, this field tells onNewIntent whether initViews has already run: null
     * means it has not.
     */
    private LayoutInflater inflater;
    private ImageButton saveButton;

    // 闹钟数据
    SHX007AlarmClock alarmClock007;
    /**
     * Only one of alarmClock007 and alarmClock520 is used, chosen by device type 22 or 27. Null
     * means nothing is loaded yet, which onCreate checks before it fetches.
     */
    SHX520Alarmclock alarmClock520;

    /**
     * Read once in initViews; its serial number is the only parameter of the type-27 fetch.
     */
    R_Users user;

    /**
     * Sets alarmListView and saveButton, which bindListeners later dereferences, so this must run
     * before bindListeners.
     */
    @Override
    protected void initViews() {
        super.initViews();

        inflater = LayoutInflater.from(this);
        contentLayout = (LinearLayout) inflater.inflate(R.layout.dev_template_alarmclock, null);
        bodyContent.addView(contentLayout);

        // 闹钟列表
        alarmListView = (ListView) contentLayout.findViewById(R.id.template_alarmclock_listview);

        // The save button is built in code rather than in the layout, and it fills the header's
        // headerMore container.
        saveButton = new ImageButton(this);
        saveButton.setBackgroundResource(R.drawable.btn_save_selector);
        saveButton.setClickable(true);
        saveButton.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        headerMore.addView(saveButton);

        headerTitle.setText("我的闹钟");

        // Shared helper for the type-22 fetch and save; its replies arrive in the Handler that
        // loadData installs.
        requestHelper = AlarmClockBusiness.getInstance(this);

        user = (R_Users) getValue("user");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only types 22 and 27 load anything; any other type leaves the list without an adapter.
        if (VellezaConfig.CurDeviceType == 22) {
            if (alarmClock007 == null) {
                //显示加载等待
                requestHelper.execute(40, new HashMap<String, Object>(), true);
                onSetTag(null);
            }
        } else if (VellezaConfig.CurDeviceType == 27) {
            if (alarmClock520 == null) {
                // 显示加载等待
                onSetTag(null);
                // The request runs on the type-27 get API id, isSuccessed decides the outcome, and
                // response applies it to the list.
                netClient.execute(MyApi.getDOI(MyApi.getAlarmclockApiId), new ApiAction() {
                    @Override
                    public Object request(DOG.DOI doi) {
                        return requestAlarmClock(doi);
                    }

                    public SHX520Alarmclock requestAlarmClock(DOG.DOI doi) {
                        Map<String, Object> params = new HashMap<String, Object>();
                        // user is read in initViews. If the "user" value was missing there, this
                        // line throws.
                        params.put("Serialnumber", user.getSerialnumber());

                        return netHelper.invokeWithMap(doi.getO(), params, SHX520Alarmclock.class, appContext);
                    }

                    @Override
                    public void response(ReturnValue rv) {
                        // onRefresh is called on both outcomes, as the type-22 Handler also does
                        // for 641 and 640.
                        onRefresh();
                        if (rv.isSuccess) {
                            alarmClock520 = (SHX520Alarmclock) rv.result;
                            // On the first load, refreshUnreadBadge creates adapter520 from the
                            // fetched list and it is bound to the ListView. On later loads the new
                            // list is swapped into the existing adapter, which is then notified.
                            if (adapter520 == null) {
                                refreshUnreadBadge();
                                alarmListView.setAdapter(adapter520);
                            } else {
                                refreshUnreadBadge();
                                adapter520.notifyDataSetChanged();
                            }
                        } else
                            showResultToast(false, "获取数据失败!");
                    }

                    @Override
                    public boolean isSuccessed(Object returnValue) {
                        SHX520Alarmclock result = (SHX520Alarmclock) returnValue;

                        return checkResult(result);
                    }

                    // Passing needs both the base check and a non-null, non-empty entity list, so
                    // an empty list is rejected the same way as a failed call.
                    public boolean checkResult(SHX520Alarmclock result) {
                        if (super.isSuccessed(result)) {
                            if (result.getSHX520AlarmClockEntity() != null && result.getSHX520AlarmClockEntity().size() != 0) {
                                return true;
                            } else {
                                return false;
                            }
                        } else
                            return false;
                    }
                });
            }

        }
    }

    /**
     * Acts only when the intent carries an "alarmClock" extra. The extra is stored in the field
     * for the current type and the list is refreshed; other intents are ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Object serializableExtra = intent.getSerializableExtra("alarmClock");
        if (serializableExtra != null) {
            // The adapters need the inflater and the list views, so initViews is run here first if
            // it has not run yet.
            if (inflater == null)
                initViews();

            if (VellezaConfig.CurDeviceType == 22) {
                alarmClock007 = (SHX007AlarmClock) intent.getSerializableExtra("alarmClock");
            } else if (VellezaConfig.CurDeviceType == 27) {
                alarmClock520 = (SHX520Alarmclock) intent.getSerializableExtra("alarmClock");
            }

            // Rebuilds or updates the adapter before the notify calls below, so the type-22
            // adapter is never null at that point.
            refreshUnreadBadge();
            if (VellezaConfig.CurDeviceType == 22) {
                adapter.notifyDataSetChanged();
            } else if (VellezaConfig.CurDeviceType == 27) {
                adapter520.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the adapter for the current type on first use, otherwise hands it the new entity
     * list. The matching alarm field must be non-null. Callers then bind or notify, because
     * setEntities and setClocks are followed by no notify here.
     */
    final void refreshUnreadBadge() {
        if (VellezaConfig.CurDeviceType == 22) {
            if (adapter == null) {
                adapter = new MyAdpater(alarmClock007.getSHX007AlarmClockEntity(), inflater);
            } else {
                adapter.setEntities(alarmClock007.getSHX007AlarmClockEntity());
            }
        } else if (VellezaConfig.CurDeviceType == 27) {
            if (adapter520 == null) {
                adapter520 = new AlarmClockAdapter(alarmClock520.getSHX520AlarmClockEntity(), this);
            } else {
                adapter520.setClocks(alarmClock520.getSHX520AlarmClockEntity());
            }
        }
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        // The intent carries the whole alarm object plus the tapped row index, not just the one
        // entry.
        alarmListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Dev_AlarmClockActivity.this,
                        Dev_UpdateAlarmClockActivity.class);
                if (VellezaConfig.CurDeviceType == 22) {
                    intent.putExtra("alarmClock", alarmClock007);
                } else if (VellezaConfig.CurDeviceType == 27) {
                    intent.putExtra("alarmClock", alarmClock520);
                }
                intent.putExtra("position", position);
                startActivityWithZoom(intent);
            }
        });

        // Saving happens only after data has loaded; with the field still null, a tap does
        // nothing.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (VellezaConfig.CurDeviceType == 22) {
                    if (alarmClock007 != null) {
                        // TODO: 这里触发异步调用后，如果还没有接收到接口返回， 用户可能仍然反复多次触发这个调用
                        //显示加载等待
                        Map<String, Object> params = new HashMap<String, Object>();
                        params.put("SHX007AlarmClock", alarmClock007);
                        // Request code 41 sends the whole alarm object; the reply arrives as
                        // message 657 or 656 in the loadData Handler.
                        requestHelper.execute(41, params, true);
                    }
                } else if (VellezaConfig.CurDeviceType == 27) {
                    if (alarmClock520 != null) {
                        // TODO: 这里触发异步调用后，如果还没有接收到接口返回， 用户可能仍然反复多次触发这个调用
                        netClient.execute(MyApi.getDOI(MyApi.setAlarmclockApiId), new ApiAction() {
                            @Override
                            public Object request(DOG.DOI doi) {
                                return requestSave(doi);
                            }

                            public String requestSave(DOG.DOI doi) {
                                // Sends alarmClock520 as a bean named SHX520AlarmClock and expects
                                // a String. On success, response shows that String as the toast; a
                                // failed save shows no toast.
                                return netHelper.invokeWithBean(doi.getO(), "SHX520AlarmClock", alarmClock520, String.class, appContext);
                            }

                            @Override
                            public void response(ReturnValue rv) {
                                if (rv.isSuccess)
                                    showResultToast(true, rv.result.toString());
                            }
                        });
                    }
                }
            }
        });

    }

    /**
     * Installs the Handler that receives every AlarmClockBusiness reply in this screen. Both the
     * type-22 fetch started in onCreate and the type-22 save depend on it.
     */
    @Override
    protected void loadData() {
        requestHelper.setHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 641:// 获取数据成功
                        alarmClock007 = (SHX007AlarmClock) msg.obj;
                        // A null result skips binding but still calls onRefresh below.
                        if (alarmClock007 != null) {
                            refreshUnreadBadge();
                            // 适配器
                            alarmListView.setAdapter(adapter);
                        }
                        onRefresh();
                        break;
                    case 640:// 获取数据异常
                        onRefresh();
                        showResultToast(false, "获取数据失败!");
                        break;
                    // 657 and 656 are the outcomes of the save started with request code 41; other
                    // codes fall through without any action.
                    case 657:
                        showResultToast(true, "保存设置成功!");
                        break;
                    case 656:
                        showResultToast(false, "保存设置失败!");
                        break;
                }
            }

        });
    }

    /**
     * 简单适配器
     *
     * @ClassName: MyAdpater
     */
    class MyAdpater extends BaseAdapter {

        /**
         * Row data in display order. setEntities only replaces the reference, so the caller must
         * call notifyDataSetChanged afterwards, as onNewIntent does.
         */
        List<SHX007AlarmClockEntity> entities;
        LayoutInflater inflater;

        public MyAdpater(List<SHX007AlarmClockEntity> entities, LayoutInflater inflater) {
            this.entities = entities;
            this.inflater = inflater;
        }

        public void setEntities(List<SHX007AlarmClockEntity> entities) {
            this.entities = entities;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row stores its switch and time views as tags keyed by their ids, so a
            // recycled row gets them back without findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.alarmclock_listview_item, null);
                SwitchView item1 = (SwitchView) convertView.findViewById(R.id.alarmclock_item_switch);
                TextView item2 = (TextView) convertView.findViewById(R.id.alarmclock_item_time);
                convertView.setTag(R.id.alarmclock_item_switch, item1);
                convertView.setTag(R.id.alarmclock_item_time, item2);
            }
            SwitchView item1 = (SwitchView) convertView.getTag(R.id.alarmclock_item_switch);
            TextView item2 = (TextView) convertView.getTag(R.id.alarmclock_item_time);

            final SHX007AlarmClockEntity entity = entities.get(position);
            item1.setSwitchStatus(entity.getIsopen());
            // Minutes come from getS and hours from getH, and values 0 to 9 get a leading zero.
            // For example, h=7 and m=5 give "07:05", while h=12 and m=30 give "12:30". Values
            // outside 0 to 9, negatives included, are printed as they are.
            int m = entity.getS();
            String minutes = m >= 0 && m <= 9 ? "0" + m : m + "";
            int h = entity.getH();
            String hours = h >= 0 && h <= 9 ? "0" + h : h + "";

            item2.setText(hours + ":" + minutes);// 拼接时间
            // A new listener is set on every bind, so a recycled switch writes to the entity of
            // the row it now shows, not the one it showed before.
            item1.setOnSwitchChangeListener(new SwitchView.OnSwitchChangeListener() {

                @Override
                public void onSwitchChanged(View v, boolean isChecked) {
                    entity.setIsopen(isChecked);
                }
            });

            return convertView;
        }

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    private int[] itemIds = new int[]{R.id.alarmclock_item_time, R.id.alarmclock_item_switch};

}
