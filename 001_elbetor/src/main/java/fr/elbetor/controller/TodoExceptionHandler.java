/*
 * Turns any exception that escapes a controller into an HTTP 500 response. The response body is an
 * ApiError holding a fixed generic message rather than the exception's own text.
 */
package fr.elbetor.controller;

import fr.elbetor.bean.ApiError;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * Classe de gestion des exceptions
 */
@ControllerAdvice
public class TodoExceptionHandler {

    private static final String MESSAGE_GENERIQUE_ERREUR_TECHNIQUE = "Une erreur technique est survenue";

    /**
     * Registered for Exception, so it matches every exception type that no more specific handler
     * claims. The exception argument itself is never read.
     */
    @ExceptionHandler(Exception.class)
    public ResponseEntity<ApiError> handleException(final Exception e) {
        final ApiError erreurGenerique = new ApiError(HttpStatus.INTERNAL_SERVER_ERROR);
        erreurGenerique.setMessage(MESSAGE_GENERIQUE_ERREUR_TECHNIQUE);
        return new ResponseEntity(erreurGenerique, HttpStatus.INTERNAL_SERVER_ERROR);
    }

    /**
     * Construire un réponse à partir d'un ApiError.
     *
     * @param apiError ApiError
     * @return Un ResponseEntity.
     */
    private ResponseEntity<ApiError> buildResponseEntity(final ApiError apiError) {
        // The HTTP status of the response comes from the status stored inside the ApiError.
        return new ResponseEntity<ApiError>(apiError, apiError.getStatus());
    }
}
