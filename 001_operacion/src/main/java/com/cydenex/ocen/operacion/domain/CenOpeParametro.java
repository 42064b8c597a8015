package com.cydenex.ocen.operacion.domain;

public class CenOpeParametro {

	private String sName = null;
	private long lId = 0;
	
		/**
		 * Constructor vacio
		 *
		 */
		public CenOpeParametro(){
			sName = new String("");
			lId = 0;	
		}
	
		/**
		 * Constructor
		 * @param nombre
		 * @param id
		 */
		public CenOpeParametro(String nombre, long id){
			// Both constructors leave the name non-null, using an empty string when no name is
			// given.
			if (nombre != null)
				sName = new String(nombre);
			else
				sName = new String("");
			lId = id;
		}
		
		/**
		 * Setea el nombre
		 * @param n
		 */
		public void setName (String n){
			// Unlike the constructor, a null argument here throws NullPointerException instead of
			// becoming empty.
			sName = new String(n);
		}
		
		/**
		 * Setea el identificador
		 * @param l
		 */
		public void setId (long l){
			lId = l;
		}
			
		/**
		 * Obtiene el nombre
		 * @return el nombre
		 */
		public String getName (){
			return sName;
		}
		
		/**
		 * Obtiene el identificador
		 * @return el identificador
		 */
		public long getId (){
			return lId;
		}
	}
