/*
 * Defines the result side of CenOpeCotaAltaCalend: a root structure holding one ListaSal, which
 * carries a single long id_cota_registro. Unlike the request, values flow in by writing.
 * setIdCotaRegistro fills a ListaSal, and setListaSal places it into the root. Each write is
 * followed by an update call on the same definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

/**
  * Servlet Result: <b>CenOpeCotaAltaCalend</b><br>
  * No Modificar<br>
  */
public interface ICenOpeCotaAltaCalendResult extends Result, IValidable {


	/**
	  * lista_sal
	  */
	public void setListaSal(ListaSal lista_sal) throws InvalidResult;

	/**
	  * __CenOpeCotaAltaCalend__<br>
	  * No Modificar<br>
	  */
	public static class __CenOpeCotaAltaCalend__ extends ExchangeStructure3 {


		/**
		 * Base index of the single ListaSal child definition.
		 */
		private int nInitialComplexDefinition;


		protected __CenOpeCotaAltaCalend__(String strName, boolean bRepeatable,
			boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = {
				new ListaSal()
			};

			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}


		public __CenOpeCotaAltaCalend__() {
			this("CenOpeCotaAltaCalend", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}


		/**
		 * Writes lista_sal as the only instance at offset 0, then updates the definition at that
		 * same index; both steps must use the same offset.
		 */
		public void setListaSal(ListaSal lista_sal) throws InvalidResult {
			this.readFinalStructureForWrite(
				this.nInitialComplexDefinition + 0).writeOnlyInstance(lista_sal);
			this.updateComplexStructure(this.complexDefinitions[
				this.nInitialComplexDefinition + 0]);
		}
	}

	/**
	  * lista_sal
	  */
	public static class ListaSal extends ExchangeStructure3 {


		/**
		 * Base index returned by appendSimpleDefinitions; the setter indexes simpleDefinitions
		 * from it, not the fields array used by the request types.
		 */
		private int nInitialSimpleDefinition;


		protected ListaSal(String strName, boolean bRepeatable,
			boolean bMandatory) {

			super(strName, bRepeatable, bMandatory);
			ExchangeVariable[] simpleDefinitions = {
				new ExchangeVariable_Long("id_cota_registro", "Codigo del comentario o tarea", true)
			};

			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}


		public ListaSal() {
			this("lista_sal", false, false);

			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}


		public void setIdCotaRegistro(long id_cota_registro)
			throws InvalidResult {

			// Boxes the primitive into a Long before writing, then updates the same simple
			// definition, again at offset 0.
			this.writeFieldValueObj(this.simpleDefinitions[
				this.nInitialSimpleDefinition + 0], new Long(id_cota_registro));
			this.updateSimpleStructure(
				this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
	}
}
