/*
 * Plain holder of seven string properties, each with a getter and setter and no other logic. One
 * instance serves either a category row, through image, name, discription and listname, or a guide
 * row, through the three guide fields. No field has a default, so any property that is never set
 * reads back as null.
 */
package com.Fenmelio.scootertouchgrind2;

/**
 * One row of either list: a category (image, name, discription, listname) or a guide
 * (titleguide, imgguide, textguide).
 */
public class ItemsViewer {

    private String image;
    private String name;
    private String discription;
    private String listname;
    /**
     * The guide fields share the object with the category fields, but nothing links them or checks
     * one set against the other.
     */
    private String titleguide;
    private String imgguide;
    private String textguide;

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getDiscription() { return discription; }

    public void setDiscription(String discription) { this.discription = discription; }

    public String getListname() { return listname; }

    public void setListname(String listname) { this.listname = listname; }

    public String getTitleguide() { return titleguide; }

    public void setTitleguide(String titleguide) { this.titleguide = titleguide; }

    public String getImgguide() { return imgguide; }

    public void setImgguide(String imgguide) { this.imgguide = imgguide; }

    public String getTextguide() { return textguide; }

    public void setTextguide(String textguide) { this.textguide = textguide; }

}
