/*
 * Lays out one screen: it scales every view by a fixed rate, then places the panellogo and
 * imageview1 views at the origin and sizes them to the whole given width and height.
 */
package com.pelvania.antilipsismobymqtt.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_1
{

public static  void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
		//Auto Scale Each View
//Note panellogo - BEGIN
views.get("panellogo").vw.setTop((int)((0d / 100 * height)));
views.get("panellogo").vw.setLeft((int)((0d / 100 * width)));
views.get("panellogo").vw.setWidth((int)((100d / 100 * width)));
views.get("panellogo").vw.setHeight((int)((100d / 100 * height)));
//Note panellogo - END

//Note imageview1 - BEGIN
views.get("imageview1").vw.setTop((int)((0d / 100 * height)));
views.get("imageview1").vw.setLeft((int)((0d / 100 * width)));
views.get("imageview1").vw.setWidth((int)((100d / 100 * width)));
views.get("imageview1").vw.setHeight((int)((100d / 100 * height)));
//Note imageview1 - END

}

}
