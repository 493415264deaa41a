package com.example.moud.chefscreen.ServerConnection;

/**
 * Fields every POST body carries beside its value, named like the GET queries of the same service.
 */
public class PostRequest {
    String type;
    int year;
    String activityNumber;

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }
}
