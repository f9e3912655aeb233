/*
 * Pairs one page of Video results with the page token passed in with it, stored as given and
 * exposed through getters.
 */
package com.garrano.letrasdemuricas.yt;

import java.util.ArrayList;

public class ReturnItem {
    private ArrayList<Video> list;
    private String pagetoken;

    public ReturnItem(ArrayList<Video> list, String pagetoken){
        this.list = list;
        this.pagetoken = pagetoken;
    }

    public String getPageToken(){
        return pagetoken;
    }
    public ArrayList<Video> getList(){
        return list;
    }
}
