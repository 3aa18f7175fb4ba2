/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.entity;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter @Setter @EqualsAndHashCode
public abstract class AbstractIdentifiableAuditableDto {
	@JsonbProperty(JSON_IDENTIFIER) private String identifier;

	public static final String JSON_IDENTIFIER = "identifiant";
}
