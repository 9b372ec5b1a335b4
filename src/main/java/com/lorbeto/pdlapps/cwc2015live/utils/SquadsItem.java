/*
 * Groups one team's int image value, name, key and list of PlayersItem entries, with a getter and
 * setter for each.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

import java.util.ArrayList;

public class SquadsItem {

	int ImageTeam;
	String TeamName;
	String TeamKey;
	/**
	 * Holds the caller's list itself, because the constructor and setter store the reference.
	 * Later changes to that list show through the getter, and null is accepted.
	 */
	ArrayList<PlayersItem> TeamPlayersList;


	public SquadsItem(int imageTeam, String teamName, String teamKey, ArrayList<PlayersItem> teamPlayersList) {
		ImageTeam = imageTeam;
		TeamName = teamName;
		TeamKey = teamKey;
		TeamPlayersList = teamPlayersList;
	}

	public int getImageTeam() {
		return ImageTeam;
	}

	public void setImageTeam(int imageTeam) {
		ImageTeam = imageTeam;
	}

	public String getTeamName() {
		return TeamName;
	}

	public void setTeamName(String teamName) {
		TeamName = teamName;
	}

	public String getTeamKey() {
		return TeamKey;
	}

	public void setTeamKey(String teamKey) {
		TeamKey = teamKey;
	}

	/**
	 * Returns the same list object, so a caller that modifies it changes this squad.
	 */
	public ArrayList<PlayersItem> getTeamPlayersList() {
		return TeamPlayersList;
	}

	public void setTeamPlayersList(ArrayList<PlayersItem> teamPlayersList) {
		TeamPlayersList = teamPlayersList;
	}
}
