/*
 * Filters field descriptions by one code criterion and converts between the generic FilterDto and
 * this typed form. doInitialize reads the code, toDto writes it back as a criterion, and
 * asLogInputs pairs the key with its value for logging.
 */
package ci.gouv.dgbf.system.form.server.api;

import ci.gouv.dgbf.extension.server.service.api.AbstractFilter;
import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FieldDescriptionFilter extends AbstractFilter {

	String code;
	
	@Override
	public Object[] asLogInputs() {
		return new Object[] {JSON_CODE,code};
	}
	
	@Override
	protected void doInitialize(FilterDto dto) {
		code = dto.getFieldValueAsStringByName(JSON_CODE);
	}
		
	@Override
	public FilterDto toDto() {
		FilterDto dto = new FilterDto();
		dto.addCriteria(JSON_CODE, code);
		return dto;
	}
	
	public static final String JSON_CODE = "code";

}
