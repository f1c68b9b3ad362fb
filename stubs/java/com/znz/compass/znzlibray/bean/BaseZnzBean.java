package com.znz.compass.znzlibray.bean;

import java.io.Serializable;

/**
 * Stand-in for the maker's library (com.znz.compass.znzlibray, served by no registry): the base of
 * the app's beans, Serializable so they travel in intent extras.
 */
public class BaseZnzBean implements Serializable {
}
