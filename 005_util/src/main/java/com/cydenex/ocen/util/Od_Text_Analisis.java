package com.cydenex.ocen.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Rellena una plantilla HTML con datos: cada marca #CLAVE# de la plantilla se sustituye por el
 * valor de CLAVE en la tabla de datos. Las marcas sin dato quedan tal cual.
 */
public class Od_Text_Analisis {

	private String pathHtml = "";

	/**
	 * URL base de las plantillas; se le añade "/" si no acaba en ella.
	 */
	public void setPathHtml(String pathHtml) {
		this.pathHtml = pathHtml.endsWith("/") ? pathHtml : pathHtml + "/";
	}

	/**
	 * Lee la plantilla fichero (relativa a la URL base), sustituye las marcas y escribe el
	 * resultado, linea a linea, en out.
	 */
	public void interpretaFicheroRelativoUrl(String fichero, PrintWriter out, Hashtable datos)
		throws MalformedURLException, IOException {
		URL url = new URL(pathHtml + fichero);
		BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				for (Enumeration keys = datos.keys(); keys.hasMoreElements();) {
					Object key = keys.nextElement();
					line = line.replace("#" + key + "#", String.valueOf(datos.get(key)));
				}
				out.println(line);
			}
			out.flush();
		} finally {
			reader.close();
		}
	}
}
