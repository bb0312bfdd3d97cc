/*
 * Holds the HTTP status and message of an error reply: the status is fixed when the object is
 * built, and the message is set afterwards through its setter.
 */
package fr.elbetor.bean;

import org.springframework.http.HttpStatus;

/**
 * Corps JSON d'une réponse d'erreur
 */
public class ApiError {

	private final HttpStatus status;

	private String message;

	public ApiError(HttpStatus status) {
		this.status = status;
	}

	public HttpStatus getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
