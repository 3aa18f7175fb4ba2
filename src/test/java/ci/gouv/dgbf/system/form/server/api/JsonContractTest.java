/*
 * Writes each dto with JSON-B, checks that the French keys and values appear in the text, and
 * checks that reading the JSON back and writing it again gives the same text.
 */
package ci.gouv.dgbf.system.form.server.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.json.bind.Jsonb;
import jakarta.json.bind.JsonbBuilder;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The DTOs through JSON-B, as Jersey writes and reads them. */
class JsonContractTest {
	private final Jsonb jsonb = JsonbBuilder.create();

	@Test
	void dtosWriteAndReadTheirFrenchKeys() {
		InputDto input = new InputDto();
		input.setIdentifier("S1");
		input.setFormIdentifier("F1");
		// The identifier comes from the inherited base class field but is still written under
		// "identifiant".
		assertKeys(input, "\"identifiant\":\"S1\"", "\"idFormulaire\":\"F1\"");

		FieldDto field = new FieldDto();
		field.setFormIdentifier("F1");
		field.setFormAsString("Formulaire 1");
		assertKeys(field, "\"idFormulaire\":\"F1\"", "\"chaineFormulaire\":\"Formulaire 1\"");

		DataDto data = new DataDto();
		data.setAsString("Abidjan");
		data.setAsInteger(12);
		assertKeys(data, "\"caracteres\":\"Abidjan\"", "\"entier\":12");

		InputService.InputSaveDataRequestDto request = new InputService.InputSaveDataRequestDto()
				.setDatas(List.of(new InputService.InputSaveDataRequestDto.DataDto().setIdentifier("D1")
						.setValue(new DataService.DataUpdateRequestDto.ValueDto().setAsInteger(7))));
		request.setIdentifier("S1");
		// The value has only an integer; JSON-B leaves out null properties by default, so the
		// nested value is written as {"entier":7}.
		assertKeys(request, "\"identifiant\":\"S1\"", "\"donnees\":[{\"identifiant\":\"D1\",\"valeur\":{\"entier\":7}}]");
	}

	private void assertKeys(Object dto, String... keys) {
		String json = jsonb.toJson(dto);
		for (String key : keys)
			assertTrue(json.contains(key), json);
		// The round trip catches a key that is written but not read back, since any lost field
		// would change the rewritten text.
		assertEquals(json, jsonb.toJson(jsonb.fromJson(json, dto.getClass())));
	}
}
