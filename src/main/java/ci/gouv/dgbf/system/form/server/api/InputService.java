/*
 * Defines the REST contract for the "saisies" resource, which a server implementation and clients
 * can share. Each operation pairs an annotated method with an operation identifier and a relative
 * path constant declared just after it. The nested classes give the JSON bodies for creation,
 * update and data saving, and a paged list response. Reads use POST so their criteria travel in a
 * JSON body, update uses PUT and delete sends a JSON body with DELETE.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.request.AbstractAuditedRequestJsonDto;
import ci.gouv.dgbf.extension.server.service.api.request.ByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.DeleteOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetByIdentifierRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetManyRequestDto;
import ci.gouv.dgbf.extension.server.service.api.request.GetOneRequestDto;
import ci.gouv.dgbf.extension.server.service.api.response.AbstractGetByPageResponseDto;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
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

/**
 * Every method path resolves under this root, so create is served at "saisies/creation".
 */
@Path(InputService.PATH)
@Tag(name = "Saisies", description = "Gestion des saisies")
public interface InputService {

    String PATH = "saisies";

    /**
     * The constants referenced here are declared after the method; interface fields are implicitly
     * static final, so using them in annotations before their declaration is legal.
     */
    @Path(InputService.CREATE_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = InputService.CREATE_IDENTIFIER, description = "Ce service permet de créer une saisie")
    Response create(InputCreateRequestDto request);
    /**
     * Serves as the OpenAPI operationId, so renaming it changes the generated API description seen
     * by clients.
     */
    String CREATE_IDENTIFIER = "CREATION_SAISIE";
    String CREATE_PATH = "creation";

    /**
     * Paging and filter criteria arrive in the GetManyRequestDto body, which is why a read uses
     * POST instead of GET.
     */
    @Path(InputService.GET_MANY_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = InputService.GET_MANY_IDENTIFIER, description = "Ce service permet d'obtenir des saisies")
    Response getMany(GetManyRequestDto request);
    String GET_MANY_IDENTIFIER = "OBTENTION_PLUSIEURS_SAISIE";
    String GET_MANY_PATH = "obtention-plusieurs";

    /**
     * Declaring two media types lets content negotiation pick JSON or plain text from the client's
     * Accept header.
     */
    @Path(InputService.GET_ONE_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Operation(operationId = InputService.GET_ONE_IDENTIFIER, description = "Ce service permet d'obtenir une saisie")
    Response getOne(GetOneRequestDto request);
    String GET_ONE_IDENTIFIER = "OBTENTION_UN_SAISIE";
    String GET_ONE_PATH = "obtention-un";

    @Path(InputService.GET_BY_IDENTIFIER_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = InputService.GET_BY_IDENTIFIER_IDENTIFIER, description = "Ce service permet d'obtenir par identifiant une saisie")
    Response getByIdentifier(GetByIdentifierRequestDto request);
    String GET_BY_IDENTIFIER_IDENTIFIER = "OBTENTION_PAR_IDENTIFIANT_SAISIE";
    /**
     * The slash makes a two-segment path: "saisies/obtention/par-identifiant".
     */
    String GET_BY_IDENTIFIER_PATH = "obtention/par-identifiant";

    @Path(InputService.UPDATE_PATH)
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Operation(operationId = InputService.UPDATE_IDENTIFIER, description = "Ce service permet de mettre à jour une saisie")
    Response update(InputUpdateRequestDto request);
    String UPDATE_IDENTIFIER = "MISE_A_JOUR_SAISIE";
    /**
     * An empty path maps the PUT onto the resource root "saisies" itself.
     */
    String UPDATE_PATH = "";

    @Path(InputService.SAVE_DATA_PATH)
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    @Operation(operationId = InputService.SAVE_DATA_IDENTIFIER, description = "Ce service permet d'enregistrer les données d'une saisie")
    Response saveData(InputSaveDataRequestDto request);
    String SAVE_DATA_IDENTIFIER = "ENREGISTREMENT_DONNEES_SAISIE";
    String SAVE_DATA_PATH = "enregistrement-donnees";

    /**
     * The target is identified by the JSON body, not by a path parameter.
     */
    @Path(InputService.DELETE_PATH)
    @DELETE
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces({MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN})
    @Operation(operationId = InputService.DELETE_IDENTIFIER, description = "Ce service permet de supprimer une saisie")
    Response delete(DeleteOneRequestDto request);
    String DELETE_IDENTIFIER = "SUPPRESSION_SAISIE";
    String DELETE_PATH = "suppression";

    /**
     * The property order uses Java property names; the audit properties are not declared here and
     * come from the superclass.
     */
    @Getter @Setter @Accessors(chain=true) @ToString
    @JsonbPropertyOrder({"formIdentifier", "auditWho","auditSession"})
    public static class InputCreateRequestDto extends AbstractAuditedRequestJsonDto {

        @JsonbProperty(JSON_FORM_IDENTIFIER)
        private String formIdentifier;

        // JSON_ constants hold the wire key and FIELD_ constants hold the Java field name, so a
        // body sends "idFormulaire" while code refers to "formIdentifier".
        public static final String JSON_FORM_IDENTIFIER = "idFormulaire";

        public static final String FIELD_FORM_IDENTIFIER = "formIdentifier";

    }

    /**
     * Accessors are hand-written rather than generated, and the list is sent under the key
     * "donnees".
     */
    public static class GetManyResponseDto extends AbstractGetByPageResponseDto<InputDto>{
		
		@JsonbProperty("donnees")
		private List<InputDto> datas;

		public List<InputDto> getDatas() {
			return datas;
		}

		public void setDatas(List<InputDto> datas) {
			this.datas = datas;
		}
	}

    @Getter @Setter
    @JsonbPropertyOrder({"code","name", "auditWho","auditSession"})
    public static class InputUpdateRequestDto extends ByIdentifierRequestDto {

        // Uses the same "idFormulaire" key as the creation body, so clients send the form
        // reference the same way in both requests.
        @JsonbProperty(JSON_FORM_IDENTIFIER)
        private String formIdentifier;

        public static final String JSON_FORM_IDENTIFIER = "idFormulaire";

        public static final String FIELD_FORM_IDENTIFIER = "formIdentifier";

    }

    @Getter @Setter @Accessors(chain=true) @ToString
    @JsonbPropertyOrder({"identifier", "datas", "auditWho","auditSession"})
    public static class InputSaveDataRequestDto extends ByIdentifierRequestDto {

        // Each entry pairs one data identifier with its new value, and the list is sent under
        // "donnees".
        @JsonbProperty(JSON_DATAS)
        private List<DataDto> datas;

        public static final String JSON_IDENTIFIER = "identifiant";
        public static final String JSON_DATAS = "donnees";

        public static final String FIELD_IDENTIFIER = "identifier";
        public static final String FIELD_DATAS = "datas";

        // Inside this class, the annotations resolve JSON_IDENTIFIER and JSON_VALUE to its own
        // constants, which shadow the outer class's same-named ones.
        @Getter @Setter @Accessors(chain=true)
        public static class DataDto {

        	@JsonbProperty(JSON_IDENTIFIER)
            private String identifier;

        	/**
        	 * The value type is borrowed from DataService, so changes to that DTO also change the
        	 * shape of this body.
        	 */
        	@JsonbProperty(JSON_VALUE)
            private DataService.DataUpdateRequestDto.ValueDto value;

        	public static final String JSON_IDENTIFIER = "identifiant";
            public static final String JSON_VALUE = "valeur";

            public static final String FIELD_IDENTIFIER = "identifier";
            public static final String FIELD_VALUE = "value";
        }

    }

}
