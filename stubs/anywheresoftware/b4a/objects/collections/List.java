// Stands in for the runtime library that main.java was generated against: a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
    private ArrayList<Object> list;

    public void Initialize() {
        list = new ArrayList<Object>();
    }

    public void Add(Object item) {
        list.add(item);
    }

    public Object Get(int index) {
        return list.get(index);
    }

    public int getSize() {
        return list.size();
    }

    public void Clear() {
        list.clear();
    }
}
