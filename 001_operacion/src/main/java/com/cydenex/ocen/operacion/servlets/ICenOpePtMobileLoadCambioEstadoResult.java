package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * Objeto de datos de salida del servlet
 * com.cydenex.ocen.operacion.servlets.CenOpePtMobileLoadCambioEstado
 *
 */
public interface ICenOpePtMobileLoadCambioEstadoResult extends Result,
		IValidable {
	public void setListEstados(ListEstados myListEstados)
			throws InvalidResult;

	/**
	 * Definici&oacute;n de estructura para los datos de salida del Servlet.
	 * <p>
	 * Contiene un solo argumento de tipo {@link ListEstados} para nombrar el
	 * argumento.<br>
	 * Si en un servlet deseamos definir mas de un argumento, el propio
	 * __...Result se encarga directamente de indexar todos los argumentos donde
	 * cada digito de indice sera un argumento adicional. Es decir, sin perder
	 * ninguna funcion de la clase Result, sino todo lo contrario, se anhaden
	 * las caracteristicas que definen a esta clase.
	 * 
	 */
	class __CenOpePtMobileLoadCambioEstado__ extends
			ExchangeStructure3 {
		/**
		 * Define una session local para cumplir la interfaz Result.<br>
		 * Cada Thread tendra esta session independientemente a las demas.
		 * <p>
		 * Si se usa diferente session, cuidado con la session de Result ya que
		 * ninguna peticion podra cumplir correctamente IResult.
		 */
		Session SESSION = new Session() {
			protected Session initialValue() {
				return new Session();
			}
		};

		private int nInitialComplexDefinition;

		protected __CenOpePtMobileLoadCambioEstado__(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra las definiciones complejas

			ExchangeStructure[] exsAuxComplexDefinitions = new ExchangeStructure[] { new ListEstados() };
			// ListEstados is the only complex definition, so it sits at offset 0 from the returned
			// index.
			nInitialComplexDefinition = appendComplexDefinitions(exsAuxComplexDefinitions);
		}

		public __CenOpePtMobileLoadCambioEstado__() {
			this("CenOpePtMobileLoadCambioEstado", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Inserta la session Result para esta petici&oacute;n
		 */
		void writeSession(Session session) {
			// SESSION is per instance, so this assignment changes the session of this result only.
			SESSION = session;
		}

		/**
		 * Obtiene la session Result para esta petici&oacute;n
		 */
		Session readSession() {
			return SESSION;
		}

		// -------------------------------- ACCESORS ----------------------------------

		public void setListEstados(ListEstados myListEstados)
				throws InvalidResult {
			// The structure is written first and then registered with updateComplexStructure. Both
			// steps use the same offset, so they must stay in step if the definitions array
			// changes.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(
					myListEstados);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

	}

	/**
	 * Holds a list of Estado entries. Estado is declared repeatable, so addEstado can be called
	 * any number of times.
	 */
	public static class ListEstados
			extends ExchangeStructure3 {
		private int nInitialComplexDefinition;

		protected ListEstados(String strName,
				boolean bRepeatable, boolean bMandatory) {
			super(strName, bRepeatable, bMandatory);

			// Registra las definiciones complejas

			ExchangeStructure[] exsAuxComplexDefinitions = new ExchangeStructure[] { new Estado() };
			nInitialComplexDefinition = appendComplexDefinitions(exsAuxComplexDefinitions);
		}

		public ListEstados() {
			this("listEstados", false, false);

			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		public void addEstado(Estado myEstado)
				throws InvalidResult {
			// Each added instance is followed by updateComplexStructure, as in removeEstado. Keep
			// the pair together.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEstado);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public void removeEstado(int lEstadoReadIndex)
				throws InvalidResult {
			// The index is the position among the Estado instances already added, counting from 0.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(
					lEstadoReadIndex);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		public static class Estado
				extends ExchangeStructure3 {
			private int nInitialField;

			protected Estado(String strName, boolean bRepeatable,
					boolean bMandatory) {
				super(strName, bRepeatable, bMandatory);

				// Registra los campos

				ExchangeVariable[] simpleDefinitions = new ExchangeVariable[] {
						new ExchangeVariable_String("des_estado", "", true),
						new ExchangeVariable_Long("id_estado", "", true),
						new ExchangeVariable_Long("permiso", "", true) };
				// The setters rely on this field order: des_estado is offset 0, id_estado is
				// offset 1, and permiso is offset 2.
				nInitialField = appendFields(simpleDefinitions);
			}

			public Estado() {
				// Repeatable and not mandatory, so a list may hold zero or many estado entries.
				this("estado", true, false);

				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			public void setDesEstado(String mydes_estado)
					throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], mydes_estado);
				updateField(fields[nInitialField + 0]);
			}

			public void setIdEstado(long myid_estado) throws InvalidResult {
				// The primitive is boxed because writeFieldValueObj takes an object.
				writeFieldValueObj(fields[nInitialField + 1], new Long(
						myid_estado));
				updateField(fields[nInitialField + 1]);
			}

			public void setPermiso(long mypermiso) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 2],
						new Long(mypermiso));
				updateField(fields[nInitialField + 2]);
			}

		}

	}

}
