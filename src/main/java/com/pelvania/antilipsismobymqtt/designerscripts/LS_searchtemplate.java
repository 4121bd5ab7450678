/*
 * Scales every view of the search template layout at a fixed rate of 0.3 and sets no per-view
 * bounds afterwards.
 */
package com.pelvania.antilipsismobymqtt.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_searchtemplate
{

public static  void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);

}

}
