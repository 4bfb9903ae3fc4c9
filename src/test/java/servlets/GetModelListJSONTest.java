/*
 * Runs the servlet's doGet against a mocked request and response, capturing its output in a string
 * so tests compare exact JSON text.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;

public class GetModelListJSONTest {

	/**
	 * A null argument makes the request report the manufacturer parameter as absent.
	 */
	private String get(String manufacturer) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter body = new StringWriter();
		when(request.getParameter("manufacturer")).thenReturn(manufacturer);
		when(response.getWriter()).thenReturn(new PrintWriter(body));
		new GetModelListJSON().doGet(request, response);
		// Fails the test unless doGet set the JSON content type.
		verify(response).setContentType("application/json");
		return body.toString();
	}

	@Test
	public void listsModelsOfManufacturer() throws Exception {
		// The comparison is on raw text, so order and the lack of whitespace matter.
		assertEquals("[\"Stratocaster\",\"Telecaster\",\"Jaguar\"]", get("Fender"));
	}

	@Test
	public void missingManufacturerGivesEmptyArray() throws Exception {
		assertEquals("[]", get(null));
	}
}
