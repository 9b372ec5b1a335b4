/*
 * Holds one fielding entry as three Strings (player name, catch count and match count) with plain
 * getters and setters.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class MostCatchesItem {

	String PlayerName;
	String PlayerCatches;
	String PlayerMatches;


	/**
	 * Order is name, catches, matches. Since all three are Strings, a swapped call still compiles.
	 */
	public MostCatchesItem(String playerName, String playerCatches, String playerMatches) {
		PlayerName = playerName;
		PlayerCatches = playerCatches;
		PlayerMatches = playerMatches;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getPlayerCatches() {
		return PlayerCatches;
	}

	public void setPlayerCatches(String playerCatches) {
		PlayerCatches = playerCatches;
	}

	public String getPlayerMatches() {
		return PlayerMatches;
	}

	public void setPlayerMatches(String playerMatches) {
		PlayerMatches = playerMatches;
	}
}
