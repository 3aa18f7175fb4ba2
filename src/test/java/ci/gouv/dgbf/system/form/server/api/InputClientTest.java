/*
 * Starts one in-memory server on a free port for the whole class, including the nested
 * DataServiceTest, and shares one InputClient proxy across all tests. Every test adds to the same
 * server state, and test order is not fixed. So each test creates inputs under its own form
 * identifiers and filters by them, and checks on totals use at-least comparisons.
 */
package ci.gouv.dgbf.system.form.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.form.server.InMemoryFormServer;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Each InputClient call through the proxy that the example makes, against the stand-in forms server. */
class InputClientTest {
	static HttpServer server;
	static String url;
	static InputClient client;

	@BeforeAll
	static void start() {
		// Port 0 lets the system pick a free port, so runs do not clash with a fixed one.
		server = new InMemoryFormServer().start("http://localhost:0/");
		// Reads back the port actually bound, since a URL with port 0 cannot be called.
		url = "http://localhost:" + server.getAddress().getPort() + "/";
		client = new InputClient().service(Example.proxy(InputService.class, url));
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	/**
	 * Returns the identifier the server generated; the audit who and session values are fixed.
	 */
	static String create(String formIdentifier) {
		return client.create(formIdentifier, "test", "session").getIdentifier();
	}

	static FilterDto filter(String name, String value) {
		FilterDto filter = new FilterDto();
		filter.addCriteria(name, value);
		return filter;
	}

	/**
	 * Null projection and page; a null filter lists every input.
	 */
	static List<InputDto> getMany(FilterDto filter) {
		return client.getMany(null, filter, null, "test", "session").getDatas();
	}

	@Test
	void createStoresTheInputOfTheForm() {
		String identifier = create("F-CREATE");
		// Filtering on the new identifier finds exactly that input; get(0) fails if none is found.
		assertEquals("F-CREATE", getMany(filter(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER, identifier)).get(0).getFormIdentifier());
	}

	@Test
	void getManyGivesTheInputsThatMatchTheFilter() {
		// Two inputs of the same form plus one of another form; the expected list is in creation
		// order, which depends on the server keeping insertion order.
		String first = create("F-MANY"), second = create("F-MANY");
		create("F-OTHER");
		assertEquals(List.of(first, second), getMany(filter(InputDto.JSON_FORM_IDENTIFIER, "F-MANY")).stream().map(InputDto::getIdentifier).toList());
		// At least 3, because inputs from other tests are also listed.
		assertTrue(getMany(null).size() >= 3);
	}

	@Test
	void getOneGivesTheInputThatMatchesTheFilter() {
		String identifier = create("F-ONE");
		// F-ONE is used by no other test, so the first match is the input created here.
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
		// update answers with the same identifier, and the read that follows confirms the new form
		// identifier.
		assertEquals(identifier, client.update(identifier, "F-AFTER", "test", "session").getIdentifier());
		assertEquals("F-AFTER", client.getByIdentifier(identifier, null, "test", "session").getFormIdentifier());
	}

	@Test
	void deleteByIdentifierRemovesTheInput() {
		String identifier = create("F-DELETE");
		assertEquals(identifier, client.deleteByIdentifier(identifier, "test", "session").getIdentifier());
		// A deleted identifier gives an empty list from getMany, not an error.
		assertTrue(getMany(filter(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER, identifier)).isEmpty());
	}

	@Test
	void anUnknownIdentifierThrowsNotFoundNamingTheOperation() {
		WebApplicationException exception = assertThrows(WebApplicationException.class, () -> client.getByIdentifier("INCONNU", null, "test", "session"));
		assertEquals(404, exception.getResponse().getStatus());
		// The exception message carries the failing operation's name, so a 404 can be traced to
		// the call that made it.
		assertTrue(exception.getMessage().contains("OBTENTION_UN_SAISIE"), exception.getMessage());
		exception = assertThrows(WebApplicationException.class, () -> client.update("INCONNU", "F", "test", "session"));
		assertEquals(404, exception.getResponse().getStatus());
		assertTrue(exception.getMessage().contains(InputService.UPDATE_IDENTIFIER), exception.getMessage());
	}

	/**
	 * Builds one saveData item; either value may be null, which leaves that type unset.
	 */
	static InputService.InputSaveDataRequestDto.DataDto value(String identifier, String asString, Integer asInteger) {
		return new InputService.InputSaveDataRequestDto.DataDto().setIdentifier(identifier)
				.setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsString(asString).setAsInteger(asInteger));
	}

	/** The values that saveData keeps, through a DataService proxy made as the example makes it. */
	@Nested
	class DataServiceTest {
		DataService data = Example.proxy(DataService.class, url);

		/**
		 * Returns the raw Response so that a test can check either the entity or the status.
		 */
		Response getByIdentifier(String identifier) {
			GetByIdentifierRequestDto request = new GetByIdentifierRequestDto();
			request.setIdentifier(identifier);
			return data.getByIdentifier(request);
		}

		@Test
		void saveDataKeepsEachValueWithItsType() {
			String identifier = create("F-DATA");
			assertEquals(identifier, client.saveData(identifier, List.of(value("D-TEXT", "Abidjan", null), value("D-INTEGER", null, 12)), "test", "session").getIdentifier());
			DataDto text = getByIdentifier("D-TEXT").readEntity(DataDto.class), integer = getByIdentifier("D-INTEGER").readEntity(DataDto.class);
			assertEquals("Abidjan", text.getAsString());
			// The type that was not given stays null, so a string value never shows up as an
			// integer or the other way round.
			assertNull(text.getAsInteger());
			assertEquals(12, integer.getAsInteger());
			assertNull(integer.getAsString());
			// Each saved value is formatted as identifier=string/integer, for example
			// D-TEXT=Abidjan/null. containsAll is used because values saved by other tests are
			// listed too.
			List<String> datas = data.getMany(new GetManyRequestDto()).readEntity(DataService.GetManyResponseDto.class).getDatas().stream()
					.map(saved -> saved.getIdentifier() + "=" + saved.getAsString() + "/" + saved.getAsInteger()).toList();
			assertTrue(datas.containsAll(List.of("D-TEXT=Abidjan/null", "D-INTEGER=null/12")), datas.toString());
		}

		@Test
		void updateChangesTheValueThatGetOneReturns() {
			// update changes only a value that already exists, so the value is saved first.
			client.saveData(create("F-DATA"), List.of(value("D-UPDATE", "avant", null)), "test", "session");
			DataService.DataUpdateRequestDto update = new DataService.DataUpdateRequestDto().setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsString("apres"));
			update.setIdentifier("D-UPDATE");
			assertEquals("D-UPDATE", data.update(update).readEntity(IdentifiableResponseDto.class).getIdentifier());
			GetOneRequestDto request = new GetOneRequestDto();
			// getOne looks the value up by the identifier criterion of the filter.
			request.setFilter(filter(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER, "D-UPDATE"));
			assertEquals("apres", data.getOne(request).readEntity(DataDto.class).getAsString());
		}

		@Test
		void anUnknownIdentifierGivesNotFound() {
			// A raw Response does not throw, so the 404 status is checked directly.
			assertEquals(404, getByIdentifier("INCONNU").getStatus());
		}
	}
}
