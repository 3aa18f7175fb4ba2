/*
 * Declares the JAX-RS contract for the data resource under the path held in PATH. The three read
 * operations are POST calls that take a JSON request body, and the update is a PUT on the resource
 * root. Each operation's identifier constant names it in the OpenAPI description. Every method
 * returns a raw Response, so only the nested DTOs set the payload shape. GetManyResponseDto wraps
 * a page of DataDto, and DataUpdateRequestDto carries the target identifier plus the new value.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.eclipse.microprofile.openapi.annotations.Operation;
import org.eclipse.microprofile.openapi.annotations.tags.Tag;

@Path(DataService.PATH)
@Tag(name = "Données",description = "Gestion des données")
public interface DataService {

	String PATH = "donnees";
	
	String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_DONNEE";
	String GET_MANY_PATH = "obtention/plusieurs";
	@POST
	@Path(GET_MANY_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_MANY_IDENTIFIER,description = "Ce service permet d'obtenir des donnees") 
	Response getMany(GetManyRequestDto request);
	
	String GET_ONE_IDENTIFIER = "OBTENTION_UN_DONNEE";
	String GET_ONE_PATH = "obtention/un";
	/**
	 * Unlike the other operations, getOne may answer as JSON or as plain text, and JAX-RS picks
	 * between them from the caller's Accept header.
	 */
	@POST
	@Path(GET_ONE_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces({MediaType.APPLICATION_JSON,MediaType.TEXT_PLAIN})
	@Operation(operationId = GET_ONE_IDENTIFIER,description = "Ce service permet d'obtenir une données") 
	Response getOne(GetOneRequestDto request);
	
	String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_DONNEE";
	String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";
	@POST
	@Path(GET_BY_IDENTIFIER_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = GET_BY_IDENTIFIER_IDENTIFIER,description = "Ce service permet de d'obtenir par identifiant une donnée") 
	Response getByIdentifier(GetByIdentifierRequestDto request);
	
	String UPDATE_IDENTIFIER = "MISE_A_JOUR_DONNEE";
	/**
	 * Empty, so the PUT targets the resource path itself rather than a sub-path below it.
	 */
	String UPDATE_PATH = "";
	@PUT
	@Path(UPDATE_PATH)
	@Consumes(MediaType.APPLICATION_JSON)
	@Produces(MediaType.APPLICATION_JSON)
	@Operation(operationId = UPDATE_IDENTIFIER,description = "Ce service permet mettre à jour une donnée") 
	Response update(DataUpdateRequestDto request);
	
	@Getter @Setter
	public static class GetManyResponseDto extends AbstractGetByPageResponseDto<DataDto>{
		/**
		 * The page's items are written under the key "donnees", the same word as the resource
		 * path.
		 */
		@JsonbProperty("donnees") private List<DataDto> datas;
	}
	
	/**
	 * Fixes the serialized order of the update body: the identifier, then the value, then the
	 * audit caller and session.
	 */
	@JsonbPropertyOrder({"identifier","valeur","auditWho","auditSession"})
	@Getter @Setter @Accessors(chain = true) @ToString
	public static class DataUpdateRequestDto extends ByIdentifierRequestDto {
		@JsonbProperty(JSON_VALUE) private ValueDto value;
		
		public static final String FIELD_VALUE = "value";
		
		public static final String JSON_VALUE = "valeur";
		
		// Mirrors the text and integer pair of DataDto, with chained setters so a value can be
		// built in one expression, such as new ValueDto().setAsInteger(5).
		@JsonbPropertyOrder({"asInteger","asString"})
		@Getter @Setter @Accessors(chain = true)
		public static class ValueDto {
			@JsonbProperty(JSON_AS_STRING) private String asString;
			@JsonbProperty(JSON_AS_INTEGER) private Integer asInteger;
			
			public static final String FIELD_AS_STRING = "asString";
			public static final String FIELD_AS_INTEGER = "asInteger";
				
			public static final String JSON_AS_STRING = "caracteres";
			public static final String JSON_AS_INTEGER = "entier";
		}
	}
}
