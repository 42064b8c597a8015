package com.cydenex.ocen.operacion.servlets;

/**
 * Defines an interface for process a result message of operation
 */
public interface ICenOpeArbolVirtualSelectResult extends isf.servlets.Result, isf.servlets.IValidable {

	/** Structure: CenOpeArbolVirtualSelect Estructura raíz */
	public static class __CenOpeArbolVirtualSelect__ extends isf.servlets.ExchangeStructure {
		/**
		 * Base offset returned by appendComplexDefinitions. setListaSal adds 0 to it, so ListaSal
		 * must stay at slot 0.
		 */
		private int nInitialComplexDefinition;

		/** Constructor de la estructura: CenOpeArbolVirtualSelect Estructura raíz */
		protected __CenOpeArbolVirtualSelect__(String strName, boolean bRepeatable, boolean bMandatory) {
			// The flags are passed as mandatory, then repeatable, the reverse of this
			// constructor's parameters. The request class on ExchangeStructure3 passes them
			// unswapped.
			super(strName, bMandatory, bRepeatable);
			// This local array hides the inherited complexDefinitions that setListaSal reads back
			// at the returned offset.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[1];

			complexDefinitions[0] = new ListaSal();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto de la estructura: CenOpeArbolVirtualSelect Estructura raíz */
		public __CenOpeArbolVirtualSelect__() {
			this("CenOpeArbolVirtualSelect", false, false);
			// Only the no-argument constructor sets an arranger, after the definitions are
			// appended.
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Actualiza el campo de la estructura ListaSal
		 * @param ListaSal Contiene la informacion correspondiente a la estructura ListaSal
		 */
		public void setListaSal(ListaSal ListaSal) throws isf.servlets.InvalidResult {
			// ListaSal is written as the single instance of slot 0, whereas ListaSal.addRow
			// appends.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(ListaSal);
			// The update follows the write on the same definition. Keep the pair together in any
			// new setter.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	 }

	/**
	 * Actualiza el campo de la estructura ListaSal
	 * @param ListaSal Contiene la informacion correspondiente a la estructura ListaSal
	 */
	public void setListaSal(ListaSal ListaSal) throws isf.servlets.InvalidResult;

	/** Structure: ListaSal. Contiene la informacion correspondiente a la estructura ListaSal */
	public static class ListaSal extends isf.servlets.ExchangeStructure {
		private int nInitialComplexDefinition;

		/** Constructor de la estructura: ListaSal. Contiene la informacion correspondiente a la estructura ListaSal */
		protected ListaSal(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[1];

			// Row is ListaSal's only complex definition, so addRow and removeRow both use offset
			// 0.
			complexDefinitions[0] = new Row();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/** Constructor por defecto de la estructura: ListaSal. Contiene la informacion correspondiente a la estructura ListaSal */
		public ListaSal() {
			this("ListaSal", false, false);
			writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
		}

		/**
		 * Añade un campo de la estructura Row al final del vector de Row
		 * @param Row Contiene la informacion correspondiente a la estructura Row
		 */
		public void addRow(Row Row) throws isf.servlets.InvalidResult {
			// Rows are appended at the end, so the result keeps the order of addRow calls.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(Row);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Elimina un campo de la estructura Row
		 * @param ndxRow Índice de aplicación al vector de la estructura Row
		 */
		public void removeRow(int ndxRow) throws isf.servlets.InvalidResult {
			// Takes a position in the Row vector, not a Row reference, so callers must track where
			// each row sits.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(ndxRow);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/** Structure: Row. Contiene la informacion correspondiente a la estructura Row */
		public static class Row extends isf.servlets.ExchangeStructure {
			/**
			 * Base offset of the 18 Row fields. Each setter adds its field's array position, 0 to
			 * 17.
			 */
			private int nInitialField;

			/** Constructor de la estructura: Row. Contiene la informacion correspondiente a la estructura Row */
			protected Row(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// This Row has 18 fields, one more than the Row in ICenOpeArbolSelectResult. The
				// first 17 are in the same order, so shared setters use the same offsets.
				isf.servlets.ExchangeVariable[] fields = new isf.servlets.ExchangeVariable[18];

				fields[0] = new isf.servlets.ExchangeVariable_Long("ID_SECUENCIAL_ELEMENTOS", "");
				fields[1] = new isf.servlets.ExchangeVariable_Long("ES_EMPRESA", "");
				fields[2] = new isf.servlets.ExchangeVariable_String("COD_FUNCIONAL", "");
				fields[3] = new isf.servlets.ExchangeVariable_String("NOM_FUNCIONAL", "");
				fields[4] = new isf.servlets.ExchangeVariable_String("COD_FUNCIONAL_PADRE", "");
				fields[5] = new isf.servlets.ExchangeVariable_Long("NUM_NIVEL", "");
				fields[6] = new isf.servlets.ExchangeVariable_Long("ID_ELEM_PADRE", "");
				fields[7] = new isf.servlets.ExchangeVariable_String("ICONO", "");
				fields[8] = new isf.servlets.ExchangeVariable_String("AREA", "");
				fields[9] = new isf.servlets.ExchangeVariable_String("TIPO_ELEM", "");
				fields[10] = new isf.servlets.ExchangeVariable_Long("cod_estado_activo", "");
				fields[11] = new isf.servlets.ExchangeVariable_Long("cod_estado_disponible", "");
				fields[12] = new isf.servlets.ExchangeVariable_Long("cod_estado_borrado", "");
				fields[13] = new isf.servlets.ExchangeVariable_String("cod_inventario", "");
				fields[14] = new isf.servlets.ExchangeVariable_String("nom_inventario", "");
				fields[15] = new isf.servlets.ExchangeVariable_String("item_f", "");
				fields[16] = new isf.servlets.ExchangeVariable_String("item", "");
				// carac is the last entry, at position 17. Inserting it earlier would move the
				// offsets of every setter after it.
				fields[17] = new isf.servlets.ExchangeVariable_String("carac", "");
				nInitialField = appendFields(fields);
			}

			/** Constructor por defecto de la estructura: Row. Contiene la informacion correspondiente a la estructura Row */
			public Row() {
				// Row passes true as bMandatory, while ListaSal and the root structure pass false
				// for both flags.
				this("Row", true, true);
				writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
			}
	
			/**
			 * Actualiza el campo ID_SECUENCIAL_ELEMENTOS
			 * @param ID_SECUENCIAL_ELEMENTOS Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setIDSECUENCIALELEMENTOS(long ID_SECUENCIAL_ELEMENTOS) throws isf.servlets.InvalidResult {
				// The long is boxed before writing. String setters such as setCarac pass their
				// argument through unchanged, null included.
				writeFieldValueObj(fields[nInitialField + 0], new Long(ID_SECUENCIAL_ELEMENTOS));
				updateField(fields[nInitialField + 0]);
			}
	
			/**
			 * Actualiza el campo ES_EMPRESA
			 * @param ES_EMPRESA Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setESEMPRESA(long ES_EMPRESA) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], new Long(ES_EMPRESA));
				updateField(fields[nInitialField + 1]);
			}
	
			/**
			 * Actualiza el campo COD_FUNCIONAL
			 * @param COD_FUNCIONAL Campo que actualizar
			 */
			public void setCODFUNCIONAL(String COD_FUNCIONAL) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2], COD_FUNCIONAL);
				updateField(fields[nInitialField + 2]);
			}
	
			/**
			 * Actualiza el campo NOM_FUNCIONAL
			 * @param NOM_FUNCIONAL Campo que actualizar
			 */
			public void setNOMFUNCIONAL(String NOM_FUNCIONAL) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 3], NOM_FUNCIONAL);
				updateField(fields[nInitialField + 3]);
			}
	
			/**
			 * Actualiza el campo COD_FUNCIONAL_PADRE
			 * @param COD_FUNCIONAL_PADRE Campo que actualizar
			 */
			public void setCODFUNCIONALPADRE(String COD_FUNCIONAL_PADRE) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 4], COD_FUNCIONAL_PADRE);
				updateField(fields[nInitialField + 4]);
			}
	
