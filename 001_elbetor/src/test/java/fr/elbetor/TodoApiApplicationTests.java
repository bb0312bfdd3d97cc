package fr.elbetor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import fr.elbetor.bean.Todo;
import fr.elbetor.repository.TodoRepository;
import fr.elbetor.service.TodoService;

import java.net.InetAddress;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class TodoApiApplicationTests {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private TodoService todoService;

	@Autowired
	private TodoRepository todoRepository;

	@Test
	void listReturnsEveryTodo() throws Exception {
		todoService.addTodo("listed", new Date());
		// The expected length is the repository count taken after the insert, because rows left by
		// other tests are also listed.
		mvc.perform(get("/todo")).andExpect(status().isOk())
				.andExpect(jsonPath("$.length()").value((int) todoRepository.count()))
				.andExpect(jsonPath("$[*].description", hasItem("listed")));
	}

	@Test
	void getReturnsTodoAndUnknownIdAnswers500() throws Exception {
		Todo todo = todoService.addTodo("read", new Date());
		mvc.perform(get("/todo/" + todo.getId())).andExpect(status().isOk())
				.andExpect(jsonPath("$.description").value("read"));
		// The id 999999 is assumed to be absent. The true flag makes the match strict, so the
		// error body may hold only these two fields.
		mvc.perform(get("/todo/999999")).andExpect(status().isInternalServerError()).andExpect(content().json(
				"{\"status\":\"INTERNAL_SERVER_ERROR\",\"message\":\"Une erreur technique est survenue\"}", true));
	}

	@Test
	void postStoresTodoWithNewId() throws Exception {
		// The date is sent as yyyy-MM-dd text and must come back as the same text.
		String body = mvc.perform(post("/todo").contentType(MediaType.APPLICATION_JSON)
				.content("{\"description\":\"buy milk\",\"targetDate\":\"2027-01-15\"}"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.id").isNumber())
				.andExpect(jsonPath("$.targetDate").value("2027-01-15"))
				.andReturn().getResponse().getContentAsString();
		// Pulls the id out of the raw single-line body with a regular expression: for
		// {"id":42,...} it captures 42.
		long id = Long.parseLong(body.replaceAll(".*\"id\":(\\d+).*", "$1"));
		assertThat(todoService.getTodoById(id).getDescription()).isEqualTo("buy milk");
	}

	@Test
	void putChangesExistingTodo() throws Exception {
		Todo todo = todoService.addTodo("old", new Date());
		// The count is taken before the PUT. An equal count afterwards shows that the id in the
		// body changed the existing row instead of adding a new one.
		long count = todoRepository.count();
		mvc.perform(put("/todo").contentType(MediaType.APPLICATION_JSON)
				.content("{\"id\":" + todo.getId() + ",\"description\":\"new\",\"targetDate\":\"2027-02-01\"}"))
				.andExpect(status().isOk()).andExpect(jsonPath("$.id").value(todo.getId()))
				.andExpect(jsonPath("$.description").value("new"));
		assertThat(todoService.getTodoById(todo.getId()).getDescription()).isEqualTo("new");
		assertThat(todoRepository.count()).isEqualTo(count);
	}

	@Test
	void deleteRemovesTodoAndIgnoresUnknownId() throws Exception {
		Todo todo = todoService.addTodo("gone", new Date());
		mvc.perform(delete("/todo/" + todo.getId())).andExpect(status().isOk());
		assertThat(todoRepository.existsById(todo.getId())).isFalse();
		long count = todoRepository.count();
		// Deleting an unknown id still answers 200 and removes nothing.
		mvc.perform(delete("/todo/999999")).andExpect(status().isOk());
		assertThat(todoRepository.count()).isEqualTo(count);
	}

	@Test
	void hostReturnsNameAndAddress() throws Exception {
		// The expected name and address come from this JVM's own local-host lookup, and the
		// MockMvc server runs in the same process.
		InetAddress ip = InetAddress.getLocalHost();
		mvc.perform(get("/host")).andExpect(status().isOk())
				.andExpect(jsonPath("$.hostName").value(ip.getHostName()))
				.andExpect(jsonPath("$.hostAddress").value(ip.getHostAddress()));
	}

	@Test
	void addTodoStoresNewTodo() {
		// Checks the service alone, reading the stored entity back through the repository instead
		// of the API.
		Todo todo = todoService.addTodo("added", new Date());
		assertThat(todoRepository.findById(todo.getId())).hasValueSatisfying(
				entity -> assertThat(entity.getDescription()).isEqualTo("added"));
	}
}
