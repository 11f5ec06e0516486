/*
 * Two length units, each carrying the label returned by getName().
 */
package net.soldavik.pitvolumecalculator.enums;

public enum Length {
    MM("mm"),
    METERS("meters");

    private String name;

    Length(String name){
        this.name = name;
    }

    public String getName(){
        return name;
    }
}
