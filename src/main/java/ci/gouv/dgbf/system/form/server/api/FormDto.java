package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.entity.AbstractIdentifiableAuditableDto;

import lombok.EqualsAndHashCode;

/**
 * The form that inputs and fields refer to, known by its identifier.
 */
@EqualsAndHashCode(callSuper = true)
public class FormDto extends AbstractIdentifiableAuditableDto {

}
