/*
 * Holds one player's aggregate batting line as text (name, matches, average, runs, strike rate,
 * fours and sixes). The constructor sets them, and plain getters and setters expose them with no
 * validation.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class LeadRunScoreItem {

	/**
	 * Stats stay as the Strings passed in, so an average such as "45.50" keeps its formatting. No
	 * field is checked against another.
	 */
	String PlayerName;
	String PlayerMatches;
	String PlayerAvg;
	String PlayerRuns;
	String PlayerSR;
	String PlayerFours;
	String PlayerSixes;


	/**
	 * Parameter order here is name, matches, average, runs, which differs from HighScoreItem's
	 * name, opponent, runs, balls. A call copied between the two compiles but misplaces values.
	 */
	public LeadRunScoreItem(String playerName, String playerMatches, String playerAvg, String playerRuns, String playerSR, String playerFours, String playerSixes) {
		PlayerName = playerName;
		PlayerMatches = playerMatches;
		PlayerAvg = playerAvg;
		PlayerRuns = playerRuns;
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

	public String getPlayerMatches() {
		return PlayerMatches;
	}

	public void setPlayerMatches(String playerMatches) {
		PlayerMatches = playerMatches;
	}

	public String getPlayerAvg() {
		return PlayerAvg;
	}

	public void setPlayerAvg(String playerAvg) {
		PlayerAvg = playerAvg;
	}

	public String getPlayerRuns() {
		return PlayerRuns;
	}

	public void setPlayerRuns(String playerRuns) {
		PlayerRuns = playerRuns;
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
