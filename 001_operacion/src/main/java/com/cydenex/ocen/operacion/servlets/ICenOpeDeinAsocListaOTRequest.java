/*
 * Describes a request with one long, idDeinDescargo, on the root structure and a nested listOts
 * structure whose single long field idOt holds several values. The protected root constructor
 * registers the simple field first and then the complex one, keeping the offset each append call
 * returns. The public constructor then installs a StructureArrangerNudeImpl. Every getter adds one
 * of these offsets to a fixed position to locate its definition.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This interface declares method signatures to access elements of <u>ICenOpeDeinAsocListaOTRequest</u> structure
 */
public interface  ICenOpeDeinAsocListaOTRequest extends Request, IValidable {

	/**
	 * Returns the contents of the <b>listOts</b> (&llistOts&gt) structure.
	 * @throws InvalidRequest when bean has no data for that element
	*/
	public abstract ListOts getListOts() throws InvalidRequest;

	public abstract long getIdDeinDescargo() throws InvalidRequest;
	
	static class __CenOpeDeinAsocListaOT__ extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;
		private int nInitialComplexDefinition;

		protected __CenOpeDeinAsocListaOT__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions =
				{
		    	new ExchangeVariable_Long("idDeinDescargo", "", true)
				};
			// The returned offset is stored so that getIdDeinDescargo reads
			// nInitialSimpleDefinition + 0 instead of assuming index 0.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			ExchangeStructure[] complexDefinitions =
				{
		    	new ListOts()
				};
			// The complex offset is tracked separately from the simple one, and getListOts reads
			// the instance at this offset.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		
		public __CenOpeDeinAsocListaOT__()
		{
			this("CenOpeDeinAsocListaOT", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		public ListOts getListOts() throws InvalidRequest
		{
			return (ListOts)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		}

		public long getIdDeinDescargo() throws InvalidRequest
		{
			return ((Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], true)).longValue();
		}
	}

	static class ListOts extends ExchangeStructure
	{
		private int nInitialSimpleDefinition;

		protected ListOts(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bMandatory, bRepeatable);
			ExchangeVariable[] simpleDefinitions =
				{
		    	new ExchangeVariable_Long("idOt", "", true)
				};
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		
		public ListOts()
		{
			this("listOts", false, false);
			writeArranger(new StructureArrangerNudeImpl(this));
		}
		
		/**
		 * The ids are several values of one field, not repeated structures. The count comes from
		 * getValueCount on that field, and getIdOt accepts indexes from 0 to count minus 1; a
		 * count of 2 allows 0 and 1.
		 */
		public int getIdOtCount() throws InvalidRequest
		{
			return simpleDefinitions[nInitialSimpleDefinition + 0].getValueCount();
		}

		public long getIdOt(int nIndex) throws InvalidRequest
		{
			// Each stored value is cast to Long and unboxed to a primitive long.
			return ((Long)simpleDefinitions[nInitialSimpleDefinition + 0].getValueObj(nIndex)).longValue();
		}
	}

}
