/*
 * Data model for one filter category: a label, its child options with their checked state, and
 * optionally an Intent and request code that setJumpIntent records while also setting isNeedJump.
 */
package com.melmelia.easycrm.view.filter;

import android.content.Intent;

import java.util.List;

public class Parent {
    public String text;
    public boolean isChecked;
    public List<Child> children;
    public boolean isNeedJump;
    public int type;
    public String id;
    public Intent intent;
    public int requestCode = -127;

    /**
     * Counts the checked children and returns 0 when children is null or empty.
     */
    public int getChildCheckedNum() {
        int i = 0;
        if (children != null && !children.isEmpty())
            for (int j = 0; j < children.size(); j++)
                if(children.get(j).isChecked) i++;
        return i;
    }

    public void setJumpIntent(Intent intent, int request) {
        this.isNeedJump = true;
        this.intent = intent;
        this.requestCode = request;
    }
}
