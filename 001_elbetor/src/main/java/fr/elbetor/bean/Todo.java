package fr.elbetor.bean;

import fr.elbetor.entity.TodoEntity;

import java.util.Date;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Todo échangé en JSON par l'API
 */
public class Todo {

	private Long id;

	private String description;

	/**
	 * Reads and writes the date as yyyy-MM-dd text, so 2027-01-15 comes and goes as that exact
	 * string and any time of day is left out of the output.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
	private Date targetDate;

	/**
	 * No-argument constructor that Jackson uses to build the object from a request body before the
	 * setters fill it.
	 */
	public Todo() {
	}

	public Todo(TodoEntity entity) {
		this.id = entity.getId();
		this.description = entity.getDescription();
		this.targetDate = entity.getTargetDate();
	}

	/**
	 * The entity keeps this id, so that saving it changes the existing row.
	 */
	@JsonIgnore
	public TodoEntity getEntity() {
		// The @JsonIgnore above keeps this getter out of the serialized JSON, so replies never
		// gain an entity property.
		TodoEntity entity = new TodoEntity(description, targetDate);
		entity.setId(id);
		return entity;
	}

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
		return "Todo [id=" + id + ", description=" + description + ", targetDate=" + targetDate + "]";
	}
}
