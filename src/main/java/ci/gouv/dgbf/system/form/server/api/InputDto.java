/*
 * Carries one input for JSON transfer, tied to its form either as a nested FormDto or as the
 * form's identifier alone. Its equality also compares superclass fields.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode(callSuper = true)
public class InputDto extends AbstractIdentifiableAuditableDto {
	@JsonbProperty(JSON_FORM) private FormDto form;
	@JsonbProperty(JSON_FORM_IDENTIFIER) private String formIdentifier;
	
	public static final String JSON_FORM = "formulaire";
	public static final String JSON_FORM_IDENTIFIER = "idFormulaire";

}
