/*
 * Holds one finished match as a description, three int image values for the two teams and the
 * winner, and a date String, with plain getters and setters.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class ResultsItem {

	String ResultsDesc;
	int ResultsImageTeam1;
	int ResultsImageTeam2;
	/**
	 * The winner value is stored on its own and is never checked to equal either team value.
	 */
	int ResultsImageTeamWinner;
	String ResultsImageDate;

	int imgResID;

	/**
	 * Parameter order is description, team 1, team 2, winner, date. The three ints can be swapped
	 * without a compile error, for example passing the winner's value as team 1.
	 */
	public ResultsItem(String resultsDesc,
					   int resultsImageTeam1, int resultsImageTeam2, int resultsImageTeamWinner, String resultsImagedate) {
		ResultsDesc = resultsDesc;
		ResultsImageTeam1 = resultsImageTeam1;
		ResultsImageTeam2 = resultsImageTeam2;
		ResultsImageTeamWinner = resultsImageTeamWinner;
		ResultsImageDate = resultsImagedate;
	}

	public String getResultsDesc() {
		return ResultsDesc;
	}

	public void setResultsDesc(String resultsDesc) {
		ResultsDesc = resultsDesc;
	}

	public int getResultsImageTeam1() {
		return ResultsImageTeam1;
	}

	public void setResultsImageTeam1(int resultsImageTeam1) {
		ResultsImageTeam1 = resultsImageTeam1;
	}

	public int getResultsImageTeam2() {
		return ResultsImageTeam2;
	}

	public void setResultsImageTeam2(int resultsImageTeam2) {
		ResultsImageTeam2 = resultsImageTeam2;
	}

	public int getResultsImageTeamWinner() {
		return ResultsImageTeamWinner;
	}

	public void setResultsImageTeamWinner(int resultsImageTeamWinner) {
		ResultsImageTeamWinner = resultsImageTeamWinner;
	}

	/**
	 * Returns the date text as passed. It is never parsed into a date type.
	 */
	public String getResultsImageDate() {
		return ResultsImageDate;
	}

	public void setResultsImageDate(String resultsImageDate) {
		ResultsImageDate = resultsImageDate;
	}
}
