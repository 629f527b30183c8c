/*
 * A base list adapter whose section headers are plain strings, each shown in one TextView of a
 * shared section layout. getSectionView inflates the layout once per recycled row and keeps a
 * ViewHolder in the view's tag. getSection is routed through getItemText, so callers get an empty
 * string rather than null for a missing title.
 */
package com.melvavio.app.site.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;

/**
 * 自定义的section adapter，section标题为字符串
 */
public abstract class CommonSimpleSectionAdapter<T> extends SectionAdapter {
    public CommonSimpleSectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getSectionView(int section, View convertView, ViewGroup parent) {
        // A negative section skips binding and returns convertView untouched, which may be null.
        if (section >= 0) {
            // The section list must hold Strings; any other element type fails this cast.
            String itemText = (String) getSectionList().get(section);

            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_common_section_view, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                // A recycled view always carries the ViewHolder set when it was inflated above.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.sectionTitle.setText(itemText);
        }
        return convertView;
    }

    /**
     * Example: a null section value becomes "", while a value such as "A" is returned as is.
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
        // Overriding here gives every getSection caller the null-free text from getItemText.
        return getItemText(section);
    }

    /**
     * Holds the title TextView, bound by ButterKnife from the inflated row.
     */
    static class ViewHolder {
        @Bind(R.id.section_title)
        TextView sectionTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
