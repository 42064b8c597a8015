package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccAltaRequest</u> structure
 */
public interface  ICenOpeDeinAccAltaRequest extends Request, IValidable {

	/**
	 * Returns the contents of the <b>nodoDatos</b> (&lnodoDatos&gt) structure.
	 * @throws InvalidRequest when bean has no data for that element
	*/
	public abstract NodoDatos getNodoDatos() throws InvalidRequest;

	/**
	 * Request root holding one nodoDatos child, located through the offset returned when it was
	 * appended rather than a fixed position.
	 */
	static class __CenOpeDeinAccAlta__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeDeinAccAlta__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				{
		    	new NodoDatos()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeDeinAccAlta__()
		{
			this("CenOpeDeinAccAlta", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Only instance 0 is read, so any further nodoDatos instances are never reached
			// through this getter.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	/**
	 * Three string fields whose accessor indices 0, 1 and 2 follow their order in the array, so
	 * inserting or reordering an entry shifts every getter.
	 */
	static class NodoDatos extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions =
				{
		    	new ExchangeVariable_String("cod_nodo_asociado", "", true),
		    	new ExchangeVariable_String("cod_accion", "", true),
		    	new ExchangeVariable_String("des_accion", "", true)
				};
			// The returned start offset is kept so the getters still work if the base class
			// already holds definitions before this append.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Returns the contents of the <b>cod_nodo_asociado</b> (&lcod_nodo_asociado&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public String getCodNodoAsociado() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
		}

		/**
		 * Returns the contents of the <b>cod_accion</b> (&lcod_accion&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public String getCodAccion() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
		}

		/**
		 * Returns the contents of the <b>des_accion</b> (&ldes_accion&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public String getDesAccion() throws InvalidRequest
		{
			return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
		}

	}

}
