/*
 * Shows the growth records as a paged, expandable list with pull-down refresh and pull-up
 * load-more. onCreate moves pageIndex from 0 to 1 and loads the first page of 40. Each load goes
 * through netClient as an ApiAction: request posts a paging JSON object and parses the reply into
 * an EasyUIDataGrid, isSuccessed accepts it only if it has rows, and response applies it. Both
 * pull directions share the pageIndex and loadingMore fields, and response reads loadingMore to
 * decide between appending and replacing rows and which finish call to make.
 */
package cc.vset.zixing.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cc.velleza.core.config.ApiAction;
import cc.velleza.core.entity.DOG;
import cc.velleza.core.entity.ReturnValue;
import cc.vset.zixing.R;
import cc.vset.zixing.adapter.GrowUpAdapter;
import cc.vset.zixing.common.MyApi;
import cc.velleza.core.entity.EasyUIDataGrid;
import cc.vset.zixing.entity.GrowUpRecord;
import cc.velleza.core.entity.R_Users;

import com.jingchen.pulltorefresh.PullToRefreshLayout;
import com.jingchen.pulltorefresh.pullableview.PullableExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public class c1_m1_GrowUpRecordActivity extends a1_Parent {

	PullableExpandableListView listView;
	PullToRefreshLayout refreshLayout;
	private LinearLayout container;
	private R_Users currentUser;

	@Override
	protected void initViews() {
		super.initViews();
		container = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.c1_m1_template_grow_up, null);
		listView = (PullableExpandableListView) container
				.findViewById(R.id.listview_grow_up);
		refreshLayout = (PullToRefreshLayout) container
				.findViewById(R.id.refresh_view);
		bodyContent.addView(container);
		headerTitle.setText("成长记录");
		refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {

			// pull down: reload from the first page
			@Override
			public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
				// A refresh restarts at page 1 and clears loadingMore so response replaces the
				// rows.
				pageIndex = 1;
				loadingMore = false;
				loadRecords(pageIndex, 40);
			}

			// pull up: load the next page
			@Override
			public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
				// The page is advanced before the request; response steps it back if the load
				// fails.
				pageIndex++;
				loadingMore = true;
				loadRecords(pageIndex, 40);
			}
		});
	}

	GrowUpAdapter adapter;
	/**
	 * Set by the pull listeners before each load and read in response, so it must be set before
	 * loadRecords is called.
	 */
	boolean loadingMore = false;
	int pageIndex = 0;

	/**
	 * The parameter pageIndex shadows the field; the request uses the value passed in, and
	 * response changes the field.
	 */
	private void loadRecords(final int pageIndex, final int pageSize) {
		netClient.execute(MyApi.getDOI(MyApi.getUserSCCDNApiId),
				new ApiAction() {
					@Override
					public boolean isSuccessed(Object result) {
						return hasRows((EasyUIDataGrid<GrowUpRecord>) result);
					}

					@Override
					public Object request(DOG.DOI doi) {
						return queryRecords(doi);
					}

					public EasyUIDataGrid<GrowUpRecord> queryRecords(
							DOG.DOI doi) {
						JSONObject submitData = new JSONObject();
						// The paging object is sent wrapped as {"pg": {...}}, with Total set to
						// the page size.
						JSONObject pg = new JSONObject();
						try {
							pg.put("PageSize", pageSize);
							pg.put("PageIndex", pageIndex);
							pg.put("PageCount", 0);
							pg.put("DeptId", 0);
							pg.put("Total", pageSize);
							pg.put("Title", "");

							submitData.putOpt("pg", pg);
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
						JSONObject demo = netHelper.invokeWithJson(doi.getO(),
								submitData.toString(), JSONObject.class,
								thisActivity);
						EasyUIDataGrid<GrowUpRecord> pDataGrid = new EasyUIDataGrid<GrowUpRecord>();
						// A null reply leaves the grid unfilled.
						if (demo != null) {
							pDataGrid.setValue(demo, GrowUpRecord.class);
						}
						return pDataGrid;
					}

					// An empty page counts as failure, so pulling past the last page, for example
					// from page 3 to 4, steps back to 3.
					public boolean hasRows(EasyUIDataGrid<GrowUpRecord> result) {
						return super.isSuccessed(result)
								&& result.getRows() != null
								&& result.getRows().size() != 0;
					}

					@Override
					public void response(ReturnValue retVal) {
						EasyUIDataGrid<GrowUpRecord> result = (EasyUIDataGrid<GrowUpRecord>) retVal.result;
						if (retVal.isSuccess) {
							// The first successful load creates the adapter; later loads update it
							// in place.
							if (adapter == null) {
								adapter = new GrowUpAdapter(thisActivity,
										result.getRows());
								listView.setAdapter(adapter);
							} else {
								// A load-more appends this page's rows; a refresh replaces them.
								adapter.setRecords(result.getRows(), loadingMore);
								adapter.notifyDataSetChanged();
							}
						} else if (loadingMore) {
							// Step back so the next pull up asks for the same page again.
							c1_m1_GrowUpRecordActivity.this.pageIndex--;
						}
						// The finish call must match the pull that started the load; the first
						// load from onCreate ends through refreshFinish.
						if (loadingMore) {
							refreshLayout.loadmoreFinish(0);
						} else {
							refreshLayout.refreshFinish(0);
						}
					}

				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentUser = (R_Users) getValue("user");
		// Moves pageIndex from 0 to 1, so the first request asks for page 1.
		pageIndex++;
		loadRecords(pageIndex, 40);
	}

}
