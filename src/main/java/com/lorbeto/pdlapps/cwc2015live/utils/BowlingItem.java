/*
 * Holds one bowler's figures for an innings as Strings: name, runs, overs, wickets, extras and
 * economy, each with a getter and setter.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class BowlingItem {

	String BowlerName, BowlerRuns, BowlerOvers, BowlerWickets, BowlerExtras, BowlerEconomy;

	/**
	 * Takes five values; extras is not among them and stays null until setBowlerExtras is called.
	 */
	public BowlingItem(String bowlerName, String bowlerRuns, String bowlerOvers, String bowlerWickets,
			String bowlerEconomy) {
		BowlerName = bowlerName;
		BowlerRuns = bowlerRuns;
		BowlerOvers = bowlerOvers;
		BowlerWickets = bowlerWickets;
		BowlerEconomy = bowlerEconomy;
	}

	public String getBowlerName() {
		return BowlerName;
	}

	public void setBowlerName(String bowlerName) {
		BowlerName = bowlerName;
	}

	public String getBowlerRuns() {
		return BowlerRuns;
	}

	public void setBowlerRuns(String bowlerRuns) {
		BowlerRuns = bowlerRuns;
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

	/**
	 * Returns null unless setBowlerExtras has been called, since the constructor never sets this
	 * field.
	 */
	public String getBowlerExtras() {
		return BowlerExtras;
	}

	public void setBowlerExtras(String bowlerExtras) {
		BowlerExtras = bowlerExtras;
	}

	public String getBowlerEconomy() {
		return BowlerEconomy;
	}

	public void setBowlerEconomy(String bowlerEconomy) {
		BowlerEconomy = bowlerEconomy;
	}

}
