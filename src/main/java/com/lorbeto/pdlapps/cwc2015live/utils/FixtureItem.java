/*
 * Holds one fixture: date, time and venue as Strings and two int image values, one for each team.
 * The constructor sets all five fields and each has a getter and setter.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class FixtureItem {

	String FixtureDate, FixtureTime, FixtureVenue;
	int ImageTeamA, ImageTeamB;

	/**
	 * The two ints come last, team A's image before team B's.
	 */
	public FixtureItem(String fixtureDate, String fixtureTime, String fixtureVenue, int imageteamA, int imageteamB) {
		FixtureDate = fixtureDate;
		FixtureTime = fixtureTime;
		FixtureVenue = fixtureVenue;
		ImageTeamA = imageteamA;
		ImageTeamB = imageteamB;
	}

	public String getFixtureDate() {
		return FixtureDate;
	}

	public void setFixtureDate(String fixtureDate) {
		FixtureDate = fixtureDate;
	}

	public String getFixtureTime() {
		return FixtureTime;
	}

	public void setFixtureTime(String fixtureTime) {
		FixtureTime = fixtureTime;
	}

	public String getFixtureVenue() {
		return FixtureVenue;
	}

	public void setFixtureVenue(String fixtureVenue) {
		FixtureVenue = fixtureVenue;
	}

	public int getImageTeamA() {
		return ImageTeamA;
	}

	public void setImageTeamA(int imageteamA) {
		ImageTeamA = imageteamA;
	}

	public int getImageTeamB() {
		return ImageTeamB;
	}

	public void setImageTeamB(int imageteamB) {
		ImageTeamB = imageteamB;
	}

}
