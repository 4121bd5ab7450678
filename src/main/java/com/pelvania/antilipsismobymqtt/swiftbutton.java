package com.pelvania.antilipsismobymqtt;

/** The app's swiftbutton class: main creates one; no layout holds it and none of its members is called. */
public class swiftbutton {
}
