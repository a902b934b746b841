package com.app.main.data;

/**
 * Figures the share posters read, kept from the last ShareViewModel.loadData.
 */
public class SmokeData {

    /**
     * Days of smoking control so far, the start day counting as day 1.
     */
    public static int controlledCount;
}
