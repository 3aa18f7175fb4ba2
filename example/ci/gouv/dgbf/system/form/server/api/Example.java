/*
 * Starts the in-memory forms server, then drives it through an InputClient proxy in an order where
 * each call depends on earlier ones. The two create calls give the identifiers that later calls
 * reuse. The data value "VILLE" exists only after saveData, so the DataService reads and the
 * update come after it. Deleting the second input sets up the closing read, which fails. The
 * server is stopped in the finally block, so the port is released even when a call throws midway.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.form.server.InMemoryFormServer;

import com.sun.net.httpserver.HttpServer;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;
import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.client.ClientBuilder;

import java.util.List;

import org.glassfish.jersey.client.ClientProperties;
import org.glassfish.jersey.client.proxy.WebResourceFactory;

/**
 * Does what a caller of this module does: hands InputClient a proxy of InputService, here served by the
 * stand-in forms server on localhost (port from -Dport, 8080 by default), and prints what each call returns.
 */
public class Example {
	/**
	 * One JSON-B instance, reused by print for every result that is not a String.
	 */
	private static final Jsonb JSON = JsonbBuilder.create();

	/** The proxy of a service at this URL; DELETE carries a JSON body, which Jersey refuses without the property. */
	public static <T> T proxy(Class<T> service, String url) {
		return WebResourceFactory.newResource(service, ClientBuilder.newClient()
				.property(ClientProperties.SUPPRESS_HTTP_COMPLIANCE_VALIDATION, true).target(url));
	}

	public static void main(String[] arguments) {
		String url = "http://localhost:" + Integer.getInteger("port", 8080) + "/";
		// The server is bound and started here, before any proxy sends a request.
		HttpServer server = new InMemoryFormServer().start(url);
		try {
			InputClient client = new InputClient().service(proxy(InputService.class, url));
			// print hands back its argument, so the new input's identifier is read from the
			// printed response. First is reused by update and saveData; second is reused by
			// getByIdentifier and deleteByIdentifier.
			String first = print("create", client.create("FORMULAIRE-1", "exemple", "session-1")).getIdentifier();
			String second = print("create", client.create("FORMULAIRE-2", "exemple", "session-1")).getIdentifier();
			// Null projection, filter and page: with no filter, the in-memory server lists every
			// input, here both created ones.
			print("getMany", client.getMany(null, null, null, "exemple", "session-1"));
			FilterDto filter = new FilterDto();
			// The only criterion is the form identifier, so only the second input matches.
			filter.addCriteria(InputDto.JSON_FORM_IDENTIFIER, "FORMULAIRE-2");
			print("getOne", client.getOne(null, filter, "exemple", "session-1"));
			print("getByIdentifier", client.getByIdentifier(second, null, "exemple", "session-1"));
			// The first input's form identifier goes from FORMULAIRE-1 to FORMULAIRE-3.
			print("update", client.update(first, "FORMULAIRE-3", "exemple", "session-1"));
			// Saves two values under the first input, one as a string and one as an integer; their
			// identifiers are the keys the DataService calls read below.
			print("saveData", client.saveData(first, List.of(
					new InputService.InputSaveDataRequestDto.DataDto().setIdentifier("VILLE")
							.setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsString("Abidjan")),
					new InputService.InputSaveDataRequestDto.DataDto().setIdentifier("AGE")
							.setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsInteger(30))), "exemple", "session-1"));
			// DataService has no client wrapper here, so its calls return a raw Response that is
			// read with readEntity.
			DataService data = proxy(DataService.class, url);
			GetByIdentifierRequestDto read = new GetByIdentifierRequestDto();
			read.setIdentifier("VILLE");
			// Expected to show Abidjan, the value saved by saveData above.
			print("donnees getByIdentifier", data.getByIdentifier(read).readEntity(DataDto.class));
			DataService.DataUpdateRequestDto update = new DataService.DataUpdateRequestDto()
					.setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsString("Yamoussoukro"));
			update.setIdentifier("VILLE");
			print("donnees update", data.update(update).readEntity(IdentifiableResponseDto.class));
			// The same read after the update now shows Yamoussoukro.
			print("donnees getByIdentifier", data.getByIdentifier(read).readEntity(DataDto.class));
			print("deleteByIdentifier", client.deleteByIdentifier(second, "exemple", "session-1"));
			try {
				// The input was just deleted, so InputClient throws on the 404 answer instead of
				// returning a dto.
				client.getByIdentifier(second, null, "exemple", "session-1");
			} catch (WebApplicationException exception) {
				// Prints the status and the message, for example 404 followed by the operation
				// name and the server's text.
				print("getByIdentifier", exception.getResponse().getStatus() + " " + exception.getMessage());
			}
		} finally {
			// A delay of 0 stops the server at once, without waiting for open exchanges.
			server.stop(0);
		}
	}

	private static <T> T print(String call, T result) {
		// Strings are printed as they are, because JSON-B would wrap them in quotes; the error
		// text from the catch block above is one such string.
		System.out.println(call + " -> " + (result instanceof String ? result : JSON.toJson(result)));
		return result;
	}
}
