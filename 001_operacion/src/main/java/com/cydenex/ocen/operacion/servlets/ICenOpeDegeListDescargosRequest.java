/*
 * Describes a request as nested exchange structures and gives typed read accessors over it. The
 * root structure holds one Global, and Global holds one cenope_qry_dege_list_descargos block. That
 * block has twenty scalar fields and three child structures: causa, estados and nodos, each
 * carrying one list-like field. Each constructor registers its field and child definitions with
 * the base class and keeps the starting index it gets back. Every getter reads by that index plus
 * a fixed offset, so the offsets are tied to the order of the definition arrays.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Implementations hand out the Global block; like every accessor below, this may throw
 * InvalidRequest.
 */
public interface ICenOpeDegeListDescargosRequest extends Request, IValidable {
	Global getGlobal() throws InvalidRequest;


	public static class __CenOpeDegeListDescargos__ extends ExchangeStructure {
		/**
		 * Index returned by appendComplexDefinitions for the first child in this structure's
		 * array; getGlobal adds offset 0 to it.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeDegeListDescargos__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			// The order of this array fixes the offsets the getters use, so Global sits at offset
			// 0.
			ExchangeStructure[] complexDefinitions = {
				new Global()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeDegeListDescargos__() {
			this("CenOpeDegeListDescargos", false, false);
			// The arranger is set only by this public constructor, after the protected constructor
			// has registered all definitions; a subclass that calls the protected constructor
			// directly installs none.
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Reads only instance 0 of the child, so any later Global instance is not reachable here;
		 * the cast relies on offset 0 holding the Global created in the constructor.
		 */
		public Global getGlobal() throws InvalidRequest { return (Global) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0); }
	}

	public static class Global extends ExchangeStructure {
		private int nInitialComplexDefinition;

		protected Global(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions = {
				new CenopeQryDegeListDescargos()
			};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public Global() {
			this("Global", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/**
		 * Same pattern one level down: offset 0 of Global's children is the query block, and only
		 * its first instance is returned.
		 */
		public CenopeQryDegeListDescargos getCenopeQryDegeListDescargos() throws InvalidRequest { return (CenopeQryDegeListDescargos) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0); }

		public static class CenopeQryDegeListDescargos extends ExchangeStructure {
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;

			protected CenopeQryDegeListDescargos(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				// Getter offsets 0 to 19 follow this exact order, so inserting, removing or
				// reordering an entry shifts every later getter onto the wrong field, and its cast
				// then fails or yields the wrong value. For example, p_id_nodo is the ninth entry,
				// so getPIdNodo reads offset 8.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("gi_fini", "", true),
					new ExchangeVariable_DateTime("hfecini", "", true),
					new ExchangeVariable_DateTime("ifecini", "", true),
					new ExchangeVariable_Long("ji_ffin", "", true),
					new ExchangeVariable_DateTime("kfecfin", "", true),
					new ExchangeVariable_DateTime("lfecfin", "", true),
					new ExchangeVariable_Long("mi_ins", "", true),
					new ExchangeVariable_String("p_cod_tipo_elem_grupo", "", true),
					new ExchangeVariable_Long("p_id_nodo", "", true),
					new ExchangeVariable_Long("hay_causa", "", true),
					new ExchangeVariable_Long("agrup_todos", "", true),
					new ExchangeVariable_Long("agrup", "", true),
					new ExchangeVariable_Long("funcion_todos", "", true),
					new ExchangeVariable_String("funcion", "", true),
					new ExchangeVariable_Long("p_flag_analizar", "", true),
					new ExchangeVariable_Long("p_tipo_resto_analizar", "", true),
					new ExchangeVariable_Long("p_valor_analizar", "", true),
					new ExchangeVariable_Long("p_flag_zmercado", "", true),
					new ExchangeVariable_Long("p_tipo_resto_zmercado", "", true),
					new ExchangeVariable_String("p_valor_zmercado", "", true)
				};
				// Scalars are read from simpleDefinitions and children through
				// readFinalStructureForRead, each with its own numbering, so the two base indexes
				// are kept apart.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// Children sit at offsets 0, 1 and 2, matching getCausa, getEstados and getNodos.
				ExchangeStructure[] complexDefinitions = {
					new Causa(),
					new Estados(),
					new Nodos()
				};
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			public CenopeQryDegeListDescargos() {
				this("cenope_qry_dege_list_descargos", false, false);
				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/**
			 * Each child getter casts the first instance at its offset; the cast type must match
			 * the array entry at that offset.
			 */
			public Causa getCausa() throws InvalidRequest { return (Causa) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0); }
			public Estados getEstados() throws InvalidRequest { return (Estados) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0); }
			public Nodos getNodos() throws InvalidRequest { return (Nodos) readFinalStructureForRead(nInitialComplexDefinition + 2).readInstance(0); }

			/**
			 * Long getters pass true to readFieldValue and then unbox with longValue, so a null
			 * coming back would throw NullPointerException instead of InvalidRequest.
			 */
			public long getGiFini() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue(); }
			/**
			 * Date and String getters pass false and return the stored object cast directly, with
			 * no unboxing.
			 */
			public Date getHfecini() throws InvalidRequest { return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false); }
			public Date getIfecini() throws InvalidRequest { return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false); }
			public long getJiFfin() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue(); }
			public Date getKfecfin() throws InvalidRequest { return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false); }
			public Date getLfecfin() throws InvalidRequest { return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 5], false); }
			public long getMiIns() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 6], true)).longValue(); }
			public String getPCodTipoElemGrupo() throws InvalidRequest { return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 7], false); }
			public long getPIdNodo() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 8], true)).longValue(); }
			public long getHayCausa() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 9], true)).longValue(); }
			public long getAgrupTodos() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 10], true)).longValue(); }
			public long getAgrup() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 11], true)).longValue(); }
			public long getFuncionTodos() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 12], true)).longValue(); }
			public String getFuncion() throws InvalidRequest { return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 13], false); }
			public long getPFlagAnalizar() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 14], true)).longValue(); }
			public long getPTipoRestoAnalizar() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 15], true)).longValue(); }
			public long getPValorAnalizar() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 16], true)).longValue(); }
			public long getPFlagZmercado() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 17], true)).longValue(); }
			public long getPTipoRestoZmercado() throws InvalidRequest { return ((Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 18], true)).longValue(); }
			public String getPValorZmercado() throws InvalidRequest { return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 19], false); }

			/**
			 * Holds one id_causa field built with the two-argument constructor; its values are
			 * read by index from the field definition instead of through readFieldValue.
			 */
			public static class Causa extends ExchangeStructure {
				private int nInitialSimpleDefinition;

				protected Causa(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_causa", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Causa() {
					this("causa", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				/**
				 * Count and indexed read both go straight to the definition at offset 0;
				 * getIdCausa casts each value to Long and unboxes it.
				 */
				public int getIdCausaCount() throws InvalidRequest { return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount(); }
				public long getIdCausa(int nIndex) throws InvalidRequest { return ((Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex)).longValue(); }
			}

			/**
			 * Same layout as Causa, with id_estado values cast to Long and returned as long.
			 */
			public static class Estados extends ExchangeStructure {
				private int nInitialSimpleDefinition;

				protected Estados(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_estado", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Estados() {
					this("estados", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public int getIdEstadoCount() throws InvalidRequest { return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount(); }
				public long getIdEstado(int nIndex) throws InvalidRequest { return ((Long) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex)).longValue(); }
			}

			/**
			 * Same layout again, but cod_nodo is a string field.
			 */
			public static class Nodos extends ExchangeStructure {
				private int nInitialSimpleDefinition;

				protected Nodos(String strName, boolean bRepeatable, boolean bMandatory) {
					super(strName, bMandatory, bRepeatable);
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("cod_nodo", "")
					};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				public Nodos() {
					this("nodos", false, false);
					writeArranger(new StructureArrangerNudeImpl(this));
				}

				public int getCodNodoCount() throws InvalidRequest { return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount(); }
				/**
				 * Casts to String with no unboxing, so unlike the Long readers it cannot fail on
				 * unboxing.
				 */
				public String getCodNodo(int nIndex) throws InvalidRequest { return (String) simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex); }
			}
		}
	}
}
