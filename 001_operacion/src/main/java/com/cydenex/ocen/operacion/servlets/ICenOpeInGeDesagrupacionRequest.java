/*
 * Describes the request body of the cen_ope_in_ge_desagrupacion exchange. A root node holds one
 * incidencia (id, optimist_lock and an optional check_ind_modificable) and one lista_grupos with a
 * repeatable list of grupo entries, each carrying id, agrupado and an optional cod_motivacion.
 * Every structure registers its fields or children in its protected constructor and keeps the
 * returned base index. Getters add the item's fixed position in the declaration array, so
 * reordering an array means changing the matching offsets. To read the groups, a caller calls
 * getListaGrupos, then calls getGrupo(n) for n from 0 to getGrupoCount() - 1.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeInGeDesagrupacionRequest extends Request, IValidable {

	public Incidencia getIncidencia() throws InvalidRequest;
	public ListaGrupos getListaGrupos() throws InvalidRequest;

	public static class __CenOpeInGeDesagrupacion__ extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected __CenOpeInGeDesagrupacion__(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Incidencia(),
					
					new ListaGrupos()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public __CenOpeInGeDesagrupacion__() {
			this("cen_ope_in_ge_desagrupacion", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public Incidencia getIncidencia() throws InvalidRequest {
			return (Incidencia)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public ListaGrupos getListaGrupos() throws InvalidRequest {
			// Child 1 is lista_grupos because it is second in the complexDefinitions array above;
			// instance 0 is the single list.
			return (ListaGrupos)readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
		}

	}

	public static class Incidencia extends ExchangeStructure {

		private int nInitialField;

		protected Incidencia(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeVariable[] fields = {
					new ExchangeVariable_Long("id", "", true),
					new ExchangeVariable_Long("optimist_lock", "", true),
					new ExchangeVariable_Long("check_ind_modificable", "")
			};
			
			// appendFields yields the base index used by the getters, so with a base of 0, getId
			// reads fields[0], getOptimistLock reads fields[1] and getCheckIndModificable reads
			// fields[2].
			nInitialField = appendFields(fields);
		}

		public Incidencia() {
			this("incidencia", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		/*
		* Exchange variable id
		*/
					
		public long getId() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 0], true);
		}
					

		/*
		* Exchange variable optimist_lock
		*/
					
		public long getOptimistLock() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 1], true);
		}
					

		/*
		* Exchange variable check_ind_modificable
		*/
					
		public Long getCheckIndModificable() throws InvalidRequest {
			return (Long)readFieldValue(fields[nInitialField + 2], false);
		}
					

	}

	public static class ListaGrupos extends ExchangeStructure {

		private int nInitialComplexDefinition;

		protected ListaGrupos(String strName, boolean bRepeatable, boolean bMandatory) {
			super(strName, bMandatory, bRepeatable);
			
			ExchangeStructure[] complexDefinitions = {
					
					new Grupo()
			};
			
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		public ListaGrupos() {
			this("lista_grupos", false, false);

			writeArranger(new StructureArrangerNudeImpl(this));
		}

		public int getGrupoCount() throws InvalidRequest {
			// Counts the grupo instances present in the request; with three groups sent this
			// returns 3, and getGrupo then accepts 0 to 2.
			return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
		}


		public Grupo getGrupo(int n) throws InvalidRequest {
			return (Grupo)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(n);
		}


		public static class Grupo extends ExchangeStructure {

			private int nInitialField;

			protected Grupo(String strName, boolean bRepeatable, boolean bMandatory) {
				super(strName, bMandatory, bRepeatable);
				
				ExchangeVariable[] fields = {
						new ExchangeVariable_Long("id", "", true),
						new ExchangeVariable_Long("agrupado", "", true),
						new ExchangeVariable_String("cod_motivacion", "")
				};
				
				nInitialField = appendFields(fields);
			}

			public Grupo() {
				// Passes true for both flags, which makes grupo the only repeatable structure in
				// this request and lets lista_grupos hold many instances of it.
				this("grupo", true, true);

				writeArranger(new StructureArrangerNudeImpl(this));
			}

			/*
			* Exchange variable id
			*/
						
			public long getId() throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField + 0], true);
			}
						

			/*
			* Exchange variable agrupado
			*/
						
			public long getAgrupado() throws InvalidRequest {
				return (Long)readFieldValue(fields[nInitialField + 1], true);
			}
						

			/*
			* Exchange variable cod_motivacion
			*/
						
			public String getCodMotivacion() throws InvalidRequest {
				// cod_motivacion is read as optional and comes back null when absent, unlike the
				// long getters, which unbox and cannot return null.
				return (String)readFieldValue(fields[nInitialField + 2], false);
			}
						

		}




	}
}
