/* Stand-in for the forms server: serves InputService and DataService from memory, with Jersey on the JDK's HTTP server. */
package ci.gouv.dgbf.system.form.server;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.CreateResponseDto;
import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;
import ci.gouv.dgbf.system.form.server.api.DataDto;
import ci.gouv.dgbf.system.form.server.api.DataService;
import ci.gouv.dgbf.system.form.server.api.InputDto;
import ci.gouv.dgbf.system.form.server.api.InputService;

import com.sun.net.httpserver.HttpServer;

import jakarta.ws.rs.Path;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.glassfish.jersey.jdkhttp.JdkHttpServerFactory;
import org.glassfish.jersey.server.ResourceConfig;

@Path(InputService.PATH)
public class InMemoryFormServer implements InputService {
	private final Map<String, InputDto> inputs = Collections.synchronizedMap(new LinkedHashMap<>());
	private final Map<String, DataDto> datas = Collections.synchronizedMap(new LinkedHashMap<>());

	/** Serves at this URL, http://localhost:port/ (port 0 takes a free one), until the returned server is stopped. */
	public HttpServer start(String url) {
		HttpServer server = JdkHttpServerFactory.createHttpServer(URI.create(url), new ResourceConfig().register(this).register(new Data()), false);
		server.setExecutor(null); // calls run on the server's own thread, which stop ends
		server.start();
		return server;
	}

	@Override
	public Response create(InputCreateRequestDto request) {
		InputDto input = new InputDto();
		input.setIdentifier(UUID.randomUUID().toString());
		input.setFormIdentifier(request.getFormIdentifier());
		inputs.put(input.getIdentifier(), input);
		CreateResponseDto response = new CreateResponseDto();
		response.setIdentifier(input.getIdentifier());
		return Response.status(Response.Status.CREATED).entity(response).build();
	}

	@Override
	public Response getMany(GetManyRequestDto request) {
		GetManyResponseDto response = new GetManyResponseDto();
		response.setDatas(find(request.getFilter()).toList());
		return Response.ok(response).build();
	}

	@Override
	public Response getOne(GetOneRequestDto request) {
		return found(find(request.getFilter()).findFirst().orElse(null), "filtre");
	}

	@Override
	public Response getByIdentifier(GetByIdentifierRequestDto request) {
		return found(inputs.get(request.getIdentifier()), request.getIdentifier());
	}

	@Override
	public Response update(InputUpdateRequestDto request) {
		InputDto input = inputs.get(request.getIdentifier());
		if (input != null)
			input.setFormIdentifier(request.getFormIdentifier());
		return identified(input, request.getIdentifier());
	}

	@Override
	public Response saveData(InputSaveDataRequestDto request) {
		InputDto input = inputs.get(request.getIdentifier());
		if (input != null)
			request.getDatas().forEach(data -> datas.put(data.getIdentifier(), data(data.getIdentifier(), data.getValue())));
		return identified(input, request.getIdentifier());
	}

	@Override
	public Response delete(DeleteOneRequestDto request) {
		return identified(inputs.remove(request.getIdentifier()), request.getIdentifier());
	}

	/** The data values that saveData kept. */
	@Path(DataService.PATH)
	public class Data implements DataService {

		@Override
		public Response getMany(GetManyRequestDto request) {
			DataService.GetManyResponseDto response = new DataService.GetManyResponseDto();
			response.setDatas(List.copyOf(datas.values()));
			return Response.ok(response).build();
		}

		@Override
		public Response getOne(GetOneRequestDto request) {
			String identifier = request.getFilter().getFieldValueAsStringByName(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER);
			return found(datas.get(identifier), identifier);
		}

		@Override
		public Response getByIdentifier(GetByIdentifierRequestDto request) {
			return found(datas.get(request.getIdentifier()), request.getIdentifier());
		}

		@Override
		public Response update(DataUpdateRequestDto request) {
			return identified(datas.computeIfPresent(request.getIdentifier(), (identifier, data) -> data(identifier, request.getValue())), request.getIdentifier());
		}
	}

	/** The inputs whose identifier and form identifier match the filter's criteria on them, if any. */
	private Stream<InputDto> find(FilterDto filter) {
		FilterDto criterias = filter == null ? new FilterDto() : filter;
		String identifier = criterias.getFieldValueAsStringByName(AbstractIdentifiableAuditableDto.JSON_IDENTIFIER);
		String formIdentifier = criterias.getFieldValueAsStringByName(InputDto.JSON_FORM_IDENTIFIER);
		return inputs.values().stream().filter(input -> (identifier == null || identifier.equals(input.getIdentifier()))
				&& (formIdentifier == null || formIdentifier.equals(input.getFormIdentifier())));
	}

	private static DataDto data(String identifier, DataService.DataUpdateRequestDto.ValueDto value) {
		DataDto data = new DataDto();
		data.setIdentifier(identifier);
		data.setAsString(value.getAsString());
		data.setAsInteger(value.getAsInteger());
		return data;
	}

	/** 200 with the dto, or 404 with a short text when there is none. */
	private static Response found(Object dto, String identifier) {
		if (dto == null)
			return Response.status(Response.Status.NOT_FOUND).type(MediaType.TEXT_PLAIN).entity("Introuvable : " + identifier).build();
		return Response.ok(dto).build();
	}

	/** 200 with the identifier of the dto, or 404 when there is none. */
	private static Response identified(Object dto, String identifier) {
		IdentifiableResponseDto response = new IdentifiableResponseDto();
		response.setIdentifier(identifier);
		return found(dto == null ? null : response, identifier);
	}
}
