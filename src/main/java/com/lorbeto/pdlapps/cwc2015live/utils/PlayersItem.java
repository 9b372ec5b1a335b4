/*
 * Holds one player's details as text (name, key, role, batting style and country). The constructor
 * sets them once, and setters can change them later without checks.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class PlayersItem {

	String PlayerName;
	/**
	 * Stored as passed with no uniqueness rule here, so two items may share the same key.
	 */
	String PlayerKey;
	String PlayerRole;
	String PlayerBattingStyle;
	String PlayerCountry;


	/**
	 * Five String parameters in the order name, key, role, batting style, country. A swapped pair
	 * still compiles.
	 */
	public PlayersItem(String playerName, String playerKey, String playerRole, String playerBattingStyle, String playerCountry) {
		PlayerName = playerName;
		PlayerKey = playerKey;
		PlayerRole = playerRole;
		PlayerBattingStyle = playerBattingStyle;
		PlayerCountry = playerCountry;
	}

	public String getPlayerName() {
		return PlayerName;
	}

	public void setPlayerName(String playerName) {
		PlayerName = playerName;
	}

	public String getPlayerKey() {
		return PlayerKey;
	}

	public void setPlayerKey(String playerKey) {
		PlayerKey = playerKey;
	}

	public String getPlayerRole() {
		return PlayerRole;
	}

	public void setPlayerRole(String playerRole) {
		PlayerRole = playerRole;
	}

	public String getPlayerBattingStyle() {
		return PlayerBattingStyle;
	}

	public void setPlayerBattingStyle(String playerBattingStyle) {
		PlayerBattingStyle = playerBattingStyle;
	}

	public String getPlayerCountry() {
		return PlayerCountry;
	}

	public void setPlayerCountry(String playerCountry) {
		PlayerCountry = playerCountry;
	}
}
