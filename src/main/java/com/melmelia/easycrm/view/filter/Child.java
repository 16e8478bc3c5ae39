/*
 * A selectable filter option that belongs to a Parent through parentID, with its selection held in
 * isChecked. FilterView treats the child at index 0 as the "不限" reset entry, which is checked
 * whenever nothing else is.
 */
package com.melmelia.easycrm.view.filter;

public class Child {

        /**
         * 父布局Id
         */
        public String parentID;
        /**
         * 子布局Id
         */
        public  String id;
        /**
         * 子布局名称
         */
        public  String text;
        /**
         * 是否选中
         */
        public  boolean isChecked;


        /**
         * Builds the reset entry: id "0", the label "不限", and checked from the start.
         */
        public static Child getAny(String parentID) {
                Child child = new Child();
                child.id = "0";
                child.text = "不限";
                child.parentID = parentID;
                child.isChecked = true;
                return child;
        }

        /**
         * Same as getAny(String), but with a caller-chosen label.
         */
        public static Child getAny(String parentID,String text) {
                Child child = new Child();
                child.id = "0";
                child.text = text;
                child.parentID = parentID;
                child.isChecked = true;
                return child;
        }

        public Child() {
        }

        /**
         * parentID comes first in the parameter order, unlike the field order used in toString.
         */
        public Child(String parentID, String id, String text, boolean isChecked) {
                this.id = id;
                this.text = text;
                this.isChecked = isChecked;
                this.parentID = parentID;
        }

        @Override
        public String toString() {
                return "Child{" +
                        "id='" + id + '\'' +
                        ", text='" + text + '\'' +
                        ", isChecked=" + isChecked +
                        ", parentID='" + parentID + '\'' +
                        '}';
        }
}
