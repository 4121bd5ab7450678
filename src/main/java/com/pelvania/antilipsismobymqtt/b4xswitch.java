/*
 * Draws a switch as one full-size text view on the panel the layout supplies, and keeps its on/off
 * and enabled state in two fields. _initialize must run before _designercreateview, because the
 * knob is built from ba's context. Every state change goes through _show to repaint.
 */
package com.pelvania.antilipsismobymqtt;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/** An on/off switch that the layout creates; a click toggles it and raises <eventname>_valuechanged(value). */
public class b4xswitch {
    public BA ba;
    public Object _mcallback = null;
    public String _meventname = "";
    public PanelWrapper _mbase = null;
    public TextView _knob = null;
    public boolean _mvalue = false;
    public boolean _menabled = true;

    public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
        ba = _ba;
        _mcallback = _callback;
        // The event name is stored lowercased, and _setvalue appends _valuechanged to it.
        _meventname = _eventname.toLowerCase(BA.cul);
        return "";
    }

    public String _designercreateview(Object _base) throws Exception {
        _mbase = (PanelWrapper) _base;
        _knob = new TextView(ba.context);
        _knob.setGravity(Gravity.CENTER);
        _knob.setTextColor(Color.WHITE);
        _knob.setOnClickListener(v -> {
            // A disabled switch ignores clicks, but a direct call to _setvalue still changes the
            // value and raises the event.
            if (_menabled)
                _setvalue(!_mvalue);
        });
        _mbase.AddView(_knob, 0, 0, _mbase.getWidth(), _mbase.getHeight());
        _show();
        return "";
    }

    public void _setvalue(boolean _value) {
        _mvalue = _value;
        _show();
        ba.raiseEvent(this, _meventname + "_valuechanged", _value);
    }

    /**
     * _show reads _knob, so this method and _setvalue work only after _designercreateview has
     * created it.
     */
    public String _setenabled(boolean _b) {
        _menabled = _b;
        _show();
        return "";
    }

    private void _show() {
        _knob.setText(_mvalue ? "ON" : "OFF");
        _knob.setBackgroundColor(_mvalue ? Color.rgb(46, 125, 50) : Color.rgb(97, 97, 97));
        // A disabled switch keeps its colours and is drawn at 40% opacity.
        _knob.setAlpha(_menabled ? 1f : 0.4f);
    }
}
