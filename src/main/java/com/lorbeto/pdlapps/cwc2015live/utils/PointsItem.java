/*
 * Holds one team's row in a points table as nine Strings: pool, key, lost, played, net run rate,
 * no results, tied, won and points. The constructor stores each value as given, and the accessors
 * return or replace them one by one. Nothing is parsed and no totals are computed.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class PointsItem {

    /**
     * All counts are text, so sorting rows by points as Strings puts "10" before "8". Numeric
     * order needs the values parsed first.
     */
    String PointsTeamPool;
    String PointsTeamKey;
    String PointsTeamLost;
    String PointsTeamPlayed;
    /**
     * Keeping net run rate as text preserves any sign and decimals exactly as passed, for example
     * "-0.512".
     */
    String PointsTeamNRR;
    String PointsTeamNR;
    String PointsTeamTied;
    String PointsTeamWon;
    String PointsTeamPoints;

    /**
     * Order is pool, key, lost, played, NRR, NR, tied, won, points, with lost before won. Since
     * every argument is a String, a misordered call compiles and stores wins as losses. Nothing
     * ties played to the other counts, so values 6, 4, 1, 0, 1 for played, won, lost, tied and NR
     * are stored just as readily as figures that do not add up.
     */
    public PointsItem(String pointsTeamPool, String pointsTeamKey, String pointsTeamLost,
                      String pointsTeamPlayed, String pointsTeamNRR, String pointsTeamNR,
                      String pointsTeamTied, String pointsTeamWon, String pointsTeamPoints) {
        PointsTeamPool = pointsTeamPool;
        PointsTeamKey = pointsTeamKey;
        PointsTeamLost = pointsTeamLost;
        PointsTeamPlayed = pointsTeamPlayed;
        PointsTeamNRR = pointsTeamNRR;
        PointsTeamNR = pointsTeamNR;
        PointsTeamTied = pointsTeamTied;
        PointsTeamWon = pointsTeamWon;
        PointsTeamPoints = pointsTeamPoints;
    }

    public String getPointsTeamPool() {
        return PointsTeamPool;
    }

    public void setPointsTeamPool(String pointsTeamPool) {
        PointsTeamPool = pointsTeamPool;
    }

    public String getPointsTeamKey() {
        return PointsTeamKey;
    }

    public void setPointsTeamKey(String pointsTeamKey) {
        PointsTeamKey = pointsTeamKey;
    }

    public String getPointsTeamLost() {
        return PointsTeamLost;
    }

    public void setPointsTeamLost(String pointsTeamLost) {
        PointsTeamLost = pointsTeamLost;
    }

    public String getPointsTeamPlayed() {
        return PointsTeamPlayed;
    }

    public void setPointsTeamPlayed(String pointsTeamPlayed) {
        PointsTeamPlayed = pointsTeamPlayed;
    }

    public String getPointsTeamNRR() {
        return PointsTeamNRR;
    }

    public void setPointsTeamNRR(String pointsTeamNRR) {
        PointsTeamNRR = pointsTeamNRR;
    }

    public String getPointsTeamNR() {
        return PointsTeamNR;
    }

    public void setPointsTeamNR(String pointsTeamNR) {
        PointsTeamNR = pointsTeamNR;
    }

    public String getPointsTeamTied() {
        return PointsTeamTied;
    }

    public void setPointsTeamTied(String pointsTeamTied) {
        PointsTeamTied = pointsTeamTied;
    }

    public String getPointsTeamWon() {
        return PointsTeamWon;
    }

    public void setPointsTeamWon(String pointsTeamWon) {
        PointsTeamWon = pointsTeamWon;
    }

    public String getPointsTeamPoints() {
        return PointsTeamPoints;
    }

    public void setPointsTeamPoints(String pointsTeamPoints) {
        PointsTeamPoints = pointsTeamPoints;
    }
}
