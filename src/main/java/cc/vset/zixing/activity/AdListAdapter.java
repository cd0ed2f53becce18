/*
 * Adapter that builds one row per advertisement. Each row shows the title, a shortened description
 * and the downloaded bitmap at the same position.
 */
package cc.vset.zixing.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cc.vset.zixing.R;

/**
 * Adapter over homeAdvertisements. The owner's images list has the same order and one entry per
 * ad, so a position indexes both.
 */
class AdListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        return owner.outer.activity.homeAdvertisements.size();
    }

    @Override
    public Object getItem(int position) {
        return owner.outer.activity.homeAdvertisements.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the advertisement's own id, not its position.
        return owner.outer.activity.homeAdvertisements.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // An existing row is reused when the list offers one. A new row is inflated with no
        // parent, so its layout params come from the list.
        convertView = convertView == null ? LayoutInflater.from(owner.outer.activity).inflate(R.layout.a2_1_main_adv_item, null) : convertView;
        // The views are looked up again on every call, whether or not the row is reused.
        ImageView img = (ImageView) convertView.findViewById(R.id.main_adv_img);
        TextView tv_title = (TextView) convertView.findViewById(R.id.main_adv_title);
        TextView tv_info = (TextView) convertView.findViewById(R.id.main_adv_info);
        String desc = owner.outer.activity.homeAdvertisements.get(position).getDescribe();
        // Descriptions longer than 60 characters are cut to 57 characters plus "...", which keeps
        // the total at 60.
        if (desc == null) {
            desc = "";
        }
        // Exactly 60 characters stays whole. A 100-character text becomes its first 57 characters
        // plus three dots.
        if (desc.length() > 60) {
            desc = desc.substring(0, 57) + "...";
        }
        tv_title.setText(owner.outer.activity.homeAdvertisements.get(position).getTitle());
        // The four leading spaces act as a first-line indent for the description.
        tv_info.setText("    " + desc);
        // The bitmap may be null if its download failed, which leaves the image empty.
        img.setImageBitmap((Bitmap) owner.images.get(position));
        return convertView;
    }

    final AdListShowRunnable owner;

    AdListAdapter(AdListShowRunnable owner) {
        this.owner = owner;
    }
}
