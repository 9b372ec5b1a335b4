/*
 * Holds one batsman's scorecard line: name, dots, fours, sixes, runs, balls, strike rate, a
 * dismissed flag and the dismissal text. Every figure is a String, so callers format and parse
 * numbers themselves. The constructor sets all nine fields and each has a getter and setter.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class BattingItem {

	/**
	 * Package-private, so other classes in utils can read these fields directly, bypassing the
	 * accessors.
	 */
	String BatsmanName, BatsmanDots, BatsmanFours, BatsmanSixes, BatsmanRuns, BatsmanBalls, BatsmanStrikeRate,
	BatsmanDismissal;

	/**
	 * A boxed Boolean that may be null; unboxing a null value in a condition throws
	 * NullPointerException.
	 */
	Boolean BatsmanisDismissed;

	/**
	 * Positional String arguments are easy to swap: the order is name, dots, fours, sixes, runs,
	 * balls, strike rate, then the flag and the dismissal text.
	 */
	public BattingItem(String batsmanName, String batsmanDots, String batsmanFours, String batsmanSixes,
					   String batsmanRuns, String batsmanBalls, String batsmanStrikeRate, Boolean batsmanisDismissed, String batsmanDismissal) {
		BatsmanName = batsmanName;
		BatsmanDots = batsmanDots;
		BatsmanFours = batsmanFours;
		BatsmanSixes = batsmanSixes;
		BatsmanRuns = batsmanRuns;
		BatsmanBalls = batsmanBalls;
		BatsmanStrikeRate = batsmanStrikeRate;
		BatsmanisDismissed = batsmanisDismissed;
		BatsmanDismissal = batsmanDismissal;
	}

	public String getBatsmanName() {
		return BatsmanName;
	}

	public void setBatsmanName(String batsmanName) {
		BatsmanName = batsmanName;
	}

	public String getBatsmanDots() {
		return BatsmanDots;
	}

	public void setBatsmanDots(String batsmanDots) {
		BatsmanDots = batsmanDots;
	}

	public String getBatsmanFours() {
		return BatsmanFours;
	}

	public void setBatsmanFours(String batsmanFours) {
		BatsmanFours = batsmanFours;
	}

	public String getBatsmanSixes() {
		return BatsmanSixes;
	}

	public void setBatsmanSixes(String batsmanSixes) {
		BatsmanSixes = batsmanSixes;
	}

	public String getBatsmanRuns() {
		return BatsmanRuns;
	}

	public void setBatsmanRuns(String batsmanRuns) {
		BatsmanRuns = batsmanRuns;
	}

	public String getBatsmanBalls() {
		return BatsmanBalls;
	}

	public void setBatsmanBalls(String batsmanBalls) {
		BatsmanBalls = batsmanBalls;
	}

	public String getBatsmanStrikeRate() {
		return BatsmanStrikeRate;
	}

	public void setBatsmanStrikeRate(String batsmanStrikeRate) {
		BatsmanStrikeRate = batsmanStrikeRate;
	}

	public Boolean getBatsmanisDismissed() {
		return BatsmanisDismissed;
	}

	public void setBatsmanisDismissed(Boolean batsmanisDismissed) {
		BatsmanisDismissed = batsmanisDismissed;
	}

	public String getBatsmanDismissal() {
		return BatsmanDismissal;
	}

	public void setBatsmanDismissal(String batsmanDismissal) {
		BatsmanDismissal = batsmanDismissal;
	}

}
