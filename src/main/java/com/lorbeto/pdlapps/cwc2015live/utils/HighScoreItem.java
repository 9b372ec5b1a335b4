/*
 * Holds one batting entry's figures as text (name, opponent, runs, balls, strike rate, fours and
 * sixes). The constructor fills them, and plain getters and setters read or replace them with no
 * checks or conversion.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class HighScoreItem {

	/**
	 * Fields are package-private, so classes in this package can change them without the setters.
	 * Every stat is a String, so ordering runs as text puts "10" before "9".
	 */
	String PlayerName;
	String PlayerOpp;
	String PlayerRuns;
	String PlayerBalls;
	String PlayerSR;
	String PlayerFours;
	String PlayerSixes;


	/**
	 * All seven parameters are Strings, so a call that passes them in the wrong order still
	 * compiles and silently stores, say, balls as runs.
	 */
	public HighScoreItem(String playerName, String playerOpp, String playerRuns, String playerBalls, String playerSR, String playerFours, String playerSixes) {
		PlayerName = playerName;
		PlayerOpp = playerOpp;
		PlayerRuns = playerRuns;
		PlayerBalls = playerBalls;
		PlayerSR = playerSR;
		PlayerFours = playerFours;
		PlayerSixes = playerSixes;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getPlayerOpp() {
		return PlayerOpp;
	}

	public void setPlayerOpp(String playerOpp) {
		PlayerOpp = playerOpp;
	}

	public String getPlayerRuns() {
		return PlayerRuns;
	}

	public void setPlayerRuns(String playerRuns) {
		PlayerRuns = playerRuns;
	}

	public String getPlayerBalls() {
		return PlayerBalls;
	}

	public void setPlayerBalls(String playerBalls) {
		PlayerBalls = playerBalls;
	}

	public String getPlayerSR() {
		return PlayerSR;
	}

	public void setPlayerSR(String playerSR) {
		PlayerSR = playerSR;
	}

	public String getPlayerFours() {
		return PlayerFours;
	}

	public void setPlayerFours(String playerFours) {
		PlayerFours = playerFours;
	}

	public String getPlayerSixes() {
		return PlayerSixes;
	}

	public void setPlayerSixes(String playerSixes) {
		PlayerSixes = playerSixes;
	}
}
