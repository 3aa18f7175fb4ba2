/*
 * Describes a form field for JSON transfer and links it to its description and its form. Each link
 * can travel as a nested object or as its identifier alone, and the form can also travel as a
 * string. The DTO itself does not make these forms agree, and its equality also compares
 * superclass fields.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode(callSuper = true)
public class FieldDto extends AbstractIdentifiableAuditableDto {
	@JsonbProperty(JSON_DESCRIPTION) private FieldDescriptionDto description;
	@JsonbProperty(JSON_DESCRIPTION_IDENTIFIER) private String descriptionIdentifier;
	@JsonbProperty(JSON_FORM) private FormDto form;
	@JsonbProperty(JSON_FORM_IDENTIFIER) private String formIdentifier;
	@JsonbProperty(JSON_FORM_AS_STRING) private String formAsString;
	
	public static final String JSON_DESCRIPTION = "description";
	public static final String JSON_DESCRIPTION_IDENTIFIER = "idDescription";
		
	public static final String JSON_FORM = "formulaire";
	public static final String JSON_FORM_IDENTIFIER = "idFormulaire";
	public static final String JSON_FORM_AS_STRING = "chaineFormulaire";
	
}
