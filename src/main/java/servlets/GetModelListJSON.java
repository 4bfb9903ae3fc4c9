/*
 * Answers GET requests with a JSON array of model names for the manufacturer given in the
 * "manufacturer" query parameter. The constructor builds a fixed manufacturer-to-models table
 * once, and doGet only reads it. doGet looks up the parameter, waits five seconds, then builds the
 * array text by hand and writes it to the response.
 */
package servlets;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class GetModelListJSON
 */
@WebServlet("/GetModelListJSON")
public class GetModelListJSON extends HttpServlet {
	
	/**
	 * Keys must match the parameter exactly, including case, so "gibson" finds nothing.
	 */
	private HashMap<String, String[]> modelList;
	private String[] gibsonModels;
	private String[] fenderModels;
	private String[] rickenbackerModels;
	
	public GetModelListJSON() {
		super();
		modelList = new HashMap<String, String[]>();
		
		gibsonModels = new String[3];
		gibsonModels[0] = "Les Paul";
		gibsonModels[1] = "SG";
		gibsonModels[2] = "Firebird";
		
		fenderModels = new String[3];
		fenderModels[0] = "Stratocaster";
		fenderModels[1] = "Telecaster";
		fenderModels[2] = "Jaguar";
		
		rickenbackerModels = new String[3];
		rickenbackerModels[0] = "330";
		rickenbackerModels[1] = "340";
		rickenbackerModels[2] = "360";
		
		modelList.put("Gibson", gibsonModels);
		modelList.put("Fender", fenderModels);
		modelList.put("Rickenbacker", rickenbackerModels);
		
	}

	/**
	 * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		response.setContentType("application/json");
		PrintWriter out = response.getWriter();
				
		String manufacturer = request.getParameter("manufacturer");
		System.out.println( "Manufacturer: " + manufacturer );
		// A missing parameter arrives as null, and HashMap.get(null) returns null because no null
		// key is stored.
		String[] list = modelList.get(manufacturer);
		// Unknown or missing manufacturer yields an empty list
		if (list == null) {
			list = new String[0];
		}
		
		try {
			// Every response, even an empty one, is held back five seconds.
			TimeUnit.SECONDS.sleep(5);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		
		StringBuffer sb = new StringBuffer();
		
		sb.append("[");
		// Each model is quoted and followed by a comma, so "Fender" builds
		// ["Stratocaster","Telecaster","Jaguar", before the trim below.
		for(String m : list) {
			sb.append("\"" + m + "\",");
		}
		// Drop the trailing comma
		if (list.length > 0) {
			sb.deleteCharAt(sb.length() - 1);
		}
		sb.append("]");

		String retVal = sb.toString();
		System.out.println( "In doGet: " + retVal );
		out.print(retVal);
		
	}
}
