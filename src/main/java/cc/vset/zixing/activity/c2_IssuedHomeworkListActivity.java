/*
 * Shows the homework a teacher has issued as a paged pull-to-refresh list, and opens the assign
 * screen either for a tapped item or for a new homework. Each reply reaches the Handler built in
 * loadData. A first load or reload (refreshing false) replaces homeworkList, while a load-more
 * (refreshing true) appends to it. pageIndex holds the last page asked for, so the next load-more
 * continues from there. Pull gestures become requests after a 2 s delay, and onCreate depends on
 * initViews and loadData having already created the list, the requester and the Handler.
 */
package cc.vset.zixing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cc.vset.zixing.R;
import cc.vset.zixing.business.HomeworkHandler;
import cc.vset.zixing.common.DateUtil;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.Hw_Homework;
import cc.vset.zixing.entity.Sleave;
import cc.velleza.core.view.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师-查看布置的所有作业，点击某次作业进入，则直接跳到某次作业详情界面
 */
public class c2_IssuedHomeworkListActivity extends a1_Parent implements XListView.IXListViewListener {
    XListView listView;
    TextView emptyTips;
    /**
     * One map per row: class, title and date are bound to the row views, and homework holds the
     * Hw_Homework itself for clicks; finishRefresh trims this list once it grows past 80 rows.
     */
    List<Map<String, Object>> homeworkList;
    LayoutInflater inflater;
    private LinearLayout contentView;
    private HomeworkHandler requester;
    private Handler handler;
    SimpleAdapter adapter;
    View.OnClickListener itemClickListener;
    private ImageButton addButton;
    /**
     * Parallel to viewIds: class goes to the class view, title to the homework view and date to
     * the date view; the homework key is not bound to any view.
     */
    String[] keys = {"class", "title", "date"};
    int[] viewIds = {R.id.issued_homeworklist_item_class, R.id.issued_homeworklist_item_homework, R.id.issued_homeworklist_item_date};
    int pageIndex = 0;//分页时的页码
    boolean refreshing;// 标识是在下拉刷新还是加载更多的数据

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // homeworkList is created in initViews, and loadPage posts through the Handler from
        // loadData, so both must already exist here or this throws.
        homeworkList.clear();
        loadPage(0, 20);
        onSetTag(null);
    }

    /**
     * Stores the page asked for in the pageIndex field, then sends request 274 with the page index
     * and size under key pg; the Handler set here reads the reply.
     */
    private void loadPage(int pageIndex, int pageSize) {
        this.pageIndex = pageIndex;
        Sleave.PageSHelp opt = new Sleave.PageSHelp();
        opt.setPageIndex(pageIndex);
        opt.setPageSize(pageSize);
        Map<String, Object> pms = new HashMap<>();
        pms.put("pg", opt);
        HomeworkHandler.getInstance(thisActivity).setHandler(handler); // the shared instance answers this screen again
        requester.execute(274, pms, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        inflater = LayoutInflater.from(thisActivity);
        contentView = (LinearLayout) inflater.inflate(R.layout.c2_template_issued_homeworklist, null);
        bodyContent.addView(contentView);
        emptyTips = (TextView) contentView.findViewById(R.id.template_issued_homeworklist_tips);
        listView = (XListView) contentView.findViewById(R.id.template_issued_homeworklist_listview);
        headerTitle.setText(getResources().getString(R.string.Setting_Homework));
        addButton = new ImageButton(this);
        addButton.setBackgroundResource(R.drawable.btn_issue_selector);
        requester = HomeworkHandler.getInstance(thisActivity);
        headerMore.addView(addButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        //add listener
        listView.setXListViewListener(new XListView.IXListViewListener() {
            // A pull-down does not clear the list right away; refreshUnreadBadge asks again for
            // every row now shown after a delay.
            public void onRefresh() { refreshUnreadBadge(); }
            public void onLoadMore() { c2_IssuedHomeworkListActivity.this.onLoadMore(); }
        });
        homeworkList = new ArrayList<>();
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // One listener serves all rows: getView stores each row's Hw_Homework as the row view's
        // tag, and it is read back here and passed as extra hw.
        itemClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Hw_Homework homework = (Hw_Homework) v.getTag();
                Intent intent = new Intent(thisActivity, c2_AssignHomeworkActivity.class);
                intent.putExtra("hw", homework);
                thisActivity.startActivityWithZoom(intent);
            }
        };
        // Opens the same assign screen with no hw extra, for a new homework.
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(thisActivity, c2_AssignHomeworkActivity.class);
                thisActivity.startActivityWithZoom(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // loadPage, refreshUnreadBadge and onLoadMore all bind or post to this Handler, so none of
        // them may run before it is created.
        handler = new Handler() {
            @SuppressWarnings("unchecked")
            @Override
            public void handleMessage(Message msg) {
                onRefresh();
                switch (msg.what) {
                    // 4385 carries an EasyUIDataGrid whose rows are the page that was asked for.
                    case 4385:
                        EasyUIDataGrid grid = (EasyUIDataGrid) msg.obj;
                        List<Hw_Homework> dataList = grid.getRows();
                        // An empty page ends paging, so pageIndex steps back and a later load-more
                        // asks for the same page again; for example, if page 3 comes back empty,
                        // pageIndex returns to 2 and the next load-more requests 3 again.
                        if (dataList == null || dataList.isEmpty()) {
                            applyBodyBackground(refreshing);
                            refreshing = false;
                            pageIndex--;
                            finishRefresh();
                            if (grid.getTotal() == homeworkList.size()) {
                                emptyTips.setVisibility(View.GONE);
                            }
                            thisActivity.onRefresh();
                            break;
                        }
                        // With refreshing false (first load or reload), the old rows are dropped
                        // before the new page is added; a load-more keeps them and appends.
                        if (!refreshing) {
                            homeworkList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        for (Hw_Homework hd : dataList) {
                            Map<String, Object> itemMap = new HashMap<>();
                            itemMap.put("title", hd.getTitle());
                            itemMap.put("class", hd.getDeptName());
                            itemMap.put("homework", hd);
                            // The date column joins the day form and the HH:mm time of the update
                            // date, separated by a space.
                            itemMap.put("date", DateUtil.formatDay(hd.getUpdateDate())
                                    + " " + DateUtil.format("HH:mm", hd.getUpdateDate()));
                            homeworkList.add(itemMap);
                        }
                        // Trimming runs before the adapter is built or notified, so the list view
                        // never sees more than the rows left after the cut.
                        finishRefresh();
                        emptyTips.setVisibility(View.GONE);
                        if (homeworkList.isEmpty()) {
                            listView.setVisibility(View.GONE);
                            applyBodyBackground(refreshing);
                        }
                        // A reload, or the first page that arrives, builds a new adapter; a
                        // load-more keeps the existing adapter and only notifies it.
                        if (!refreshing || adapter == null) {
                            adapter = new SimpleAdapter(thisActivity, homeworkList,
                                    R.layout.issued_homeworklist_item, keys, viewIds) {
                                @Override
                                public View getView(final int position, View convertView,
                                                    ViewGroup parent) {
                                    // Recycled row views are reused, so the tag and click listener
                                    // are set again on every call; otherwise a recycled view would
                                    // keep another row's homework.
                                    if (convertView == null) {
                                        convertView = inflater.inflate(R.layout.issued_homeworklist_item, null);
                                    }
                                    RelativeLayout itemLayout = (RelativeLayout) convertView.findViewById(R.id.homeworklist_item_bg);
                                    itemLayout.setTag(homeworkList.get(position).get("homework"));
                                    itemLayout.setOnClickListener(itemClickListener);
                                    // SimpleAdapter then binds the class, title and date strings
                                    // into the row.
                                    return super.getView(position, convertView, parent);
                                }

                            };
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        thisActivity.showResultToast(true, null);
                        break;
                    // 4384 is the failure message. Only a failed load-more (refreshing true)
                    // undoes its pageIndex increment; a failed reload keeps the index that
                    // refreshUnreadBadge set.
                    case 4384:
                        if (refreshing)
                            pageIndex--;
                        listView.stopRefresh();
                        listView.stopLoadMore();
                        // The empty tip appears only when no rows are held, so a failed load-more
                        // leaves the existing rows on screen.
                        if (homeworkList.size() == 0) {
                            applyBodyBackground(refreshing);
                            emptyTips.setVisibility(View.VISIBLE);
                        }
                        thisActivity.showResultToast(false, null);
                        break;
                    default:
                        break;
                }
            }

        };
        requester.setHandler(handler);
    }

    /**
     * Once the list holds more than 80 rows, removes the 80 oldest from the front (100 rows leave
     * the newest 20). It then stops both XListView animations and stamps the refresh time.
     */
    void finishRefresh() {
        if (homeworkList.size() > 80) {
            for (int i = 0; i < 80; i++) {
                homeworkList.remove(0);
            }
        }
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())));
    }

    /**
     * Pull-down handler. The delayed body clears refreshing, so the reply replaces the list rather
     * than being appended to it.
     */
    public void refreshUnreadBadge() {
        // After 2 s reloads from page 0 with a page size of at least 20, large enough to fetch
        // every row now shown, rounded up to a multiple of 20, e.g. 35 rows gives one page of 40.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                refreshing = false;
                int s = homeworkList.size();
                int ps = s > 20 ? (s + 19) / 20 * 20 : 20;
                loadPage(0, ps);
                // loadPage has just set pageIndex to 0, so it is moved to the last 20-row page the
                // reload covered and the next load-more continues after it; for example, ps 40
                // gives pageIndex 1, and load-more then asks for page 2.
                pageIndex = ps / 20 - 1;
            }
        }, 2000);
    }

    /**
     * After 2 s, marks the request as a load-more so its rows are appended, and asks for the next
     * 20-row page; from pageIndex 0 it requests page 1.
     */
    @Override
    public void onLoadMore() {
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
