/* Stand-in for the extension library (ci.gouv.dgbf.extension.server.service.api): only what this module calls. */
package ci.gouv.dgbf.extension.server.service.api.request;

import java.util.LinkedHashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class FilterDto {
	private Set<CriteriaDto> criterias;

	public void addCriteria(String name, String valueAsString) {
		CriteriaDto criteria = new CriteriaDto();
		criteria.setField(new FieldDto());
		criteria.getField().setName(name);
		criteria.getField().setValueAsString(valueAsString);
		if (criterias == null)
			criterias = new LinkedHashSet<>();
		criterias.add(criteria);
	}

	public String getFieldValueAsStringByName(String name) {
		if (criterias == null)
			return null;
		return criterias.stream().map(CriteriaDto::getField).filter(field -> name.equals(field.getName()))
				.findFirst().map(FieldDto::getValueAsString).orElse(null);
	}

	@Getter @Setter
	public static class CriteriaDto {
		private FieldDto field;
	}
}
