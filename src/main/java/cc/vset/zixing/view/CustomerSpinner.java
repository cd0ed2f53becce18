/*
 * Turns a Spinner into a popup picker: setItems has a ViewInitCallBack turn the data into string
 * labels, and performClick shows them in a ListView inside a dialog whose rows the same callback
 * fills. Tapping a row sets its label as the spinner's text and closes the dialog. A default label
 * set before setItems sits at index 0, is taken out while the dialog is open and goes back on
 * dismiss if nothing was picked.
 */
package cc.vset.zixing.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cc.vset.zixing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  带列表的数据项输入框 
 */
public class CustomerSpinner<T> extends Spinner implements AdapterView.OnItemClickListener {
    /**
     * Stays -1 until a row is tapped; the dismiss listener reads it to decide whether the removed
     * default goes back. Nothing here resets it, so after one pick later dismissals leave the
     * default out.
     */
    int selectedPosition = -1;

    public CustomerSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets the next performClick strip the default from index 0 again.
     */
    public void clearSavedDefault() {
        savedDefault = null;
    }
    @Override
    public boolean performClick() {
    	final Context context = getContext();
        //创建输入表单
        if (items != null) { //仅当list不为空时create dialog 
	        View formView = LayoutInflater.from(getContext()).inflate(R.layout.formcustomspinner, null);
	        ListView list = (ListView) formView.findViewById(R.id.formcustomspinner_list);
	        // savedDefault being non-null marks the default as already removed, so this runs once
	        // per stored default. Example: items ["Choose","A","B"] with default "Choose" become
	        // ["A","B"].
	        if(savedDefault==null && defaultValue!=null && !items.isEmpty() && defaultValue.equals(items.get(0))){
	        	// drop the first entry while the dialog is open
		        this.items.remove(0);
		        // The spinner's own adapter must be a BaseAdapter or this cast throws; it is kept
		        // so the dismiss listener can refresh it.
		        adapter=(BaseAdapter) getAdapter();
		        adapter.notifyDataSetChanged();
		        savedDefault=defaultValue;
	        }
	        list.setAdapter(new ListviewAdapter(context,getList(),callback));
	        list.setOnItemClickListener(this);
	
	        dialog = new SelectDialog(context, R.style.spinner_dialog);
	
	
	        Window wd = dialog.getWindow();
	        WindowManager.LayoutParams lp = wd.getAttributes();
	        int[] location = new int[2]; 
	        this.getLocationInWindow(location);
	        lp.x=0;
	        lp.y=0;
	        lp.width = getWidth(); // 宽度
	        // Height is capped only when the spinner itself is at least 400 pixels tall; otherwise
	        // the window keeps its theme height.
	        if(this.getHeight()>=400)lp.height = 400; // 高度
	         wd.setAttributes(lp);
	        LayoutParams layoutParam = new LayoutParams(getWidth(), LayoutParams.MATCH_PARENT);	
	
	        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// onItemClick sets selectedPosition before dismissing, so a pick keeps the
					// default out, while a tap outside with no pick restores it at index 0.
					if(selectedPosition==-1 && savedDefault!=null){
						items.add(0, savedDefault);
						savedDefault=null;
						adapter.notifyDataSetChanged();
					}
				}
			});
	        dialog.setCanceledOnTouchOutside(true);
	        dialog.show();
	        dialog.addContentView(formView, layoutParam);
        }else{
        	Toast.makeText(context, "no data", Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    BaseAdapter adapter;
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
	    // Position indexes the list shown in the dialog, which lacks the default: with ["A","B"],
	    // tapping position 1 sets the text to "B".
	    this.selectedPosition=position;
	    setSelection(position);
        setText(items.get(position));
        if (dialog != null) {
            dialog.dismiss();
            // The field is static and shared by all instances, so it is cleared once this dialog
            // is gone.
            dialog = null;
        }
    }

    public ArrayList<String> getList() {
        return items;
    }
    public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	//data
    private HashMap<Integer,T> itemMap=new HashMap<Integer,T>();
    private ViewInitCallBack<T> callback;
    ArrayList<String> items;
    private String defaultValue;
    String savedDefault;
    /**
     * The callback's labels must be an ArrayList or the cast fails; the default is injected only
     * if setDefaultValue was called before this.
     */
    public void setItems(List<T> items,  ViewInitCallBack<T> callback) {
    	this.callback=callback;
    	this.items=(ArrayList<String>) callback.buildLabels(items);
    	
    	//inject default
        if(this.items!=null && getDefaultValue()!=null){
        	this.items.add(0, getDefaultValue());
        }
        
    }
    
    @Override
    public void setSelection(int position, boolean animate) {
        super.setSelection(position, animate);
        
    }

    public static SelectDialog dialog = null;

    public static class ViewHolder {
        public TextView label;
    }

    static public class SelectDialog extends Dialog {
        public SelectDialog(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }


    }
    
    
    public interface ViewInitCallBack<T> {
    	public List<String> buildLabels(List<T> o);
    	public void bindView(View v,int index);
    }

    /**
     * Each row's TextView goes to the callback with its index; indices match the buildLabels
     * output because the default is out of the list while the dialog shows.
     */
    public class ListviewAdapter<T> extends BaseAdapter {
        private Context context;

        private ArrayList<T> listItems;

        private ViewInitCallBack<T> callback;

        public ListviewAdapter(Context c, ArrayList<T> listItems,
                ViewInitCallBack<T> callback) {
            this.context = c;
            this.listItems = listItems;
            this.callback = callback;
        }

        public int getCount() {
            return listItems.size();
        }

        public Object getItem(int i) {
            return i;
        }

        public long getItemId(int i) {
            return i;
        }

        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null && this.listItems.size() != 0) {
                holder = new ViewHolder();
                view = LayoutInflater.from(this.context).inflate(
                        R.layout.spinner_dialog_listview_item, null);
                holder.label = (TextView) view.findViewById(R.id.itemText);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            callback.bindView(holder.label,i);
            return view;
        }

    }

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	private String text;
}
