package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import lombok.EqualsAndHashCode;

/**
 * The description that a field refers to, known by its identifier.
 */
@EqualsAndHashCode(callSuper = true)
public class FieldDescriptionDto extends AbstractIdentifiableAuditableDto {

}
