/*
 * Read-only programme record with no setters or constructor, so reflection fills its fields; a
 * programme at 07:30 has start 450.
 */
package com.quamevia.mclauttv.adapter.pojo;

/**
 * One programme of a channel's guide, parsed by Gson. start is in minutes of the day
 * (hour*60+minute), startStr the same time as "HH:MM".
 */
public class TeleCast {

    private int start;

    private String startStr;

    private String name;

    public int getStart() {
        return start;
    }

    public String getStartStr() {
        return startStr;
    }

    public String getName() {
        return name;
    }
}
