package com.cydenex.ocen.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

/**
 * Lee una peticion multipart/form-data: los campos de formulario quedan como parametros y el
 * contenido de los ficheros enviados se escribe en el buffer recibido.
 */
public class Multiparte {

	private final Map parametros = new HashMap();

	/**
	 * @param maxSize tamaño maximo de la peticion en bytes; una mayor lanza FileUploadException.
	 */
	public Multiparte(HttpServletRequest request, ByteArrayOutputStream data, long maxSize)
		throws IOException, FileUploadException {
		ServletFileUpload upload = new ServletFileUpload(new DiskFileItemFactory());
		upload.setSizeMax(maxSize);
		List items = upload.parseRequest(request);
		for (Iterator it = items.iterator(); it.hasNext();) {
			FileItem item = (FileItem) it.next();
			if (item.isFormField()) {
				parametros.put(item.getFieldName(), item.getString());
			} else {
				data.write(item.get());
			}
			item.delete();
		}
	}

	/**
	 * Valor del campo de formulario; null si no se envio.
	 */
	public String getParametro(String nombre) {
		return (String) parametros.get(nombre);
	}
}
