package fr.elbetor.bean;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonFormat;

/**
 * Todo échangé en JSON avec TODO-API
 */
public class Todo {

	private Long id;

	private String description;

	/**
	 * In JSON the date is a year-month-day string, so any time of day is dropped when it is
	 * written.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
	private Date targetDate;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getTargetDate() {
		return targetDate;
	}

	public void setTargetDate(Date targetDate) {
		this.targetDate = targetDate;
	}

	@Override
	public String toString() {
		// The date is printed by Date's own toString, not by the JSON pattern.
		return "Todo [id=" + id + ", description=" + description + ", targetDate=" + targetDate + "]";
	}
}
