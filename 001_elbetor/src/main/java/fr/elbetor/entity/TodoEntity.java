package fr.elbetor.entity;

import java.util.Date;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

/**
 * Entité JPA d'un todo
 */
@Entity
public class TodoEntity {

	@Id
	@GeneratedValue
	private Long id;

	private String description;

	private Date targetDate;

	/**
	 * No-argument constructor, which JPA requires in order to load rows.
	 */
	public TodoEntity() {
	}

	public TodoEntity(String desc, Date targetDate) {
		this.description = desc;
		this.targetDate = targetDate;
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

	public Date getTargetDate() {
		return targetDate;
	}
}