			/**
			 * Actualiza el campo NUM_NIVEL
			 * @param NUM_NIVEL Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setNUMNIVEL(long NUM_NIVEL) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 5], new Long(NUM_NIVEL));
				updateField(fields[nInitialField + 5]);
			}
	
			/**
			 * Actualiza el campo ID_ELEM_PADRE
			 * @param ID_ELEM_PADRE Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setIDELEMPADRE(long ID_ELEM_PADRE) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 6], new Long(ID_ELEM_PADRE));
				updateField(fields[nInitialField + 6]);
			}
	
			/**
			 * Actualiza el campo ICONO
			 * @param ICONO Campo que actualizar
			 */
			public void setICONO(String ICONO) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 7], ICONO);
				updateField(fields[nInitialField + 7]);
			}
	
			/**
			 * Actualiza el campo AREA
			 * @param AREA Campo que actualizar
			 */
			public void setAREA(String AREA) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 8], AREA);
				updateField(fields[nInitialField + 8]);
			}
	
			/**
			 * Actualiza el campo TIPO_ELEM
			 * @param TIPO_ELEM Campo que actualizar
			 */
			public void setTIPOELEM(String TIPO_ELEM) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 9], TIPO_ELEM);
				updateField(fields[nInitialField + 9]);
			}
	
			/**
			 * Actualiza el campo cod_estado_activo
			 * @param cod_estado_activo Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setCodEstadoActivo(long cod_estado_activo) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 10], new Long(cod_estado_activo));
				updateField(fields[nInitialField + 10]);
			}
	
			/**
			 * Actualiza el campo cod_estado_disponible
			 * @param cod_estado_disponible Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setCodEstadoDisponible(long cod_estado_disponible) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 11], new Long(cod_estado_disponible));
				updateField(fields[nInitialField + 11]);
			}
	
			/**
			 * Actualiza el campo cod_estado_borrado
			 * @param cod_estado_borrado Campo que actualizar
			 * @nullValueExpr 0
			 */
			public void setCodEstadoBorrado(long cod_estado_borrado) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 12], new Long(cod_estado_borrado));
				updateField(fields[nInitialField + 12]);
			}
	
			/**
			 * Actualiza el campo cod_inventario
			 * @param cod_inventario Campo que actualizar
			 */
			public void setCodInventario(String cod_inventario) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 13], cod_inventario);
				updateField(fields[nInitialField + 13]);
			}
	
			/**
			 * Actualiza el campo nom_inventario
			 * @param nom_inventario Campo que actualizar
			 */
			public void setNomInventario(String nom_inventario) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 14], nom_inventario);
				updateField(fields[nInitialField + 14]);
			}
	
			/**
			 * Actualiza el campo item_f
			 * @param item_f Campo que actualizar
			 */
			public void setItemF(String item_f) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 15], item_f);
				updateField(fields[nInitialField + 15]);
			}
	
			/**
			 * Actualiza el campo item
			 * @param item Campo que actualizar
			 */
			public void setItem(String item) throws isf.servlets.InvalidResult {
				writeFieldValueObj(fields[nInitialField + 16], item);
				updateField(fields[nInitialField + 16]);
			}
	
			/**
			 * Actualiza el campo carac
			 * @param carac Campo que actualizar
			 */
			public void setCarac(String carac) throws isf.servlets.InvalidResult {
				// Offset 17 must match carac's position in the constructor's fields array.
				writeFieldValueObj(fields[nInitialField + 17], carac);
				updateField(fields[nInitialField + 17]);
			}
	
		 }
	
	}
	
}
