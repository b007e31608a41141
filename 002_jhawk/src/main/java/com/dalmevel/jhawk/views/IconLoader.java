package com.dalmevel.jhawk.views;

/**
 * Icons from the class path, under the name the dialogs use.
 */
public class IconLoader extends ResourceIcons {
}
