package fr.elbetor.service;

import fr.elbetor.bean.Todo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

/**
 * Gestion des requetes avec TODO-API
 *
 */
@Service
public class TodoServiceImpl implements ITodoService {

	private static final Logger logger = LoggerFactory.getLogger(TodoServiceImpl.class);

	@Value("${todo.api.url}")
	String todoUrl;

	@Autowired
	RestTemplate restTemplate;

	private <T> T doRequest(T body, HttpMethod type, String url, Class returnType) {
		return doRequest(body, type, url, returnType, null);
	}

	/**
	 * Uses the exchange overload with uriVariables only when a map is given. Any exception is
	 * logged and rethrown unchanged, so callers still receive the original RestTemplate failure.
	 */
	private <T> T doRequest(T body, HttpMethod type, String url, Class returnType, Map<String, Object> uriVariables) {
		try {
			HttpHeaders headers = new HttpHeaders();
			HttpEntity request = new HttpEntity(body, headers);

			logger.info("API request call :\n" + "HttpMethod : " + type + "\nUrl : " + url + "\nRequest : "
					+ request.toString() + "\nRequestBody : "
					+ (request.getBody() != null ? request.getBody().toString() : "vide"));

			ResponseEntity<T> response;

			if (uriVariables != null) {
				response = restTemplate.exchange(url, type, request, returnType, uriVariables);
			} else {
				response = restTemplate.exchange(url, type, request, returnType);
			}

			logger.info("API response : \n" + "ResponseStatusCode : " + response.getStatusCodeValue()
					+ "\nResponseBody : " + (response.getBody() != null ? response.getBody().toString() : "vide"));

			return response.getBody();
		} catch (Exception e) {
			logger.error("API call error", e);
			throw e;
		}
	}

	@Override
	public Todo add(Todo todo) {
		return doRequest(todo, HttpMethod.POST, todoUrl, Todo.class);
	}

	@Override
	public boolean delete(long id) {
		return null == doRequest(null, HttpMethod.DELETE, todoUrl + "/" + id, String.class);

	}

	@Override
	public Todo get(long id) {
		return doRequest(null, HttpMethod.GET, todoUrl + "/" + id, Todo.class);
	}

	@Override
	public List<Todo> list() {
		Todo[] array = doRequest(null, HttpMethod.GET, todoUrl, Todo[].class, null);

		List<Todo> list = new ArrayList<Todo>(array.length);
		for (int i = 0; i < array.length; i++) {
			list.add(array[i]);
		}
		return list;
	}

	@Override
	public Todo update(Todo todo) {
		return doRequest(todo, HttpMethod.PUT, todoUrl, Todo.class);
	}

}
