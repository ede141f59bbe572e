/*
 * Picks a random star drawable out of six, never repeating either of the two colors returned by
 * the previous calls; the history lives in static fields shared by every caller.
 */
package com.lorritix.malik.cprogramming;

import java.util.Random;

public class circle {

    public static int previousStar = 1;
    public static int lastStar;
    static int newStar;

    public static int pickStarResource() {
        Random random = new Random();
        int useStar;
        newStar = random.nextInt(6);
        while (lastStar == newStar || previousStar == newStar) {  // avoid repeating either of the last two stars
            newStar = random.nextInt(6);
        }
        // Shifts the history after the pick. Example: with the initial previousStar 1 and lastStar
        // 0, the first call draws from 2 to 5; if it returns 3, the next call excludes 0 and 3.
        previousStar = lastStar;
        lastStar = newStar;
        switch (newStar) {
            case 0:
                useStar = R.drawable.greenstar;
                break;
            case 1:
                useStar = R.drawable.bluestar;
                break;
            case 2:
                useStar = R.drawable.goldstar;
                break;
            case 3:
                useStar = R.drawable.redstar;
                break;
            case 4:
                useStar = R.drawable.greystar;
                break;
            case 5:
                useStar = R.drawable.yellowstar;
                break;
            default:
                useStar = 0;
        }
        return useStar;
    }


}
