/*
 * Holds a name, an int image value and a position, all set by the constructor and changeable later
 * through setters; it extends BaseResultModel.
 */
package com.valsario.jianyitong.model;

public class CatalogueListBean extends BaseResultModel {

    private String categoryName;
    private int img;
    private int position;

    /**
     * Arguments come as position, name, image, an order unlike the field order, so swapping the
     * two int arguments still compiles without warning.
     */
    public CatalogueListBean(int position, String categoryName, int img) {
        this.categoryName = categoryName;
        this.img = img;
        this.position = position;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getImg() {
        return img;
    }

    public int getPosition() {
        return position;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
