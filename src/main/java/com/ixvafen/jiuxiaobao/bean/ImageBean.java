/*
 * An image entry with an id and two paths, plus isUpload, which starts false.
 */
package com.ixvafen.jiuxiaobao.bean;

public class ImageBean {
    public boolean isUpload = false;
    public String imageId;
    public String image_path;
    public String path;
}
