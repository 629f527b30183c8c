package com.melvavio.app.site.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvavio.app.site.R;

/**
 * 自定义的section adapter，section标题为字符串
 */
public abstract class CommonSimpleSectionAdapter<T> extends SectionAdapter {
    /**
     * Section titles are strings; getSectionView casts each section entry to String, so callers
     * must supply a string section list.
     */
    public CommonSimpleSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        // A negative section index returns convertView unchanged, which may be null.
        if (section >= 0) {
            String itemText = (String) getSectionList().get(section);

            CommonSimpleSectionAdapter$ViewHolder viewHolder;
            if (convertView == null) {
                // Inflated with a null parent, so layout params from the root of the section
                // layout are not applied.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_common_section_view, null);
                viewHolder = new CommonSimpleSectionAdapter$ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CommonSimpleSectionAdapter$ViewHolder) convertView.getTag();
            }
            viewHolder.sectionTitle.setText(itemText);
        }
        return convertView;
    }

    /**
     * Never returns null: a missing section title becomes an empty string.
     */
    public String getItemText(int section) {
        String itemText = (String) super.getSection(section);
        if (itemText == null) {
            itemText = "";
        }
        return itemText;
    }

    @Override
    public Object getSection(int section) {
        // Routes the base lookup through getItemText so every caller sees an empty string instead
        // of null.
        return getItemText(section);
    }
}
