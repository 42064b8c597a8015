package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAccModifRequest</u> structure
 */
public interface  ICenOpeDeinAccModifRequest extends Request, IValidable {

	/**
	 * Returns the contents of the <b>nodoDatos</b> (&lnodoDatos&gt) structure.
	 * @throws InvalidRequest when bean has no data for that element
	*/
	public abstract NodoDatos getNodoDatos() throws InvalidRequest;

	/**
	 * Request root holding one nodoDatos child, found through the offset returned when it was
	 * appended.
	 */
	static class __CenOpeDeinAccModif__ extends ExchangeStructure
	{
		private int nInitialComplexDefinition;

		protected __CenOpeDeinAccModif__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeStructure[] complexDefinitions =
				{
		    	new NodoDatos()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeDeinAccModif__()
		{
			this("CenOpeDeinAccModif", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public NodoDatos getNodoDatos() throws InvalidRequest
		{
			// Only instance 0 is read; further nodoDatos instances are ignored here.
			return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}
	}

	/**
	 * Four fields, with id_accion and optimist_lock as Long and cod_accion and des_accion as
	 * String; getter offsets 0 to 3 follow this order, so reordering entries breaks both the casts
	 * and the values returned.
	 */
	static class NodoDatos extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions =
				{
		    	new ExchangeVariable_Long("id_accion", "", true),
		    	new ExchangeVariable_String("cod_accion", "", true),
		    	new ExchangeVariable_String("des_accion", "", true),
		    	new ExchangeVariable_Long("optimist_lock", "", true)
				};
			// The returned start offset is added to every getter index, so the fields stay
			// reachable wherever this array lands.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * Returns the contents of the <b>id_accion</b> (&lid_accion&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public long getIdAccion() throws InvalidRequest
		{
			// If no Long value comes back, longValue() throws a NullPointerException instead of
			// returning 0.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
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

		/**
		 * Returns the contents of the <b>optimist_lock</b> (&loptimist_lock&gt) variable.
		 * @throws InvalidRequest when bean has no data for that element
		*/
		public long getOptimistLock() throws InvalidRequest
		{
			// Same unboxing rule as getIdAccion: a missing value throws rather than reading as 0.
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], true)).longValue();
		}

	}

}
