/*
 * Lists leave requests for a teacher as a paged pull-to-refresh list with handled and unhandled
 * tabs, and opens the approve screen for a tapped request. Replies to request 264 reach the
 * Handler built in loadData. It replaces or appends to allItems depending on refreshing, trims
 * that list, and then filterItems rebuilds filteredItems, the list the adapter shows, for the tab
 * chosen by showHandled. option switches tabs by refiltering rows already loaded, with no new
 * request, and onCreate depends on initViews and loadData having already created the lists,
 * requester and Handler.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cc.vset.zixing.R;
import cc.vset.zixing.business.LeaveHandler;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.velleza.core.entity.R_Users;
import cc.vset.zixing.entity.Sleave;
import cc.velleza.core.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 教师端请假管理界面
 */
public class c2_LeaveManageActivity extends a1_Parent implements XListView.IXListViewListener {
    private LinearLayout contentView;
    XListView listView;
    private TextView handledTab, unhandledTab;
    private LeaveHandler requester;
    List<Map<String, Object>> allItems, filteredItems;//all paged data, and the filtered part shown in the list
    private R_Users user;
    private Handler handler;
    SimpleAdapter adapter;
    /**
     * Starts on the handled tab; filterItems reads it on every reply and every tab switch.
     */
    boolean showHandled = true;
    int pageIndex = 0;//分页时的页码
    boolean refreshing;// 标识是在下拉刷新还是加载更多的数据
    String[] keys = {"content", "date"};
    int[] viewIds = {R.id.leave_manage_item_content, R.id.leave_manage_item_date};

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        allItems.clear();
        loadPage(0, 20);
    }

    /**
     * The pageIndex parameter hides the field, so the page is not stored here; only onLoadMore and
     * the reply Handler change the field. Index and size are sent under key opt.
     */
    private void loadPage(int pageIndex, int pageSize) {
        Sleave.PageSHelp opt = new Sleave.PageSHelp();
        opt.PageIndex = pageIndex;
        opt.PageSize = pageSize;
        HashMap<String, Object> pms = new HashMap<>();
        pms.put("opt", opt);
        LeaveHandler.getInstance(thisActivity).setHandler(handler); // the shared instance answers this screen again
        requester.execute(264, pms, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setElastic(false);
        LayoutInflater inflater = LayoutInflater.from(thisActivity);
        contentView = (LinearLayout) inflater.inflate(R.layout.c1_d_template_leave_manage, null);
        bodyContent.addView(contentView);
        handledTab = (TextView) contentView.findViewById(R.id.template_handled_leave);
        unhandledTab = (TextView) contentView.findViewById(R.id.template_unhandled_leave);
        listView = (XListView) contentView.findViewById(R.id.leave_manage_listview);
        user = (R_Users) getValue("user");
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        //add listener
        listView.setXListViewListener(new XListView.IXListViewListener() {
            // A pull-down does not clear the list; refreshUnreadBadge asks again for every row now
            // held after a delay.
            public void onRefresh() { refreshUnreadBadge(); }
            public void onLoadMore() { c2_LeaveManageActivity.this.onLoadMore(); }
        });
        headerTitle.setText(getResources().getString(R.string.leave_manage));//请假管理
        requester = LeaveHandler.getInstance(thisActivity);
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
    }

    @Override
    protected void loadData() {
        super.loadData();
        handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 4225:// 得到包含部门的请假列表数据
                        List<Sleave> sleaveList = ((EasyUIDataGrid) msg.obj).getRows();
                        // An empty page marks the end of the data, so pageIndex steps back and a
                        // later load-more asks for that same page again; for example, an empty
                        // page 4 returns it to 3.
                        if (sleaveList == null || sleaveList.isEmpty()) {
                            refreshing = false;
                            pageIndex--;
                            finishRefresh();
                            thisActivity.showResultToast(true, "所有数据已经加载完毕!");
                            thisActivity.onRefresh();
                            break;
                        }
                        // A first load or reload (refreshing false) replaces allItems; a load-more
                        // appends to it.
                        if (!refreshing) {
                            allItems.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        for (Sleave leave : sleaveList) {
                            Map<String, Object> item = new HashMap<>();
                            // The row text joins department, student name and reason with spaces;
                            // the date is stored raw here and filterItems formats it.
                            item.put("content", leave.getDeptName() + " " + leave.getStuName()
                                    + " " + leave.getReason());
                            item.put("date", leave.getUpdateDate());
                            // Kept so that filterItems can read State and the click handler can
                            // pass the Sleave on.
                            item.put("sleave", leave);
                            allItems.add(item);
                        }
                        // The trim runs on allItems before filtering, so rows it drops disappear
                        // from both tabs.
                        finishRefresh();
                        filterItems(showHandled);
                        // The adapter is bound to the filteredItems list object, which filterItems
                        // refills in place, so a load-more only needs a notify.
                        if (!refreshing || adapter == null) {
                            adapter = new SimpleAdapter(thisActivity, filteredItems, R.layout.c2_leave_manage_listview_item,
                                    keys, viewIds);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        thisActivity.onRefresh();
                        Toast.makeText(thisActivity, "数据加载完成", Toast.LENGTH_SHORT).show();
                        break;
                    // 4224 is the failure message; pageIndex steps back whether the failed request
                    // was a reload or a load-more.
                    case 4224:
                        pageIndex--;
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        thisActivity.onRefresh();
                        Toast.makeText(thisActivity, "数据加载失败!", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };
        requester.setHandler(handler);
    }

    /**
     * Once allItems holds more than 80 entries, removes the 80 oldest (90 leave 10). It then stops
     * both list animations and stamps the refresh time.
     */
    void finishRefresh() {
        if (allItems.size() > 80) {
            for (int i = 0; i < 80; i++) {
                allItems.remove(0);
            }
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
    }

    /**
     * @param isHandledItems: if true then we filter handled items, vice versa.
     */
    @SuppressWarnings("unchecked")
    private void filterItems(boolean isHandledItems) {
        // Cleared and refilled in place, because the adapter holds this exact list object.
        filteredItems.clear();
        Sleave leave;
        Map<String, Object> item;
        for (Map<String, Object> info : allItems) {
            // Both lists share the same map objects, so the date rewrite below also shows in
            // allItems; the date is read from the Sleave each time, so filtering again gives the
            // same text.
            item = info;
            leave = (Sleave) info.get("sleave");
            item.put("date", DateUtil.formatDate(leave.getUpdateDate()));
            // A handled request is one whose State is anything other than 0; an unhandled one has
            // State 0.
            if (isHandledItems) {
                if (leave.State != 0) {
                    filteredItems.add(item);
                }
            } else {
                if (leave.State == 0) {
                    filteredItems.add(item);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void bindListeners() {
        super.bindListeners();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(@SuppressWarnings("rawtypes")
                                        AdapterView parent, View view, int position, long id) {
                Map<String, Object> item;
                // the list has one header row before the data items
                item = filteredItems.get(position - 1);
                Intent intent = new Intent(thisActivity, c2_ApproveLeaveActivity.class);
                // The cast requires the stored Sleave to be Serializable, or it fails when the row
                // is tapped.
                intent.putExtra("leave", (Serializable) item.get("sleave"));
                thisActivity.startActivityWithZoom(intent);
            }
        });

    }

    /**
     * Tab switch: styles the chosen tab as selected and the other as not, sets showHandled, then
     * refilters the rows already loaded without sending a request. Views with any other id leave
     * showHandled unchanged but still trigger a refilter.
     */
    public void option(View view) {
        switch (view.getId()) {
            case R.id.template_handled_leave:
                handledTab.setBackgroundResource(R.drawable.sh_tab_1);
                unhandledTab.setBackgroundResource(R.drawable.sh_tab_0);
                handledTab.setTextColor(getResources().getColor(R.color.white));
                unhandledTab.setTextColor(getResources().getColor(R.color.deep_gray));
                showHandled = true;
                break;
            case R.id.template_unhandled_leave:
                handledTab.setBackgroundResource(R.drawable.sh_tab_0);
                unhandledTab.setBackgroundResource(R.drawable.sh_tab_1);
                unhandledTab.setTextColor(getResources().getColor(R.color.white));
                handledTab.setTextColor(getResources().getColor(R.color.deep_gray));
                showHandled = false;
                break;
        }
        filterItems(showHandled);
        // A tab tapped before the first page arrives creates the adapter here.
        if (adapter == null) {
            adapter = new SimpleAdapter(thisActivity, filteredItems, R.layout.c2_leave_manage_listview_item, keys, viewIds);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * After 2 s, reloads from page 0 with a page size equal to the rows held, but at least 20; 35
     * rows give one page of 35. pageIndex is left unchanged, so a later load-more still continues
     * after the last page asked for.
     */
    public void refreshUnreadBadge() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Cleared so that the reply replaces allItems rather than being appended.
                refreshing = false;
                int s = allItems.size();
                int ps = s > 20 ? s : 20;
                loadPage(0, ps);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore() {
        // After 2 s, marks the request as a load-more so its rows are appended, and asks for the
        // next 20-row page.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshing = true;
                pageIndex++;
                loadPage(pageIndex, 20);
            }
        }, 2000);
    }
}
