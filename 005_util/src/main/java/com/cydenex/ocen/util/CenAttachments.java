package com.cydenex.ocen.util;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

public class CenAttachments {
	
	//Almacena los ficheros adjuntos 
	//Ejemplo: <key>nombreFichero.ext, <value>ByteArrayInputStream
	private Map<String,ByteArrayInputStream> mapAttachments;
	/**
	 * Two entries: [0] is the opening mark and [1] the closing mark around the sequence number.
	 */
	private String[] sequenceSeparator;
	
	
	public CenAttachments(){
		sequenceSeparator = new String[] { "(", ")" };
		mapAttachments = new HashMap<String,ByteArrayInputStream>();
	}
	
	
	/**
	 * Devuelve los caracteres que se utilizan como separadores en la secuencia. Habitualmente usan parentesis.
	 */
	public String getSequenceSeparator() {
		// Default gives "()". After setSequenceSeparator("_") it gives "__".
		return sequenceSeparator[0] + (sequenceSeparator[1]);
	}
	
	
	/**
	 * Establece los caracteres separados en la secuencia.
	 * @param sequenceSeparator Cadena con el separador inicial y final. Por defecto se usan "()"
	 * @exception IllegalArgumentException Si sequeceSeparator es null, tiene tamaño 0 o mayor que 2.
	 */
	public void setSequenceSeparator(String sequenceSeparator) {
		if(sequenceSeparator == null || sequenceSeparator.length() == 0 || sequenceSeparator.length() > 2) {
			throw new IllegalArgumentException();
		}
		
		
		// A single character is used for both ends, so "_" turns a.txt into a_1_.txt.
		if(sequenceSeparator.length() == 1) {
			this.sequenceSeparator[0] = sequenceSeparator;
			this.sequenceSeparator[1] = sequenceSeparator;
		}else {
			this.sequenceSeparator[0] = sequenceSeparator.substring(0, 1);
			this.sequenceSeparator[1] = sequenceSeparator.substring(1, 2);
		}
	}
	
	
	/**
	 * Obtiene la coleccion de adjuntos.
	 */
	public Map<String,ByteArrayInputStream> getAttachments(){
		// Returns the live map, so changes made through it affect size(), clear() and the
		// duplicate check in add.
		return this.mapAttachments;
	}

	
	/**
	 * Devuelve la cantidad de ficheros adjuntos.
	 */
	public int size() {
		return mapAttachments.size();
	}
	
	
	/**
	 * Elimina todos los adjuntos.
	 */
	public void clear() {
		mapAttachments.clear();
	}
	
	
	/**
	 * Añade un adjunto. En el caso de que el nombre se repita el nombre se reemplazará 
	 * por una secuencia (n).
	 * @param fileName Nombre del fichero.
	 * @param fileBytes Contenido del fichero.
	 * @return El nombre con el cual ha quedado el fichero. En el caso de que el 
	 * fichero con ese nombre ya existe se una secuencia a partir de (1). Por ejemplo
	 * si se facilita nombre.ext se podría devolver nombre(1).ext.
	 */
	public String add(String fileName, ByteArrayInputStream fileBytes) {
		
		int iSequence = 0;				//Secuencia con el mínimo valor que no este en uso
		String szFileNameSequenced = fileName;	//Nombre del fichero con la secuencia añadida (si existe)
		
		//El método genera el nombre del fichero secuenciado hasta que se encuentra uno que no este en el mapa
		for(szFileNameSequenced = fileName; mapAttachments.containsKey(szFileNameSequenced); szFileNameSequenced = generateSequencedFileName(fileName, iSequence)) {
			// The first candidate is the name unchanged. The counter is incremented before each
			// new name is built, so suffixes start at 1: a.txt, a(1).txt, a(2).txt. Names are
			// always built from the original, never a(1)(1).txt.
			iSequence++;
		}
		
		
		//Añade el adjunto (con el nombre)
		mapAttachments.put(szFileNameSequenced, fileBytes);
	
		return szFileNameSequenced;
	}



	/**
	 * Genera el nombre de la secuencia a partir del nombre original y la secuencia especificada.
	 * @param fileName Nombre original. Ejemplo: nombre.dat.
	 * @param iSequence Secuencia a utilizar. Por ejemplo: 0.
	 * @return El nombre original con la secuencia añadida. El ejemplo anterior generará nombre(0).dat.
	 */
	private String generateSequencedFileName(String fileName, int iSequence) {
		String szName = null;
		String szExtension = null;
		int iIndex = 0;
		
		
		iIndex = fileName.lastIndexOf(".");
		// Requiring index > 0 means a leading dot is not an extension, so ".cfg" becomes
		// ".cfg(1)". Only the last dot counts, so "a.tar.gz" becomes "a.tar(1).gz".
		if(iIndex > 0) {
			szName = fileName.substring(0, iIndex);
			szExtension = fileName.substring(iIndex);
			
		}else {
			szName = fileName;
			szExtension = "";
		}
		
		return szName + sequenceSeparator[0] + iSequence + sequenceSeparator[1] + szExtension;
	}
}
