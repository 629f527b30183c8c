// Stand-in for Android-PickerView's com.bigkoo.pickerview.OptionsPickerView (not served by any
// registry), with the members the app calls. It offers up to three linked columns of options
// (the items' toString) in a dialog and reports the chosen indexes to the listener when "确定" is
// pressed.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3);
    }

    private final Context context;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private final boolean[] cyclic = new boolean[3];
    private final int[] selected = new int[3];
    private String title;
    private boolean cancelable;
    private OnOptionsSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> options) {
        setPicker(options, null, null, false);
    }

    /** Linked second and third columns */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                  ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
    }

    /** All columns */
    public void setCyclic(boolean cyclic) {
        setCyclic(cyclic, cyclic, cyclic);
    }

    /** Per column */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
    }

    /** A touch outside closes the picker */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The library draws its own WheelView columns in its own popup layout; this stub instead
     * builds platform NumberPicker wheels inside an AlertDialog with 取消 and 确定 buttons, so its
     * look and dismissal follow AlertDialog.
     */
    public void show() {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            wheels[i] = null;
        }
        for (int i = 0; i < count; i++) {
            final int column = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    for (int next = column + 1; next < 3; next++) {
                        selected[next] = 0;
                    }
                    fillColumns(column + 1);
                }
            });
            wheels[i] = wheel;
            columns.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        fillColumns(0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOptionsSelect(value(0), value(1), value(2));
                        }
                    }
                });
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    private int value(int column) {
        return wheels[column] == null ? 0 : wheels[column].getValue();
    }

    private void fillColumns(int from) {
        for (int column = from; column < 3; column++) {
            if (wheels[column] != null) {
                fill(wheels[column], itemsOf(column), column);
            }
        }
    }

    /** The options of a column, given the choices in the columns before it. */
    private List<?> itemsOf(int column) {
        int first = linkage ? selected[0] : 0;
        int second = linkage ? selected[1] : 0;
        if (column == 0) {
            return options1;
        }
        if (column == 1) {
            return get(options2, first);
        }
        List<ArrayList<T>> thirds = get(options3, first);
        return thirds == null ? null : get(thirds, second);
    }

    private static <E> E get(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<?> items, int column) {
        int size = items == null ? 0 : items.size();
        String[] names = new String[Math.max(size, 1)];
        names[0] = "";
        for (int i = 0; i < size; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        selected[column] = Math.min(Math.max(selected[column], 0), names.length - 1);
        wheel.setValue(selected[column]);
        wheel.setWrapSelectorWheel(cyclic[column]);
    }
}
