/*
 * One printable cell: either text with a column width, a bold flag and a row number, or an image.
 * The type field tells the two apart, and each constructor sets it. A constructor that skips a
 * value leaves it at 0 or null. ImgEntity scales an image sized on a template width to the
 * printer's width.
 */
package com.melmelia.easycrm.data.model.bluetooth;

public class PrintCommodityDetail {
    public int DataLength;//显示长度
    public int FontStyle; //0:常规 1:加粗
    public String Text; //内容
    public int LineNum; //行号
    public ImgEntity Img; //图片

    public Type type;

    public enum Type {
        IMG, TEXT
    }

    public PrintCommodityDetail(String Text, int DataLength, int FontStyle, int LineNum) {
        this.DataLength = DataLength;
        this.FontStyle = FontStyle;
        this.Text = Text;
        this.LineNum = LineNum;
        this.type = Type.TEXT;
    }

    public PrintCommodityDetail(String Text, int DataLength, int FontStyle) {
        this.DataLength = DataLength;
        this.FontStyle = FontStyle;
        this.Text = Text;
        this.type = Type.TEXT;
    }

    public PrintCommodityDetail(String Text) {
        this.Text = Text;
        this.type = Type.TEXT;
    }

    public PrintCommodityDetail(ImgEntity img) {
        this.Img = img;
        this.type = Type.IMG;
    }

    /**
     * Returns Text alone, which is null for an image cell, so logging a list of cells shows only
     * their texts.
     */
    @Override
    public String toString() {
        return Text;
    }

    /**
     * img 应根据模板最大宽度所填的值,计算此时图片宽度在打印机对应宽度的占比
     * position 居左、居右和居中
     */
    public static class ImgEntity {
        public String imgAddr;
        public int width;
        public int height;
        public int templateMaxWidth;//宽高对应的模板宽度
        public Position position = Position.LEFT;

        public enum Position {
            LEFT, RIGHT, CENTER
        }

        /**
         * Multiplies before dividing, so the ratio does not truncate: with 576/200, width 100
         * becomes 288. A templateMaxWidth of 0 throws ArithmeticException.
         */
        public int getImgWidth(int printMaxWidth) {
            return (int) ((long) printMaxWidth * width / templateMaxWidth);
        }

        /**
         * Scales the height the same way getImgWidth scales the width, and a templateMaxWidth of 0
         * throws here as well.
         */
        public int getImgHeight(int printMaxWidth) {
            return (int) ((long) printMaxWidth * height / templateMaxWidth);
        }
    }
}
