/*
 * Carries one data value for JSON transfer in two forms, text and integer. JSON-B writes them
 * under the keys in the JSON_ constants, while the FIELD_ constants hold the Java field names.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class DataDto extends AbstractIdentifiableAuditableDto {
	@JsonbProperty(JSON_AS_STRING) private String asString;
	@JsonbProperty(JSON_AS_INTEGER) private Integer asInteger;
	
	public static final String FIELD_AS_STRING = "asString";
	public static final String FIELD_AS_INTEGER = "asInteger";
		
	public static final String JSON_AS_STRING = "caracteres";
	public static final String JSON_AS_INTEGER = "entier";

}
