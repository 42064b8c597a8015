/*
 * Defines the request that inserts correction calculation tables, carried as repeated Row
 * elements. The outer structure registers one Row as its only complex definition; getRowCount
 * reads how many Row instances the request holds and getRow(n) returns the one at zero-based
 * position n, so valid n runs from 0 to getRowCount() - 1. Each Row registers eight simple fields
 * in its constructor: tank and meter identifiers, table type, file path, table content, comment,
 * obligatory flag and optimistic lock. Its getters read these back by position.
 */
package com.cydenex.ocen.shp.servlets;

import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenBdiShpInsertCalculationTablesRequest extends Request, IValidable {

	/**
	 * @return int
	 *
	 */
	int getRowCount() throws InvalidRequest;
	
	/**
	 * @param n
     *            Indice del primer elemento es el 0
	 * @return Row
	 *
	 */
	com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest.Row
		getRow(int n) throws InvalidRequest;


    /**
     * __CenBdiShpInsertCalculationTablesRequestBase__
     * 
     */
    static class __CenBdiShpInsertCalculationTables__ extends isf.servlets.ExchangeStructure {

    	/**
    	 * Base index into the complex definitions; getRow and getRowCount both use base + 0, the
    	 * Row definition.
    	 */
    	private int nInitialComplexDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected __CenBdiShpInsertCalculationTables__(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			isf.servlets.ExchangeStructure[] tcdefinitions = {

				new com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest.Row(),
				
			};
			nInitialComplexDefinition = appendComplexDefinitions(tcdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public __CenBdiShpInsertCalculationTables__() {

			this("CenBdiShpInsertCalculationTables", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * @param n
         *            Indice del primer elemento es el 0
		 * @return Row
         * Row inner tag
		 */
		public com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest.Row
			getRow(int n) throws InvalidRequest {

			// Example: a request with three Row elements gives getRowCount() == 3 and valid n of
			// 0, 1 and 2; n picks the Row instance, not a field inside it.
			return (com.cydenex.ocen.shp.servlets.ICenBdiShpInsertCalculationTablesRequest.Row)
				readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}

		/**
		 * @return int
		 *
		 */
		public int getRowCount() throws InvalidRequest {

			// Reads the instance count of the same definition that getRow indexes, so the two
			// agree as long as both use base + 0.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}

    }
	
	
    /**
     * Row
     * 
     */
    static class Row extends isf.servlets.ExchangeStructure {

    	private int nInitialSimpleDefinition;

    	/**
        * Constructor
    	* @param strName nombre
    	* @param bRepeatable repetibilidad
    	* @param bMandatory obligatoriedad
    	*/
	    protected Row(String strName, boolean bRepeatable, boolean bMandatory) {

 			super(strName, bMandatory, bRepeatable);

			// Four Long and four String fields; obligatory is read as a String, not a boolean, and
			// type_table as a Long, although the result interface takes table type as a String.
			isf.servlets.ExchangeVariable[] tdefinitions = {

				new isf.servlets.ExchangeVariable_Long("id_tanque", "Dependiendo del tipo de tabla sera el identificador del tanque"),
				
				new isf.servlets.ExchangeVariable_Long("id_medidor", "Dependiendo del tipo de tabla sera el identificador del medidor"),
				
				new isf.servlets.ExchangeVariable_Long("type_table", ""),
				
				new isf.servlets.ExchangeVariable_String("path", "Path del fichero que contiene la tabla de correcion"),
				
				new isf.servlets.ExchangeVariable_String("content_table", "Contenido de la tabla de correcion, si este es la cadena NO, no se hace nada con este nodo"),
				
				new isf.servlets.ExchangeVariable_String("comment", "Comentario sobre el contenido de la tabla"),
				
				new isf.servlets.ExchangeVariable_String("obligatory", "Obligatoriedad de la tabla de correcion"),
				
				new isf.servlets.ExchangeVariable_Long("optimist_lock", "optimist lock de la tabla"),
				
			};
			// Positions from base + 0 to base + 7 follow the array order: id_tanque, id_medidor,
			// type_table, path, content_table, comment, obligatory, optimist_lock.
			nInitialSimpleDefinition = appendSimpleDefinitions(tdefinitions);
    	}

	    /**
    	* Constructor
    	*/
	    public Row() {

			// Row passes repeatable true and mandatory true, unlike the outer structures, which
			// pass false for both. Super receives them as name, true, true.
			this("Row", true, true);
			// Attached after the chained constructor has registered all eight fields.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		
		

		/**
		 * @return Long
		 *
		 */
		public Long getIdTanque() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}
		
		/**
		 * @return Long
		 *
		 */
		public Long getIdMedidor() throws InvalidRequest {

			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}
		
		/**
		 * @return Long
		 *
		 */
		public Long getTypeTable() throws InvalidRequest {

			// type_table at base + 2 is cast to Long, while positions 3 to 6 use String casts, so
			// each cast must match the variable type registered at its position.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}
		
		/**
		 * @return String
		 *
		 */
		public String getPath() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
		}
		
		/**
		 * @return String
		 *
		 */
		public String getContentTable() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
		}
		
		/**
		 * @return String
		 *
		 */
		public String getComment() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false);
		}
		
		/**
		 * @return String
		 *
		 */
		public String getObligatory() throws InvalidRequest {

			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], false);
		}
		
		/**
		 * @return Long
		 *
		 */
		public Long getOptimistLock() throws InvalidRequest {

			// optimist_lock is last, at base + 7, after the four String fields.
			return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false);
		}
    

    }
}
