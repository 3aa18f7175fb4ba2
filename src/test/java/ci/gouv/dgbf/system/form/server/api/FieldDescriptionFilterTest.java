/*
 * Checks that FieldDescriptionFilter reads its code from a FilterDto and writes it back as a
 * single criterion.
 */
package ci.gouv.dgbf.system.form.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ci.gouv.dgbf.extension.server.service.api.request.FilterDto;

import org.junit.jupiter.api.Test;

class FieldDescriptionFilterTest {

	@Test
	void initializeKeepsTheCodeAmongOtherCriteria() {
		FilterDto dto = new FilterDto();
		// An unrelated criterion comes first, so initialize must find the code by its name, not by
		// its position.
		dto.addCriteria("libelle", "Montant");
		dto.addCriteria(FieldDescriptionFilter.JSON_CODE, "MONTANT");
		FieldDescriptionFilter filter = new FieldDescriptionFilter();
		filter.initialize(dto);
		assertEquals("MONTANT", filter.getCode());
	}

	@Test
	void toDtoGivesOneCodeCriterionEvenWhenTheCodeIsNull() {
		FieldDescriptionFilter filter = new FieldDescriptionFilter();
		filter.setCode("MONTANT");
		assertEquals("MONTANT", filter.toDto().getFieldValueAsStringByName(FieldDescriptionFilter.JSON_CODE));
		// After the code is set to null, toDto still writes exactly one code criterion, with a
		// null value.
		filter.setCode(null);
		FilterDto dto = filter.toDto();
		assertEquals(1, dto.getCriterias().size());
		assertEquals(FieldDescriptionFilter.JSON_CODE, dto.getCriterias().iterator().next().getField().getName());
		assertNull(dto.getFieldValueAsStringByName(FieldDescriptionFilter.JSON_CODE));
	}
}
