package com.cydenex.ocen.util;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 
 * Muestra la versión de los jar de la aplicación que tenemos instalada.
 *
 */
public class CenVersion 
	extends HttpServlet 
	{
	static final private long serialVersionUID = 1L;

	/**
	 * Se ejecuta cuando se invoca la petición. Muestra la version de los jar's para documentar el software instalado y en ejecucion.
	 * 
	 * @param request peticion al servidor
	 * @param response respuesta en html 
	 * @throws IOException Excepciones derivadas de la entrada/salida 
	 */
	public void doGet(HttpServletRequest request,HttpServletResponse response) 
		throws IOException 
		{
		ServletOutputStream out = null;
      
		try
			{
			// The page is HTML declared as ISO-8859-15. Its body is the table text built by
			// LeeClasspath.
			response.setContentType("text/html;charset=ISO-8859-15");
      	
			out = response.getOutputStream();

			out.println("<html><body>");
			out.println("<h3>Version Information</h3> ");
      
			out.println("<hr><table></td> ");

			out.println(LeeClasspath.getDataTagOcenJars());
      
			out.println("</table></body></html>");
			}
		finally
			{
			// out is null only if getOutputStream failed. Otherwise it is flushed and closed even
			// when writing the page throws.
			if (out != null)
				{
				out.flush();
				out.close();
				}
			}
		}
	}
