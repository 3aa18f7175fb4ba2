package ci.gouv.dgbf.system.form.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.system.form.server.InMemoryFormServer;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.WebApplicationException;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each InputClient call through the proxy that the example makes, against the stand-in forms server. */
class InputClientTest {
	static HttpServer server;
	static String url;
	static InputClient client;

	@BeforeAll
	static void start() {
		server = new InMemoryFormServer().start("http://localhost:0/");
		url = "http://localhost:" + server.getAddress().getPort() + "/";
		client = new InputClient().service(Example.proxy(InputService.class, url));
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	static String create(String formIdentifier) {
		return client.create(formIdentifier, "test", "session").getIdentifier();
	}

	static FilterDto filter(String name, String value) {
		FilterDto filter = new FilterDto();
		filter.addCriteria(name, value);
		return filter;
	}

	static List<InputDto> getMany(FilterDto filter) {
		return client.getMany(null, filter, null, "test", "session").getDatas();
	}

	@Test
	void createStoresTheInputOfTheForm() {
		String identifier = create("F-CREATE");
		assertEquals("F-CREATE", getMany(filter(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER, identifier)).get(0).getFormIdentifier());
	}

	@Test
	void getManyGivesTheInputsThatMatchTheFilter() {
		String first = create("F-MANY"), second = create("F-MANY");
		create("F-OTHER");
		assertEquals(List.of(first, second), getMany(filter(InputDto.JSON_FORM_IDENTIFIER, "F-MANY")).stream().map(InputDto::getIdentifier).toList());
		assertTrue(getMany(null).size() >= 3);
	}

	@Test
	void getOneGivesTheInputThatMatchesTheFilter() {
		String identifier = create("F-ONE");
		assertEquals(identifier, client.getOne(null, filter(InputDto.JSON_FORM_IDENTIFIER, "F-ONE"), "test", "session").getIdentifier());
	}

	@Test
	void getByIdentifierGivesTheInput() {
		String identifier = create("F-BY-IDENTIFIER");
		InputDto input = client.getByIdentifier(identifier, null, "test", "session");
		assertEquals(identifier, input.getIdentifier());
		assertEquals("F-BY-IDENTIFIER", input.getFormIdentifier());
	}

	@Test
	void updateSetsTheFormIdentifier() {
		String identifier = create("F-BEFORE");
		assertEquals(identifier, client.update(identifier, "F-AFTER", "test", "session").getIdentifier());
		assertEquals("F-AFTER", client.getByIdentifier(identifier, null, "test", "session").getFormIdentifier());
	}

	@Test
	void deleteByIdentifierRemovesTheInput() {
		String identifier = create("F-DELETE");
		assertEquals(identifier, client.deleteByIdentifier(identifier, "test", "session").getIdentifier());
		assertTrue(getMany(filter(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER, identifier)).isEmpty());
	}

	@Test
	void anUnknownIdentifierThrowsNotFoundNamingTheOperation() {
		WebApplicationException exception = assertThrows(WebApplicationException.class, () -> client.getByIdentifier("INCONNU", null, "test", "session"));
		assertEquals(404, exception.getResponse().getStatus());
		assertTrue(exception.getMessage().contains("OBTENTION_UN_SAISIE"), exception.getMessage());
		exception = assertThrows(WebApplicationException.class, () -> client.update("INCONNU", "F", "test", "session"));
		assertEquals(404, exception.getResponse().getStatus());
		assertTrue(exception.getMessage().contains(InputService.UPDATE_IDENTIFIER), exception.getMessage());
	}
}
