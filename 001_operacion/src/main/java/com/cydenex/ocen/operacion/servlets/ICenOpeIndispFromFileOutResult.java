package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The interface of the result 'CenOpeIndispFromFileOut'.
 * It contains only 'set' methods.
 */
public interface ICenOpeIndispFromFileOutResult extends Result, IValidable
{
	// Child exchange structure:
	/**
	 * Sets the 'nodoDatos' node.
	 * @param myNodoDatos the 'nodoDatos' node to set
	 * @throws InvalidResult
	 */
	public void setNodoDatos(NodoDatos myNodoDatos) throws InvalidResult;

	/**
	 * Root exchange structure 'CenOpeIndispFromFileOut'; its only child is the 'nodoDatos' structure.
	 */
	public static class __CenOpeIndispFromFileOut__ extends ExchangeStructure3
	{
		/**
		 * Start index of the appended complex definitions; setNodoDatos adds 0 to it.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Constructor to create a __<XML structure name>__ object.
		 * @param strName the name of the XML exchange structure
		 * @param bRepeatable true if the structure can be duplicated
		 * @param bMandatory true if the structure is mandatory
		 */
		protected __CenOpeIndispFromFileOut__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
			// NodoDatos is the only child, so its index offset is 0.
			complexDefinitions[0] = new NodoDatos();
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		/**
		 * Constructor to create a __CenOpeIndispFromFileOut__ object
		 */
		public __CenOpeIndispFromFileOut__()
		{
			this("CenOpeIndispFromFileOut", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Per instance. writeSession replaces it for that instance only.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		/**
		 * Writes the session of the servlet associate to this structure.
		 */
		void writeSession(Session mySession)
		{
			SESSION = mySession;
		}
		/**
		 * Reads the session of the servlet associate to this structure.
		 */
		Session readSession()
		{
			return SESSION;
		}
		// Child exchange structure:
		public void setNodoDatos(NodoDatos myNodoDatos) throws InvalidResult
		{
			// Writes the single instance, since nodoDatos is not repeatable. The update call on
			// the same definition index follows every write.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myNodoDatos);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
		}
	}

	// Child exchange structure:
	/**
	 * The child exchange structure 'nodoDatos'.
	 * It contains only 'set' methods.
	 */
	public static class NodoDatos extends ExchangeStructure3
	{
		private int nInitialSimpleDefinition;
		/**
		 * Constructor to create a NodoDatos object
		 */
		protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName, bRepeatable, bMandatory);
			// Positions 0 and 1 are the offsets used by setIdIndisp and setOptimistLock. Keep the
			// two in step if entries change.
			ExchangeVariable[] simpleDefinitions = new ExchangeVariable[2];
			simpleDefinitions[0] = new ExchangeVariable_Long("id_indisp", "", true);
			simpleDefinitions[1] = new ExchangeVariable_Long("optimist_lock", "", true);
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}
		/**
		 * Constructor to create a NodoDatos object
		 */
		public NodoDatos()
		{
			this("nodoDatos", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		// Mandatory exchange variable:
		/**
		 * Sets the 'id_indisp' field.
		 * @param myIdIndisp the 'id_indisp' field values to set
		 * @throws InvalidResult
		 */
		public void setIdIndisp(long myIdIndisp) throws InvalidResult
		{
			// Boxes the primitive so it can go through writeFieldValueObj. The next line must use
			// the same definition index.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdIndisp));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
		}
		// Mandatory exchange variable:
		/**
		 * Sets the 'optimist_lock' field.
		 * @param myOptimistLock the 'optimist_lock' field values to set
		 * @throws InvalidResult
		 */
		public void setOptimistLock(long myOptimistLock) throws InvalidResult
		{
			// Same pattern as setIdIndisp, at offset 1.
			writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new Long(myOptimistLock));
			updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
		}
	}
}
