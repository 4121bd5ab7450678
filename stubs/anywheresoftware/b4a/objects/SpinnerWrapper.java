// Stands in for the runtime library that main.java was generated against: a drop-down list
// that raises eventName_itemclick(position, value) when the user picks another item.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    private ArrayAdapter<String> adapter;
    private int lastPosition;

    @Override
    protected Spinner createView(Context context) {
        Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(adapter);
        return s;
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        view.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                if (position == lastPosition)
                    return;
                lastPosition = position;
                ba.raiseEvent(SpinnerWrapper.this, eventName + "_itemclick", position, adapter.getItem(position));
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void Add(String item) {
        adapter.add(item);
    }

    public String GetItem(int index) {
        return adapter.getItem(index);
    }

    public int getSelectedIndex() {
        return view.getSelectedItemPosition();
    }

    public void setDropdownBackgroundColor(int color) {
        view.setPopupBackgroundDrawable(new ColorDrawable(color));
    }
}
