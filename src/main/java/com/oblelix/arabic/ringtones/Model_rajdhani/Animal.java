/*
 * Plain data holder pairing a name with an int image value and an int sound value, all set through
 * setters, with the name and sound readable back.
 */
package com.oblelix.arabic.ringtones.Model_rajdhani;

public class Animal {

    /**
     * Stays null and both ints stay zero until their setters run.
     */
    private String name;
    private int imageResource;
    private int soundResource;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getSoundResource() {
        return soundResource;
    }

    public void setSoundResource(int soundResource) {
        this.soundResource = soundResource;
    }
}
