/*
 * Holds one ball-by-ball commentary entry: the comment text, runs and over as Strings, plus
 * Boolean flags for a four, a six and a wicket. The constructor sets all six fields, followed by a
 * getter and setter for each.
 */
package com.lorbeto.pdlapps.cwc2015live.utils;

public class CommentaryItem {

	String CommentaryComment, CommentaryRuns, CommentaryOver;

	/**
	 * Boxed Booleans can be null; unboxing a null flag in a condition throws NullPointerException.
	 */
	Boolean IsFour, IsSix, IsWicket;

	/**
	 * The flags follow the three Strings in the order four, six, wicket.
	 */
	public CommentaryItem(String commentaryComment, String commentaryRuns, String commentaryOver, Boolean isFour,
			Boolean isSix, Boolean isWicket) {
		CommentaryComment = commentaryComment;
		CommentaryRuns = commentaryRuns;
		CommentaryOver = commentaryOver;
		IsFour = isFour;
		IsSix = isSix;
		IsWicket = isWicket;
	}

	public Boolean getIsFour() {
		return IsFour;
	}

	public void setIsFour(Boolean isFour) {
		IsFour = isFour;
	}

	public Boolean getIsSix() {
		return IsSix;
	}

	public void setIsSix(Boolean isSix) {
		IsSix = isSix;
	}

	public Boolean getIsWicket() {
		return IsWicket;
	}

	public void setIsWicket(Boolean isWicket) {
		IsWicket = isWicket;
	}

	public String getCommentaryComment() {
		return CommentaryComment;
	}

	public void setCommentaryComment(String commentaryComment) {
		CommentaryComment = commentaryComment;
	}

	public String getCommentaryRuns() {
		return CommentaryRuns;
	}

	public void setCommentaryRuns(String commentaryRuns) {
		CommentaryRuns = commentaryRuns;
	}

	public String getCommentaryOver() {
		return CommentaryOver;
	}

	public void setCommentaryOver(String commentaryOver) {
		CommentaryOver = commentaryOver;
	}

}
