/*
 * Tests the client service against a MockRestServiceServer bound to the context's RestTemplate, so
 * no real API is called. Each test declares the expected requests and their canned replies, then
 * calls the service and checks what it decoded.
 */
package fr.elbetor.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.content;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import fr.elbetor.bean.Todo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

@SpringBootTest
class TodoServiceImplTests {

	private static final String URL = "http://localhost:8080/todo";

	private static final String MILK = "{\"id\":5,\"description\":\"buy milk\",\"targetDate\":\"2027-01-15\"}";

	@Autowired
	private ITodoService service;

	@Autowired
	private RestTemplate restTemplate;

	private MockRestServiceServer api;

	@BeforeEach
	void bindApi() {
		// Rebinding before each test starts a fresh set of expectations. The tests rely on the
		// service sending its requests through this same RestTemplate bean.
		api = MockRestServiceServer.bindTo(restTemplate).build();
	}

	private Todo milk() {
		Todo todo = new Todo();
		todo.setDescription("buy milk");
		return todo;
	}

	@Test
	void addPostsTodoAndReturnsStoredOne() {
		api.expect(requestTo(URL)).andExpect(method(HttpMethod.POST))
				.andExpect(content().json("{\"description\":\"buy milk\"}"))
				.andRespond(withSuccess(MILK, MediaType.APPLICATION_JSON));
		assertThat(service.add(milk()).getId()).isEqualTo(5L);
		// Fails if any expected request was never sent.
		api.verify();
	}

	@Test
	void getReturnsTodo() {
		api.expect(requestTo(URL + "/5")).andExpect(method(HttpMethod.GET))
				.andRespond(withSuccess(MILK, MediaType.APPLICATION_JSON));
		Todo todo = service.get(5);
		assertThat(todo.getDescription()).isEqualTo("buy milk");
		// The text 2027-01-15 must decode to that calendar day; AssertJ counts months from 1.
		assertThat(todo.getTargetDate()).hasYear(2027).hasMonth(1).hasDayOfMonth(15);
	}

	@Test
	void listReturnsEveryTodo() {
		api.expect(requestTo(URL)).andExpect(method(HttpMethod.GET))
				.andRespond(withSuccess("[" + MILK + "," + MILK.replace("5", "6") + "]", MediaType.APPLICATION_JSON));
		assertThat(service.list()).extracting(Todo::getId).containsExactly(5L, 6L);
	}

	@Test
	void updatePutsToBaseUrlWithIdInBody() {
		api.expect(requestTo(URL)).andExpect(method(HttpMethod.PUT))
				.andExpect(content().json("{\"id\":5,\"description\":\"buy milk\"}"))
				.andRespond(withSuccess(MILK, MediaType.APPLICATION_JSON));
		Todo todo = milk();
		todo.setId(5L);
		assertThat(service.update(todo).getId()).isEqualTo(5L);
		api.verify();
	}

	@Test
	void deleteIsTrueOnlyWithoutBody() {
		// Both replies are 200, so the result depends on the body: an empty reply gives true and a
		// text reply gives false. The second expectation matches any HTTP method.
		api.expect(requestTo(URL + "/5")).andExpect(method(HttpMethod.DELETE)).andRespond(withSuccess());
		api.expect(requestTo(URL + "/6")).andRespond(withSuccess("deleted", MediaType.TEXT_PLAIN));
		assertThat(service.delete(5)).isTrue();
		assertThat(service.delete(6)).isFalse();
	}

	@Test
	void apiErrorIsRethrown() {
		// A 500 from the API reaches the caller as HttpServerErrorException.
		api.expect(requestTo(URL + "/9")).andRespond(withServerError());
		assertThatThrownBy(() -> service.get(9)).isInstanceOf(HttpServerErrorException.class);
	}
}
