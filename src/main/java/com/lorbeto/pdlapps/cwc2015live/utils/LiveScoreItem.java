/*
 * Holds a snapshot of one live match: score, description, innings, both batsmen, bowler, two team
 * image values, a batting flag, a name length, card number and status, plus strike-bowler figures,
 * toss text and current overs. The constructor fills only the first twelve. The other seven start
 * null and get values only through their setters, so readers must expect null for them until then.
 * No method derives one value from another, and each field is stored and returned exactly as
 * given.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class LiveScoreItem {

    /**
     * Score and innings figures are kept as text, not parsed, so a value like "245/6" stays
     * exactly as passed.
     */
    String LiveScoreCurrentScore;
    String LiveScoreDesc;
    String LiveScoreInnings;
    String LiveScoreBatsmanStriker;
    String LiveScoreBatsmanNonStriker;
    /**
     * This is separate from LiveScoreStrikeBowlerName below. The constructor sets only this one,
     * and setting either never updates the other.
     */
    String LiveScoreStrikeBowler;
    /**
     * These are plain int values for the two team images, stored without any range check. The two
     * can be swapped in a call without a compile error.
     */
    int LiveScoreImageTeam1;
    int LiveScoreImageTeam2;
    /**
     * It is set from the constructor argument, not computed from any name held here. The class
     * never compares it with the batsmen's names.
     */
    int LiveScorePlayernameLength;
    /**
     * A boxed Boolean, so it can be null. Using it in an if test or assigning it to a boolean
     * unboxes it and throws NullPointerException when it is null.
     */
    Boolean LiveScoreTeam1isBatting;
    String LiveScoreCardNumber;
    String LiveScoreMatchStatus;

    /**
     * This field and the six after it, through LiveScoreCurrentOvers, are not constructor
     * parameters and stay null until their setters are called.
     */
    String LiveScoreStrikeBowlerEconomy;
    String LiveScoreStrikeBowlerRuns;
    String LiveScoreStrikeBowlerOvers;
    String LiveScoreStrikeBowlerWickets;
    String LiveScoreStrikeBowlerName;
    String LiveScoreTossDesc;
    String LiveScoreCurrentOvers;


    /**
     * Argument order puts the batting flag before the name length, the reverse of the field order
     * above. The eight String parameters can be passed in the wrong order without any compile
     * error.
     */
    public LiveScoreItem(String liveScoreCurrentScore, String liveScoreDesc,
                         String liveScoreInnings, String liveScoreBatsmanStriker,
                         String liveScoreBatsmanNonStriker, String liveScoreStrikeBowler,
                         int liveScoreImageTeam1, int liveScoreImageTeam2,
                         Boolean liveScoreTeam1isBatting, int liveScorePlayernameLength,
                         String liveScoreCardNumber, String liveScoreMatchStatus) {

        LiveScoreCurrentScore = liveScoreCurrentScore;
        LiveScoreDesc = liveScoreDesc;
        LiveScoreInnings = liveScoreInnings;
        LiveScoreBatsmanStriker = liveScoreBatsmanStriker;
        LiveScoreBatsmanNonStriker = liveScoreBatsmanNonStriker;
        LiveScoreStrikeBowler = liveScoreStrikeBowler;
        LiveScoreImageTeam1 = liveScoreImageTeam1;
        LiveScoreImageTeam2 = liveScoreImageTeam2;
        LiveScorePlayernameLength = liveScorePlayernameLength;
        LiveScoreTeam1isBatting = liveScoreTeam1isBatting;
        LiveScoreCardNumber = liveScoreCardNumber;
        LiveScoreMatchStatus = liveScoreMatchStatus;

    }

    public String getLiveScoreCardNumber() {
        return LiveScoreCardNumber;
    }

    public void setLiveScoreCardNumber(String liveScoreCardNumber) {
        LiveScoreCardNumber = liveScoreCardNumber;
    }

    public String getLiveScoreCurrentScore() {
        return LiveScoreCurrentScore;
    }

    public void setLiveScoreCurrentScore(String liveScoreCurrentScore) {
        LiveScoreCurrentScore = liveScoreCurrentScore;
    }

    public String getLiveScoreDesc() {
        return LiveScoreDesc;
    }

    public void setLiveScoreDesc(String liveScoreDesc) {
        LiveScoreDesc = liveScoreDesc;
    }

    public String getLiveScoreInnings() {
        return LiveScoreInnings;
    }

    public void setLiveScoreInnings(String liveScoreInnings) {
        LiveScoreInnings = liveScoreInnings;
    }

    public String getLiveScoreStrikeBowler() {
        return LiveScoreStrikeBowler;
    }

    public void setLiveScoreStrikeBowler(String liveScoreStrikeBowler) {
        LiveScoreStrikeBowler = liveScoreStrikeBowler;
    }

    public String getLiveScoreBatsmanNonStriker() {
        return LiveScoreBatsmanNonStriker;
    }

    public void setLiveScoreBatsmanNonStriker(String liveScoreBatsmanNonStriker) {
        LiveScoreBatsmanNonStriker = liveScoreBatsmanNonStriker;
    }

    public String getLiveScoreBatsmanStriker() {
        return LiveScoreBatsmanStriker;
    }

    public void setLiveScoreBatsmanStriker(String liveScoreBatsmanStriker) {
        LiveScoreBatsmanStriker = liveScoreBatsmanStriker;
    }

    public int getLiveScoreImageTeam1() {
        return LiveScoreImageTeam1;
    }

    public void setLiveScoreImageTeam1(int liveScoreImageTeam1) {
        LiveScoreImageTeam1 = liveScoreImageTeam1;
    }

    public int getLiveScoreImageTeam2() {
        return LiveScoreImageTeam2;
    }

    public void setLiveScoreImageTeam2(int liveScoreImageTeam2) {
        LiveScoreImageTeam2 = liveScoreImageTeam2;
    }

    /**
     * Returns the boxed value as stored, which is null if null was passed in or set.
     */
    public Boolean getLiveScoreTeam1isBatting() {
        return LiveScoreTeam1isBatting;
    }

    public void setLiveScoreTeam1isBatting(Boolean liveScoreTeam1isBatting) {
        LiveScoreTeam1isBatting = liveScoreTeam1isBatting;
    }

    public int getLiveScorePlayernameLength() {
        return LiveScorePlayernameLength;
    }

    public void setLiveScorePlayernameLength(int liveScorePlayernameLength) {
        LiveScorePlayernameLength = liveScorePlayernameLength;
    }

    public String getLiveScoreMatchStatus() {
        return LiveScoreMatchStatus;
    }

    public void setLiveScoreMatchStatus(String liveScoreMatchStatus) {
        LiveScoreMatchStatus = liveScoreMatchStatus;
    }

    /**
     * Returns null until setLiveScoreStrikeBowlerEconomy has been called, because the constructor
     * leaves this field unset. The same holds for the other six strike-bowler, toss and overs
     * getters below.
     */
    public String getLiveScoreStrikeBowlerEconomy() {
        return LiveScoreStrikeBowlerEconomy;
    }

    public void setLiveScoreStrikeBowlerEconomy(String liveScoreStrikeBowlerEconomy) {
        LiveScoreStrikeBowlerEconomy = liveScoreStrikeBowlerEconomy;
    }

    public String getLiveScoreStrikeBowlerRuns() {
        return LiveScoreStrikeBowlerRuns;
    }

    public void setLiveScoreStrikeBowlerRuns(String liveScoreStrikeBowlerRuns) {
        LiveScoreStrikeBowlerRuns = liveScoreStrikeBowlerRuns;
    }

    public String getLiveScoreStrikeBowlerOvers() {
        return LiveScoreStrikeBowlerOvers;
    }

    public void setLiveScoreStrikeBowlerOvers(String liveScoreStrikeBowlerOvers) {
        LiveScoreStrikeBowlerOvers = liveScoreStrikeBowlerOvers;
    }

    public String getLiveScoreStrikeBowlerWickets() {
        return LiveScoreStrikeBowlerWickets;
    }

    public void setLiveScoreStrikeBowlerWickets(String liveScoreStrikeBowlerWickets) {
        LiveScoreStrikeBowlerWickets = liveScoreStrikeBowlerWickets;
    }

    public String getLiveScoreStrikeBowlerName() {
        return LiveScoreStrikeBowlerName;
    }

    public void setLiveScoreStrikeBowlerName(String liveScoreStrikeBowlerName) {
        LiveScoreStrikeBowlerName = liveScoreStrikeBowlerName;
    }

    public String getLiveScoreTossDesc() {
        return LiveScoreTossDesc;
    }

    public void setLiveScoreTossDesc(String liveScoreTossDesc) {
        LiveScoreTossDesc = liveScoreTossDesc;
    }

    public String getLiveScoreCurrentOvers() {
        return LiveScoreCurrentOvers;
    }

    public void setLiveScoreCurrentOvers(String liveScoreCurrentOvers) {
        LiveScoreCurrentOvers = liveScoreCurrentOvers;
    }
}
