/*
 * Holds one entry of a best-bowling list: bowler name, opposing team, overs, wickets, runs,
 * maidens and a value passed as bowlerER, all as Strings. The constructor fills all seven fields
 * and each has a getter and setter.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class BestBowlingItem {

	String BowlerName, BowlerOppTeam, BowlerOvers, BowlerWickets, BowlerRuns, BowlerMaidens, BowlerER;

	/**
	 * Wickets come before runs here, while BowlingItem takes runs before overs, so check the order
	 * when building either.
	 */
	public BestBowlingItem(String bowlerName, String bowlerOppTeam, String bowlerOvers, String bowlerWickets,
			String bowlerRuns, String bowlerMaidens, String bowlerER) {
		BowlerName = bowlerName;
		BowlerOppTeam = bowlerOppTeam;
		BowlerOvers = bowlerOvers;
		BowlerWickets = bowlerWickets;
		BowlerRuns = bowlerRuns;
		BowlerMaidens = bowlerMaidens;
		BowlerER = bowlerER;
	}

	public String getBowlerName() {
		return BowlerName;
	}

	public void setBowlerName(String bowlerName) {
		BowlerName = bowlerName;
	}

	public String getBowlerOppTeam() {
		return BowlerOppTeam;
	}

	public void setBowlerOppTeam(String bowlerOppTeam) {
		BowlerOppTeam = bowlerOppTeam;
	}

	public String getBowlerOvers() {
		return BowlerOvers;
	}

	public void setBowlerOvers(String bowlerOvers) {
		BowlerOvers = bowlerOvers;
	}

	public String getBowlerWickets() {
		return BowlerWickets;
	}

	public void setBowlerWickets(String bowlerWickets) {
		BowlerWickets = bowlerWickets;
	}

	public String getBowlerRuns() {
		return BowlerRuns;
	}

	public void setBowlerRuns(String bowlerRuns) {
		BowlerRuns = bowlerRuns;
	}

	public String getBowlerMaidens() {
		return BowlerMaidens;
	}

	public void setBowlerMaidens(String bowlerMaidens) {
		BowlerMaidens = bowlerMaidens;
	}

	public String getBowlerER() {
		return BowlerER;
	}

	public void setBowlerER(String bowlerER) {
		BowlerER = bowlerER;
	}

}
