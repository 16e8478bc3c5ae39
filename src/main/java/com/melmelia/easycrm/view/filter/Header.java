/*
 * One chip entry built by getCheckedData, holding the parent and child ids and their display
 * texts.
 */
package com.melmelia.easycrm.view.filter;

public class Header {

    public String parentID;
    public String parent;
    public String childID;
    public String child;

}
